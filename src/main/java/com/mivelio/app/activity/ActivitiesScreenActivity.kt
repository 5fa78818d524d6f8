/*
 * Fullscreen menu opened from PlayScreenActivity. The back arrow closes it, the first row starts
 * QuizTourActivity and the second row starts HindiQuizTour. Neither launch calls finish(), so this
 * screen stays underneath and back from either tour returns here.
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
import com.mivelio.app.activity.quiz.HindiQuizTour
import com.mivelio.app.activity.quiz.QuizTourActivity

class ActivitiesScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_activities_screen)

        val activitiesBtn: ImageView = findViewById(R.id.activities_back)
        activitiesBtn.setOnClickListener {
            // Default back handling, which closes this screen and shows the one beneath it.
            onBackPressed()
        }

        val rl1 : RelativeLayout = findViewById(R.id.rlactivity1)
        rl1.setOnClickListener {
            val intent = Intent(this,QuizTourActivity::class.java)
            startActivity(intent)
        }

        val rl2 : RelativeLayout = findViewById(R.id.rlactivity2)
        rl2.setOnClickListener {
            val intent = Intent(this,HindiQuizTour::class.java)
            startActivity(intent)
        }
    }

}
