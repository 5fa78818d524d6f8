/*
 * Plays each English quiz through its real screens under Robolectric: quiz 1 for ten questions
 * with one wrong tap, quiz 2 for ten rounds of three matches with one wrong tap, and quiz 3 for
 * one question with a wrong tap and then a right one. Each test reads what the screen shows (the
 * prompt, the letters on the tiles, the picture on each button) to work out the right answer, so
 * it does not depend on which letters the quiz picks. The running score and, for quizzes 1 and 2,
 * the final score out of the total on the score screen are checked against the one missed point.
 * The last test checks that leaving any of the three quizzes shuts its speech engine down.
 */
package com.mivelio.app.activity.quiz;

import static com.mivelio.app.Screens.assertLeavingShutsSpeechDown;
import static com.mivelio.app.Screens.background;
import static com.mivelio.app.Screens.field;
import static com.mivelio.app.Screens.next;
import static com.mivelio.app.Screens.open;
import static com.mivelio.app.Screens.picture;
import static com.mivelio.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import com.mivelio.app.R;
import com.mivelio.app.activity.ScoreScreen;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three English quizzes, opened from the quiz tour, played to the score screen. */
@RunWith(RobolectricTestRunner.class)
public class EnglishQuizzesTest {

    /**
     * Tiles and their tick or cross marks share an index, so QUIZ1_MARKS[i] is the mark shown over
     * QUIZ1_TILES[i].
     */
    private static final int[] QUIZ1_TILES = {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4};
    private static final int[] QUIZ1_MARKS = {R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.imageview4};
    /**
     * Indices 0 to 2 are the top row and 3 to 5 the bottom row; TILES, LETTERS and ANCHORS share
     * these indices, so one index names a tile, the letter on it and the point a line ends at.
     */
    private static final int[] TILES = {R.id.imgAlphabet1, R.id.imgAlphabet2, R.id.imgAlphabet3,
        R.id.imgAlphabet4, R.id.imgAlphabet5, R.id.imgAlphabet6};
    private static final int[] LETTERS = {R.id.quiz2Alphabet1, R.id.quiz2Alphabet2, R.id.quiz2Alphabet3,
        R.id.quiz2Alphabet4, R.id.quiz2Alphabet5, R.id.quiz2Alphabet6};
    private static final int[] ANCHORS = {R.id.imgAlphabet11, R.id.imgAlphabet22, R.id.imgAlphabet33,
        R.id.imgAlphabet44, R.id.imgAlphabet55, R.id.imgAlphabet66};
    /**
     * Indexed by top tile: a match made from top tile t draws on this line, so top tile 0 uses
     * lineView4.
     */
    private static final int[] LINES_FROM_TOP = {R.id.lineView4, R.id.lineView5, R.id.lineView6};

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void quiz1ScoresFourLessTheWrongTapsOverTenQuestions() throws Exception {
        Quiz1Activity quiz = open(QuizTourActivity.class, R.id.rl_quiz1);
        View next = quiz.findViewById(R.id.tvquiz1_next);
        for (int question = 1; question <= 10; question++) {
            // The prompt reads "Find Letter " followed by the letter; dropping the prefix leaves
            // the letter to look for among the tiles.
            String letter = text(quiz, R.id.textviewAlphabet).replace("Find Letter ", "");
            int right = 0;
            // Linear search for the tile showing that letter; if no tile does, right runs past 3
            // and the array access throws, failing the test.
            while (!text(quiz, QUIZ1_TILES[right]).equals(letter)) {
                right++;
            }
            if (question == 2) {
                // Any other tile is wrong; adding one modulo 4 wraps, so a right answer on tile 3
                // makes tile 0 the wrong one.
                int wrong = (right + 1) % 4;
                tap(quiz, QUIZ1_TILES[wrong]);
                assertEquals(View.VISIBLE, quiz.findViewById(QUIZ1_MARKS[wrong]).getVisibility());
                assertEquals(R.drawable.closeb, background(quiz.findViewById(QUIZ1_MARKS[wrong])));
                // A crossed tile is disabled, and Next stays hidden until the right tile is
                // tapped.
                assertFalse(quiz.findViewById(QUIZ1_TILES[wrong]).isClickable());
                assertNotEquals(View.VISIBLE, next.getVisibility());
            }
            tap(quiz, QUIZ1_TILES[right]);
            assertEquals(View.VISIBLE, quiz.findViewById(QUIZ1_MARKS[right]).getVisibility());
            assertEquals(R.drawable.righttickb, background(quiz.findViewById(QUIZ1_MARKS[right])));
            assertEquals(View.VISIBLE, next.getVisibility());
            // Each question adds 4 and the wrong tap of question 2 costs one: 4 after question 1,
            // 4 * 2 - 1 = 7 after question 2, 39 after question 10.
            assertEquals(String.valueOf(question == 1 ? 4 : 4 * question - 1), text(quiz, R.id.scoredScore));
            // The tenth Next tap is left to next(...) below, which follows it to the score screen.
            if (question < 10) {
                next.performClick();
            }
        }
        ScoreScreen score = next(quiz, R.id.tvquiz1_next);
        assertEquals("39/40", text(score, R.id.tvscore));
    }

    /** The index of the bottom tile that holds the letter of top tile top. */
    private static int partner(Activity quiz, int top) {
        // Bottom tiles are indices 3 to 5; the case-insensitive match lets a letter pair with its
        // other case, and a letter with no partner runs the index past 5 and throws.
        int bottom = 3;
        while (!text(quiz, LETTERS[bottom]).equalsIgnoreCase(text(quiz, LETTERS[top]))) {
            bottom++;
        }
        return bottom;
    }

