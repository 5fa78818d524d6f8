/*
 * Shows a menu for the Hindi module with three rows, each opening its own learning screen, and a
 * fourth row that opens the Hindi quiz. Lesson screens are pushed on top of this menu. The quiz
 * replaces it, so back from the quiz does not come here.
 */
package com.mivelio.app.activity.hindi_module

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.activity.quiz.HindiQuizTour

class HindiActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_hindi)

        findViewById<ImageView>(R.id.hindi_back).setOnClickListener {
            // Calls the activity's own onBackPressed, which closes this menu.
            onBackPressed()
        }

        findViewById<RelativeLayout>(R.id.rl_hindi2).setOnClickListener {
            // The listeners are attached in the order 2, 1, 3, but each row opens only its own
            // learning screen, so the order has no effect.
            val intent = Intent(this, HindiLearningActivity2::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_hindi1).setOnClickListener {
            val intent = Intent(this, HindiLearningActivity1::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_hindi3).setOnClickListener {
            val intent = Intent(this, HindiLearningActivity3::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl3).setOnClickListener {
            val intent = Intent(this, HindiQuizTour::class.java)
            startActivity(intent)
            // Removes the menu, so leaving the quiz returns to whatever screen opened this module.
            finish()
        }
    }
}
