/*
 * Runs a ten-round matching game on a Hindi letter set, in which the player joins each of three
 * letters in a top row to one of three picture-and-text tiles in a bottom row. onCreate fills the
 * letter pool and draws the first round. setTextViews picks three letters and their word entries
 * and lays them out in shuffled slot orders. listener wires the six tiles into a two-tap protocol
 * that shares comparisonMode, compareValue, comparisonFrom, matchCount and scoreCheckArray, and
 * that calls setBackgroundImage, matchAlphabets and setScore on every match. The next button
 * resets the board with initialDraw, removes the used letters from the pool, and after ten rounds
 * hands the total to ScoreScreen.
 */
package com.mivelio.app.activity.quiz

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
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
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.utils.LineView
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own TextToSpeech init listener, so the engine built in onCreate reports back
 * to onInit on this class.
 */
class HindiQuiz2Activity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Created in onCreate and shut down in onDestroy. Every click handler dereferences it with !!,
     * so it must be set before any tile can be tapped.
     */
    private var tts: TextToSpeech? =null
    /**
     * Chooses the top-row layout in setTextViews. Only the values 1, 2 and 3 have a branch there.
     */
    var randomPositionUpper = 0
    /**
     * Chooses the bottom-row layout in setTextViews. Only the values 4, 5 and 6 have a branch
     * there.
     */
    var randomPositionLower = 0
    /**
     * Counts taps on the next button. The first round is shown from onCreate, so reaching 10 means
     * ten rounds have been played.
     */
    var position: Int = 0
    /**
     * Number of pairs matched in the current round, from 0 to 3. It selects the highlight colour
     * and the scoring rule, and initialDraw resets it to 0.
     */
    var matchCount = 0
    /**
     * Running total across all rounds. It is shown in Quiz2scoredScore and passed to ScoreScreen
     * as a string.
     */
    var score: Int = 0
    /**
     * Line endpoints shared by matchAlphabets and initialDraw. Each is rebuilt before it is handed
     * to a LineView.
     */
    var pointA: PointF? = null
    var pointB: PointF? = null
    /**
     * Text of the tile tapped first in the current attempt. The second tap counts as a match only
     * when its text equals this value, ignoring case.
     */
    var compareValue: String = ""
    /**
     * Name of the first-tapped tile, such as "imgAlphabet4". It decides which LineView gets drawn,
     * and whether a wrong second tap counts against the score.
     */
    var comparisonFrom: String = ""
    /**
     * Distinct texts of wrong tiles tapped from the row opposite the first tap since that first
     * tap. Its size lowers the points setScore gives, and it is emptied on each first tap and
     * after each scored match.
     */
    var scoreCheckArray = ArrayList<String>()
    /**
     * False while waiting for a first tap, and true while waiting for the tile that should match
     * it. A wrong second tap leaves it true, so the player keeps trying against the same first
     * choice.
     */
    var comparisonMode: Boolean = false
    var animShake: Animation? = null
    var stringBuilder = StringBuilder()
    /**
     * Pool of letters that rounds draw from. The next handler removes each round's three letters,
     * so later rounds pick from what is left.
     */
    var sequence : ArrayList<String> = ArrayList()
    /**
     * Letters for the current round. setTextViews reads indices 0 to 2 into the top-row slots.
     */
    var randomLettersList : ArrayList<String> = ArrayList()
    /**
     * Word entries for the current round. setTextViews reads them in pairs at indices 1/2, 4/5 and
     * 7/8, so it needs at least nine entries.
     */
    var threeWordList : ArrayList<String> = ArrayList()
    var totalAlphabets: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * Called by TextToSpeech once the engine has bound. The status and engine are passed on to
     * Utils, which does the language setup.
     */
    override fun onInit(status: Int) {
       Utils.initSpeechTypeHindi(status,tts)
    }

    /**
     * Builds the pool, starts speech, draws the first round and registers the click handlers.
     * initialDraw is not called here, so the first round starts from whatever the layout defines.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, which is why this call and
        // the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_hindi_quiz2)

        // These 44 entries make up the whole pool. After nine rounds have removed three each, 17
        // remain for the tenth round.
        sequence.add("अ")
        sequence.add("आ")
        sequence.add("इ")
        sequence.add("ई")
        sequence.add("उ")
        sequence.add("ऊ")
        sequence.add("ऋ")
        sequence.add("ए")
        sequence.add("ऐ")
        sequence.add("ओ")
        sequence.add("औ")
        sequence.add("अं")
        sequence.add("क")
        sequence.add("ख")
        sequence.add("ग")
        sequence.add("घ")
        sequence.add("च")
        sequence.add("छ")
        sequence.add("ज")
        sequence.add("झ")
        sequence.add("ट")
        sequence.add("ठ")
        sequence.add("ड")
        sequence.add("ढ")
        sequence.add("त")
        sequence.add("थ")
        sequence.add("द")
        sequence.add("ध")
        sequence.add("न")
        sequence.add("प")
        sequence.add("फ")
        sequence.add("ब")
        sequence.add("भ")
        sequence.add("म")
        sequence.add("य")
        sequence.add("र")
        sequence.add("ल")
        sequence.add("व")
        sequence.add("श")
        sequence.add("ष")
        sequence.add("ह")
        sequence.add("क्ष")
        sequence.add("त्र")
        sequence.add("ज्ञ")


        // Passing this as the listener means onInit runs asynchronously after construction. A
        // speak call made before then may not be voiced.
        tts =TextToSpeech(this,this)

        // Gives the initial layout choices. The next handler draws them again for every later
        // round.
        randomPositionUpper = Utils.getRandomNumber(3,1)
        randomPositionLower = Utils.getRandomNumber(6,4)
        // Fills randomLettersList from the pool, then adds the word entries for each of its first
        // three letters to threeWordList.
        Utils.setHindiTripleRandomLetters(sequence,randomLettersList)
        for (k in 0..2)
        {
            Utils.setHindiTripleWordsForLetters(randomLettersList[k],threeWordList)
        }

        for (str in threeWordList) {
            Log.d("three word list", str)
        }

        for (string in randomLettersList) {
            Log.d("random list", string)
        }
        Utils.getImage(threeWordList[5],this)





        findViewById<MagicTextView>(R.id.quiz2Alphabet1).setText(randomLettersList[0])

        findViewById<MagicTextView>(R.id.quiz2Alphabet2).setText(randomLettersList[1])

        findViewById<MagicTextView>(R.id.quiz2Alphabet3).setText(randomLettersList[2])
        // After the list-order texts above, so the shuffled order that setTextViews sets stays.
        setTextViews()

        // Registers the handlers once. They read the shared fields on every tap, so later rounds
        // only need fresh field values and view contents, not new listeners.
        listener()
        // Loaded after the handlers are registered. It is still in place before any tap runs,
        // because taps are dispatched on the main thread after onCreate returns.
        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)

    }


    /**
     * Fills randomLettersList and threeWordList through the Utils helpers, then writes letters
     * into the top slots and word pictures and texts into the bottom slots, using the orders
     * chosen by randomPositionUpper and randomPositionLower. The next handler empties both lists
     * before calling this.
     */
    private fun setTextViews()
    {

        //picks three random letters and the words for them, then places letters and images in random order
        Utils.setHindiTripleRandomLetters(sequence,randomLettersList)
        // Runs once for each of the three letters, in list order, so the word entries come in the
        // same order as randomLettersList.
        for (k in 0..2)
        {
            Utils.setHindiTripleWordsForLetters(randomLettersList[k],threeWordList)
        }

        Log.d("stringbuilder",stringBuilder.toString())
        Log.d("upper",randomPositionUpper.toString())
        Log.d("lower",randomPositionLower.toString())
        // Permutes the three letters across quiz2Alphabet1 to quiz2Alphabet3. For example, with
        // the value 2, slot 1 shows letter 1, slot 2 shows letter 0 and slot 3 shows letter 2. Any
        // value other than 1, 2 or 3 leaves the texts as they were.
        when (randomPositionUpper) {
            1 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    randomLettersList[0]
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    randomLettersList[1]
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    randomLettersList[2]
            }
            2 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    randomLettersList[1]
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    randomLettersList[0]
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    randomLettersList[2]
            }
            3 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    randomLettersList[2]
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    randomLettersList[0]
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    randomLettersList[1]
            }
        }

        // Each bottom slot takes the image looked up from the first entry of a pair and the text
        // from the second, so a picture and its text always move together. Only the order of the
        // pairs across the three slots changes.
        when (randomPositionLower) {
            // Shows the pairs in list order: 1/2 in slot 1, 4/5 in slot 2 and 7/8 in slot 3. Value
            // 5 swaps the first two slots, and value 6 gives the order 7/8, 1/2, 4/5.
            4 -> {
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[1], this))
                    .into(findViewById<ImageView>(R.id.imgImage1))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[4], this))
                    .into(findViewById<ImageView>(R.id.imgImage2))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[7], this))
                    .into(findViewById<ImageView>(R.id.imgImage3))
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    threeWordList[2]
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    threeWordList[5]
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    threeWordList[8]
            }
            5 -> {
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[4], this))
                    .into(findViewById<ImageView>(R.id.imgImage1))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[1], this))
                    .into(findViewById<ImageView>(R.id.imgImage2))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[7], this))
                    .into(findViewById<ImageView>(R.id.imgImage3))
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    threeWordList[5]
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    threeWordList[2]
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    threeWordList[8]
            }
            6 -> {
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[7], this))
                    .into(findViewById<ImageView>(R.id.imgImage1))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[1], this))
                    .into(findViewById<ImageView>(R.id.imgImage2))
                Glide.with(this@HindiQuiz2Activity)
                    .load(Utils.getImage(threeWordList[4], this))
                    .into(findViewById<ImageView>(R.id.imgImage3))
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    threeWordList[8]
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    threeWordList[2]
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    threeWordList[5]
            }
        }

    }


    /**
     * Attaches the click behaviour for the six tiles, the next button and the back button.
     * imgAlphabet1 to imgAlphabet3 are the top row and imgAlphabet4 to imgAlphabet6 the bottom
     * row, and the six tile handlers differ only in which views and LineViews they use.
     */
    private fun listener() {
        //region CODE TO HANDLE THE CLICKS EVENTS OF EACH IMAGE VIEW
        findViewById<ImageView>(R.id.imgAlphabet1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // This tile is the second tap of a pair, so its text is checked against the stored
                // first tap.
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                        if (findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString().
                                equals(compareValue,true)
                        ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(Color.WHITE)

                            // Runs before matchCount is incremented. This tile therefore gets the
                            // same colour that the first tile of the pair got when it was tapped.
                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet1))
                            // A pair that started in the bottom row is drawn on lineView1, 2 or 3,
                            // depending on which bottom tile was tapped first. If the first tap
                            // was in the top row, no line is drawn here.
                            if (comparisonFrom.equals("imgAlphabet4",true)) {
                                matchAlphabets(findViewById<ImageView>(R.id.imgAlphabet44), findViewById<ImageView>(R.id.imgAlphabet11), findViewById<LineView>(R.id.lineView1))
                            } else if (comparisonFrom.equals("imgAlphabet5",true)) {
                                matchAlphabets(findViewById<ImageView>(R.id.imgAlphabet55), findViewById<ImageView>(R.id.imgAlphabet11), findViewById<LineView>(R.id.lineView2))
                            } else if (comparisonFrom.equals("imgAlphabet6",true)) {
                                matchAlphabets(findViewById<ImageView>(R.id.imgAlphabet66), findViewById<ImageView>(R.id.imgAlphabet11), findViewById<LineView>(R.id.lineView3))
                            }

                            // QUEUE_FLUSH drops any speech still queued, so the feedback for this
                            // tap replaces the feedback from earlier taps.
                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null)

                            // Disabling the tile keeps a matched tile from starting or finishing
                            // another pair until initialDraw enables it again.
                            findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = false
                            comparisonMode = false
                            // setScore reads matchCount and scoreCheckArray, so it has to run
                            // before the increment below. For example, the first match of a round
                            // is scored with the matchCount 0 rule.
                            setScore()
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            // Three matches use up every tile, so the next button appears only
                            // then.
                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }
                        } else {
                            // Mismatch. comparisonMode and compareValue stay as they are, so the
                            // first choice stays armed for another try.
                            findViewById<MagicTextView>(R.id.quiz2Alphabet1).startAnimation(
                                animShake
                            )
                            tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                            // Only misses against a first tap in the opposite row are recorded. A
                            // tap on a second tile of the same row is shaken and spoken but not
                            // counted.
                            if (comparisonFrom.equals("imgAlphabet4",true) || comparisonFrom.equals("imgAlphabet5",true) || comparisonFrom.equals(
                                    "imgAlphabet6",true))
                            {
                                // Recording by text means repeated taps on the same wrong tile
                                // lower the score only once.
                                if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()))
                                {
                                    scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()) //helps maintain the score by string comparison of each letter
                                }


                            }

                        }

                } else {
                    // First tap. The tile is highlighted with the colour for the current
                    // matchCount, its text is stored and it is disabled, so the same tile cannot
                    // also serve as the second tap.
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet1))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()
                    comparisonFrom = "imgAlphabet1"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = false
                    // Starts a fresh miss count for the pair being attempted.
                    scoreCheckArray.clear()
                }
            }
        })

        // Top-row tile 2, handled the same way as tile 1. Its line endpoint is imgAlphabet22, and
        // the LineView is still chosen by the bottom tile that was tapped first.
        findViewById<ImageView>(R.id.imgAlphabet2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                    if ((findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()).
                            equals(compareValue,true)
                    ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(Color.WHITE)

                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet2))

                            if (comparisonFrom.equals("imgAlphabet4",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet44),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView1)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet5",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet55),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView2)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet6",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet66),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView3)
                                )
                            }

                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null)

                            findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = false
                            comparisonMode = false
                            setScore()
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }

                    } else {
                        findViewById<MagicTextView>(R.id.quiz2Alphabet2).startAnimation(
                            animShake
                        )
                        tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                        if (comparisonFrom.equals("imgAlphabet4",true) || comparisonFrom.equals(
                                "imgAlphabet5",true
                            ) || comparisonFrom.equals("imgAlphabet6",true)
                        )
                        {
                            if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet2)?.text.toString()))
                            {
                                scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet2)?.text.toString()) //helps maintain the score by string comparison of each letter
                            }

                        }
                    }

                } else {
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet2))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()
                    comparisonFrom = "imgAlphabet2"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = false

                    scoreCheckArray.clear()
                }
            }
        })

        // Top-row tile 3, handled the same way as tile 1. Its line endpoint is imgAlphabet33.
        findViewById<ImageView>(R.id.imgAlphabet3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                        if ((findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()).
                                equals(compareValue,true)
                        ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(Color.WHITE)

                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet3))
                            if (comparisonFrom.equals("imgAlphabet4",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet44),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView1)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet5",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet55),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView2)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet6",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet66),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView3)
                                )
                            }

                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null)

                            findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = false
                            comparisonMode = false
                            setScore()
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }

                    } else {
                        findViewById<MagicTextView>(R.id.quiz2Alphabet3).startAnimation(
                            animShake
                        )
                        tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                        if (comparisonFrom.equals("imgAlphabet4",true) || comparisonFrom.equals(
                                "imgAlphabet5",true
                            ) || comparisonFrom.equals("imgAlphabet6",true)
                        )
                        {
                            if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet3)?.text.toString()))
                            {
                                scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet3)?.text.toString()) //helps maintain the score by string comparison of each letter
                            }

                        }
                    }

                } else {
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet3))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()
                    comparisonFrom = "imgAlphabet3"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = false

                    scoreCheckArray.clear()
                }
            }
        })

        // Bottom-row tile 4. It mirrors the top-row handlers, with the roles of the rows swapped.
        findViewById<ImageView>(R.id.imgAlphabet4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                    if ((findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()).
                            equals(compareValue,true)
                    ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(Color.WHITE)

                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet4))

                            // A pair that started in the top row is drawn on lineView4, 5 or 6,
                            // depending on which top tile was tapped first. The endpoints are
                            // always imgAlphabet44 and the first tile's imgAlphabet11, 22 or 33.
                            if (comparisonFrom.equals("imgAlphabet1",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet44),
                                    findViewById<ImageView>(R.id.imgAlphabet11),
                                    findViewById<LineView>(R.id.lineView4)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet2",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet44),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView5)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet3",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet44),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView6)
                                )
                            }

                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null)

                            findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = false
                            comparisonMode = false
                            setScore()
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }

                    } else {
                        findViewById<MagicTextView>(R.id.quiz2Alphabet4).startAnimation(
                            animShake
                        )
                        tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                        // Only misses made after a top-row first tap are counted, matching the
                        // rule in the top-row handlers.
                        if (comparisonFrom.equals("imgAlphabet1",true) || comparisonFrom.equals(
                                "imgAlphabet2",true
                            ) || comparisonFrom.equals("imgAlphabet3",true)
                        )
                        {
                            if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet4)?.text.toString()))
                            {
                                scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet4)?.text.toString()) //helps maintain the score by string comparison of each letter
                            }

                        }
                    }

                } else {
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet4))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()
                    comparisonFrom = "imgAlphabet4"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = false

                    scoreCheckArray.clear()
                }
            }
        })

        // Bottom-row tile 5, handled the same way as tile 4. Its line endpoint is imgAlphabet55.
        findViewById<ImageView>(R.id.imgAlphabet5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                    if ((findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()).
                            equals(compareValue,true)
                    ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(Color.WHITE)

                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet5))

                            if (comparisonFrom.equals("imgAlphabet1",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet55),
                                    findViewById<ImageView>(R.id.imgAlphabet11),
                                    findViewById<LineView>(R.id.lineView4)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet2",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet55),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView5)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet3",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet55),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView6)
                                )
                            }

                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null) // Creates Sound Feedback

                            findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = false
                            comparisonMode = false
                            setScore() //Increases the score here
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }

                    } else {

                        findViewById<MagicTextView>(R.id.quiz2Alphabet5).startAnimation(
                            animShake
                        )
                        tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                        if (comparisonFrom.equals("imgAlphabet1",true) || comparisonFrom.equals(
                                "imgAlphabet2",true
                            ) || comparisonFrom.equals("imgAlphabet3",true)
                        )
                        {

                            if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet5)?.text.toString()))
                            {
                                scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet5)?.text.toString()) //helps maintain the score by string comparison of each letter
                            }

                        }
                    }

                } else {
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet5))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()
                    comparisonFrom = "imgAlphabet5"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = false

                    scoreCheckArray.clear()
                }
            }
        })

        // Bottom-row tile 6, handled the same way as tile 4. Its line endpoint is imgAlphabet66.
        findViewById<ImageView>(R.id.imgAlphabet6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (comparisonMode) { //Used for matching alphabets as they won't be in the same order sometimes
                    if ((findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()).
                            equals(compareValue,true)
                    ) {

                            findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(Color.WHITE)

                            setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet6))

                            if (comparisonFrom.equals("imgAlphabet1",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet66),
                                    findViewById<ImageView>(R.id.imgAlphabet11),
                                    findViewById<LineView>(R.id.lineView4)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet2",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet66),
                                    findViewById<ImageView>(R.id.imgAlphabet22),
                                    findViewById<LineView>(R.id.lineView5)
                                )
                            } else if (comparisonFrom.equals("imgAlphabet3",true)) {
                                matchAlphabets(
                                    findViewById<ImageView>(R.id.imgAlphabet66),
                                    findViewById<ImageView>(R.id.imgAlphabet33),
                                    findViewById<LineView>(R.id.lineView6)
                                )
                            }

                            tts!!.speak("सही", TextToSpeech.QUEUE_FLUSH, null)

                            findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = false
                            comparisonMode = false
                            setScore()
                            matchCount++
                            Log.d("matchcount",matchCount.toString())

                            if (matchCount == 3) {
                                findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.VISIBLE
                            }
                    } else {
                        findViewById<MagicTextView>(R.id.quiz2Alphabet6).startAnimation(
                            animShake
                        )
                        tts!!.speak("गलत", TextToSpeech.QUEUE_FLUSH, null)
                        if (comparisonFrom.equals("imgAlphabet1",true) || comparisonFrom.equals(
                                "imgAlphabet2",true
                            ) || comparisonFrom.equals("imgAlphabet3",true)
                        )
                        {
                            if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet6)?.text.toString()))
                            {
                                scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet6)?.text.toString()) //helps maintain the score by string comparison of each letter
                            }

                        }
                    }

                } else {
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet6))
                    findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(Color.WHITE)
                    compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()
                    comparisonFrom = "imgAlphabet6"
                    comparisonMode = true
                    findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = false

                    scoreCheckArray.clear()
                }
            }
        })

        // The next button is only visible once three matches are made. It either sets up the next
        // round or, after the tenth round, opens the score screen.
        findViewById<ImageView>(R.id.tvquiz2_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Incremented before the check. Taps 1 to 9 build rounds 2 to 10, and tap 10 ends
                // the quiz.
                position = position + 1
                Log.d("clicked",position.toString())

                if (position != 10) {
                    findViewById<ImageView>(R.id.tvquiz2_next).visibility = View.INVISIBLE
                    // Clears lines, colours, enabled states and comparison state before the new
                    // layout is drawn. It also resets matchCount, which the colour and score rules
                    // depend on.
                    initialDraw()
                    randomPositionUpper = Utils.getRandomNumber(3,1)
                    randomPositionLower = Utils.getRandomNumber(6,4)

                    Log.d("randompostionupper",randomPositionUpper.toString())
                    Log.d("randomlower",randomPositionLower.toString())

                    // Each remove takes out one matching entry if there is one, so these letters
                    // cannot be drawn again in later rounds.
                    sequence.remove(randomLettersList[0])
                    sequence.remove(randomLettersList[1])
                    sequence.remove(randomLettersList[2])

                    // Both lists are emptied so that setTextViews refills them through the Utils
                    // helpers for the new round.
                    randomLettersList.clear()
                    threeWordList.clear()
                    setTextViews()
                } else {
                    // The score goes across as a string extra, together with a tag that tells
                    // ScoreScreen which quiz it came from.
                    val intent = Intent(this@HindiQuiz2Activity, ScoreScreen::class.java)
                    intent.putExtra("score", score.toString())
                    Log.d("score",score.toString())

                    intent.putExtra("activityContext","hindiquiz2")
                    startActivity(intent)
                    // Finishing this activity means going back from ScoreScreen does not return to
                    // the finished quiz.
                    finish()
                }
            }
        })

        // Delegates to the standard back behaviour, which closes this activity.
        findViewById<ImageView>(R.id.quiz2_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        //endregion

    }

    /**
     * Returns the board to its unplayed state between rounds. It collapses all six lines, restores
     * the tile backgrounds and text colours, re-enables every tile and clears the comparison
     * state.
     */
    private fun initialDraw() {
        // With both endpoints at the origin, each LineView is given a zero-length line, which
        // removes the previous round's connections.
        pointA = PointF(0.0f, 0.0f)
        //In order to reset the lineview to it's initial values
        pointB = PointF(0.0f, 0.0f)
        compareValue = ""
        comparisonFrom = ""
        comparisonMode = false
        // Resetting to 0 makes the next round start with the first highlight colour and the
        // first-match scoring rule.
        matchCount = 0

        findViewById<LineView>(R.id.lineView1).setPointB(pointB)
        findViewById<LineView>(R.id.lineView1).setPointA(pointA)
        findViewById<LineView>(R.id.lineView1).draw()
        findViewById<LineView>(R.id.lineView2).setPointB(pointB)
        findViewById<LineView>(R.id.lineView2).setPointA(pointA)
        findViewById<LineView>(R.id.lineView2).draw()
        findViewById<LineView>(R.id.lineView3).setPointB(pointB)
        findViewById<LineView>(R.id.lineView3).setPointA(pointA)
        findViewById<LineView>(R.id.lineView3).draw()
        findViewById<LineView>(R.id.lineView4).setPointB(pointB)
        findViewById<LineView>(R.id.lineView4).setPointA(pointA)
        findViewById<LineView>(R.id.lineView4).draw()
        findViewById<LineView>(R.id.lineView5).setPointB(pointB)
        findViewById<LineView>(R.id.lineView5).setPointA(pointA)
        findViewById<LineView>(R.id.lineView5).draw()
        findViewById<LineView>(R.id.lineView6).setPointB(pointB)
        findViewById<LineView>(R.id.lineView6).setPointA(pointA)
        findViewById<LineView>(R.id.lineView6).draw()

        // Replaces the colour that setBackgroundImage set on matched tiles.
        findViewById<ImageView>(R.id.imgAlphabet1).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet2).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet3).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet4).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet5).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet6).setBackgroundResource(R.drawable.oval)

      // Each slot gets its own fixed text colour back, undoing the white that first taps and
      // matches set.
      findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.green
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet1).setStroke(1.0f, Color.WHITE)
      findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.blue
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet2).setStroke(1.0f, Color.WHITE)
      findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.yellow
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet3).setStroke(1.0f, Color.WHITE)
      findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.orange
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet4).setStroke(1.0f, Color.WHITE)
      findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.blue
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet5).setStroke(1.0f, Color.WHITE)
      findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(
          ContextCompat.getColor(
              this,
              R.color.purple
          )
      )
      findViewById<MagicTextView>(R.id.quiz2Alphabet6).setStroke(1.0f, Color.WHITE)

        // Undoes the disabling done by first taps and matches, so all six tiles can be tapped
        // again.
        findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = true
    }

    /**
     * Colours a tile by how many pairs are already matched. Both tiles of the first pair get the
     * matchCount 0 background, the second pair the 1 background and the third pair the 2
     * background. Other values leave the background unchanged.
     */
    private fun setBackgroundImage(iv: ImageView) {
        when (matchCount) {
            0 -> iv.setBackgroundResource(R.drawable.yellovallun)
            1 -> iv.setBackgroundResource(R.drawable.greenvallun)
            2 -> iv.setBackgroundResource(R.drawable.purpalvallun)
        }
    }

    /**
     * Adds points for the pair just matched, based on matchCount and the misses in
     * scoreCheckArray, then shows the new total. One round can add at most 3 + 2 + 1 = 6 points,
     * so ten rounds give at most 60.
     */
    private fun setScore() {
        when (matchCount) {
            0 -> {
                 // First pair: no recorded misses gives 3, one miss gives 2 and two misses give 1.
                 // For example, a player who taps one wrong bottom tile before the right one gains
                 // 2.
                 score += if (scoreCheckArray.size == 2) {
                    1
                } else if (scoreCheckArray.size == 1) {
                    2
                } else {
                    3
                }
            }
            // Second pair: one recorded miss gives 1, and no misses gives 2.
            1 -> {
                score += if (scoreCheckArray.size == 1)
                    1
                else
                    2
            }
            // Third pair: the last two tiles can only match each other, so it always adds 1.
            2 -> score++
        }
        // Emptied here as well as on first taps, so misses from a scored pair are never carried
        // into the next one.
        scoreCheckArray.clear()
        findViewById<MagicTextView>(R.id.Quiz2scoredScore).setText(score.toString())
    }

    /**
     * Draws a line on the given LineView between the centres of two views. The centres come from
     * each view's x and y (its position in its parent, including translation) plus half its size.
     */
    private fun matchAlphabets(
        alphabetImageView: ImageView,
        letterImageView: ImageView,
        lineView: LineView
    ) {
        // width / 2 is integer division before it is added to the float x. For example, x = 100f
        // and width = 81 give a centre at 140f.
        val cX = alphabetImageView.x + (alphabetImageView.width / 2)
        val cY = alphabetImageView.y + (alphabetImageView.height / 2)
        val cAX = letterImageView.x + (letterImageView.width / 2)
        val cAY = letterImageView.y + (letterImageView.height / 2)

        pointA = PointF(cX, cY) //(setting coordinates for left view)
        pointB = PointF(cAX, cAY) //(setting coordinates for right view)
        lineView.setPointB(pointB)
        lineView.setPointA(pointA)
        lineView.draw()
    }

    @Throws(JSONException::class)
    fun createJsonArray(i : Int,j : Int)
    {
        var jsonobject =  JSONObject()
        jsonobject.put("letter","क")
        jsonobject.put("image","kabutar")
        jsonobject.put("letterindex",i)
        jsonobject.put("imageindex",j)

        var jsonobject1 =  JSONObject()
        jsonobject1.put("letter","ख")
        jsonobject1.put("image","khargosh")
        jsonobject1.put("letterindex",i)
        jsonobject1.put("imageindex",j)

        var jsonobject2 =  JSONObject()
        jsonobject2.put("letter","ग")
        jsonobject2.put("image","gamla")
        jsonobject2.put("letterindex",i)
        jsonobject2.put("imageindex",j)

        var jsonobject3 =  JSONObject()
        jsonobject3.put("letter","घ")
        jsonobject3.put("image","ghadi")
        jsonobject3.put("letterindex",i)
        jsonobject3.put("imageindex",j)

        var jsonobject4 =  JSONObject()
        jsonobject4.put("letter","च")
        jsonobject4.put("image","chammach")
        jsonobject4.put("letterindex",i)
        jsonobject4.put("imageindex",j)

        var jsonarray = JSONArray()
        jsonarray.put(jsonobject)
        jsonarray.put(jsonobject1)

        try {
            val size = jsonarray.length()
            for (i in 0 until size) {
                val curObj = jsonarray
                    .getJSONObject(i)
                val name = curObj.getString("letter")
                Log.d("jsonarray", name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Stops the speech engine so it does not outlive the activity, before the framework tears the
     * activity down.
     */
    override fun onDestroy() {
        tts!!.shutdown()
        super.onDestroy()
    }
}
