/*
 * Robolectric tests of the exit screen. Yes must finish the activity and ask the JVM to exit with
 * status 0. No and back must open StartActivity only after the interstitial closes, and then
 * finish. The more-apps button and the hand image must open a store search and carry their
 * animations. setUp builds a fresh activity each time, and one test calls it again so that each
 * case starts on a new screen.
 */
package com.obnonix.fb.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    private BackActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // The button and the hand animate for ever: frames wait for the clock instead of running
        // at once, so that the main looper can be run for a while and stop.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    /**
     * Carries the status passed to System.exit out of checkExit, so the test can read it instead
     * of the JVM ending.
     */
    private static class ExitRefused extends SecurityException {
        final int status;

        ExitRefused(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void yesFinishesTheAppAndExitsWithZero() {
        // The manager allows every permission but turns exit into ExitRefused. The finally block
        // removes it again, so it never outlives this test.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRefused(status);
            }
        });
        try {
            activity.findViewById(R.id.yess_indepn_t).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("exit was not asked for");
        } catch (ExitRefused refused) {
            assertEquals(0, refused.status);
        } finally {
            System.setSecurityManager(null);
        }
        // The refused exit throws out of the click handler, so nothing after System.exit runs
        // there. isFinishing being true therefore shows that finish was called before the exit.
        assertTrue(activity.isFinishing());
    }

    /**
     * Nothing has started and the screen is still open until the main looper runs. Idling for one
     * second lets the stub interstitial's posted close run, and only then must StartActivity be
     * started and this screen be finishing.
     */
    private void assertStartActivityOpensAfterTheInterstitialAndThisScreenCloses() {
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAndBackReturnToTheStartScreenAndCloseThisOne() {
        activity.findViewById(R.id.noo_indepn_t).performClick();
        assertStartActivityOpensAfterTheInterstitialAndThisScreenCloses();

        setUp();
        activity.onBackPressed();
        assertStartActivityOpensAfterTheInterstitialAndThisScreenCloses();

        // While the interstitial is showing, no returns at once.
        setUp();
        // No looper run happens between back and the click, so the posted close has not fired yet.
        // The start read just after the click therefore comes from the click itself.
        activity.onBackPressed();
        activity.findViewById(R.id.noo_indepn_t).performClick();
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsAndHandOpenTheStoreSearchAndAreAnimated() {
        // Both views expect the same intent. getNextStartedActivity consumes each start, so the
        // second pass reads only the hand's.
        for (int id : new int[]{R.id.btn_moreapps, R.id.img_hand}) {
            activity.findViewById(id).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://search?q=pub: Sample Publisher", intent.getDataString());
        }
        assertTrue(activity.findViewById(R.id.btn_moreapps).getAnimation() instanceof AnimationSet);
        assertTrue(activity.findViewById(R.id.img_hand).getAnimation() instanceof AlphaAnimation);
    }
}
