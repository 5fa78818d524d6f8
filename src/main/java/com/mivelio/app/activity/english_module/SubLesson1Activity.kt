/*
 * Shows a menu for the English module in which three rows open the matching learning screens and a
 * fourth opens the quiz. The lesson screens are stacked on top of this menu, so back returns to
 * it. The quiz instead finishes the menu, so leaving the quiz skips past it.
 */
package com.mivelio.app.activity.english_module

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.activity.quiz.QuizTourActivity

class SubLesson1Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_sub_lesson1)

        findViewById<ImageView>(R.id.sublesson1_back).setOnClickListener {
            // The back arrow acts like the system back press and simply closes this menu.
            super.onBackPressed()
        }

        findViewById<RelativeLayout>(R.id.rl_sublesson1).setOnClickListener {
            // The menu stays in the back stack, so the lesson screen returns here when it closes.
            val intent = Intent(this,LearningActivity1::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_sublesson2).setOnClickListener {
            val intent = Intent(this,LearningActivity2::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_sublesson3).setOnClickListener {
            val intent = Intent(this,LearningActivity3::class.java)
            startActivity(intent)
        }


        findViewById<RelativeLayout>(R.id.rl3).setOnClickListener {
            val intent = Intent(this, QuizTourActivity::class.java)
            startActivity(intent)
            // Finishing here takes the menu off the stack, so backing out of the quiz goes to the
            // screen before this one.
            finish()
        }
    }
}
