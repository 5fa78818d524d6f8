/*
 * Runs the settings screen, where two tick toggles for sound and background music start from the
 * values in PrefManager, flip only in local fields while tapped, and are saved together only when
 * Done is pressed. onCreate must create prefManager before initItems, which reads it, and
 * initItems must run before spinnerActions, which uses the spinners it looks up. The grade and
 * language spinners are filled from string-array resources.
 */
package com.mivelio.app.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.utils.PrefManager

class SettingsActivity : AppCompatActivity() {
    var spinnerGrade: Spinner? = null
    var spinnerLanguage: Spinner? = null
    /**
     * Holds the state shown by the img_untick icon; it starts false and becomes true in initItems
     * only when the stored sound flag is set.
     */
    var soundImageStatus: Boolean = false
    var bgImageStatus: Boolean = false
    private var prefManager: PrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_settings)
        // Must come before initItems, which reads it through !! and would throw on null.
        prefManager = PrefManager(this)
        // Sets spinnerGrade and spinnerLanguage, so it has to run before spinnerActions
        // dereferences them.
        initItems()
        spinnerActions()
        // Closing returns without writing anything, so toggles changed on this screen are dropped.
        findViewById<ImageView>(R.id.imgclose).setOnClickListener {
            super.onBackPressed()
        }

        findViewById<LinearLayout>(R.id.llsound).setOnClickListener {
            displaySoundImageStatus()
        }

        findViewById<LinearLayout>(R.id.llbackgroundmusic).setOnClickListener {
            displayBgmusicImageStatus()
        }

        // Done is the only path that persists the toggles, and both flags are written every time
        // even when unchanged.
        findViewById<TextView>(R.id.tvsetting_done).setOnClickListener {
            if (bgImageStatus) {
                prefManager!!.setBackgroundMusic(true)
            } else {
                prefManager!!.setBackgroundMusic(false)

            }
            if (soundImageStatus) {
                prefManager!!.setSoundStatus(true)
            } else {
                prefManager!!.setSoundStatus(false)
            }
            // Saving happens before leaving, so the previous screen sees the new values.
            super.onBackPressed()
        }

    }

    fun initItems() {
        spinnerGrade = findViewById(R.id.settings_spinnergrade)
        spinnerLanguage = findViewById(R.id.settings_spinnerlanguage)
        // Only the true case touches the image; when the flag is false the icon keeps whatever
        // drawable the layout assigns.
        if (prefManager!!.checkSoundStatus()) {
            findViewById<ImageView>(R.id.img_untick).setBackgroundResource(R.drawable.tick)
            soundImageStatus = true
        }

        if (prefManager!!.checkBackgroundMusicStatus()) {
            findViewById<ImageView>(R.id.img_untick2).setBackgroundResource(R.drawable.tick)
            bgImageStatus = true
        }

    }

    fun spinnerActions() {
        // The closed spinner uses the app's own item layout, while the open list uses the platform
        // dropdown row.
        val ArrayAdapter_grade = ArrayAdapter(
            this, R.layout.simple_spinner_item,
            resources.getStringArray(R.array.grade)

        )
        ArrayAdapter_grade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerGrade!!.adapter = ArrayAdapter_grade


        val ArrayAdapter_language = ArrayAdapter(
            this, R.layout.simple_spinner_item,
            resources.getStringArray(R.array.language)

        )
        ArrayAdapter_language.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerLanguage!!.adapter = ArrayAdapter_language
    }

    fun displaySoundImageStatus() {
        // Each tap inverts the state and its icon, for example false shows tick and becomes true,
        // and a second tap shows un_tick and sets false again.
        if (soundImageStatus == false) {
            findViewById<ImageView>(R.id.img_untick).setBackgroundResource(R.drawable.tick)
            soundImageStatus = true
        } else {
            findViewById<ImageView>(R.id.img_untick).setBackgroundResource(R.drawable.un_tick)
            soundImageStatus = false
        }
    }

    /**
     * Works like displaySoundImageStatus, but on img_untick2 and bgImageStatus.
     */
    fun displayBgmusicImageStatus() {
        if (bgImageStatus == false) {
            findViewById<ImageView>(R.id.img_untick2).setBackgroundResource(R.drawable.tick)
            bgImageStatus = true
        } else {
            findViewById<ImageView>(R.id.img_untick2).setBackgroundResource(R.drawable.un_tick)
            bgImageStatus = false
        }
    }


}
