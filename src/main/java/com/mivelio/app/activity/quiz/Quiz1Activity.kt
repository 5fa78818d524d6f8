/*
 * Runs a ten-question letter quiz: four random letters are shown, the player must tap the one
 * named in the prompt, text-to-speech says "right" or "wrong", and the total goes to ScoreScreen
 * at the end. onCreate builds the first question through setTextViews and wires taps in listeners.
 * Every tap handler shares count (points still available for the current question), score,
 * position and totalAlphabets. A correct tap banks count through resultantScore, and the next
 * button clears the marks, removes the answered letter from the pool, and either builds a new
 * question or ends the quiz. The speech engine is created in onCreate, configured in onInit and
 * released in onDestroy.
 */
package com.mivelio.app.activity.quiz

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.model.QuizModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils

import java.util.Locale

class Quiz1Activity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * The letter the player must find, copied from the view in the chosen slot and compared
     * case-insensitively by every tap handler.
     */
    var correctAnswer: String? = null
    /**
     * Number of questions answered so far; the quiz ends when it reaches 10.
     */
    var position = 0
    var score = 0
    /**
     * Slot holding the answer: 1, 2 and 3 pick the matching view, and any other value picks the
     * fourth.
     */
    var randomPosition = 0
    var animShake: Animation? = null
    var animShake2: Animation? = null
    /**
     * Text of the last tapped letter view, compared with correctAnswer.
     */
    var fetchedString: String? = null

    private var tts: TextToSpeech? = null
    var quizModelArrayList = ArrayList<QuizModel>()
    /**
     * Points the current question can still award: 4 at the start of each question, minus one for
     * each wrong tap.
     */
    var count = 4
    /**
     * Buffer the letter helper fills; indexes 0 to 3 are read, so it must hold at least four
     * letters when setTextViews reads it.
     */
    var stringBuilder = StringBuilder()
    /**
     * Pool that letters are drawn from; it shrinks by one letter per answered question.
     */
    var totalAlphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title request has to come before setContentView, which is why it sits at the top.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_quiz1)

        // The engine starts asynchronously and reports back through onInit on this activity.
        tts = TextToSpeech(this, this)

        randomPosition = Utils.getRandomPosition()
        setTextViews()

        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
        animShake2 = AnimationUtils.loadAnimation(this, R.anim.fadein)

        listeners()
    }

    /**
     * Fills the four letter views in order and takes the answer from the slot named by
     * randomPosition. Example: letters "QDMX" with randomPosition 2 give correctAnswer "D" and the
     * prompt "Find Letter D".
     */
    private fun setTextViews() {
        Utils.setQuadrupleRandomLetters(totalAlphabets, stringBuilder)
        when (randomPosition) {
            1 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.textview2).text = stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.textview3).text = stringBuilder[2].toString()
                findViewById<MagicTextView>(R.id.textview4).text = stringBuilder[3].toString()
                correctAnswer = findViewById<MagicTextView>(R.id.textview1).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "Find Letter $correctAnswer"
            }
            2 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.textview2).text = stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.textview3).text = stringBuilder[2].toString()
                findViewById<MagicTextView>(R.id.textview4).text = stringBuilder[3].toString()
                correctAnswer = findViewById<MagicTextView>(R.id.textview2).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "Find Letter $correctAnswer"
            }
            3 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.textview2).text = stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.textview3).text = stringBuilder[2].toString()
                findViewById<MagicTextView>(R.id.textview4).text = stringBuilder[3].toString()
                correctAnswer = findViewById<MagicTextView>(R.id.textview3).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "Find Letter $correctAnswer"
            }
            else -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.textview2).text = stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.textview3).text = stringBuilder[2].toString()
                findViewById<MagicTextView>(R.id.textview4).text = stringBuilder[3].toString()
                correctAnswer = findViewById<MagicTextView>(R.id.textview4).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "Find Letter $correctAnswer"
            }
        }
    }

    /**
     * Wires the four letter views, the next button and the back button; the four letter handlers
     * differ only in which view and mark image they use.
     */
    private fun listeners() {
        findViewById<View>(R.id.textview1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                fetchedString = findViewById<MagicTextView>(R.id.textview1).text.toString()
                // Letters are compared without regard to case. A null correctAnswer never matches.
                if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                    // QUEUE_FLUSH drops any speech still playing, so rapid taps only hear the
                    // latest verdict.
                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<View>(R.id.imageview1).startAnimation(animShake)
                    findViewById<View>(R.id.imageview1).visibility = View.VISIBLE
                    findViewById<View>(R.id.imageview1).setBackgroundResource(R.drawable.righttickb)
                    findViewById<View>(R.id.tvquiz1_next).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvquiz1_next).startAnimation(animShake2)
                    // All four letters are disabled after a correct tap, so further taps cannot
                    // change count or score before next is pressed.
                    findViewById<MagicTextView>(R.id.textview2).isClickable = false
                    findViewById<MagicTextView>(R.id.textview3).isClickable = false
                    findViewById<MagicTextView>(R.id.textview4).isClickable = false
                    findViewById<MagicTextView>(R.id.textview1).isClickable = false
                    // Banks the current count into the score and resets count to 4 for the next
                    // question.
                    resultantScore()
                } else {
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<View>(R.id.imageview1).setBackgroundResource(R.drawable.closeb)
                    findViewById<View>(R.id.imageview1).visibility = View.VISIBLE
                    findViewById<View>(R.id.imageview1).startAnimation(animShake)
                    // Only the wrong letter is disabled, so it cannot be tapped again to lower
                    // count twice, while the other letters stay open.
                    findViewById<MagicTextView>(R.id.textview1).isClickable = false
                    findViewById<ImageView>(R.id.imageview1).isClickable = false
                    findViewById<ImageView>(R.id.imageview1).visibility = View.VISIBLE
                        // each wrong answer lowers the points for this question
                        count = count - 1
                }
            }
        })

        findViewById<View>(R.id.textview2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fetchedString = findViewById<MagicTextView>(R.id.textview2).text.toString()
                if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<View>(R.id.imageview2).visibility = View.VISIBLE
                    findViewById<View>(R.id.imageview2).setBackgroundResource(R.drawable.righttickb)
                    findViewById<View>(R.id.imageview2).startAnimation(animShake)
                    findViewById<View>(R.id.tvquiz1_next).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvquiz1_next).startAnimation(animShake2)
                    findViewById<MagicTextView>(R.id.textview1).isClickable = false
                    findViewById<MagicTextView>(R.id.textview3).isClickable = false
                    findViewById<MagicTextView>(R.id.textview4).isClickable = false
                    findViewById<MagicTextView>(R.id.textview2).isClickable = false
                    resultantScore()
                } else {
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<View>(R.id.imageview2).setBackgroundResource(R.drawable.closeb)
                    findViewById<View>(R.id.imageview2).visibility = View.VISIBLE
                    findViewById<View>(R.id.imageview2).startAnimation(animShake)
                    findViewById<MagicTextView>(R.id.textview2).isClickable = false
                    findViewById<ImageView>(R.id.imageview2).isClickable = false
                    count = count - 1
                }
            }
        })

        findViewById<MagicTextView>(R.id.textview3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads the view text directly rather than through fetchedString, with the same
                // case-insensitive comparison.
                if (findViewById<MagicTextView>(R.id.textview3).text.toString().equals(correctAnswer, ignoreCase = true)) {
                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imageview3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imageview3).setBackgroundResource(R.drawable.righttickb)
                    findViewById<ImageView>(R.id.imageview3).startAnimation(animShake)
                    findViewById<View>(R.id.tvquiz1_next).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvquiz1_next).startAnimation(animShake2)
                    findViewById<MagicTextView>(R.id.textview1).isClickable = false
                    findViewById<MagicTextView>(R.id.textview2).isClickable = false
                    findViewById<MagicTextView>(R.id.textview4).isClickable = false
                    findViewById<MagicTextView>(R.id.textview3).isClickable = false
                    resultantScore()
                } else {
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imageview3).setBackgroundResource(R.drawable.closeb)
                    findViewById<ImageView>(R.id.imageview3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imageview3).startAnimation(animShake)
                    findViewById<MagicTextView>(R.id.textview3).isClickable = false
                    findViewById<ImageView>(R.id.imageview3).isClickable = false
                        count = count - 1
                }
            }
        })

        findViewById<MagicTextView>(R.id.textview4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                fetchedString = findViewById<MagicTextView>(R.id.textview4).text.toString()
                if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imageview4).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imageview4).setBackgroundResource(R.drawable.righttickb)
                    findViewById<ImageView>(R.id.imageview4).startAnimation(animShake)
                    findViewById<View>(R.id.tvquiz1_next).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvquiz1_next).startAnimation(animShake2)
                    findViewById<MagicTextView>(R.id.textview1).isClickable = false
                    findViewById<MagicTextView>(R.id.textview2).isClickable = false
                    findViewById<MagicTextView>(R.id.textview3).isClickable = false
                    findViewById<MagicTextView>(R.id.textview4).isClickable = false
                    resultantScore()
                } else {
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imageview4).setBackgroundResource(R.drawable.closeb)
                    findViewById<ImageView>(R.id.imageview4).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imageview4).startAnimation(animShake)
                    findViewById<MagicTextView>(R.id.textview4).isClickable = false
                    findViewById<ImageView>(R.id.imageview4).isClickable = false
                    count = count - 1
                }
            }
        })

        findViewById<View>(R.id.tvquiz1_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Hides the tick and cross marks from the finished question.
                findViewById<ImageView>(R.id.imageview1).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.imageview2).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.imageview3).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.imageview4).visibility = View.INVISIBLE

                // Re-enables every letter that was disabled by a right or wrong tap.
                findViewById<MagicTextView>(R.id.textview1).isClickable = true
                findViewById<MagicTextView>(R.id.textview2).isClickable = true
                findViewById<MagicTextView>(R.id.textview3).isClickable = true
                findViewById<MagicTextView>(R.id.textview4).isClickable = true

                findViewById<View>(R.id.tvquiz1_next).visibility = View.GONE

                // an answered letter is not asked again
                totalAlphabets = totalAlphabets.replace(correctAnswer.toString(), "", false)

                // After the tenth answer, position becomes 10 and control goes to the score screen
                // instead of a new question.
                position = position + 1
                if (position != 10) {
                    randomPosition = Utils.getRandomPosition()
                    // Empties the buffer so the new question's letters are read from a fresh
                    // builder.
                    stringBuilder.setLength(0)
                    setTextViews()
                    findViewById<TextView>(R.id.textviewAlphabet).text = "Find Letter $correctAnswer"
                } else {
                    val intent = Intent(this@Quiz1Activity, ScoreScreen::class.java)
                    // The score is passed as a string, together with the tag "quiz1" under
                    // "activityContext".
                    intent.putExtra("score", score.toString())
                    intent.putExtra("activityContext", "quiz1")
                    startActivity(intent)
                    // Finishing removes the quiz from the back stack, so back from the score
                    // screen does not return to a completed quiz.
                    finish()
                }
            }
        })

        findViewById<View>(R.id.quiz1_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // No back override exists here, so the default handling closes the quiz without
                // passing a score on.
                onBackPressed()
            }
        })
    }

    /**
     * Called only from correct taps, once per question. Example: first question with one wrong tap
     * gives count 3, so score 3. A second question answered first time adds 4, giving 7. Ten
     * perfect answers give 40.
     */
    private fun resultantScore() {
        // the first question sets the score, later ones add their remaining points
        if (position < 1) {
            // score starts at 0, so setting it here gives the same total as adding.
            score = count
            count = 4
        } else {
            score = score + count
            count = 4
        }
        // Shows the running total on screen after every correct answer.
        findViewById<MagicTextView>(R.id.scoredScore).text = score.toString()
    }

    /**
     * Engine callback. British English with a lower pitch (0.6) and slightly faster speech (1.1)
     * than normal is applied only on success.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.UK)
            tts!!.setPitch(0.6f)
            tts!!.setSpeechRate(1.1f)
            // An unavailable language is only logged, and the pitch and rate already set stay in
            // place.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Releases the speech engine before the activity is destroyed, so it does not outlive this
     * screen.
     */
    override fun onDestroy() {
        tts!!.shutdown()
        super.onDestroy()
    }
}
