/*
 * Shows the splash layout for a fixed delay, then stores default sound settings and replaces
 * itself with the main screen. The delayed call is posted on a handler, and onDestroy clears it.
 */
package com.mivelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.utils.PrefManager

class SplashActivity : AppCompatActivity() {
    private var prefManager: PrefManager? = null
    /**
     * Delay in milliseconds, converted to Long when it is passed to postDelayed.
     */
    private val SPLASH_TIME_OUT = 3000
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * delayed init runs on the UI thread.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)

        prefManager = PrefManager(this)
        handler.postDelayed({
            init()
        }, SPLASH_TIME_OUT.toLong())
    }

    private fun init() {
        openMainScreen()
    }

    private fun openMainScreen() {

        val intent = Intent(this, MainScreenActivity::class.java)
        // Every launch overwrites the saved settings with sound on and music off, so choices made
        // on the settings screen last only until the next start.
        prefManager!!.setSoundStatus(true)
        prefManager!!.setBackgroundMusic(false)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // cannot return here.
        finish()
    }

    override fun onDestroy() {
        // Leaving during the delay cancels the pending start of the main screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
