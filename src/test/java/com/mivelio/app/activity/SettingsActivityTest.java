/*
 * Checks that tapping each row toggles its tick, that Done saves the ticks through PrefManager and
 * closes, and that Close closes without saving. Three settings screens opened one after another
 * read the same preferences, so each starts from what the previous one saved.
 */
package com.mivelio.app.activity;

import static com.mivelio.app.Screens.background;
import static com.mivelio.app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mivelio.app.R;
import com.mivelio.app.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The drawable id a tick image's background was made from: tick when on, un_tick when off.
     */
    private static int shown(Activity settings, int imageId) {
        return background(settings.findViewById(imageId));
    }

    @Test
    public void doneSavesTheTicksCloseDiscardsThemAndTheScreenShowsWhatIsSaved() {
        Activity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        Activity settings = tap(main, R.id.main_settings, SettingsActivity.class);
        PrefManager prefManager = new PrefManager(settings);
        // With fresh preferences both boxes start unticked.
        assertEquals(R.drawable.un_tick, shown(settings, R.id.img_untick));
        assertEquals(R.drawable.un_tick, shown(settings, R.id.img_untick2));

        // llsound toggles img_untick and llbackgroundmusic toggles img_untick2.
        settings.findViewById(R.id.llsound).performClick();
        settings.findViewById(R.id.llbackgroundmusic).performClick();
        assertEquals(R.drawable.tick, shown(settings, R.id.img_untick));
        settings.findViewById(R.id.tvsetting_done).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(prefManager.checkSoundStatus());
        assertTrue(prefManager.checkBackgroundMusicStatus());

        // A new screen shows what Done saved: both ticked.
        Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.drawable.tick, shown(again, R.id.img_untick));
        assertEquals(R.drawable.tick, shown(again, R.id.img_untick2));
        again.findViewById(R.id.llsound).performClick();
        assertEquals(R.drawable.un_tick, shown(again, R.id.img_untick));
        // Sound was just unticked, yet after Close it is still saved on, so Close drops the
        // change.
        again.findViewById(R.id.imgclose).performClick();
        assertTrue(again.isFinishing());
        assertTrue(prefManager.checkSoundStatus());

        // Starting from saved sound on, one tap and Done store sound off while music stays on.
        Activity third = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        third.findViewById(R.id.llsound).performClick();
        third.findViewById(R.id.tvsetting_done).performClick();
        assertFalse(prefManager.checkSoundStatus());
        assertTrue(prefManager.checkBackgroundMusicStatus());
    }
}
