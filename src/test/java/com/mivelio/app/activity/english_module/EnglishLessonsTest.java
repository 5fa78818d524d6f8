/*
 * Opens each ABC lesson through its menu with Screens.open and checks tiles, paging arrows, music,
 * and the speech engines. Pages show five letters each, A to E, F to J and on to a last page
 * holding Z alone, so a page and tile number give a letter: tile 3 of page 0 is C. Speech is read
 * from the tts field of a list's adapter, and the sound setting is turned on before each test.
 */
package com.mivelio.app.activity.english_module;

import static com.mivelio.app.Screens.assertFourWords;
import static com.mivelio.app.Screens.assertLeavingShutsSpeechDown;
import static com.mivelio.app.Screens.field;
import static com.mivelio.app.Screens.open;
import static com.mivelio.app.Screens.picture;
import static com.mivelio.app.Screens.spoken;
import static com.mivelio.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivelio.app.R;
import com.mivelio.app.Screens;
import com.mivelio.app.utils.PrefManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Lessons 1, 2 and 3 of ABC, opened from its menu, on the letters of assets/kids.json. */
@RunWith(RobolectricTestRunner.class)
public class EnglishLessonsTest {

    /**
     * Menu tile ids in lesson order; their indexes match the rows of views and lists below.
     */
    private static final int[] LESSONS = {R.id.rl_sublesson1, R.id.rl_sublesson2, R.id.rl_sublesson3};

    /**
     * Works on the application's preferences, the same ones the screens read.
     */
    private final PrefManager prefManager = new PrefManager(RuntimeEnvironment.getApplication());