    private static void assertCentre(View anchor, PointF point) {
        // getWidth() / 2 is integer division, so a width of 41 puts the centre at x + 20; the line
        // must end exactly there within 0.01.
        assertEquals(anchor.getX() + anchor.getWidth() / 2, point.x, 0.01f);
        assertEquals(anchor.getY() + anchor.getHeight() / 2, point.y, 0.01f);
    }

    @Test
    public void quiz2MatchesPairsWithLinesAndScoresOutOfSixty() throws Exception {
        Quiz2Activity quiz = open(QuizTourActivity.class, R.id.rl_quiz2);
        int partner = partner(quiz, 0);
        // Any bottom tile other than the partner serves as the wrong one: 3, or 4 when the partner
        // is 3.
        int wrong = partner == 3 ? 4 : 3;
        tap(quiz, TILES[0]);
        // The tap on top tile 1 comes in between, yet the checks below expect the match to join
        // top tile 0 and its partner.
        tap(quiz, TILES[1]);
        tap(quiz, TILES[wrong]);
        // A wrong bottom tile gets an animation on its letter instead of a match.
        assertNotNull(quiz.findViewById(LETTERS[wrong]).getAnimation());
        tap(quiz, TILES[partner]);
        // Both ends of a match take the matched background and white letters.
        for (int tile : new int[] {0, partner}) {
            assertEquals(R.drawable.yellovallun, background(quiz.findViewById(TILES[tile])));
            assertEquals(Color.WHITE, ((TextView) quiz.findViewById(LETTERS[tile])).getCurrentTextColor());
        }
        View line = quiz.findViewById(R.id.lineView4);
        // pointA is the bottom end of the line and pointB the top end.
        assertCentre(quiz.findViewById(ANCHORS[partner]), field(line, "pointA"));
        assertCentre(quiz.findViewById(ANCHORS[0]), field(line, "pointB"));
        // After the first match, with the wrong tap already made, the score reads 2.
        assertEquals("2", text(quiz, R.id.Quiz2scoredScore));

        for (int round = 1; round <= 10; round++) {
            // Round 1 starts at top tile 1 because top tile 0 was matched above; every later round
            // matches all three.
            for (int top = round == 1 ? 1 : 0; top < 3; top++) {
                // Next stays hidden until all three pairs of the round are matched.
                assertNotEquals(View.VISIBLE, quiz.findViewById(R.id.tvquiz2_next).getVisibility());
                tap(quiz, TILES[top]);
                tap(quiz, TILES[partner(quiz, top)]);
                assertCentre(quiz.findViewById(ANCHORS[top]), field(quiz.findViewById(LINES_FROM_TOP[top]), "pointB"));
            }
            // Each round ends at six times its number less the one missed point: 5 after round 1,
            // 59 after round 10.
            assertEquals(String.valueOf(6 * round - 1), text(quiz, R.id.Quiz2scoredScore));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvquiz2_next).getVisibility());
            if (round < 10) {
                tap(quiz, R.id.tvquiz2_next);
            }
        }
        ScoreScreen score = next(quiz, R.id.tvquiz2_next);
        assertEquals("59/60", text(score, R.id.tvscore));
    }

    @Test
    public void quiz3TicksTheRightPictureAndCrossesAWrongOne() throws Exception {
        Quiz3Activity quiz = open(QuizTourActivity.class, R.id.rl_quiz3);
        int[] buttons = {R.id.quiz3Imageview1, R.id.quiz3Imageview2, R.id.quiz3Imageview3, R.id.quiz3Imageview4};
        int[] marks = {R.id.imageview1_Quiz3, R.id.imageview2_Quiz3, R.id.imageview3_Quiz3, R.id.imageview4_Quiz3};
        // The prompt word, lower-cased with spaces and hyphens removed, is taken as the drawable
        // name of its picture; getIdentifier returns 0 for a name with no drawable.
        String word = text(quiz, R.id.textviewQuiz3Alphabet).toLowerCase(Locale.ROOT).replaceAll("[\\s-]", "");
        int wanted = quiz.getResources().getIdentifier(word, "drawable", quiz.getPackageName());
        int right = 0;
        while (picture(quiz.findViewById(buttons[right])) != wanted) {
            right++;
        }
        int wrong = (right + 1) % 4;
        // The wrong button must show a picture too, so the cross is tested on a real choice.
        assertNotEquals(0, picture(quiz.findViewById(buttons[wrong])));

        tap(quiz, buttons[wrong]);
        assertEquals(View.VISIBLE, quiz.findViewById(marks[wrong]).getVisibility());
        assertEquals(R.drawable.closeb, background(quiz.findViewById(marks[wrong])));
        assertFalse(quiz.findViewById(buttons[wrong]).isClickable());

        tap(quiz, buttons[right]);
        assertEquals(View.VISIBLE, quiz.findViewById(marks[right]).getVisibility());
        assertEquals(R.drawable.righttickb, background(quiz.findViewById(marks[right])));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvquiz3_next).getVisibility());
        // One wrong tap before the right one leaves 3, as in quiz 1: four less one.
        assertEquals("3", text(quiz, R.id.scoredScore));
    }

    @Test
    public void leavingAQuizShutsDownItsSpeechEngine() throws Exception {
        assertLeavingShutsSpeechDown(Quiz1Activity.class, 0);
        assertLeavingShutsSpeechDown(Quiz2Activity.class, 0);
        assertLeavingShutsSpeechDown(Quiz3Activity.class, 0);
    }
}
