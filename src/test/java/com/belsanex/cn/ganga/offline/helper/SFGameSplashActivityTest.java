/*
 * Drives the splash activity on Robolectric's paused clock to check both outcomes of the logo
 * animation. Running to the end opens the game screen and finishes the splash. Back cancels the
 * animation, finishes the splash and starts nothing.
 */
package com.belsanex.cn.ganga.offline.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsanex.cn.ganga.offline.channel.SFLogoAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SFGameSplashActivityTest {

    /**
     * 2000 + 500 = 2500 ms, enough slack for the animation's final frame to have run.
     */
    private static final Duration PAST_ANIMATION = Duration.ofMillis(SFLogoAdapter.DURATION + 500);

    @Before
    public void framesFollowTheClock() {
        // frames run as the test moves the clock, not all at once in setup()
        ShadowChoreographer.setPaused(true);
    }

    /** the splash launched, its first frame drawn: the logo starts to fade in */
    private static SFGameSplashActivity showLogo() {
        // setup() runs create, start and resume; with frames paused, the animation has not
        // advanced yet.
        SFGameSplashActivity splash = Robolectric.buildActivity(SFGameSplashActivity.class).setup().get();
        // 100 ms of clock lets the first frames draw, so the animator is running, which the Back
        // test depends on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void logoAnimationEndsInTheGameScreen() {
        SFGameSplashActivity splash = showLogo();
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof ImageView);
        // Nothing may be launched before the animation ends.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(PAST_ANIMATION);

        assertEquals("com.briviro.loltd.MainActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheAnimationClosesTheSplashAndOpensNothing() {
        SFGameSplashActivity splash = showLogo();
        // Both events are sent because the adapter cancels only on key-up, while key-down must
        // also be consumed.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(PAST_ANIMATION);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
