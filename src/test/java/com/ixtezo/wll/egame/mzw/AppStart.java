/*
 * Walks the chain of screens one activity at a time. Each Intent's component class is built and
 * set up. The main looper is then advanced 5 seconds of fake time so that delayed posts run. The
 * Intent that screen started becomes the next round's input, and the loop ends when a screen
 * starts nothing.
 */
package com.ixtezo.wll.egame.mzw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, not a test (left out of the test run; README gives its command): Robolectric
 * plays the device. It launches the manifest's MAIN/LAUNCHER activity, lets the splash run to its
 * end, launches the screen the splash starts, and prints each screen reached and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to stdout, so Log calls made while the screens run appear
        // between the SCREEN lines.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The Intent must name its component, as the launch Intent and explicit Intents do,
            // because the class is loaded by that name.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // This is Robolectric's fake clock, not wall time. Tasks posted with delays of up to 5
            // s run now, but a screen that waits longer would not have started its next screen by
            // this point.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The first child of android.R.id.content is the view the activity passed to
            // setContentView.
            ViewGroup content = screen.findViewById(android.R.id.content);
            int flags = screen.getWindow().getAttributes().flags;
            System.out.println("SCREEN " + screen.getClass().getName() + " shows "
                    + content.getChildAt(0).getClass().getName()
                    + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 ? ", full screen" : "")
                    + ((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0 ? ", screen kept on" : "")
                    + (screen.isFinishing() ? ", finished" : ""));
            // getNextStartedActivity hands each started Intent back once, so only the first Intent
            // started by this screen is followed, and null ends the walk.
            intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                System.out.println("  opens " + intent.getComponent().getClassName());
            }
        }
    }
}
