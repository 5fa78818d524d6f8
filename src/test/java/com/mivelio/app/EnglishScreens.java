package com.mivelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/** Opens the screens of the English tests the way the app does, and reads what they show. */
public final class EnglishScreens {

    private EnglishScreens() {
    }

    /** Builds screen, taps the view tapId on it and opens the activity that the tap starts. */
    public static <T extends Activity> T open(Class<? extends Activity> screen, int tapId) throws Exception {
        return next(Robolectric.buildActivity(screen).setup().get(), tapId);
    }

    /** Taps the view tapId on activity and opens, laid out, the activity that the tap starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity activity, int tapId) throws Exception {
        activity.findViewById(tapId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T started = (T) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The text of the TextView id on activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value of a field that the app keeps to itself. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** What the text-to-speech engine that owner keeps in its field tts said last. */
    public static String spoken(Object owner) throws Exception {
        return shadowOf((TextToSpeech) field(owner, "tts")).getLastSpokenText();
    }

    /** The picture that the app asked Glide to show in view (a drawable id). */
    public static Object picture(ImageView view) throws Exception {
        return field(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** The drawable id that view's background was made from. */
    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
