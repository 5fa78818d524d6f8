/*
 * Fullscreen hub between the start screen and the content menus. rl_lesson opens LessonsActivity,
 * rl_activity opens ActivitiesScreenActivity, and the back arrow closes this screen. Nothing here
 * calls finish(), so the stack grows from the start screen through this hub to the chosen menu,
 * and back unwinds it one screen at a time.
 */
package com.mivelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R

class PlayScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_play_screen)

        val playScreenBack:ImageView = findViewById(R.id.playscreen_back)
        playScreenBack.setOnClickListener {
            // This is the same default back handling as onBackPressed(), since this class does not
            // override it.
            super.onBackPressed()
        }

        val rl1: RelativeLayout = findViewById(R.id.rl_lesson)
        rl1.setOnClickListener {
            val intent = Intent(this, LessonsActivity::class.java)
            startActivity(intent)
        }

        val rl: RelativeLayout = findViewById(R.id.rl_activity)
        rl.setOnClickListener {
            val intent = Intent(this, ActivitiesScreenActivity::class.java)
            startActivity(intent)
        }
    }

}
