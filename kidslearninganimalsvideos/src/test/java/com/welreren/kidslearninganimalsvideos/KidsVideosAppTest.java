/*
 * Robolectric tests of the launcher's video list and picture grid and of the player's address. The
 * launch helper opens the screen the manifest names and then lays it out, since the list and grid
 * only create child views during layout. The tests then count those children against the resource
 * arrays and click them.
 */
package com.welreren.kidslearninganimalsvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.welreren.kidslearninganimalsvideos.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class KidsVideosAppTest {

    private static Activity launch() throws Exception {
        Activity start = Screens.open(Screens.launcher());
        View root = start.getWindow().getDecorView();
        // A 1080 by 4000 pixel frame, tall enough that every row and cell is laid out as a child.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return start;
    }

    @Test
    public void launcherListsEachVideoAndATapPlaysIt() throws Exception {
        Activity start = launch();
        String[] ids = start.getResources().getStringArray(R.array.video_list);
        RecyclerView list = start.findViewById(R.id.recycler_view);
        assertEquals(ids.length, list.getChildCount());
        // The second row is clicked, so the check ties the extra to its index.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        // The started player carries the id at the same index in video_name.
        assertEquals(ids[1], play.getStringExtra("video_name"));
    }

    @Test
    public void gridShowsEachPictureName() throws Exception {
        Activity start = launch();
        String[] names = start.getResources().getStringArray(R.array.picture_names);
        GridView grid = start.findViewById(R.id.grid_view);
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            // Cells keep the order of the names array.
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt_appname)).getText().toString());
        }
    }

    @Test
    public void playerLoadsTheEmbedAddressOfItsVideo() {
        MainActivity player = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("video_name", "kla00000002")).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        assertEquals("https://www.youtube.com/embed/kla00000002", shadowOf(web).getLastLoadedUrl());
    }
}
