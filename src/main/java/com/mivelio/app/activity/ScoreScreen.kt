/*
 * Shows the result of a finished quiz, chosen by the "activityContext" and "score" string extras
 * of the launching intent. onCreate first runs getAndSetData, which fills in the score text,
 * remark and stars and posts a spoken summary for one second later. Only after that does it create
 * the TextToSpeech engine with this activity as its init listener. onInit reads the same context
 * to pick Hindi or English speech setup. Replay restarts the matching quiz and closes this screen;
 * next only closes it; onDestroy shuts the engine down.
 */
package com.mivelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.activity.quiz.HindiQuiz1Activity
import com.mivelio.app.activity.quiz.HindiQuiz2Activity
import com.mivelio.app.activity.quiz.HindiQuiz3Activity
import com.mivelio.app.activity.quiz.Quiz1Activity
import com.mivelio.app.activity.quiz.Quiz2Activity
import com.mivelio.app.activity.quiz.Quiz3Activity
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils

/**
 * The class is also the TextToSpeech init listener, so the engine calls onInit on this instance
 * once it is ready.
 */
class ScoreScreen : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Quiz identifier read from the intent. It decides the score denominator, the remark text, the
     * replay target and the speech language.
     */
    var activityContext: String? = null
    /**
     * Integer form of score; this is the value the star thresholds compare.
     */
    var resultScore = 0
    var score=""
    /**
     * Stays null until onCreate creates the engine, which happens after getAndSetData has posted
     * its speech.
     */
    private var tts: TextToSpeech? = null
    var speechDelayTime = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_score_screen)

        getAndSetData()
        // The engine is created after getAndSetData so that onInit finds activityContext already
        // set. The runnables posted there read tts only after the delay, on the main thread, by
        // which time this assignment has run.
        tts = TextToSpeech(this,this);
        val ivReplay: ImageView = findViewById(R.id.imgReplay)
        ivReplay.setOnClickListener {
            // Matching here ignores case. "hindiquiz2", and any other value including null, falls
            // to the else branch and replays HindiQuiz2Activity.
            when {
                activityContext.equals("quiz1", ignoreCase = true) -> {
                    val intent=Intent(this, Quiz1Activity::class.java)
                    startActivity(intent)
                    // Finishing this screen keeps it from sitting beneath the restarted quiz.
                    finish()
                }
                activityContext.equals("quiz2", ignoreCase = true) -> {
                    val intent=Intent(this, Quiz2Activity::class.java)
                    startActivity(intent)
                    finish()
                }
                activityContext.equals("quiz3", ignoreCase = true) -> {
                    val intent=Intent(this, Quiz3Activity::class.java)
                    startActivity(intent)
                    finish()
                }
                activityContext.equals("hindiquiz1", ignoreCase = true) -> {
                    val intent=Intent(this, HindiQuiz1Activity::class.java)
                    startActivity(intent)
                    finish()
                }
                activityContext.equals("hindiquiz3", ignoreCase = true) -> {
                    val intent=Intent(this, HindiQuiz3Activity::class.java)
                    startActivity(intent)
                    finish()
                }
                else -> {
                    val intent=Intent(this, HindiQuiz2Activity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

        val ivNext: ImageView = findViewById(R.id.imgNext)
        ivNext.setOnClickListener {
            // Closes only the score screen, returning to whichever activity lies below it in the
            // stack.
            finish()
        }
    }


    // quiz2 and hindiquiz2 are scored out of 60, the other quizzes out of 40
    private fun getAndSetData() {
        // The comparisons below are exact and case-sensitive. A context that matches none of the
        // four branches leaves the score, remark and stars at their layout defaults. Every branch
        // expects a "score" extra that holds an integer string.
        activityContext = intent.getStringExtra("activityContext")
        if (activityContext == "quiz2") {
            score = intent.getStringExtra("score")!!
            resultScore = score.toInt()
            val tvScore: MagicTextView = findViewById(R.id.tvscore)
            tvScore.text = "$score/60"

            // The speech is posted instead of spoken immediately because tts is still null at this
            // point. QUEUE_FLUSH drops anything already queued on the engine.
            Handler().postDelayed(Runnable {
                tts!!.speak(
                    "Your score is" + score + "out of 60",
                    TextToSpeech.QUEUE_FLUSH, null
                )
            }, speechDelayTime.toLong())

            // Bands out of 60: above 50 keeps all three stars, 41 to 50 blackens star3, and 40 or
            // less blackens star3 and star2. For example, "45" fails > 50 and passes > 40, so it
            // shows Good Job with star3 blackened.
            if (resultScore > 50) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Excellent Job"
            } else if (resultScore > 40) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Good Job"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
            } else {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Work Harder"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
                val star2: ImageView = findViewById(R.id.star2)
                star2.setBackgroundResource(R.drawable.starblack)
            }
        }else if(activityContext == "quiz3" || activityContext == "quiz1"){
            score = intent.getStringExtra("score")!!
            resultScore = score.toInt()
            val tvScore: MagicTextView = findViewById(R.id.tvscore)
            tvScore.text = "$score/40"

            Handler().postDelayed(Runnable {
                tts!!.speak(
                    "Your score is" + score + "out of 40",
                    TextToSpeech.QUEUE_FLUSH, null
                )
            }, speechDelayTime.toLong())

            // The same three bands scaled to 40: 31 to 40, 21 to 30, and 20 or less. A score of 25
            // fails > 30 and passes > 20, giving Good Job with star3 blackened.
            if (resultScore > 30) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Excellent Job"
            } else if (resultScore > 20) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Good Job"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
            } else {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "Work Harder"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
                val star2: ImageView = findViewById(R.id.star2)
                star2.setBackgroundResource(R.drawable.starblack)
            }
        }else if (activityContext == "hindiquiz1" || activityContext == "hindiquiz3") {
            score = intent.getStringExtra("score")!!
            resultScore = score.toInt()
            val tvScore: MagicTextView = findViewById(R.id.tvscore)
            tvScore.text = "$score/40"
            // This branch also replaces the yourscore caption with an escaped string, and its
            // remarks are escaped strings in the same bands as quiz1 and quiz3.
            val yourscore: MagicTextView = findViewById(R.id.yourscore)
            yourscore.text = "\u0906\u092a\u0915\u093e \u0938\u094d\u0915\u094b\u0930"
            Handler().postDelayed(Runnable {
                // The spoken sentence splices the score between two fixed escaped strings, so only
                // the number changes from run to run.
                tts!!.speak(
                    "\u0906\u092a\u0915\u093e \u0938\u094d\u0915\u094b\u0930 40 \u092e\u0947\u0902 \u0938\u0947"+score+"\u0939\u0947",
                    TextToSpeech.QUEUE_FLUSH, null
                )
            }, speechDelayTime.toLong())
            if (resultScore > 30) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u0936\u093e\u092c\u093e\u0936"
            } else if (resultScore > 20) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u092c\u0922\u093c\u093f\u092f\u093e"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
            } else {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u0914\u0930 \u092e\u0947\u0939\u0928\u0924 \u0915\u0930\u0947"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
                val star2: ImageView = findViewById(R.id.star2)
                star2.setBackgroundResource(R.drawable.starblack)
            }
        } else if (activityContext == "hindiquiz2") {
            score = intent.getStringExtra("score")!!
            resultScore = score.toInt()
            val tvScore: MagicTextView = findViewById(R.id.tvscore)
            tvScore.text = "$score/60"
            val yourscore: MagicTextView = findViewById(R.id.yourscore)
            yourscore.text = "\u0906\u092a\u0915\u093e \u0938\u094d\u0915\u094b\u0930"
            Handler().postDelayed(Runnable {
                tts!!.speak(
                    "\u0906\u092a\u0915\u093e \u0938\u094d\u0915\u094b\u0930 60 \u092e\u0947\u0902 \u0938\u0947"+score+"\u0939\u0947",
                    TextToSpeech.QUEUE_FLUSH, null
                )
            }, speechDelayTime.toLong())
            // Same layout as the hindiquiz1 branch, but using the 60-point bands: above 50, 41 to
            // 50, and 40 or less.
            if (resultScore > 50) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u0936\u093e\u092c\u093e\u0936"
            } else if (resultScore > 40) {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u092c\u0922\u093c\u093f\u092f\u093e"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
            } else {
                val tvremarks: TextView = findViewById(R.id.tvremarks)
                tvremarks.text = "\u0914\u0930 \u092e\u0947\u0939\u0928\u0924 \u0915\u0930\u0947"
                val star3: ImageView = findViewById(R.id.star3)
                star3.setBackgroundResource(R.drawable.starblack)
                val star2: ImageView = findViewById(R.id.star2)
                star2.setBackgroundResource(R.drawable.starblack)
            }
        }
    }

    /**
     * The engine calls this once binding finishes. The status and tts are passed to the Hindi
     * setup in Utils for the three Hindi quiz contexts, and to the English setup for everything
     * else, including null.
     */
    override fun onInit(status: Int) {
        if(activityContext == "hindiquiz1" || activityContext == "hindiquiz2" || activityContext == "hindiquiz3")
        {
            Utils.initSpeechTypeHindi(status,tts)
        }
        else{
            Utils.initSpeechTypeEnglish(status, tts)
        }
    }

    override fun onDestroy() {
        // The engine is released before the superclass teardown; tts was assigned in onCreate.
        tts!!.shutdown()
        super.onDestroy()
    }
}
