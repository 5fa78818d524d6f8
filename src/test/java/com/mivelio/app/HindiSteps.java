package com.mivelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivelio.app.utils.PrefManager;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Steps shared by the Hindi tests: screens opened as the app opens them, and what they show. */
public final class HindiSteps {
    private HindiSteps() {
    }

    public static void sound(boolean on) {
        new PrefManager(RuntimeEnvironment.getApplication()).setSoundStatus(on);
    }

    /** Taps the tile on the screen and starts the activity with the Intent that tap fired. */
    public static <T extends Activity> T tap(Activity from, int tileId, Class<T> next) {
        from.findViewById(tileId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<? extends Activity> first, int tileId, Class<T> next) {
        return tap(Robolectric.buildActivity(first).setup().get(), tileId, next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The id of the drawable of that name, which must exist. */
    public static int drawable(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", RuntimeEnvironment.getApplication().getPackageName());
        assertNotEquals(name, 0, id);
        return id;
    }

    /** The drawable id of the picture last asked of Glide for this view (Glide loads it later). */
    public static int picture(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (Integer) model.get(request);
    }

    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
