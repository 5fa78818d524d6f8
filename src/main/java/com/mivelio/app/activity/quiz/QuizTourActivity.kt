/*
 * Shows a full-screen quiz menu whose three rows each open a quiz screen, with a back icon that
 * closes the menu and a text link that opens SubLesson1Activity. All handlers are attached in
 * onCreate right after the layout is inflated, because each view is found by id in that layout.
 * The menu keeps no state of its own, and every action is a single navigation step.
 */
package com.mivelio.app.activity.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.mivelio.app.R
import com.mivelio.app.activity.english_module.SubLesson1Activity
import com.mivelio.app.utils.MagicTextView

class QuizTourActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, so the window setup has to stay
        // ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_quiz_tour)



        var back= findViewById<ImageView>(R.id.quiz_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Closes this menu the same way the system back key would.
                onBackPressed()
            }
        })

        var quiz=findViewById<RelativeLayout>(R.id.rl_quiz1)
        quiz.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Each quiz row starts its quiz on top of this menu without finishing it, so
                // pressing back from any quiz returns here.
                var intent=Intent(this@QuizTourActivity, Quiz1Activity::class.java)
                startActivity(intent)
            }
        }
        )



        var quizTwo=findViewById<RelativeLayout>(R.id.rl_quiz2)
        quizTwo.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                var intent=Intent(this@QuizTourActivity, Quiz2Activity::class.java)
                startActivity(intent)
            }
        }
        )


        var quizthree=findViewById<RelativeLayout>(R.id.rl_quiz3)
        quizthree.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                var intent=Intent(this@QuizTourActivity, Quiz3Activity::class.java)
                startActivity(intent)
            }
        }
        )

        var goto_lessons =findViewById<MagicTextView>(R.id.textviewGotoLessons)
        goto_lessons.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                var intent=Intent(this@QuizTourActivity, SubLesson1Activity::class.java)
                startActivity(intent)
                // Leaving for the lessons finishes this menu, so pressing back from
                // SubLesson1Activity does not reopen it.
                finish()
            }
        }
        )

    }



}
