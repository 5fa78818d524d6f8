/*
 * A ten-round picture quiz: each round fills a list of four words for one letter, shows their
 * drawables in four image views, and names one of them as the target. Tapping the matching image
 * speaks "right", marks it with a tick, locks all four images and adds the remaining tries to the
 * score. A wrong tap speaks "wrong", marks and locks only that image and uses up one try. The next
 * button clears the marks, drops the answered letter from the pool and either loads the next round
 * or, after the tenth, opens ScoreScreen. The speech engine is created in onCreate, configured in
 * onInit and shut down in onDestroy.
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
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.utils.Utils
import kotlinx.android.synthetic.main.activity_quiz3.*
import java.util.Locale

class Quiz3Activity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Holds the four candidate words of the current round. Index i is shown in quiz3Imageviewi+1,
     * so both the image loading and the click handlers depend on this order.
     */
    var fourWordArrayList = ArrayList<String>()
    /**
     * Letter pool passed to Utils.getSingleRandomLetters each round. The next button shrinks it by
     * one character per round, so later rounds draw from a smaller pool.
     */
    var totalAlphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private var tts: TextToSpeech? = null
    /**
     * Tries left in the current round: it starts at 4, each wrong tap takes one, and a correct tap
     * adds what is left to score. For example, two wrong taps and then the right one add 2.
     */
    var count = 4
    var animShake: Animation? = null
    var animShake2: Animation? = null

    /**
     * Slot from 1 to 4 that setCorrectAnswer turns into an index of fourWordArrayList.
     */
    var randomPosition = 0
    var correctAnswer: String? = null
    var fetchedString: String? = null
    /**
     * Round index from 0 to 9. It selects sequence[position] in setViews, and reaching 10 ends the
     * quiz.
     */
    var position=0
    var score = 0
    val sequence = ArrayList<Char>()

    /**
     * Runs asynchronously some time after the TextToSpeech constructor in onCreate. On failure or
     * an unsupported language it only logs, and the click handlers still call speak on the same
     * engine.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {

            var result = tts!!.setLanguage(Locale.UK)
            tts!!.setPitch(0.6f)
            tts!!.setSpeechRate(1.1f)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_quiz3)
        tts = TextToSpeech(this, this)

        // The handlers read animShake and animShake2 only when tapped. Registering them before the
        // animations are loaded therefore still finds the fields set by the end of onCreate.
        listeners()


        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
        animShake2 = AnimationUtils.loadAnimation(this, R.anim.fadein)


        // setViews must run before setCorrectAnswer, because the answer is read from the word list
        // that setViews fills.
        randomPosition = Utils.getRandomPosition()
        Utils.getSingleRandomLetters(sequence, totalAlphabets)
        setViews()
        setCorrectAnswer()
    }

    private fun setCorrectAnswer() {
        // Slots 1 to 4 map to list indexes 0 to 3. Any other value leaves correctAnswer as it was.
        when (randomPosition) {
            1 -> {
                correctAnswer = fourWordArrayList[0]
                textviewQuiz3Alphabet.text = correctAnswer
                Log.d("correct", correctAnswer)
            }
            2 -> {
                correctAnswer = fourWordArrayList[1]
                textviewQuiz3Alphabet.text = correctAnswer
                Log.d("correct", correctAnswer)
            }
            3 -> {
                correctAnswer = fourWordArrayList[2]
                textviewQuiz3Alphabet.text = correctAnswer
                Log.d("correct", correctAnswer)
            }
            4 -> {
                correctAnswer = fourWordArrayList[3]
                textviewQuiz3Alphabet.text = correctAnswer
                Log.d("correct", correctAnswer)
            }
        }


    }

    /**
     * The branches for 0 to 9 differ only in the index, so sequence must hold at least position+1
     * letters after Utils.getSingleRandomLetters runs. Any other position leaves the word list and
     * the images unchanged.
     */
    private fun setViews() {


        when (position) {
            0 -> {
                Utils.setQuadrupleWordsForLetters(sequence[0].toString(), fourWordArrayList)
                setImageViews()
            }
            1 -> {
                Utils.setQuadrupleWordsForLetters(sequence[1].toString(), fourWordArrayList)
                setImageViews()
            }
            2 -> {
                Utils.setQuadrupleWordsForLetters(sequence[2].toString(), fourWordArrayList)
                setImageViews()
            }
            3 -> {
                Utils.setQuadrupleWordsForLetters(sequence[3].toString(), fourWordArrayList)
                setImageViews()
            }
            4 -> {
                Utils.setQuadrupleWordsForLetters(sequence[4].toString(), fourWordArrayList)
                setImageViews()
            }
            5 -> {
                Utils.setQuadrupleWordsForLetters(sequence[5].toString(), fourWordArrayList)
                setImageViews()
            }
            6 -> {
                Utils.setQuadrupleWordsForLetters(sequence[6].toString(), fourWordArrayList)
                setImageViews()
            }
            7 -> {
                Utils.setQuadrupleWordsForLetters(sequence[7].toString(), fourWordArrayList)
                setImageViews()
            }
            8 -> {
                Utils.setQuadrupleWordsForLetters(sequence[8].toString(), fourWordArrayList)
                setImageViews()
            }
            9 -> {
                Utils.setQuadrupleWordsForLetters(sequence[9].toString(), fourWordArrayList)
                setImageViews()
            }
        }


    }

    // Drawable names are the words in lower case without whitespace and hyphens
    private fun setImageViews() {

        // Each word becomes a drawable name before loading. For example, "Ice-Cream" becomes
        // "icecream", and getImage resolves that name to a resource id.
        Glide.with(this).load(getImage(fourWordArrayList[0].toLowerCase(Locale.getDefault()).replace("\\s".toRegex(),
                "").replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview1))
        Glide.with(this).load(getImage(fourWordArrayList[1].toLowerCase(Locale.getDefault()).replace("\\s".toRegex(),
                "").replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview2))
        Glide.with(this).load(getImage(fourWordArrayList[2].toLowerCase(Locale.getDefault()).replace("\\s".toRegex(),
                "").replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview3))
        Glide.with(this).load(getImage(fourWordArrayList[3].toLowerCase(Locale.getDefault()).replace("\\s".toRegex(),
                "").replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview4))

    }

    /**
     * Registered once in onCreate. The four image handlers differ only in the index they read and
     * the marker view they change.
     */
    private fun listeners() {

        quiz3Imageview1.setOnClickListener {


            fetchedString = fourWordArrayList[0]

            // equals on a nullable String compares case-insensitively and returns false if
            // fetchedString is null, so a null answer can never match.
            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {


                tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                imageview1_Quiz3.visibility = View.VISIBLE
                imageview1_Quiz3.setBackgroundResource(R.drawable.righttickb)


                imageview1_Quiz3.startAnimation(animShake)
                tvquiz3_next.visibility = View.VISIBLE
                tvquiz3_next.startAnimation(animShake2)

                // Locking all four images after a correct answer stops further taps from changing
                // count or score until the next button unlocks them.
                quiz3Imageview2.isClickable = false
                quiz3Imageview3.isClickable = false
                quiz3Imageview4.isClickable = false
                quiz3Imageview1.isClickable = false
                resultantScore()
            } else {


                tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                imageview1_Quiz3.setBackgroundResource(R.drawable.closeb)
                imageview1_Quiz3.visibility = View.VISIBLE
                // A wrong image stays locked for the rest of the round, so tapping it twice cannot
                // take two tries.
                quiz3Imageview1.isClickable = false
                imageview1_Quiz3.isClickable = false
                imageview1_Quiz3.startAnimation(animShake)
                count--

            }
        }





        quiz3Imageview2.setOnClickListener {
            fetchedString = fourWordArrayList[1]

            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {


                tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                imageview2_Quiz3.visibility = View.VISIBLE
                imageview2_Quiz3.setBackgroundResource(R.drawable.righttickb)
                imageview2_Quiz3.startAnimation(animShake)
                tvquiz3_next.visibility = View.VISIBLE
                tvquiz3_next.startAnimation(animShake2)

                quiz3Imageview1.isClickable = false
                quiz3Imageview3.isClickable = false
                quiz3Imageview4.isClickable = false
                quiz3Imageview2.isClickable = false
                resultantScore()

            } else {


                tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                imageview2_Quiz3.setBackgroundResource(R.drawable.closeb)
                imageview2_Quiz3.visibility = View.VISIBLE
                imageview2_Quiz3.startAnimation(animShake)
                quiz3Imageview2.isClickable = false
                imageview2_Quiz3.isClickable = false
                count--

            }
        }
        quiz3Imageview3.setOnClickListener {

            fetchedString = fourWordArrayList[2]

            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {

                tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                imageview3_Quiz3.visibility = View.VISIBLE
                imageview3_Quiz3.setBackgroundResource(R.drawable.righttickb)

                imageview3_Quiz3.startAnimation(animShake)
                tvquiz3_next.visibility = View.VISIBLE
                tvquiz3_next.startAnimation(animShake2)

                quiz3Imageview1.isClickable = false
                quiz3Imageview2.isClickable = false
                quiz3Imageview4.isClickable = false
                quiz3Imageview3.isClickable = false
                resultantScore()


            } else {


                tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                imageview3_Quiz3.setBackgroundResource(R.drawable.closeb)
                imageview3_Quiz3.visibility = View.VISIBLE

                imageview3_Quiz3.startAnimation(animShake)
                quiz3Imageview3.isClickable = false
                imageview3_Quiz3.isClickable = false
                count--

            }
        }


        quiz3Imageview4.setOnClickListener {

            fetchedString = fourWordArrayList[3]

            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {


                tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                imageview4_Quiz3.visibility = View.VISIBLE
                imageview4_Quiz3.setBackgroundResource(R.drawable.righttickb)

                imageview4_Quiz3.startAnimation(animShake)
                tvquiz3_next.visibility = View.VISIBLE
                tvquiz3_next.startAnimation(animShake2)

                quiz3Imageview1.isClickable = false
                quiz3Imageview2.isClickable = false
                quiz3Imageview3.isClickable = false
                quiz3Imageview4.isClickable = false
                resultantScore()


            } else {

                tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)
                imageview4_Quiz3.setBackgroundResource(R.drawable.closeb)
                imageview4_Quiz3.visibility = View.VISIBLE

                imageview4_Quiz3.startAnimation(animShake)
                quiz3Imageview4.isClickable = false
                imageview4_Quiz3.isClickable = false
                count--

            }
        }

        // Resets the round's markers and clickability, then either finishes the quiz or builds the
        // next round.
        tvquiz3_next.setOnClickListener {

            imageview1_Quiz3.visibility = View.INVISIBLE
            imageview2_Quiz3.visibility = View.INVISIBLE
            imageview3_Quiz3.visibility = View.INVISIBLE
            imageview4_Quiz3.visibility = View.INVISIBLE
            quiz3Imageview1.isClickable = true
            quiz3Imageview2.isClickable = true
            quiz3Imageview3.isClickable = true
            quiz3Imageview4.isClickable = true
            tvquiz3_next.visibility = View.GONE
            Log.d("old value",totalAlphabets)
            // Drop the letter just answered so it is not asked again
            totalAlphabets = totalAlphabets.replace(correctAnswer!![0].toString(), "", ignoreCase = false)
            Log.d("new value",totalAlphabets)
            // The counter is incremented before the check, so the quiz ends once ten answers have
            // been confirmed with this button.
            position++
            if (position == 10) {
                // The score is passed as a String extra along with the "quiz3" tag. finish()
                // removes the quiz from the back stack, so returning from ScoreScreen does not
                // reopen it.
                val intent = Intent(this, ScoreScreen::class.java)
                intent.putExtra("score", score.toString())
                intent.putExtra("activityContext", "quiz3")
                startActivity(intent)
                finish()

            } else {
                randomPosition = Utils.getRandomPosition()
                // Both lists are emptied before the Utils calls, so the next round starts from
                // empty lists rather than from the previous letters and words.
                sequence.clear()
                fourWordArrayList.clear()
                Utils.getSingleRandomLetters(sequence, totalAlphabets)
                setViews()
                setCorrectAnswer()
                textviewQuiz3Alphabet.text = correctAnswer
            }

        }

        quiz3_back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Called only from a correct tap, which then locks the round, so it runs at most once per
     * round. Resetting count to 4 prepares the next round.
     */
    private fun resultantScore() {
        // In round 0, score is replaced instead of added to. Since score starts at 0 this gives
        // the same total, for example 3 after one wrong tap.
        if (position < 1) {
            score = count
            count=4

        } else {
            score += count
            count=4
            Log.d("score ", score.toString())
        }
        // Updates the on-screen score right after each correct answer rather than waiting for the
        // next button.
        scoredScore.text = "$score"

    }


    /**
     * Resolves a drawable by name in this app's package. getIdentifier returns 0 when no such
     * drawable exists, and -1 is returned only if the lookup throws.
     */
    fun getImage(imageName: String?): Int {

        var id = -1
        try {
            id = resources.getIdentifier(imageName, "drawable", packageName)
        } catch (e: Exception) {
        }
        return id

    }

    override fun onDestroy() {
        // Releases the speech engine before the Activity is torn down. It relies on tts having
        // been assigned in onCreate.
        tts!!.shutdown()
        super.onDestroy()
    }
}
