/*
 * Runs a ten-round Hindi letter quiz in which each round shows one word and four pictures, and the
 * player taps the picture slot whose word matches the shown one. onCreate fills stringArrayList
 * with the letter pool and has Utils pick letters into sequence. setViews then fills
 * fourWordArrayList for the letter at the current position and loads the pictures, and
 * setCorrectAnswer picks the displayed word. Taps compare the slot's word with correctAnswer:
 * wrong taps lower count, and the right tap adds count to score and reveals the next button. That
 * button removes the round's letter from the pool and either rebuilds the round or, once position
 * reaches 10, hands score to ScoreScreen.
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
import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils
import java.util.Locale

class HindiQuiz3Activity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Word of the slot tapped last, compared case-insensitively with correctAnswer in every slot
     * listener.
     */
    var fetchedString: String? = null
    /**
     * Loaded from the shake animation in onCreate and played on the tick or cross mark after a
     * tap.
     */
    var animShake: Animation? = null
    /**
     * Loaded from the fadein animation in onCreate and played when the next button appears.
     */
    var animShake2: Animation? = null
    /**
     * Letters picked by Utils from stringArrayList; it is rebuilt each round but indexed by
     * position, so it must hold more than position entries.
     */
    val sequence = ArrayList<String>()
    /**
     * Slot number of the displayed word, drawn again for every round.
     */
    var randomPosition = 0
    /**
     * Round index from 0; the next button ends the quiz when it reaches 10, so ten rounds are
     * played.
     */
    var position = 0
    /**
     * Null until setCorrectAnswer first runs in onCreate.
     */
    var correctAnswer: String? = null
    var score = 0
    private var tts: TextToSpeech? = null
    /**
     * Callback of the TextToSpeech built in onCreate, run once the engine has started; speech
     * requested before then may not be heard.
     */
    override fun onInit(status: Int) {

    Utils.initSpeechTypeHindi(status, tts)

    }

    /**
     * Points still available this round: 4 at start, minus one per wrong tap, so a right tap after
     * two wrong ones adds 2 to score. A wrong slot is made unclickable, so each slot can cost at
     * most one point and a round is worth 1 to 4.
     */
    var count = 4
    /**
     * Entries 0..3 are the four words compared against taps and entries 4..7 the matching picture
     * names, filled by Utils per round.
     */
    var fourWordArrayList = ArrayList<String>()
    /**
     * Pool of 32 letters to draw rounds from; the next button removes each played letter so later
     * rounds use the rest.
     */
    var stringArrayList = ArrayList<String>()
    /**
     * Letter of the current round, kept so the next button can drop it from the pool.
     */
    var letterToBeRemoved = ""
    /**
     * Order matters: listeners need the views from setContentView, and setCorrectAnswer reads
     * fourWordArrayList, so setViews must fill it first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_hindi_quiz3)
        // Passing this as listener makes onInit run when the engine is ready.
        tts=TextToSpeech(this, this)

        listeners()
        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
        animShake2 = AnimationUtils.loadAnimation(this, R.anim.fadein)
        randomPosition = Utils.getRandomPosition()
        Log.d("random", randomPosition.toString())
        stringArrayList.add("क");
        stringArrayList.add("ख");
        stringArrayList.add("ग");
        stringArrayList.add("घ");
        stringArrayList.add("च");
        stringArrayList.add("छ");
        stringArrayList.add("ज");
        stringArrayList.add("झ");
        stringArrayList.add("ट");
        stringArrayList.add("ठ");
        stringArrayList.add("ड");
        stringArrayList.add("ढ");
        stringArrayList.add("त");
        stringArrayList.add("थ");
        stringArrayList.add("द");
        stringArrayList.add("ध");
        stringArrayList.add("न");
        stringArrayList.add("प");
        stringArrayList.add("फ");
        stringArrayList.add("ब");
        stringArrayList.add("भ");
        stringArrayList.add("म");
        stringArrayList.add("य");
        stringArrayList.add("र");
        stringArrayList.add("ल");
        stringArrayList.add("व");
        stringArrayList.add("श");
        stringArrayList.add("ष");
        stringArrayList.add("ह");
        stringArrayList.add("क्ष");
        stringArrayList.add("त्र");
        stringArrayList.add("ज्ञ");


        // Draws the quiz letters from the full pool; setViews then uses sequence[0] since position
        // is 0.
        Utils.getHindiSingleRandomLetters(sequence, stringArrayList)
        setViews()
        setCorrectAnswer()
        for (s in stringArrayList) Log.d("questions", s)
    }

    /**
     * The correct word is the entry at index randomPosition - 1 of the four words; any
     * randomPosition outside 1..4 leaves correctAnswer as it was.
     */
    private fun setCorrectAnswer() {
        when (randomPosition) {
            1 -> {
                correctAnswer = fourWordArrayList[0]
                findViewById<TextView>(R.id.textviewQuiz3Alphabet).setText(correctAnswer)
                Log.d("correct", correctAnswer)
            }
            2 -> {
                correctAnswer = fourWordArrayList[1]
                findViewById<TextView>(R.id.textviewQuiz3Alphabet).setText(correctAnswer)
                Log.d("correct", correctAnswer)
            }
            3 -> {
                correctAnswer = fourWordArrayList[2]
                findViewById<TextView>(R.id.textviewQuiz3Alphabet).setText(correctAnswer)
                Log.d("correct", correctAnswer)
            }
            4 -> {
                correctAnswer = fourWordArrayList[3]
                findViewById<TextView>(R.id.textviewQuiz3Alphabet).setText(correctAnswer)
                Log.d("correct", correctAnswer)
            }
        }
    }

    /**
     * Each branch does the same work for sequence[position]: remember the letter, ask Utils for
     * its words and picture names, then load pictures. A position above 9 matches no branch and
     * leaves the views unchanged.
     */
    private fun setViews() {
        when (position) {
            0 -> {
                letterToBeRemoved = sequence[0].toString()
                Log.d("lettertobeRemoved", letterToBeRemoved)
                Utils.setHindiQuadrupleWordsForLetters(sequence[0].toString(), fourWordArrayList)
                setImageViews()
            }
            1 -> {
                Log.d("alphabetsIndex", sequence[1].toString())
                letterToBeRemoved = sequence[1].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[1].toString(), fourWordArrayList)
                setImageViews()
            }
            2 -> {
                Log.d("alphabetsIndex", sequence[2].toString())
                letterToBeRemoved = sequence[2].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[2].toString(), fourWordArrayList)
                setImageViews()
            }
            3 -> {
                Log.d("alphabetsIndex", sequence[3].toString())
                letterToBeRemoved = sequence[3].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[3].toString(), fourWordArrayList)
                setImageViews()
            }
            4 -> {
                Log.d("alphabetsIndex", sequence[4].toString())
                letterToBeRemoved = sequence[4].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[4].toString(), fourWordArrayList)
                setImageViews()
            }
            5 -> {
                Log.d("alphabetsIndex", sequence[5].toString())
                letterToBeRemoved = sequence[5].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[5].toString(), fourWordArrayList)
                setImageViews()
            }
            6 -> {
                Log.d("alphabetsIndex", sequence[6].toString())
                letterToBeRemoved = sequence[6].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[6].toString(), fourWordArrayList)
                setImageViews()
            }
            7 -> {
                Log.d("alphabetsIndex", sequence[7].toString())
                letterToBeRemoved = sequence[7].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[7].toString(), fourWordArrayList)
                setImageViews()
            }
            8 -> {

                Log.d("alphabetsIndex", sequence[8].toString())
                letterToBeRemoved = sequence[8].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[8].toString(), fourWordArrayList)
                setImageViews()
            }
            9 -> {

                Log.d("alphabetsIndex", sequence[9].toString())
                letterToBeRemoved = sequence[9].toString()
                Utils.setHindiQuadrupleWordsForLetters(sequence[9].toString(), fourWordArrayList)
                setImageViews()
            }
        }
    }

    // Entries 4..7 hold the image names; drawable names are lowercase without spaces or hyphens
    private fun setImageViews() {
        // For example a name "Sea-Horse" becomes "seahorse" before lookup; getIdentifier returns 0
        // when no drawable has that name.
        Glide.with(this).load(getImage(fourWordArrayList[4].lowercase(Locale.getDefault()).replace("\\s".toRegex(), "")
            .replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview1))
        Glide.with(this).load(getImage(fourWordArrayList[5].lowercase(Locale.getDefault()).replace("\\s".toRegex(), "")
            .replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview2))
        Glide.with(this).load(getImage(fourWordArrayList[6].lowercase(Locale.getDefault()).replace("\\s".toRegex(), "")
            .replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview3))
        Glide.with(this).load(getImage(fourWordArrayList[7].lowercase(Locale.getDefault()).replace("\\s".toRegex(), "")
            .replace("-".toRegex(), ""))).into(findViewById<ImageView>(R.id.quiz3Imageview4))

    }

    private fun listeners() {
        // Slot 1 handler; the other three slot handlers repeat it with their own index and mark
        // view.
        findViewById<View>(R.id.quiz3Imageview1).setOnClickListener {
            fetchedString = fourWordArrayList[0]
            // equals with ignoreCase on a nullable String is false when only one side is null.
            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                // QUEUE_FLUSH drops any feedback still being spoken so only the latest verdict is
                // heard.
                tts!!.speak("सही",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview1_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview1_Quiz3).setBackgroundResource(R.drawable.righttickb)
                findViewById<View>(R.id.imageview1_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.tvquiz3_next).visibility = View.VISIBLE
                findViewById<View>(R.id.tvquiz3_next).startAnimation(animShake2)
                // All four slots are disabled after a right answer so further taps cannot change
                // score before the next button is pressed.
                findViewById<View>(R.id.quiz3Imageview2).isClickable = false
                findViewById<View>(R.id.quiz3Imageview3).isClickable = false
                findViewById<View>(R.id.quiz3Imageview4).isClickable = false
                findViewById<View>(R.id.quiz3Imageview1).isClickable = false
                // Must run only on the right tap, since it banks count and resets it to 4.
                resultantScore()
            } else {
                tts!!.speak("गलत",TextToSpeech.QUEUE_FLUSH, null);

                findViewById<View>(R.id.imageview1_Quiz3).setBackgroundResource(R.drawable.closeb)
                findViewById<View>(R.id.imageview1_Quiz3).visibility = View.VISIBLE
                // Disabling the wrong slot stops a second tap on it from lowering count again.
                findViewById<View>(R.id.quiz3Imageview1).isClickable = false
                findViewById<View>(R.id.imageview1_Quiz3).isClickable = false
                findViewById<View>(R.id.imageview1_Quiz3).startAnimation(animShake)
                // Example: three wrong taps leave count at 1, so the right tap then scores 1.
                count--
            }
        }

        findViewById<View>(R.id.quiz3Imageview2).setOnClickListener {
            fetchedString = fourWordArrayList[1]
            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                tts!!.speak("सही",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview2_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview2_Quiz3).setBackgroundResource(R.drawable.righttickb)
                findViewById<View>(R.id.imageview2_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.tvquiz3_next).visibility = View.VISIBLE
                findViewById<View>(R.id.tvquiz3_next).startAnimation(animShake2)
                findViewById<View>(R.id.quiz3Imageview1).isClickable = false
                findViewById<View>(R.id.quiz3Imageview3).isClickable = false
                findViewById<View>(R.id.quiz3Imageview4).isClickable = false
                findViewById<View>(R.id.quiz3Imageview2).isClickable = false
                resultantScore()
            } else {
                tts!!.speak("गलत",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview2_Quiz3).setBackgroundResource(R.drawable.closeb)
                findViewById<View>(R.id.imageview2_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview2_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.quiz3Imageview2).isClickable = false
                findViewById<View>(R.id.imageview2_Quiz3).isClickable = false
                count--
            }
        }


        findViewById<View>(R.id.quiz3Imageview3).setOnClickListener {
            fetchedString = fourWordArrayList[2]
            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                tts!!.speak("सही",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview3_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview3_Quiz3).setBackgroundResource(R.drawable.righttickb)
                findViewById<View>(R.id.imageview3_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.tvquiz3_next).visibility = View.VISIBLE
                findViewById<View>(R.id.tvquiz3_next).startAnimation(animShake2)
                findViewById<View>(R.id.quiz3Imageview1).isClickable = false
                findViewById<View>(R.id.quiz3Imageview2).isClickable = false
                findViewById<View>(R.id.quiz3Imageview4).isClickable = false
                findViewById<View>(R.id.quiz3Imageview3).isClickable = false
                resultantScore()
            } else {
                tts!!.speak("गलत",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview3_Quiz3).setBackgroundResource(R.drawable.closeb)
                findViewById<View>(R.id.imageview3_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview3_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.quiz3Imageview3).isClickable = false
                findViewById<View>(R.id.imageview3_Quiz3).isClickable = false
                count--
            }
        }
        findViewById<View>(R.id.quiz3Imageview4).setOnClickListener {
            fetchedString = fourWordArrayList[3]
            if (fetchedString.equals(correctAnswer, ignoreCase = true)) {
                tts!!.speak("सही",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview4_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview4_Quiz3).setBackgroundResource(R.drawable.righttickb)
                findViewById<View>(R.id.imageview4_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.tvquiz3_next).visibility = View.VISIBLE
                findViewById<View>(R.id.tvquiz3_next).startAnimation(animShake2)
                findViewById<View>(R.id.quiz3Imageview1).isClickable = false
                findViewById<View>(R.id.quiz3Imageview2).isClickable = false
                findViewById<View>(R.id.quiz3Imageview3).isClickable = false
                findViewById<View>(R.id.quiz3Imageview4).isClickable = false
                resultantScore()
            } else {
                tts!!.speak("गलत",TextToSpeech.QUEUE_FLUSH, null);
                findViewById<View>(R.id.imageview4_Quiz3).setBackgroundResource(R.drawable.closeb)
                findViewById<View>(R.id.imageview4_Quiz3).visibility = View.VISIBLE
                findViewById<View>(R.id.imageview4_Quiz3).startAnimation(animShake)
                findViewById<View>(R.id.quiz3Imageview4).isClickable = false
                findViewById<View>(R.id.imageview4_Quiz3).isClickable = false
                count--
            }
        }

        // Resets the round: hides all four marks, re-enables taps, hides itself, then loads the
        // next letter or finishes.
        findViewById<View>(R.id.tvquiz3_next).setOnClickListener {
            findViewById<View>(R.id.imageview1_Quiz3).visibility = View.INVISIBLE
            findViewById<View>(R.id.imageview2_Quiz3).visibility = View.INVISIBLE
            findViewById<View>(R.id.imageview3_Quiz3).visibility = View.INVISIBLE
            findViewById<View>(R.id.imageview4_Quiz3).visibility = View.INVISIBLE
            findViewById<View>(R.id.quiz3Imageview1).isClickable = true
            findViewById<View>(R.id.quiz3Imageview2).isClickable = true
            findViewById<View>(R.id.quiz3Imageview3).isClickable = true
            findViewById<View>(R.id.quiz3Imageview4).isClickable = true
            findViewById<View>(R.id.tvquiz3_next).visibility = View.GONE
            Log.d("correctletter", correctAnswer)
            // remove drops the first matching entry; if the letter is absent the pool is
            // unchanged.
            stringArrayList.remove(letterToBeRemoved)
            for (s in stringArrayList) Log.d("questions", s)
            position++
            if (position != 10) {
                randomPosition = Utils.getRandomPosition()
                // Both lists are emptied before Utils refills them, so indices 0..7 and
                // sequence[position] refer to the new round.
                sequence.clear()
                fourWordArrayList.clear()
                // Draws from the reduced pool, so a letter already played in an earlier round is
                // no longer in it.
                Utils.getHindiSingleRandomLetters(sequence, stringArrayList)
                setViews()
                setCorrectAnswer()
                findViewById<TextView>(R.id.textviewQuiz3Alphabet).setText(correctAnswer)
            } else {
                // ScoreScreen receives score as a string and the tag hindiquiz3 naming this quiz.
                val intent = Intent(this@HindiQuiz3Activity, ScoreScreen::class.java)
                intent.putExtra("score", score.toString())
                intent.putExtra("activityContext", "hindiquiz3")
                startActivity(intent)
                // finish removes this activity so going back from the score screen does not return
                // to a finished quiz.
                finish()
            }
        }
        // Routes the on-screen back control through the normal back handling.
        findViewById<View>(R.id.quiz3_back).setOnClickListener { onBackPressed() }
    }

    /**
     * First round sets score to count and later rounds add to it; with score starting at 0 both
     * give the running total. Example: one wrong tap in round 0 gives 3, then a clean round 1
     * gives 7. count returns to 4 for the next round.
     */
    private fun resultantScore() {
        if (position < 1) {
            score = count
            count = 4
        } else {
            score += count
            count = 4
            Log.d("score ", score.toString())
        }
        // Shows the running total after every right answer, not only at the end.
        findViewById<MagicTextView>(R.id.scoredScore).setText(score.toString())
    }

    // Looks up a drawable resource id by name; -1 if the lookup fails
    fun getImage(imageName: String?): Int {
        // getIdentifier returns 0 when no drawable matches, so -1 is returned only if the call
        // throws.
        var resId = -1
        try {
            resId = resources.getIdentifier(imageName, "drawable", packageName)
        } catch (e: Exception) {
        }
        return resId
    }

    override fun onDestroy() {
        // Releases the speech engine created in onCreate before the activity is torn down.
        tts!!.shutdown()
        super.onDestroy()
    }
}
