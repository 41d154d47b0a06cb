/*
 * Two static helpers over Robolectric: one reads the launch intent from the package manager, the
 * other builds whatever activity an intent's component names.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens an app's screens in Robolectric as the system would, for the start and the apps' tests.
 */
public class Screens {

    /**
     * The intent that starts this app from its launcher, as its manifest names it.
     */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity for this package.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Creates, starts and resumes the activity that the intent names.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must carry a component; one with only an action gives a null component and
        // fails here.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
