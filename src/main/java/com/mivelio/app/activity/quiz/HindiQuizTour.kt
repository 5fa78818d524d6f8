/*
 * Shows a full-screen menu that opens one of three Hindi quiz screens or leaves for the Hindi
 * lessons. onCreate prepares the window, inflates the layout and then calls setListener, which
 * attaches every click handler. That order matters, because each handler's view is looked up by id
 * in the layout that setContentView has just inflated.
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
import com.mivelio.app.activity.hindi_module.HindiActivity

class HindiQuizTour : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, so these window calls cannot be
        // moved after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_hindi_quiz_tour)

        setListener()
    }
    fun setListener(){


        findViewById<RelativeLayout>(R.id.rl_quiz1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The quiz is started without finishing this screen, so pressing back in the quiz
                // returns to this menu.
                var intent= Intent(this@HindiQuizTour, HindiQuiz1Activity::class.java)
                startActivity(intent)
            }
        })

        findViewById<RelativeLayout>(R.id.rl_quiz3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                var intent= Intent(this@HindiQuizTour, HindiQuiz3Activity::class.java)
                startActivity(intent)
            }
        })

        findViewById<RelativeLayout>(R.id.rl_quiz2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                var intent= Intent(this@HindiQuizTour, HindiQuiz2Activity::class.java)
                startActivity(intent)
            }
        })

        findViewById<ImageView>(R.id.quiz_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Acts like the system back key, closing this menu and returning to the previous
                // screen in the task.
                onBackPressed()
            }
        })


        findViewById<ImageView>(R.id.gobacktolessons).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                var intent= Intent(this@HindiQuizTour, HindiActivity::class.java)
                startActivity(intent)
                // finish removes this menu from the back stack, so pressing back from
                // HindiActivity does not reopen it.
                finish()
            }
        })
    }

}
