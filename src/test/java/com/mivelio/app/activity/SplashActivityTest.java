/*
 * Opens whatever activity the manifest names as launcher, checks it is the splash, and runs its
 * delayed work, after which it must have started the main screen and finished. Preferences are set
 * to sound off and music on first, so the final checks show the splash turning sound on and music
 * off.
 */
package com.mivelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mivelio.app.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherLeadsToMainScreenWithSoundOnAndMusicOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager prefManager = new PrefManager(context);
        prefManager.setSoundStatus(false);
        prefManager.setBackgroundMusic(true);

        // The launch intent comes from the package manager, so the test follows the manifest
        // rather than a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(SplashActivity.class, splash.getClass());
        // Nothing is started until the delayed tasks run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(prefManager.checkSoundStatus());
        assertFalse(prefManager.checkBackgroundMusicStatus());
    }
}
