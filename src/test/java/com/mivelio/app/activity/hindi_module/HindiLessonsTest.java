/*
 * Opens the three Hindi lessons from the Hindi screen and checks what a tap shows and says, the
 * single word lesson 3 gives ङ, ञ and ण, paging through eight consonant pages, and the speech
 * engines when absent, on leaving and with sound off. spoken() reads the whole list of the engine
 * made last, so an expected list holds every phrase that engine said since it was made, including
 * any said before the tap. Lessons 2 and 3 share their first page: क, ख, ग, घ, ङ in tiles one to
 * five.
 */
package com.mivelio.app.activity.hindi_module;

import static com.mivelio.app.Screens.assertFourWords;
import static com.mivelio.app.Screens.assertLeavingShutsSpeechDown;
import static com.mivelio.app.Screens.idle;
import static com.mivelio.app.Screens.open;
import static com.mivelio.app.Screens.picture;
import static com.mivelio.app.Screens.sound;
import static com.mivelio.app.Screens.spoken;
import static com.mivelio.app.Screens.tap;
import static com.mivelio.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivelio.app.R;
import com.mivelio.app.Screens;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HindiLessonsTest {

    /** Opens the lesson from the Hindi screen's tile and taps its start overlay. */
    private static <T extends Activity> T begin(int tileId, Class<T> lessonClass, int overlayId) {
        // Passing lessonClass makes open check that the tile leads to that lesson.
        T lesson = open(HindiActivity.class, tileId, lessonClass);
        lesson.findViewById(overlayId).performClick();
        return lesson;
    }

    /** Row of the lesson's list at that position, scrolled into view. */
    private static View row(Activity lesson, int rvId, int position) {
        // Scrolling and idling lay the row out, since findViewHolderForAdapterPosition gives null
        // for a row not on screen.
        RecyclerView rv = lesson.findViewById(rvId);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lessons 1 and 2 show the tapped letter, its word and its picture. */
    private static void assertShows(Activity lesson, int imageId, String letter, String word, int picture)
            throws Exception {
        assertEquals(letter, text(lesson, R.id.tvhindiAlphabet1));
        assertEquals(word, text(lesson, R.id.tvHindiWord1));
        assertEquals(picture, picture(lesson.findViewById(imageId)));
    }

    @Test
    public void lesson1ItemTapShowsTheVowelItsWordAndPictureAndSpeaksThem() throws Exception {
        // There is no @Before here, so each test sets sound itself.
        sound(true);
        HindiLearningActivity1 lesson = begin(R.id.rl_hindi1, HindiLearningActivity1.class, R.id.mClickToStartHindi1);
        // Lesson 1 lists 13 vowels; row 1 is आ.
        assertEquals(13, ((RecyclerView) lesson.findViewById(R.id.rv_hindiLearning1)).getAdapter().getItemCount());

        View aa = row(lesson, R.id.rv_hindiLearning1, 1);
        // Before a tap each row's picture is the shared hindi_tile.
        assertEquals(R.drawable.hindi_tile, picture(aa.findViewById(R.id.mViewBgIV1)));
        aa.performClick();
        assertShows(lesson, R.id.imgHindiView1, "आ", "आम", R.drawable.aam);
        // The spoken phrase is the letter, से, then its word; अ से अनार was said before the tap.
        assertEquals(Arrays.asList("अ से अनार", "आ से आम"), spoken());
    }

    @Test
    public void lesson2TileTapShowsTheLettersWordAndPictureAndSpeaks() throws Exception {
        sound(true);
        HindiLearningActivity2 lesson = begin(R.id.rl_hindi2, HindiLearningActivity2.class, R.id.mClickToStartHindi2);
        // Before a tap the picture is the first consonant's, kabutar.
        assertEquals(R.drawable.kabutar, picture(lesson.findViewById(R.id.imgHindiView2)));
        View page = row(lesson, R.id.rv_hindiLearning2, 0);

        // Tile 2 of the first page is ख.
        page.findViewById(R.id.mViewBgIV2).performClick();
        assertShows(lesson, R.id.imgHindiView2, "ख", "खरगोश", R.drawable.khargosh);

        // ङ is spoken by its phrase alone, without the letter in front.
        page.findViewById(R.id.mViewBgIV5).performClick();
        assertShows(lesson, R.id.imgHindiView2, "ङ", "शङ्ख", R.drawable.shankh);
        assertEquals(Arrays.asList("ख से खरगोश", "शङ्ख"), spoken());
    }

    @Test
    public void lesson3TileTapShowsFourWordsAndPicturesButOneForNgaNyaNna() throws Exception {
        sound(true);
        HindiLearningActivity3 lesson = begin(R.id.rl_hindi3, HindiLearningActivity3.class, R.id.mClickToStartHindi3);
        // The fifth tile on pages 0, 1 and 2 is ङ, ञ and ण; each shows one word on tv1 with only
        // the first panel visible.
        String[][] single = {{"ङ", "शङ्ख"}, {"ञ", "पञ्जा"}, {"ण", "बाण"}};
        for (int page = 0; page < 3; page++) {
            row(lesson, R.id.rv_hindiLearning3, page).findViewById(R.id.mViewBgIV5).performClick();
            assertEquals(single[page][0], text(lesson, R.id.tvcloud));
            assertEquals(single[page][1], text(lesson, R.id.tv1));
            assertEquals(View.VISIBLE, lesson.findViewById(R.id.llimg1).getVisibility());
            for (int id : new int[] {R.id.llimg2, R.id.llimg3, R.id.llimg4}) {
                assertEquals(View.GONE, lesson.findViewById(id).getVisibility());
            }
        }
        // After the loop the single panel shows ण's picture.
        assertEquals(R.drawable.baan, picture(lesson.findViewById(R.id.img1)));

        // Tapping क after the single-word letters must bring back all four panels; assertFourWords
        // checks each is visible.
        row(lesson, R.id.rv_hindiLearning3, 0).findViewById(R.id.mViewBgIV1).performClick();
        assertEquals("क", text(lesson, R.id.tvcloud));
        assertFourWords(lesson, R.id.rv_hindiLearning3, new String[] {"कबूतर", "कमल", "कछुआ", "कौआ"},
                new int[] {R.drawable.kabutar, R.drawable.kamal, R.drawable.kachua, R.drawable.kaua});
        // Lesson 3 speaks the letter alone, never a phrase.
        assertEquals(Arrays.asList("ङ", "ञ", "ण", "क"), spoken());
    }

    @Test
    public void arrowsPageThroughTheConsonantsAndHideAtTheEnds() {
        HindiLearningActivity3 lesson = begin(R.id.rl_hindi3, HindiLearningActivity3.class, R.id.mClickToStartHindi3);
        View back = lesson.findViewById(R.id.img_hindiscrollback3);
        View forward = lesson.findViewById(R.id.img_hindiscrollforward3);
        // Seven forward taps reach page 7, the last of eight; two seconds of looper time let each
        // scroll finish before getPosition is read.
        for (int page = 1; page <= 7; page++) {
            forward.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(page, lesson.getPosition());
            assertEquals(View.VISIBLE, back.getVisibility());
        }
        assertEquals(View.INVISIBLE, forward.getVisibility());
        RecyclerView rv = lesson.findViewById(R.id.rv_hindiLearning3);
        // The last page holds क्ष and ज्ञ.
        View last = rv.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("क्ष", text(last, R.id.mSetCharaterTextview1));
        assertEquals("ज्ञ", text(last, R.id.mSetCharaterTextview3));
        // The page's unused tiles do nothing.
        last.findViewById(R.id.mViewBgIV3).performClick();
        last.findViewById(R.id.mViewBgIV4).performClick();
        assertEquals("ज्ञ", text(lesson, R.id.tvcloud));

        // Seven back taps bring the position from 7 to 0.
        for (int page = 6; page >= 0; page--) {
            back.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(page, lesson.getPosition());
            assertEquals(View.VISIBLE, forward.getVisibility());
        }
        assertEquals(View.INVISIBLE, back.getVisibility());
    }

    @Test
    @Config(shadows = Screens.NoSpeechEngine.class)
    public void lessonsOpenOnADeviceWithoutASpeechEngine() {
        // Passes if opening each lesson does not throw.
        open(HindiActivity.class, R.id.rl_hindi1, HindiLearningActivity1.class);
        open(HindiActivity.class, R.id.rl_hindi2, HindiLearningActivity2.class);
        open(HindiActivity.class, R.id.rl_hindi3, HindiLearningActivity3.class);
    }

    @Test
    public void leavingALessonShutsDownItsSpeechEngines() throws Exception {
        // 0 means lesson 1 has no adapter engine to check; lessons 2 and 3 have one in their list
        // adapters.
        assertLeavingShutsSpeechDown(HindiLearningActivity1.class, 0);
        assertLeavingShutsSpeechDown(HindiLearningActivity2.class, R.id.rv_hindiLearning2);
        assertLeavingShutsSpeechDown(HindiLearningActivity3.class, R.id.rv_hindiLearning3);
    }

    @Test
    public void withSoundOffATapSpeaksNothing() throws Exception {
        // The Hindi screen stays open and is tapped three times; each tap uses up its own started
        // intent.
        sound(false);
        HindiActivity hindi = Robolectric.buildActivity(HindiActivity.class).setup().get();

        HindiLearningActivity1 lesson1 = tap(hindi, R.id.rl_hindi1, HindiLearningActivity1.class);
        // In lesson 1 the row itself takes the tap, while lessons 2 and 3 tap the first tile
        // inside their page.
        row(lesson1, R.id.rv_hindiLearning1, 0).performClick();
        assertEquals("अनार", text(lesson1, R.id.tvHindiWord1));
        // spoken() reads the engine made last, so each check covers the lesson just opened.
        assertTrue(spoken().isEmpty());

        HindiLearningActivity2 lesson2 = tap(hindi, R.id.rl_hindi2, HindiLearningActivity2.class);
        row(lesson2, R.id.rv_hindiLearning2, 0).findViewById(R.id.mViewBgIV1).performClick();
        assertEquals("कबूतर", text(lesson2, R.id.tvHindiWord1));
        assertTrue(spoken().isEmpty());

        HindiLearningActivity3 lesson3 = tap(hindi, R.id.rl_hindi3, HindiLearningActivity3.class);
        row(lesson3, R.id.rv_hindiLearning3, 0).findViewById(R.id.mViewBgIV1).performClick();
        // Lesson 3 shows the word on tv1 rather than tvHindiWord1.
        assertEquals("कबूतर", text(lesson3, R.id.tv1));
        assertTrue(spoken().isEmpty());
    }
}
