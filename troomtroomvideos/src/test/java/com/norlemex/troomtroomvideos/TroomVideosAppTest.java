/*
 * Robolectric tests that drive the app's screens in-process. They cover the splash hand-off
 * timing, picking ad ids by package name, the video list and a tap into the player, row titles
 * filled from a seeded Volley cache, the picture grid, and the player's embed address. The start
 * helper lays the launcher out at a fixed size so the list and grid have child views to count.
 */
package com.norlemex.troomtroomvideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.DiskBasedCache;
import com.norlemex.troomtroomvideos.activity.MainActivity;
import com.norlemex.troomtroomvideos.activity.SplashActivity;
import com.norlemex.troomtroomvideos.activity.StartActivity;
import com.norlemex.troomtroomvideos.adpter.MoviesAdapter;
import com.norlemex.troomtroomvideos.other.Method;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class TroomVideosAppTest {

    /**
     * Measures and lays out the decor view at exactly 1080 by 4000 pixels. Without a layout pass
     * RecyclerView and GridView attach no children, and the tests rely on every row and cell being
     * attached.
     */
    private static StartActivity start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View root = start.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return start;
    }

    @Test
    public void launcherSplashOpensStartAfterTwoSeconds() throws Exception {
        // Time is read before the splash opens so the first idle ends 1999 ms after creation, one
        // short of two seconds. If opening took 5 ms, it idles 1994 ms.
        long created = SystemClock.uptimeMillis();
        Activity splash = Screens.open(Screens.launcher());
        assertTrue(splash instanceof SplashActivity);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more millisecond reaches 2000 ms, by which point StartActivity must have been
        // started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adIdsAreTheFirstEntryOfThisPackage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivity.MobileAdsinitialize = 0;
        // Only ids 2 and 3 carry this app's package name, and both must be kept. The first match,
        // a1/b1/i1, supplies the ad ids and the interstitial's unit id.
        splash.get_my_data(new JSONObject("{\"keyadids\":["
                + "{\"id\":\"1\",\"application_id\":\"oa\",\"banner_id\":\"ob\",\"inser_id\":\"oi\",\"package_name\":\"com.other\"},"
                + "{\"id\":\"2\",\"application_id\":\"a1\",\"banner_id\":\"b1\",\"inser_id\":\"i1\",\"package_name\":\"com.norlemex.troomtroomvideos\"},"
                + "{\"id\":\"3\",\"application_id\":\"a2\",\"banner_id\":\"b2\",\"inser_id\":\"i2\",\"package_name\":\"com.norlemex.troomtroomvideos\"}]}"));
        assertEquals(2, SplashActivity.adids_list.size());
        assertEquals("a1", SplashActivity.var_application_id);
        assertEquals("b1", SplashActivity.var_banner_id);
        assertEquals("i1", SplashActivity.var_inser_id);
        assertEquals("i1", Method.interstitialAd.getAdUnitId());
    }

    @Test
    public void startListsEachVideoAndATapPlaysIt() {
        StartActivity start = start();
        String[] ids = start.getResources().getStringArray(R.array.video_list);
        RecyclerView list = start.findViewById(R.id.recycler_view);
        assertEquals(ids.length, list.getChildCount());
        // Taps the third row; its intent must name MainActivity and carry that row's id in
        // video_name.
        list.getChildAt(2).performClick();
        Intent play = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(ids[2], play.getStringExtra("video_name"));
    }

    /**
     * Counts live Volley NetworkDispatcher threads. A default RequestQueue starts four of them, so
     * the difference shows how many queues were started.
     */
    private static long networkDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void rowsShowOnlyTheirOwnTitleAndShareOneQueue() throws Exception {
        StartActivity start = start();
        // Seeds Volley's disk cache under cacheDir/volley with a never-expiring oEmbed answer for
        // ttv00000001, so that title can arrive without a network.
        DiskBasedCache cache = new DiskBasedCache(new File(start.getCacheDir(), "volley"));
        cache.initialize();
        Cache.Entry answer = new Cache.Entry();
        answer.data = "{\"title\":\"Paper Crafts\"}".getBytes(StandardCharsets.UTF_8);
        answer.ttl = answer.softTtl = Long.MAX_VALUE;
        cache.put("https://www.youtube.com/oembed?url=http://www.youtube.com/watch?v=ttv00000001&format=json", answer);
        MoviesAdapter adapter = new MoviesAdapter(new ArrayList<>(Arrays.asList("ttv00000001", "no.video")), start);
        RecyclerView list = start.findViewById(R.id.recycler_view);
        // recycled is bound to the cached video and then rebound to no.video, as a reused row
        // would be; row keeps the cached video.
        MoviesAdapter.MyViewHolder recycled = adapter.createViewHolder(list, 0);
        MoviesAdapter.MyViewHolder row = adapter.createViewHolder(list, 0);
        long dispatchers = networkDispatchers();
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        adapter.bindViewHolder(row, 0);
        // Three binds must add only four dispatchers, meaning one shared queue.
        assertEquals(4, networkDispatchers() - dispatchers);
        TextView title = row.itemView.findViewById(R.id.txt_video_title);
        // Polls up to 500 times at 10 ms intervals, about five seconds, running main-looper tasks
        // so the delivered response can set the title.
        for (int i = 0; i < 500 && title.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Paper Crafts", title.getText().toString());
        // The earlier answer for ttv00000001 must not land in the holder after it was rebound to
        // no.video.
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.txt_video_title)).getText().toString());
        // Rebinding to an id with no answer must clear the old title immediately.
        adapter.bindViewHolder(row, 1);
        assertEquals("", title.getText().toString());
    }

    @Test
    public void gridShowsEachPictureName() {
        StartActivity start = start();
        String[] names = start.getResources().getStringArray(R.array.picture_names);
        GridView grid = start.findViewById(R.id.grid_view);
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt_appname)).getText().toString());
        }
    }

    @Test
    public void playerLoadsTheEmbedAddressOfItsVideo() {
        MainActivity player = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("video_name", "ttv00000003")).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        assertEquals("https://www.youtube.com/embed/ttv00000003", shadowOf(web).getLastLoadedUrl());
    }
}
