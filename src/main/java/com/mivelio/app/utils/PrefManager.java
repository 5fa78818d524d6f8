/*
 * Stores three boolean app flags (first launch, background music, sound) in a private preferences
 * file. The constructor opens the file and one editor, each setter commits through it at once, and
 * each getter returns the stored value or a default.
 */
package com.mivelio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "mivelio";
    /**
     * Created once in the constructor and shared by every setter.
     */
    SharedPreferences.Editor editor;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String BGMUSIC__STATUS = "bgmusicon";
    private static final String SOUND__STATUS = "soundon";
    private static final String STATUS = "IsFirstTimeLaunch";
    String setImage1, setImage2, setImage3, setImage4, setImage5, setImage6, setImage7, setImage8, setImage9, setImage10, setImage11, setImage12;
    String setImage13, setImage14, setImage15, setImage16, setImage17, setImage18, setImage19, setImage20;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit saves synchronously on the calling thread.
        editor.commit();
    }
    /**
     * Defaults to true, so a fresh install counts as a first launch until false is committed.
     */
    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
    public void setBackgroundMusic(boolean isTrue) {
        editor.putBoolean(BGMUSIC__STATUS, isTrue);
        editor.commit();
    }
    /**
     * Defaults to false, so music stays off until enabled.
     */
    public boolean checkBackgroundMusicStatus() {
        return pref.getBoolean(BGMUSIC__STATUS, false);
    }
    /**
     * Defaults to false, like background music.
     */
    public boolean checkSoundStatus() {
        return pref.getBoolean(SOUND__STATUS, false);
    }
    public void setSoundStatus(boolean isTrue) {
        editor.putBoolean(SOUND__STATUS, isTrue);
        editor.commit();
    }
}
