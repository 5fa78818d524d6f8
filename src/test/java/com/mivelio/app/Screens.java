package com.mivelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivelio.app.utils.PrefManager;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** Steps shared by the tests: screens opened as the app opens them, and what they show and say. */
public final class Screens {

    private Screens() {
    }

    public static void sound(boolean on) {
        new PrefManager(RuntimeEnvironment.getApplication()).setSoundStatus(on);
    }

    /** Builds screen, taps the view tapId on it and opens the activity that the tap starts. */
    public static <T extends Activity> T open(Class<? extends Activity> screen, int tapId) {
        return next(Robolectric.buildActivity(screen).setup().get(), tapId);
    }

    /** As open, and the activity started must be of class expected. */
    public static <T extends Activity> T open(Class<? extends Activity> screen, int tapId, Class<T> expected) {
        return tap(Robolectric.buildActivity(screen).setup().get(), tapId, expected);
    }

    /** Taps the view tapId on activity and opens, laid out, the activity that the tap starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity activity, int tapId) {
        activity.findViewById(tapId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T started = (T) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    /** As next, and the activity started must be of class expected. */
    public static <T extends Activity> T tap(Activity from, int tapId, Class<T> expected) {
        Activity started = next(from, tapId);
        assertEquals(expected, started.getClass());
        return expected.cast(started);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** All that the text-to-speech engine made last has said. */
    public static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /** A device with no speech engine: TextToSpeech reports ERROR to its listener from its constructor. */
    @Implements(TextToSpeech.class)
    public static class NoSpeechEngine extends ShadowTextToSpeech {
        @RealObject private TextToSpeech engine;

        @Implementation
        @Override
        protected int initTts() {
            ReflectionHelpers.<TextToSpeech.OnInitListener>getField(engine, "mInitListener").onInit(TextToSpeech.ERROR);
            return TextToSpeech.ERROR;
        }
    }

    /** Opens screen and leaves it: its speech engine, and that of the adapter of list listId (0: none), are shut down. */
    public static void assertLeavingShutsSpeechDown(Class<? extends Activity> screen, int listId) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        List<TextToSpeech> engines = new ArrayList<>();
        engines.add(field(controller.get(), "tts"));
        if (listId != 0) {
            engines.add(field(((RecyclerView) controller.get().findViewById(listId)).getAdapter(), "tts"));
        }
        controller.pause().stop().destroy();
        for (TextToSpeech engine : engines) {
            assertTrue(screen.getSimpleName(), shadowOf(engine).isShutdown());
        }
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
        return field(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** The drawable id that view's background was made from. */
    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Lesson 3's four panels show these words (each on one line) and pictures above the letter strip. */
    public static void assertFourWords(Activity lesson, int stripId, String[] words, int[] pictures)
            throws Exception {
        int[] texts = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        idle();
        int[] at = new int[2];
        lesson.findViewById(stripId).getLocationInWindow(at);
        int stripTop = at[1];
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], text(lesson, texts[i]));
            assertEquals(1, ((TextView) lesson.findViewById(texts[i])).getLineCount());
            assertEquals(pictures[i], picture(lesson.findViewById(images[i])));
            View panel = (View) lesson.findViewById(images[i]).getParent();
            assertEquals(View.VISIBLE, panel.getVisibility());
            panel.getLocationInWindow(at);
            assertTrue(at[1] + panel.getHeight() <= stripTop);
        }
    }
}
