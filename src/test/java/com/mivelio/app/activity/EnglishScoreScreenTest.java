/*
 * Builds ScoreScreen straight from an intent carrying the two extras a quiz sends, the score as
 * text and the quiz's name, and checks what each quiz name changes: the remark and lit stars at
 * each band edge, the score spoken after a delay with that quiz's maximum, and which quiz replay
 * reopens. Each case builds its own screen through show.
 */
package com.mivelio.app.activity;

import static com.mivelio.app.Screens.background;
import static com.mivelio.app.Screens.spoken;
import static com.mivelio.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mivelio.app.R;
import com.mivelio.app.activity.quiz.Quiz1Activity;
import com.mivelio.app.activity.quiz.Quiz2Activity;
import com.mivelio.app.activity.quiz.Quiz3Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score screen after the English quizzes, with the extras that they send it. */
@RunWith(RobolectricTestRunner.class)
public class EnglishScoreScreenTest {

    /**
     * The score goes in through String.valueOf because the extra is read as text, and
     * activityContext picks which quiz's bands and maximum the screen uses.
     */
    private static ScoreScreen show(String quiz, int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreScreen.class)
                .putExtra("score", String.valueOf(score))
                .putExtra("activityContext", quiz);
        return Robolectric.buildActivity(ScoreScreen.class, intent).setup().get();
    }

    @Test
    public void remarkAndStarsAtEachCutOff() {
        // Each row is quiz, score, expected remark, expected stars; quiz1 and quiz3 share bands
        // (above 30 three stars, 21 to 30 two, 20 or less one), while quiz2's sit 20 higher, so
        // quiz2 with 41 gives "Good Job" and 2 stars.
        Object[][] cases = {
            {"quiz1", 31, "Excellent Job", 3}, {"quiz1", 30, "Good Job", 2},
            {"quiz1", 21, "Good Job", 2}, {"quiz1", 20, "Work Harder", 1},
            {"quiz3", 31, "Excellent Job", 3}, {"quiz3", 20, "Work Harder", 1},
            {"quiz2", 51, "Excellent Job", 3}, {"quiz2", 50, "Good Job", 2},
            {"quiz2", 41, "Good Job", 2}, {"quiz2", 40, "Work Harder", 1},
        };
        for (Object[] c : cases) {
            ScoreScreen screen = show((String) c[0], (Integer) c[1]);
            String name = c[0] + " " + c[1];
            assertEquals(name, c[2], text(screen, R.id.tvremarks));
            // The count starts at 1 because only star2 and star3 are checked; any background other
            // than star_lit or starblack fails the case, so a missing drawable can't pass as
            // unlit.
            int stars = 1;
            for (int star : new int[] {R.id.star2, R.id.star3}) {
                int drawable = background(screen.findViewById(star));
                assertTrue(name, drawable == R.drawable.star_lit || drawable == R.drawable.starblack);
                stars += drawable == R.drawable.star_lit ? 1 : 0;
            }
            assertEquals(name, c[3], stars);
        }
    }

    @Test
    public void speaksTheScoreAfterItsDelay() throws Exception {
        ScoreScreen quiz1 = show("quiz1", 31);
        ScoreScreen quiz2 = show("quiz2", 51);
        // Nothing is said before looper time passes; after one second both screens have spoken,
        // each with its own quiz's maximum, 40 for quiz1 and 60 for quiz2.
        assertNull(spoken(quiz1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The expected text has no spaces around the number, so it must match the spoken string
        // exactly as built.
        assertEquals("Your score is31out of 40", spoken(quiz1));
        assertEquals("Your score is51out of 60", spoken(quiz2));
    }

    @Test
    public void replayReopensTheSameQuizAndNextCloses() {
        String[] quizzes = {"quiz1", "quiz2", "quiz3"};
        Class<?>[] activities = {Quiz1Activity.class, Quiz2Activity.class, Quiz3Activity.class};
        // Each quiz name must reopen its own quiz activity, and the score screen must finish so it
        // is not left beneath it.
        for (int i = 0; i < 3; i++) {
            ScoreScreen screen = show(quizzes[i], 10);
            screen.findViewById(R.id.imgReplay).performClick();
            assertEquals(activities[i].getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
        ScoreScreen screen = show("quiz1", 10);
        // Next only finishes the screen; no activity is started.
        screen.findViewById(R.id.imgNext).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
