/*
 * Fullscreen lesson picker started from PlayScreenActivity. The rl_lessonkhg row opens
 * HindiActivity, the rl_lessonabc row opens SubLesson1Activity, and the back arrow leaves. Lessons
 * open on top without finishing this activity, so returning from a lesson shows the picker again.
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
import com.mivelio.app.activity.english_module.SubLesson1Activity
import com.mivelio.app.activity.hindi_module.HindiActivity

class LessonsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_lessons)

        val lessons_back: ImageView = findViewById(R.id.lessons_back)
        lessons_back.setOnClickListener {
            // Inside the lambda, super refers to AppCompatActivity. This class has no
            // onBackPressed override, so the call behaves the same as a plain onBackPressed().
            super.onBackPressed()
        }

        val rl: RelativeLayout = findViewById(R.id.rl_lessonkhg)
        rl.setOnClickListener {
            val intent = Intent(this, HindiActivity::class.java)
            startActivity(intent)
        }

        val rl1: RelativeLayout = findViewById(R.id.rl_lessonabc)
        rl1.setOnClickListener {
            val intent = Intent(this, SubLesson1Activity::class.java)
            startActivity(intent)
        }
    }
}
