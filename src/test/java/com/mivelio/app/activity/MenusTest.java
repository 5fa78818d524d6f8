package com.mivelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

    /** Taps the view and opens the screen it starts, which must be of the expected class. */
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void assertBackCloses(Activity activity, int backId) {
        activity.findViewById(backId).performClick();
        assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
    }

    @Test
    public void menusLeadToLessonsAndQuizToursAndBackReturns() {
        Activity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        Activity play = follow(main, R.id.main_play, PlayScreenActivity.class);

        Activity lessons = follow(play, R.id.rl_lesson, LessonsActivity.class);
        Activity abc = follow(lessons, R.id.rl_lessonabc, SubLesson1Activity.class);
        Activity hindi = follow(lessons, R.id.rl_lessonkhg, HindiActivity.class);

        Activity activities = follow(play, R.id.rl_activity, ActivitiesScreenActivity.class);
        Activity quizTour = follow(activities, R.id.rlactivity1, QuizTourActivity.class);
        Activity hindiQuizTour = follow(activities, R.id.rlactivity2, HindiQuizTour.class);

        assertBackCloses(abc, R.id.sublesson1_back);
        assertBackCloses(hindi, R.id.hindi_back);
        assertBackCloses(quizTour, R.id.quiz_back);
        assertBackCloses(hindiQuizTour, R.id.quiz_back);
        assertBackCloses(lessons, R.id.lessons_back);
        assertBackCloses(activities, R.id.activities_back);
        assertBackCloses(play, R.id.playscreen_back);
    }
}