    /**
     * soundOffTileSpeaksNothing turns sound back off after this runs.
     */
    @Before
    public void soundOn() {
        prefManager.setSoundStatus(true);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a page not laid out, so the page must be in
     * view; lesson 3 scrolls to page 4 first.
     */
    private static void tapTile(RecyclerView pages, int page, int tile) {
        pages.findViewHolderForAdapterPosition(page).itemView.findViewById(tile).performClick();
    }

    @Test
    public void lesson1TileShowsAndSpeaksItsLetters() throws Exception {
        LearningActivity1 lesson = open(SubLesson1Activity.class, R.id.rl_sublesson1);
        RecyclerView pages = lesson.findViewById(R.id.rv_learning1);
        // Third tile of the first page, the letter C.
        tapTile(pages, 0, R.id.mViewBgIV3);

        assertEquals("C", text(lesson, R.id.uppercase));
        assertEquals("c", text(lesson, R.id.lowercase));
        assertEquals("C", spoken(pages.getAdapter()));
    }

    @Test
    public void lesson2TileShowsItsWordAndPictureAndSpeaksThePhrase() throws Exception {
        LearningActivity2 lesson = open(SubLesson1Activity.class, R.id.rl_sublesson2);
        ImageView picture = lesson.findViewById(R.id.imgfruits);
        // Before any tap the picture shows the first letter's, apple.
        assertEquals(R.drawable.apple, picture(picture));

        RecyclerView pages = lesson.findViewById(R.id.rv_learning2);
        // Second tile of the first page is B, whose word and picture show and whose phrase is
        // spoken.
        tapTile(pages, 0, R.id.mViewBgIV2);

        assertEquals("B", text(lesson, R.id.tvuppercase2));
        assertEquals("b", text(lesson, R.id.tvlowercase2));
        assertEquals("Ball", text(lesson, R.id.tvalphabet2));
        assertEquals(R.drawable.ball, picture(picture));
        assertEquals("B for Ball", spoken(pages.getAdapter()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the words as drawn, so a wrapped word shows
    public void lesson3TileShowsItsFourWordsAndPictures() throws Exception {
        LearningActivity3 lesson = open(SubLesson1Activity.class, R.id.rl_sublesson3);
        RecyclerView pages = lesson.findViewById(R.id.rv_learning3);
        // Page 4 starts at U, so its fourth tile is X; idling after the scroll lays the page out.
        pages.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        tapTile(pages, 4, R.id.mViewBgIV4);

        assertEquals("X", text(lesson, R.id.tvcloud));
        assertFourWords(lesson, R.id.rv_learning3,
                new String[] {"X-mas", "X-ray", "Xylophone", "Xiphias"},
                new int[] {R.drawable.xmas, R.drawable.xray, R.drawable.xylophone, R.drawable.xiphias});
    }

    @Test
    public void arrowsPageForwardAndBackAndHideAtTheEnds() throws Exception {
        // Each row holds one lesson's forward arrow, back arrow, list and start overlay.
        int[][] views = {
            {R.id.img_scrollforward, R.id.img_scrollback, R.id.rv_learning1, R.id.mClickToStart1},
            {R.id.img_scrollforward2, R.id.img_scrollback2, R.id.rv_learning2, R.id.mClickToStart2},
            {R.id.img_scrollforward3, R.id.img_scrollback3, R.id.rv_learning3, R.id.mClickToStart3},
        };
        for (int l = 0; l < 3; l++) {
            Activity lesson = open(SubLesson1Activity.class, LESSONS[l]);
            View forward = lesson.findViewById(views[l][0]);
            View back = lesson.findViewById(views[l][1]);
            RecyclerView pages = lesson.findViewById(views[l][2]);
            lesson.findViewById(views[l][3]).performClick();
            // Once the overlay starts the lesson, the back arrow is hidden on the first page.
            assertEquals(View.INVISIBLE, back.getVisibility());

            // Pages start at A, F, K, P, U and Z, so five forward taps reach the last page.
            String[] firstLetters = {"F", "K", "P", "U", "Z"};
            for (String letter : firstLetters) {
                assertEquals(View.VISIBLE, forward.getVisibility());
                page(forward);
                assertEquals(letter, firstLetterShown(pages));
                assertEquals(View.VISIBLE, back.getVisibility());
            }
            // On the last page the forward arrow hides.
            assertEquals(View.INVISIBLE, forward.getVisibility());

            page(back);
            assertEquals("U", firstLetterShown(pages));
            assertEquals(View.VISIBLE, forward.getVisibility());
            // From U, four more back taps pass P, K and F to A.
            for (int i = 0; i < 4; i++) {
                page(back);
            }
            assertEquals("A", firstLetterShown(pages));
            assertEquals(View.INVISIBLE, back.getVisibility());
        }
    }

    private static void page(View arrow) {
        arrow.performClick();
        // Two seconds of main-looper time let the work posted by the tap run before the page is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static String firstLetterShown(RecyclerView pages) {
        // Each child is one page, so the child under the list's centre is the page in view; its
        // first text view holds its first letter.
        View first = pages.findChildViewUnder(pages.getWidth() / 2f, pages.getHeight() / 2f);
        return ((TextView) first.findViewById(R.id.mSetCharaterTextview1)).getText().toString();
    }

    @Test
    public void musicPlaysWhenTheSettingIsOn() throws Exception {
        // Gives the shadow player a 1000 ms entry for the background music's resource address so
        // it can be prepared.
        String source = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.raw.background_music;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefManager.setBackgroundMusic(true);
        for (int tile : LESSONS) {
            // Each lesson's mMediaPlayer must play the background music resource, looping.
            MediaPlayer player = field(open(SubLesson1Activity.class, tile), "mMediaPlayer");
            assertEquals(R.raw.background_music, shadowOf(player).getSourceResId());
            assertTrue(player.isPlaying());
            assertTrue(player.isLooping());
        }
    }

    /**
     * With the engine reporting ERROR, the test passes if each lesson opens without throwing.
     */
    @Test
    @Config(shadows = Screens.NoSpeechEngine.class)
    public void lessonsOpenOnADeviceWithoutASpeechEngine() {
        for (int tile : LESSONS) {
            open(SubLesson1Activity.class, tile);
        }
    }

    @Test
    public void leavingALessonShutsDownItsSpeechEngines() throws Exception {
        // Each lesson's list adapter holds its own engine, so both it and the activity's must be
        // shut down.
        assertLeavingShutsSpeechDown(LearningActivity1.class, R.id.rv_learning1);
        assertLeavingShutsSpeechDown(LearningActivity2.class, R.id.rv_learning2);
        assertLeavingShutsSpeechDown(LearningActivity3.class, R.id.rv_learning3);
    }

    @Test
    public void soundOffTileSpeaksNothing() throws Exception {
        // Sound is switched off after @Before turned it on; the first tile of each lesson then
        // leaves nothing spoken.
        prefManager.setSoundStatus(false);
        int[] lists = {R.id.rv_learning1, R.id.rv_learning2, R.id.rv_learning3};
        for (int l = 0; l < 3; l++) {
            RecyclerView pages = open(SubLesson1Activity.class, LESSONS[l]).findViewById(lists[l]);
            tapTile(pages, 0, R.id.mViewBgIV1);
            assertNull(spoken(pages.getAdapter()));
        }
    }
}
