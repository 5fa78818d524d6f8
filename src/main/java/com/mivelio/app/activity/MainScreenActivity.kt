/*
 * Fullscreen start screen with two text buttons: main_play opens PlayScreenActivity and
 * main_settings opens SettingsActivity. This activity is not finished when either one starts, so
 * back from them returns here.
 */
package com.mivelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R

class MainScreenActivity : AppCompatActivity() {

    var rl: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_mainscreen)

        val btn: TextView = findViewById(R.id.main_play)
        btn.setOnClickListener {
            val intent = Intent(this, PlayScreenActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.main_settings).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }
}
