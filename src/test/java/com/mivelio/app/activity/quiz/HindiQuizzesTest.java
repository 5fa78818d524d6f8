/*
 * Plays the three Hindi quizzes, reached from the activities screen through the Hindi quiz tour,
 * and checks the score screen they start, its remarks and stars, and the word tables the quizzes
 * take their words and pictures from. Right answers are found from what the screen shows: the
 * prompt after its fixed prefix, the letter on each tile, or the quiz's own four-word list. A
 * finished quiz is checked through the Intent it started, whose score and activityContext extras
 * then build a real ScoreScreen. Matching lines are checked by drawing them onto a recording
 * Canvas and reading back the one line drawn.
 */
package com.mivelio.app.activity.quiz;

import static com.mivelio.app.Screens.assertLeavingShutsSpeechDown;
import static com.mivelio.app.Screens.background;
import static com.mivelio.app.Screens.drawable;
import static com.mivelio.app.Screens.open;
import static com.mivelio.app.Screens.picture;
import static com.mivelio.app.Screens.spoken;
import static com.mivelio.app.Screens.tap;
import static com.mivelio.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import com.mivelio.app.R;
import com.mivelio.app.activity.ActivitiesScreenActivity;
import com.mivelio.app.activity.ScoreScreen;
import com.mivelio.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class HindiQuizzesTest {
    /**
     * Fixed prefix of the quiz 1 prompt; only its length is used, to cut it off the prompt.
     */
    private static final String FIND = "\u0922\u0942\u0902\u0922\u093f\u090f ";
    /**
     * Heading the score screen shows above a Hindi quiz's score.
     */
    private static final String YOUR_SCORE = "\u0906\u092a\u0915\u093e \u0938\u094d\u0915\u094b\u0930";

    /** Activities screen → Hindi quiz tour → the quiz on that tile. */
    private static <T extends Activity> T quiz(int tileId, Class<T> quizClass) {
        return tap(open(ActivitiesScreenActivity.class, R.id.rlactivity2, HindiQuizTour.class), tileId, quizClass);
    }

    /** The score screen the finished quiz started, opened with that Intent. */
    private static ScoreScreen scoreScreen(Activity quiz, String score, String context) {
        // The quiz must already have started the score screen; its extras are checked here, and
        // the same Intent then builds a ScoreScreen, so what that screen shows comes from what the
        // quiz passed.
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals(score, intent.getStringExtra("score"));
        assertEquals(context, intent.getStringExtra("activityContext"));
        return Robolectric.buildActivity(ScoreScreen.class, intent).setup().get();
    }

    /**
     * Returns the first index whose view text equals wanted exactly; if none matches, the test
     * fails with the missing text in the message.
     */
    private static int indexOfText(Activity activity, int[] ids, String wanted) {
        for (int i = 0; i < ids.length; i++) {
            if (text(activity, ids[i]).equals(wanted)) {
                return i;
            }
        }
        throw new AssertionError(wanted + " not shown");
    }

    /** Draws the line view and checks it draws one line between the centres of the two anchors. */
    private static void assertLine(View line, View from, View to) {
        // Without native graphics the Robolectric Canvas records the lines drawn instead of
        // pixels, so its shadow can report their count and end points.
        Canvas canvas = new Canvas();
        line.draw(canvas);
        // Exactly one line: a leftover or doubled line fails the check.
        assertEquals(1, shadowOf(canvas).getLinePaintHistoryCount());
        ShadowCanvas.LinePaintHistoryEvent drawn = shadowOf(canvas).getDrawnLine(0);
        // Each end must sit at an anchor's centre, taken with integer halves of width and height,
        // within half a pixel.
        assertEquals(from.getX() + from.getWidth() / 2, drawn.startX, 0.5f);
        assertEquals(from.getY() + from.getHeight() / 2, drawn.startY, 0.5f);
        assertEquals(to.getX() + to.getWidth() / 2, drawn.stopX, 0.5f);
        assertEquals(to.getY() + to.getHeight() / 2, drawn.stopY, 0.5f);
    }

    @Test
    public void hindiQuiz1RightTapTicksAndScoresWrongTapCrossesAndTenEndOutOf40() {
        HindiQuiz1Activity quiz = quiz(R.id.rl_quiz1, HindiQuiz1Activity.class);
        int[] choices = {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4};
        int[] marks = {R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.imageview4};
        for (int round = 0; round < 10; round++) {
            String prompt = text(quiz, R.id.textviewAlphabet);
            // The prompt is FIND followed by the letter, so cutting FIND's length leaves the text
            // to find among the four choices.
            int right = indexOfText(quiz, choices, prompt.substring(FIND.length()));
            if (round == 0) {
                // Only the first round takes a wrong tap, on the next choice round, wrapping 3 to
                // 0.
                int wrong = (right + 1) % 4;
                quiz.findViewById(choices[wrong]).performClick();
                assertEquals(View.VISIBLE, quiz.findViewById(marks[wrong]).getVisibility());
                assertEquals(R.drawable.closeb, background(quiz.findViewById(marks[wrong])));
                // Next stays GONE after a wrong tap.
                assertEquals(View.GONE, quiz.findViewById(R.id.tvquiz1_next).getVisibility());
            }
            quiz.findViewById(choices[right]).performClick();
            assertEquals(View.VISIBLE, quiz.findViewById(marks[right]).getVisibility());
            assertEquals(R.drawable.righttickb, background(quiz.findViewById(marks[right])));
            // A right answer adds 4 and the wrong tap costs one: 3 after round 0, 7 after round 1,
            // 39 after round 9.
            assertEquals(String.valueOf(3 + 4 * round), text(quiz, R.id.scoredScore));
            // Next is tapped after every round; the tenth tap starts the score screen read below.
            quiz.findViewById(R.id.tvquiz1_next).performClick();
        }
        // The score travels as the string "39" with context "hindiquiz1", and the screen shows it
        // out of 40.
        ScoreScreen score = scoreScreen(quiz, "39", "hindiquiz1");
        assertEquals("39/40", text(score, R.id.tvscore));
        assertEquals(YOUR_SCORE, text(score, R.id.yourscore));
    }

    @Test
    public void hindiQuiz2MatchDrawsTheLineAndScoresAndTenRoundsEndOutOf60() throws Exception {
        HindiQuiz2Activity quiz = quiz(R.id.rl_quiz2, HindiQuiz2Activity.class);
        int[] tops = {R.id.imgAlphabet1, R.id.imgAlphabet2, R.id.imgAlphabet3};
        int[] topLetters = {R.id.quiz2Alphabet1, R.id.quiz2Alphabet2, R.id.quiz2Alphabet3};
        int[] topAnchors = {R.id.imgAlphabet11, R.id.imgAlphabet22, R.id.imgAlphabet33};
        int[] lines = {R.id.lineView4, R.id.lineView5, R.id.lineView6};
        int[] bottoms = {R.id.imgAlphabet4, R.id.imgAlphabet5, R.id.imgAlphabet6};
        int[] bottomLetters = {R.id.quiz2Alphabet4, R.id.quiz2Alphabet5, R.id.quiz2Alphabet6};
        int[] bottomAnchors = {R.id.imgAlphabet44, R.id.imgAlphabet55, R.id.imgAlphabet66};
        int[] pictures = {R.id.imgImage1, R.id.imgImage2, R.id.imgImage3};
        for (int round = 0; round < 10; round++) {
            // Each bottom tile's picture must be the drawable named by the second entry of the
            // triple-word table for that tile's letter.
            for (int b = 0; b < 3; b++) {
                ArrayList<String> words = new ArrayList<>();
                Utils.Companion.setHindiTripleWordsForLetters(text(quiz, bottomLetters[b]), words);
                assertEquals(drawable(words.get(1)), picture(quiz.findViewById(pictures[b])));
            }
            for (int t = 0; t < 3; t++) {
                quiz.findViewById(tops[t]).performClick();
                // The bottom partner is found by exact text, unlike the case-insensitive match of
                // the English quiz.
                int b = indexOfText(quiz, bottomLetters, text(quiz, topLetters[t]));
                if (round == 0 && t == 0) {
                    // The game's first pair takes a wrong bottom tile first; the score stays at 0
                    // rather than dropping.
                    quiz.findViewById(bottoms[(b + 1) % 3]).performClick();
                    assertEquals("0", text(quiz, R.id.Quiz2scoredScore));
                }
                quiz.findViewById(bottoms[b]).performClick();
                // The line of top tile t runs from bottom tile b's anchor to top tile t's anchor.
                assertLine(quiz.findViewById(lines[t]),
                        quiz.findViewById(bottomAnchors[b]), quiz.findViewById(topAnchors[t]));
            }
            // Each round adds 6, with one point lost in round 0: 5 after round 0, 59 after round
            // 9.
            assertEquals(String.valueOf(5 + 6 * round), text(quiz, R.id.Quiz2scoredScore));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvquiz2_next).getVisibility());
            quiz.findViewById(R.id.tvquiz2_next).performClick();
        }
        assertEquals("59/60", text(scoreScreen(quiz, "59", "hindiquiz2"), R.id.tvscore));
    }

    @Test
    public void hindiQuiz3RightPictureTicksWrongOnesCrossAndDoNotSayRight() throws Exception {
        HindiQuiz3Activity quiz = quiz(R.id.rl_quiz3, HindiQuiz3Activity.class);
        int[] images = {R.id.quiz3Imageview1, R.id.quiz3Imageview2, R.id.quiz3Imageview3, R.id.quiz3Imageview4};
        int[] marks = {R.id.imageview1_Quiz3, R.id.imageview2_Quiz3, R.id.imageview3_Quiz3, R.id.imageview4_Quiz3};
        // Entries 0 to 3 are the four words and entry 4 + i is the picture name for word i, which
        // image button i must show.
        List<String> four = quiz.getFourWordArrayList();
        // The prompt is one of the four words, and its index is the right button.
        int right = four.indexOf(text(quiz, R.id.textviewQuiz3Alphabet));
        for (int i = 0; i < 4; i++) {
            assertEquals(drawable(four.get(4 + i)), picture(quiz.findViewById(images[i])));
            // Every wrong image is tapped and crossed before the right one.
            if (i != right) {
                quiz.findViewById(images[i]).performClick();
                assertEquals(R.drawable.closeb, background(quiz.findViewById(marks[i])));
                assertEquals(View.VISIBLE, quiz.findViewById(marks[i]).getVisibility());
            }
        }
        // No wrong tap may have spoken the word the right tap is checked for below.
        assertFalse(spoken().contains("सही"));
        quiz.findViewById(images[right]).performClick();
        assertEquals(R.drawable.righttickb, background(quiz.findViewById(marks[right])));
        // The right tap speaks that word last.
        assertEquals("सही", spoken().get(spoken().size() - 1));
        // After three crosses the score is 1, which fits four less one per wrong tap.
        assertEquals("1", text(quiz, R.id.scoredScore));
    }

    @Test
    public void scoreScreenBandsForHindiQuiz2() {
        // Each row is a score and the remark expected for it; remarks are compared exactly as
        // stored.
        String[][] bands = {
            {"51", "\u0936\u093e\u092c\u093e\u0936"},
            {"50", "\u092c\u0922\u093c\u093f\u092f\u093e"},
            {"40", "\u0914\u0930 \u092e\u0947\u0939\u0928\u0924 \u0915\u0930\u0947"},
        };
        for (int band = 0; band < 3; band++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreScreen.class)
                    .putExtra("score", bands[band][0]).putExtra("activityContext", "hindiquiz2");
            ScoreScreen score = Robolectric.buildActivity(ScoreScreen.class, intent).setup().get();
            assertEquals(bands[band][0] + "/60", text(score, R.id.tvscore));
            assertEquals(YOUR_SCORE, text(score, R.id.yourscore));
            assertEquals(bands[band][1], text(score, R.id.tvremarks));
            // Star 3 is lit only at 51, star 2 at 51 and 50; at 40 both are dark.
            assertEquals(band >= 1 ? R.drawable.starblack : R.drawable.star_lit, background(score.findViewById(R.id.star3)));
            assertEquals(band == 2 ? R.drawable.starblack : R.drawable.star_lit, background(score.findViewById(R.id.star2)));
        }
    }

    @Test
    public void leavingAQuizShutsDownItsSpeechEngine() throws Exception {
        assertLeavingShutsSpeechDown(HindiQuiz1Activity.class, 0);
        assertLeavingShutsSpeechDown(HindiQuiz2Activity.class, 0);
        assertLeavingShutsSpeechDown(HindiQuiz3Activity.class, 0);
    }

    /** Each word of the consonants' four-word table and the letters' one-word table is paired with its own picture. */
    @Test
    public void wordTablesPairEachWordWithItsOwnPicture() {
        // Each row gives a letter, a word from that letter's table and the name of the word's
        // picture.
        String[][] fours = {{"ग", "गुड़िया", "gudiya"}, {"च", "चरखा", "charkha"}, {"च", "चिड़िया", "chidiya"}};
        for (String[] pair : fours) {
            ArrayList<String> words = new ArrayList<>();
            Utils.Companion.setHindiQuadrupleWordsForLetters(pair[0], words);
            // In the four-word table a word's picture name sits four places after the word.
            assertEquals(pair[2], words.get(words.indexOf(pair[1]) + 4));
            // The return value is not used; the call is made for whatever check drawable itself
            // makes on the name.
            drawable(pair[2]);
        }
        String[][] ones = {{"ब", "बकरी", "bakri"}, {"आ", "आम", "aam"}};
        for (String[] pair : ones) {
            ArrayList<String> words = new ArrayList<>();
            Utils.Companion.setHindiTripleWordsForLetters(pair[0], words);
            // In the one-word table the word and its picture name are the first two entries.
            assertEquals(Arrays.asList(pair[1], pair[2]), words.subList(0, 2));
        }
    }
}
