/*
 * Walks the menus from the main screen: Play leads to Lessons and Activities, each of which opens
 * two more screens, then every back button is tapped and must finish its own screen. tap builds
 * each screen with setup and checks its class, so all stay open until their back is tapped.
 */
package com.mivelio.app.activity;

import static com.mivelio.app.Screens.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mivelio.app.R;
import com.mivelio.app.activity.english_module.SubLesson1Activity;
import com.mivelio.app.activity.hindi_module.HindiActivity;
import com.mivelio.app.activity.quiz.HindiQuizTour;
import com.mivelio.app.activity.quiz.QuizTourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The screen's simple name is the failure message, so a failing check names the screen.
     */
    private static void assertBackCloses(Activity activity, int backId) {
        activity.findViewById(backId).performClick();
        assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
    }

    @Test
    public void menusLeadToLessonsAndQuizToursAndBackReturns() {
        Activity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        Activity play = tap(main, R.id.main_play, PlayScreenActivity.class);

        // Lessons and Activities are each tapped twice; tap takes the next started intent each
        // time, so the first tap's intent is used up before the second.
        Activity lessons = tap(play, R.id.rl_lesson, LessonsActivity.class);
        Activity abc = tap(lessons, R.id.rl_lessonabc, SubLesson1Activity.class);
        Activity hindi = tap(lessons, R.id.rl_lessonkhg, HindiActivity.class);

        Activity activities = tap(play, R.id.rl_activity, ActivitiesScreenActivity.class);
        Activity quizTour = tap(activities, R.id.rlactivity1, QuizTourActivity.class);
        Activity hindiQuizTour = tap(activities, R.id.rlactivity2, HindiQuizTour.class);

        // Only isFinishing is checked, so the order of back taps runs deepest first without
        // depending on a real back stack.
        assertBackCloses(abc, R.id.sublesson1_back);
        assertBackCloses(hindi, R.id.hindi_back);
        assertBackCloses(quizTour, R.id.quiz_back);
        assertBackCloses(hindiQuizTour, R.id.quiz_back);
        assertBackCloses(lessons, R.id.lessons_back);
        assertBackCloses(activities, R.id.activities_back);
        assertBackCloses(play, R.id.playscreen_back);
    }
}
