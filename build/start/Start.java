/*
 * Drives the app from its launcher one screen at a time: each opened screen is given up to five
 * seconds, then its views are printed, and the intent it started, if any, names the next screen.
 * The run ends at the first screen that starts nothing in that time.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import start.Screens;

/**
 * The apps' start, not a test (build/start.sh runs it by name): starts the app in its host,
 * Robolectric, from the launcher its manifest names, lets each screen run on a phone-sized screen for
 * a few seconds of real and looper time (its network answers, its timers), prints what the screen
 * shows and the app's log, and follows each screen that it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() throws Exception {
        // Log calls of the app go to standard output, between the screen dumps.
        ShadowLog.stream = System.out;
        Intent intent = Screens.launcher();
        while (intent != null) {
            Activity activity = Screens.open(intent);
            System.out.println("== " + activity.getClass().getSimpleName());
            intent = null;
            // At most 50 rounds of 100 ms; a screen that starts another after 2 seconds is left in
            // about round 20.
            for (int i = 0; i < 50 && intent == null; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                // Real sleep as well as looper time, so work on other threads, such as network
                // replies, can finish.
                Thread.sleep(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            show(activity.getWindow().getDecorView());
        }
    }

    private static void show(View view) {
        // Views without an id print with an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Checked first so buttons and edit fields, which are TextViews, print their text rather
        // than being walked as children.
        if (view instanceof TextView) {
            System.out.println(id + " text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && !id.isEmpty()) {
            Drawable picture = ((ImageView) view).getDrawable();
            System.out.println(id + " picture: " + (picture == null ? "none"
                    : picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
