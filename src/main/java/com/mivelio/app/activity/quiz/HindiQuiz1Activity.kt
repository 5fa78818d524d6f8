/*
 * Runs a ten-round multiple-choice quiz. Each round fills four option views from a pool of escaped
 * strings, marks one of them as the answer and shows that answer in a prompt. Taps on the options
 * give spoken feedback and a tick or cross image. Wrong taps lower the round's points in count
 * from 4, and a correct tap adds what is left to score through resultantScore and reveals the next
 * control. The next control resets the views, removes the answered entry from sequence, and then
 * either draws a new round or, after the tenth, hands the score to ScoreScreen. The TextToSpeech
 * engine is created in onCreate and shut down in onDestroy.
 */
package com.mivelio.app.activity.quiz

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils

/**
 * Acts as its own TextToSpeech.OnInitListener, so the engine built in onCreate reports its startup
 * status back through onInit below.
 */
class HindiQuiz1Activity : AppCompatActivity(), TextToSpeech.OnInitListener{

    /**
     * Read back from the chosen option view's text, so it always matches what is on screen; the
     * next handler also uses it to remove the answered entry from sequence.
     */
    var correctAnswer: String? = null
    private var tts: TextToSpeech? = null
    /**
     * Pool that each round's four options are drawn from; it shrinks by one entry after every
     * round.
     */
    var sequence: ArrayList<String> = ArrayList()
    /**
     * Number of finished rounds; the quiz ends when the next handler raises it to 10.
     */
    var position: Int = 0
    var score: Int = 0
    /**
     * Points still on offer in the current round. It starts at 4 and drops by 1 on each wrong tap.
     * Each wrong option can be tapped only once, so a correct tap is worth at least 1.
     */
    var count: Int = 4
    var fetchedString: String? = null
    var animShake: Animation? = null
    var animShake2: Animation? = null
    /**
     * Options for the current round, filled by Utils and cleared by the next handler; setTextViews
     * reads indexes 0 to 3, so it must hold at least four entries.
     */
    var stringArrayList: ArrayList<String> = ArrayList()
    var stringBuilder: StringBuilder = StringBuilder()
    /**
     * Selects which option view holds the answer: 1, 2 and 3 pick that view, and any other value
     * picks view 4.
     */
    var randomPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_hindi_quiz1)
        // The engine starts asynchronously and reports through onInit; the tap handlers
        // dereference tts with !!, so they rely on it being assigned here.
        tts = TextToSpeech(this, this)
        // 48 entries, some made of several code points (for example the last three), which is why
        // the pool holds strings rather than chars; after ten rounds 38 remain.
        sequence.add("\u0905")
        sequence.add("\u0906")
        sequence.add("\u0907")
        sequence.add("\u0908")
        sequence.add("\u0909")
        sequence.add("\u090a")
        sequence.add("\u090b")
        sequence.add("\u090f")
        sequence.add("\u0910")
        sequence.add("\u0913")
        sequence.add("\u0914")
        sequence.add("\u0905\u0902")
        sequence.add("\u0905\u0903")
        sequence.add("\u0915")
        sequence.add("\u0916")
        sequence.add("\u0917")
        sequence.add("\u0918")
        sequence.add("\u0919")
        sequence.add("\u091a")
        sequence.add("\u091b")
        sequence.add("\u091c")
        sequence.add("\u091d")
        sequence.add("\u091e")
        sequence.add("\u091f")
        sequence.add("\u0920")
        sequence.add("\u0921")
        sequence.add("\u0922")
        sequence.add("\u0923")
        sequence.add("\u0924")
        sequence.add("\u0925")
        sequence.add("\u0926")
        sequence.add("\u0927")
        sequence.add("\u0928")
        sequence.add("\u092a")
        sequence.add("\u092b")
        sequence.add("\u092c")
        sequence.add("\u092d")
        sequence.add("\u092e")
        sequence.add("\u092f")
        sequence.add("\u0930")
        sequence.add("\u0932")
        sequence.add("\u0935")
        sequence.add("\u0936")
        sequence.add("\u0937")
        sequence.add("\u0939")
        sequence.add("\u0915\u094d\u0937")
        sequence.add("\u0924\u094d\u0930")
        sequence.add("\u091c\u094d\u091e")

        // The slot is drawn before setTextViews, which reads it to choose the answer view.
        randomPosition = Utils.getRandomPosition()
        setTextViews()
        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
        animShake2 = AnimationUtils.loadAnimation(this, R.anim.fadein)

        listeners()
    }

    @SuppressLint("SetTextI18n")
    private fun setTextViews() {
        // Utils decides which entries of sequence land in stringArrayList; this method only lays
        // them out.
        Utils.setHindiQuadrupleRandomLetters(sequence, stringArrayList)
        // All four branches write the same text to the views and differ only in which view's text
        // becomes correctAnswer; for example, randomPosition 3 makes correctAnswer equal to
        // stringArrayList[2].
        when (randomPosition) {
            1 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringArrayList[0]
                findViewById<MagicTextView>(R.id.textview2).text = stringArrayList[1]
                findViewById<MagicTextView>(R.id.textview3).text = stringArrayList[2]
                findViewById<MagicTextView>(R.id.textview4).text = stringArrayList[3]
                correctAnswer = findViewById<MagicTextView>(R.id.textview1).text.toString()
                // The prompt is a fixed escaped prefix followed by the answer text.
                findViewById<TextView>(R.id.textviewAlphabet).text = "\u0922\u0942\u0902\u0922\u093f\u090f $correctAnswer"
            }
            2 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringArrayList[0]
                findViewById<MagicTextView>(R.id.textview2).text = stringArrayList[1]
                findViewById<MagicTextView>(R.id.textview3).text = stringArrayList[2]
                findViewById<MagicTextView>(R.id.textview4).text = stringArrayList[3]
                correctAnswer = findViewById<MagicTextView>(R.id.textview2).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "\u0922\u0942\u0902\u0922\u093f\u090f $correctAnswer"
            }
            3 -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringArrayList[0]
                findViewById<MagicTextView>(R.id.textview2).text = stringArrayList[1]
                findViewById<MagicTextView>(R.id.textview3).text = stringArrayList[2]
                findViewById<MagicTextView>(R.id.textview4).text = stringArrayList[3]
                correctAnswer = findViewById<MagicTextView>(R.id.textview3).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "\u0922\u0942\u0902\u0922\u093f\u090f $correctAnswer"
            }
            else -> {
                findViewById<MagicTextView>(R.id.textview1).text = stringArrayList[0]
                findViewById<MagicTextView>(R.id.textview2).text = stringArrayList[1]
                findViewById<MagicTextView>(R.id.textview3).text = stringArrayList[2]
                findViewById<MagicTextView>(R.id.textview4).text = stringArrayList[3]
                correctAnswer = findViewById<MagicTextView>(R.id.textview4).text.toString()
                findViewById<TextView>(R.id.textviewAlphabet).text = "\u0922\u0942\u0902\u0922\u093f\u090f $correctAnswer"
            }
        }
    }

    private fun listeners() {

        // The four option handlers share one pattern: on a match they lock every option, show the
        // tick and score the round; on a miss they lock only the tapped option and take a point
        // off count.
        findViewById<MagicTextView>(R.id.textview1).setOnClickListener {
            fetchedString = findViewById<MagicTextView>(R.id.textview1).text.toString()
            // Compares ignoring case, against the answer fixed by setTextViews.
            if (fetchedString.equals(correctAnswer, true)) {
                // QUEUE_FLUSH drops any utterance still pending, so the feedback for the latest
                // tap plays at once.
                tts!!.speak("\u0938\u0939\u0940", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview1).startAnimation(animShake)
                findViewById<ImageView>(R.id.imageview1).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview1)
                        .setBackgroundResource(R.drawable.righttickb)
                findViewById<TextView>(R.id.tvquiz1_next).visibility = VISIBLE
                findViewById<TextView>(R.id.tvquiz1_next).startAnimation(animShake2)
                // Locking all four options stops further taps from changing score until the next
                // handler unlocks them.
                findViewById<MagicTextView>(R.id.textview2).isClickable = false
                findViewById<MagicTextView>(R.id.textview3).isClickable = false
                findViewById<MagicTextView>(R.id.textview4).isClickable = false
                findViewById<MagicTextView>(R.id.textview1).isClickable = false

                // resultantScore reads count before resetting it, so it has to run after all of
                // this round's decrements.
                resultantScore()
            } else {
                tts!!.speak("\u0917\u0932\u0924", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview1)
                        .setBackgroundResource(R.drawable.closeb)
                findViewById<ImageView>(R.id.imageview1).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview1).startAnimation(animShake)
                // Only the tapped option is locked, so the same wrong option cannot lower count
                // twice.
                findViewById<MagicTextView>(R.id.textview1).isClickable = false
                findViewById<ImageView>(R.id.imageview1).isClickable = false
                findViewById<ImageView>(R.id.imageview1).visibility = VISIBLE
                // Three misses before the correct tap take count from 4 down to 1.
                count--
            }
        }
        findViewById<MagicTextView>(R.id.textview2).setOnClickListener {
            fetchedString = findViewById<MagicTextView>(R.id.textview2).text.toString()
            if (fetchedString.equals(correctAnswer, true)) {
                tts!!.speak("\u0938\u0939\u0940", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview2).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview2)
                        .setBackgroundResource(R.drawable.righttickb)
                findViewById<ImageView>(R.id.imageview2).startAnimation(animShake)
                findViewById<TextView>(R.id.tvquiz1_next).visibility = VISIBLE
                findViewById<TextView>(R.id.tvquiz1_next).startAnimation(animShake2)
                findViewById<MagicTextView>(R.id.textview1).isClickable = false
                findViewById<MagicTextView>(R.id.textview3).isClickable = false
                findViewById<MagicTextView>(R.id.textview4).isClickable = false
                findViewById<MagicTextView>(R.id.textview2).isClickable = false

                resultantScore()
            } else {
                tts!!.speak("\u0917\u0932\u0924", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview2)
                        .setBackgroundResource(R.drawable.closeb)
                findViewById<ImageView>(R.id.imageview2).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview2).startAnimation(animShake)
                findViewById<MagicTextView>(R.id.textview2).isClickable = false
                findViewById<ImageView>(R.id.imageview2).isClickable = false
                count--
            }

        }
        findViewById<MagicTextView>(R.id.textview3).setOnClickListener {
            if (findViewById<MagicTextView>(R.id.textview3).text.toString().equals(correctAnswer, true)) {
                tts!!.speak("\u0938\u0939\u0940", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview3).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview3)
                        .setBackgroundResource(R.drawable.righttickb)
                findViewById<ImageView>(R.id.imageview3).startAnimation(animShake)
                findViewById<TextView>(R.id.tvquiz1_next).visibility = VISIBLE
                findViewById<TextView>(R.id.tvquiz1_next).startAnimation(animShake2)
                findViewById<MagicTextView>(R.id.textview1).isClickable = false
                findViewById<MagicTextView>(R.id.textview2).isClickable = false
                findViewById<MagicTextView>(R.id.textview4).isClickable = false
                findViewById<MagicTextView>(R.id.textview3).isClickable = false

                resultantScore()
            } else {
                tts!!.speak("\u0917\u0932\u0924", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview3)
                        .setBackgroundResource(R.drawable.closeb)
                findViewById<ImageView>(R.id.imageview3).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview3).startAnimation(animShake)
                findViewById<MagicTextView>(R.id.textview3).isClickable = false
                findViewById<ImageView>(R.id.imageview3).isClickable = false
                count--
            }
        }
        findViewById<MagicTextView>(R.id.textview4).setOnClickListener {
            fetchedString = findViewById<MagicTextView>(R.id.textview4).text.toString()
            if (fetchedString.equals(correctAnswer, true)) {
                tts!!.speak("\u0938\u0939\u0940", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview4).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview4)
                        .setBackgroundResource(R.drawable.righttickb)
                findViewById<ImageView>(R.id.imageview4).startAnimation(animShake)
                findViewById<TextView>(R.id.tvquiz1_next).visibility = VISIBLE
                findViewById<TextView>(R.id.tvquiz1_next).startAnimation(animShake2)
                findViewById<MagicTextView>(R.id.textview1).isClickable = false
                findViewById<MagicTextView>(R.id.textview2).isClickable = false
                findViewById<MagicTextView>(R.id.textview3).isClickable = false
                findViewById<MagicTextView>(R.id.textview4).isClickable = false

                resultantScore()
            } else {
                tts!!.speak("\u0917\u0932\u0924", TextToSpeech.QUEUE_FLUSH, null)
                findViewById<ImageView>(R.id.imageview4)
                        .setBackgroundResource(R.drawable.closeb)
                findViewById<ImageView>(R.id.imageview4).visibility = VISIBLE
                findViewById<ImageView>(R.id.imageview4).startAnimation(animShake)
                findViewById<MagicTextView>(R.id.textview4).isClickable = false
                findViewById<ImageView>(R.id.imageview4).isClickable = false
                count--
            }

        }
        findViewById<TextView>(R.id.tvquiz1_next).setOnClickListener {

            // INVISIBLE keeps each image's layout space, so the options do not shift when the
            // marks are hidden.
            findViewById<ImageView>(R.id.imageview1).visibility = INVISIBLE
            findViewById<ImageView>(R.id.imageview2).visibility = INVISIBLE
            findViewById<ImageView>(R.id.imageview3).visibility = INVISIBLE
            findViewById<ImageView>(R.id.imageview4).visibility = INVISIBLE
            // Unlocks all four options, including the ones locked by wrong taps in the round just
            // finished.
            findViewById<MagicTextView>(R.id.textview1).isClickable = true
            findViewById<MagicTextView>(R.id.textview2).isClickable = true
            findViewById<MagicTextView>(R.id.textview3).isClickable = true
            findViewById<MagicTextView>(R.id.textview4).isClickable = true

            // GONE hides the control until the next correct tap shows it again.
            findViewById<TextView>(R.id.tvquiz1_next).visibility = GONE
            // The increment happens before the check, so the press that ends round ten makes
            // position 10 and goes to the score screen instead of drawing an eleventh round.
            position++
            stringArrayList.clear()
            // This removal must run before setTextViews, while correctAnswer still holds the old
            // round's answer, so that letter leaves the pool before the next draw.
            sequence.remove(correctAnswer)
            if (position != 10) {
                // A new slot is drawn before setTextViews reads it.
                randomPosition = Utils.getRandomPosition()
                setTextViews()
                findViewById<TextView>(R.id.textviewAlphabet).text = "\u0922\u0942\u0902\u0922\u093f\u090f $correctAnswer"
            } else {

                val intent = Intent(this@HindiQuiz1Activity, ScoreScreen::class.java)
                // The score is sent as a String, not an Int, so the receiver has to read it as a
                // string extra.
                intent.putExtra("score", "$score")
                intent.putExtra("activityContext", "hindiquiz1")
                startActivity(intent)
                // finish removes the quiz from the back stack, so going back from the score screen
                // does not return to the finished quiz.
                finish()

            }

        }

        // The back image reuses the system back behaviour.
        findViewById<ImageView>(R.id.quiz1_back).setOnClickListener { onBackPressed() }

    }

    /**
     * Adds the points left in count to score and resets count for the next round. For example, a
     * first-tap answer in round one gives score 4, and an answer after two misses in round two
     * adds 2, giving 6.
     */
    private fun resultantScore() {
        // The first round assigns rather than adds; because score starts at 0, both branches give
        // the same total there.
        if (position < 1) {
            score = count
            count = 4
        } else {
            score += count
            count = 4
        }
        // Refreshes the on-screen score after every correct answer.
        findViewById<MagicTextView>(R.id.scoredScore).text = "$score"
    }

    override fun onInit(status: Int) {
        // Utils handles the status code and the engine set-up.
        Utils.initSpeechTypeHindi(status, tts)
    }

    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down; tts is non-null here
        // because onCreate always assigns it.
        tts!!.shutdown()
        super.onDestroy()
    }
}
