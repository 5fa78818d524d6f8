/*
 * Runs a letter-matching quiz in which three uppercase tiles are paired with the same letters in
 * lowercase on three other tiles, over ten rounds, and then hands the score to ScoreScreen.
 * setTextViews lays out a round from the three letters in stringBuilder. The six tile handlers
 * wired by listener share one two-step state: a first click stores the tile's text in compareValue
 * and its name in comparisonFrom and sets comparisonMode, and a later click on a tile whose letter
 * is equal, ignoring case, closes the pair. On a match the handler draws a line through
 * matchAlphabets, colours the tile through setBackgroundImage, scores through setScore and
 * increases matchCount, while wrong picks from the other row collect in scoreCheckArray and lower
 * the points. After three matches the next button appears; it runs initialDraw to reset the board
 * before setTextViews fills the next round, and TextToSpeech says right or wrong on each second
 * pick.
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
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.mivelio.app.R
import com.mivelio.app.activity.ScoreScreen
import com.mivelio.app.utils.LineView
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.Utils
import java.util.Locale

/**
 * Implements TextToSpeech.OnInitListener so that onInit below receives the result of the engine
 * started in onCreate. Game state lives in the mutable fields that follow. score and position are
 * never reset here, so they accumulate across rounds.
 */
class Quiz2Activity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Assigned in onCreate before any click can arrive and shut down in onDestroy; every use below
     * goes through !!, which relies on that order.
     */
    private var tts: TextToSpeech? = null

    /**
     * Called when the engine started in onCreate is ready or has failed. A missing or unsupported
     * language is only logged, so later speak calls are still made.
     */
    override fun onInit(status: Int) {

        if (status == TextToSpeech.SUCCESS) {

            // The status code is checked only after pitch and rate are set, so those two are
            // applied even when the locale is refused.
            val result = tts!!.setLanguage(Locale.UK)

            // Both are relative to the engine's normal value of 1.0: the voice is pitched lower
            // and speaks slightly faster.
            tts!!.setPitch(0.6f)
            tts!!.setSpeechRate(1.1f)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }

    }

    /**
     * Played on the clicked tile's letter after a wrong second pick. It is loaded at the end of
     * onCreate, which is early enough because the handlers read it only when a click arrives.
     */
    var animShake: Animation? = null

    /**
     * End points of the most recent line: matchAlphabets replaces both with tile centres, and
     * initialDraw sets both to the origin to clear all six lines. Neither is read outside those
     * two methods.
     */
    var pointA: PointF? = null
    var pointB: PointF? = null

    /**
     * Holds the current round's letters. setTextViews reads indices 0 to 2, so it needs at least
     * three characters, and the next handler empties it before each refill.
     */
    var stringBuilder = StringBuilder()
    /**
     * Passed to Utils.setTripleRandomLetters together with stringBuilder on every round; never
     * changed in this class.
     */
    var totalAlphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    /**
     * Counts clicks on the next button. The round shown at start is the first, so the tenth click,
     * when position reaches 10, ends the quiz after ten rounds.
     */
    var position = 0
    /**
     * Total for the whole quiz. setScore adds at most 3 + 2 + 1 = 6 per round, so ten rounds give
     * at most 60.
     */
    var score = 0
    /**
     * Pairs matched in the current round, from 0 to 3. setBackgroundImage and setScore both read
     * it before it is increased, and reaching 3 shows the next button.
     */
    var matchCount = 0
    /**
     * Layout code for the uppercase row, expected in 1 to 3. A value outside that range matches no
     * branch in setTextViews and leaves the row's old text.
     */
    var randomPositionUpper = 0
    /**
     * Layout code for the lowercase row, expected in 4 to 6, with the same out-of-range behaviour.
     */
    var randomPositionLower = 0
    /**
     * Text of the first-picked tile, in upper or lower case as shown. Second picks compare against
     * it ignoring case, so K matches k.
     */
    var compareValue = ""
    /**
     * Name string of the first-picked tile, such as imgAlphabet4. Second-pick handlers compare it
     * to choose which line to draw and whether a wrong pick counts against the score. It is never
     * used to look up a view.
     */
    var comparisonFrom = ""

    /**
     * True from a first pick until its pair is matched, and decides whether a tile click starts a
     * pair or tries to close one. An open pair cannot be abandoned, because the first tile stays
     * disabled until initialDraw.
     */
    var comparisonMode = false
    /**
     * Distinct letters wrongly picked from the row opposite the first pick while the current pair
     * is open. setScore turns its size into points and clears it, and each first pick also clears
     * it.
     */
    var scoreCheckArray = ArrayList<String>()

    /**
     * Sets up a full-screen window and layout, starts the speech engine, draws the first round and
     * wires the clicks. The first round uses the layout's own colours and enabled flags, because
     * initialDraw is not called here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order is
        // fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_quiz2)

        // This activity serves as both the context and the init listener; the engine reports to
        // onInit once it has started.
        tts = TextToSpeech(this, this)

        // Layout codes for the first round, in the ranges the two when blocks of setTextViews
        // handle: 1 to 3 for uppercase and 4 to 6 for lowercase.
        randomPositionUpper = Utils.getRandomNumber(3, 1)
        randomPositionLower = Utils.getRandomNumber(6, 4)
        // Must follow setContentView, because it looks up the tiles by id.
        setTextViews()

        // Only registers the handlers; their bodies run on later clicks, after onCreate has
        // finished.
        listener()
        animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
    }


    /**
     * Fills stringBuilder with the round's letters and writes them into the six tiles. Tile 1
     * shows the letter at index code − 1 for the uppercase code, and tile 4 shows the letter at
     * index code − 4 for the lowercase code. The other two tiles of each row keep the remaining
     * letters in index order, so each index appears once per row. For KQZ with codes 3 and 5,
     * tiles 1 to 3 read Z, K, Q and tiles 4 to 6 read q, k, z.
     */
    private fun setTextViews() {

        Utils.setTripleRandomLetters(totalAlphabets, stringBuilder)
        Log.d("stringbuilder", stringBuilder.toString())
        Log.d("upper", randomPositionUpper.toString())
        Log.d("lower", randomPositionLower.toString())

        // Only three of the six possible orderings of the row can occur, because the first tile's
        // letter fixes the order of the other two.
        when (randomPositionUpper) {
            1 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    stringBuilder[2].toString()
            }
            2 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    stringBuilder[1].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    stringBuilder[2].toString()
            }
            3 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet1).text =
                    stringBuilder[2].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).text =
                    stringBuilder[0].toString()
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).text =
                    stringBuilder[1].toString()
            }

        }
        // The lowercase row uses the same scheme offset by 4; letters are lowered with the default
        // locale.
        when (randomPositionLower) {
            4 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    stringBuilder[0].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    stringBuilder[1].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    stringBuilder[2].toString().lowercase(Locale.getDefault())
            }
            5 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    stringBuilder[1].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    stringBuilder[0].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    stringBuilder[2].toString().lowercase(Locale.getDefault())
            }
            6 -> {
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).text =
                    stringBuilder[2].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).text =
                    stringBuilder[0].toString().lowercase(Locale.getDefault())
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).text =
                    stringBuilder[1].toString().lowercase(Locale.getDefault())
            }

        }

    }

    /**
     * Registers the six tile handlers and the next and back buttons. Tiles 1 to 3 pair with tiles
     * 4 to 6, and each handler's branches on comparisonFrom name only tiles of the opposite row.
     * lineView1 to lineView3 are drawn when a pair was started from tile 4, 5 or 6, and lineView4
     * to lineView6 when it was started from tile 1, 2 or 3. Each tile that starts a pair therefore
     * owns one line, and no two pairs in a round share a line.
     */
    private fun listener() {
        // Uppercase tile 1. The handlers for tiles 2 and 3 differ only in their own ids and in the
        // name they store in comparisonFrom.
        findViewById<ImageView>(R.id.imgAlphabet1).setOnClickListener {

            // Second pick of an open pair.
            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()
                // Case is ignored so that an uppercase tile matches its lowercase partner; for
                // example, Q compared with compareValue q is true.
                if (compare.equals(compareValue, true)) {

                    // The partner turns white and receives the same background as the first pick,
                    // because matchCount has not been increased yet.
                    findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet1))

                    // The chain keys on the first-picked tile. matchAlphabets always takes the
                    // lowercase-side view first and the uppercase-side view second.
                    if (comparisonFrom.equals("imgAlphabet4", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView1)
                        )
                    else if (comparisonFrom.equals("imgAlphabet5", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView2)
                        )
                    else if (comparisonFrom.equals("imgAlphabet6", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView3)
                        )

                    // QUEUE_FLUSH drops anything still queued or being spoken, so quick picks cut
                    // off the earlier word instead of piling up.
                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    // Both tiles of a matched pair stay disabled until initialDraw, and disabled
                    // views get no clicks. Wrong picks for a pair therefore never exceed its
                    // remaining candidates minus one, which keeps setScore within its cases.
                    findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = false

                    // Order matters here: setScore reads matchCount before the increment, so the
                    // first pair of a round is scored under case 0.
                    comparisonMode = false
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    // Shows the next button only after the third pair; the next handler hides it
                    // again.
                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }

                } else {
                    // A wrong second pick keeps the pair open: comparisonMode and the first tile
                    // are unchanged, and this tile stays enabled so it can be tried again.
                    findViewById<MagicTextView>(R.id.quiz2Alphabet1).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)

                    // Only wrong picks from the row opposite the first pick are recorded. A click
                    // on another tile in the first pick's own row shakes and speaks but costs no
                    // points.
                    if (comparisonFrom.equals("imgAlphabet4", true) || comparisonFrom.equals(
                            "imgAlphabet5",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet6", true)
                    )
                        // Recording by letter stops repeated clicks on the same wrong tile from
                        // counting twice; for example, clicking q twice adds one entry.
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString())

                }

            } else {
                // First pick of a pair: the tile takes the background for the pair about to be
                // matched, which matchCount selects.
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet1))

                findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(Color.WHITE)
                // The name plate shows the picked letter in upper case, whichever row it came
                // from.
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()
                    .uppercase(Locale.getDefault())
                // Stores the tile's text exactly as displayed; the later comparison ignores case.
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet1).text.toString()
                comparisonFrom = "imgAlphabet1"
                comparisonMode = true
                // Disabling the first tile stops it from being clicked as its own partner, which
                // would pass the text comparison.
                findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = false
                // Starts the new pair's wrong-pick record empty.
                scoreCheckArray.clear()
            }

        }

        // Uppercase tile 2, with the same flow as tile 1. A match started from tile 4, 5 or 6
        // still draws the line owned by that lowercase tile.
        findViewById<ImageView>(R.id.imgAlphabet2).setOnClickListener {

            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()
                if (compare.equals(compareValue, true)) {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet2))

                    if (comparisonFrom.equals("imgAlphabet4", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView1)
                        )
                    else if (comparisonFrom.equals("imgAlphabet5", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView2)
                        )
                    else if (comparisonFrom.equals("imgAlphabet6", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView3)
                        )


                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    // Both tiles of the pair now stay disabled until initialDraw.
                    findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = false

                    comparisonMode = false
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }


                } else {
                    findViewById<MagicTextView>(R.id.quiz2Alphabet2).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)

                    if (comparisonFrom.equals("imgAlphabet4", true) || comparisonFrom.equals(
                            "imgAlphabet5",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet6", true)
                    )
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString())

                }

            } else {
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet2))
                findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()
                    .uppercase(Locale.getDefault())
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet2).text.toString()
                comparisonFrom = "imgAlphabet2"
                comparisonMode = true
                findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = false
                scoreCheckArray.clear()
            }

        }

        // Uppercase tile 3, with the same flow as tile 1.
        findViewById<ImageView>(R.id.imgAlphabet3).setOnClickListener {
            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()
                if (compare.equals(compareValue, true)) {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet3))

                    if (comparisonFrom.equals("imgAlphabet4", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView1)
                        )
                    else if (comparisonFrom.equals("imgAlphabet5", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView2)
                        )
                    else if (comparisonFrom.equals("imgAlphabet6", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView3)
                        )


                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = false

                    comparisonMode = false
                    // setScore runs before matchCount++, as in the handler for tile 1.
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }


                } else {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet3).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)

                    if (comparisonFrom.equals("imgAlphabet4", true) || comparisonFrom.equals(
                            "imgAlphabet5",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet6", true)
                    )
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString())

                }

            } else {
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet3))
                findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()
                    .uppercase(Locale.getDefault())
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet3).text.toString()
                comparisonFrom = "imgAlphabet3"
                comparisonMode = true
                findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = false
                scoreCheckArray.clear()
            }

        }

        // Lowercase tile 4 mirrors tile 1 with the rows swapped. A match started from tile 1, 2 or
        // 3 draws lineView4, lineView5 or lineView6, owned by that uppercase tile.
        findViewById<ImageView>(R.id.imgAlphabet4).setOnClickListener {

            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()
                if (compare.equals(compareValue, true)) {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet4))

                    // imgAlphabet44 is still passed first, so pointA lies on the lowercase side
                    // whichever row was picked first.
                    if (comparisonFrom.equals("imgAlphabet1", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView4)
                        )
                    else if (comparisonFrom.equals("imgAlphabet2", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView5)
                        )
                    else if (comparisonFrom.equals("imgAlphabet3", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet44),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView6)
                        )


                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = false

                    comparisonMode = false
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }


                } else {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet4).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)


                    // Counts wrong picks only when the pair was started from the uppercase row.
                    if (comparisonFrom.equals("imgAlphabet1", true) || comparisonFrom.equals(
                            "imgAlphabet2",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet3", true)
                    )
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString())

                }

            } else {
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet4))
                findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()
                    .uppercase(Locale.getDefault())
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet4).text.toString()
                comparisonFrom = "imgAlphabet4"
                comparisonMode = true
                findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = false
                scoreCheckArray.clear()
            }

        }

        // Lowercase tile 5, with the same flow as tile 4.
        findViewById<ImageView>(R.id.imgAlphabet5).setOnClickListener {

            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()
                if (compare.equals(compareValue, true)) {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet5))

                    if (comparisonFrom.equals("imgAlphabet1", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView4)
                        )
                    else if (comparisonFrom.equals("imgAlphabet2", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView5)
                        )
                    else if (comparisonFrom.equals("imgAlphabet3", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet55),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView6)
                        )


                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = false

                    comparisonMode = false
                    // The score is updated before matchCount++, so the pair is scored under the
                    // count of pairs already matched.
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }


                } else {


                    findViewById<MagicTextView>(R.id.quiz2Alphabet5).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)


                    if (comparisonFrom.equals("imgAlphabet1", true) || comparisonFrom.equals(
                            "imgAlphabet2",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet3", true)
                    )
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString())

                }

            } else {
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet5))
                findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()
                    .uppercase(Locale.getDefault())
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet5).text.toString()
                comparisonFrom = "imgAlphabet5"
                comparisonMode = true
                findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = false
                scoreCheckArray.clear()
            }

        }

        // Lowercase tile 6, with the same flow as tile 4.
        findViewById<ImageView>(R.id.imgAlphabet6).setOnClickListener {

            if (comparisonMode) {
                var compare =
                    findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()
                if (compare.equals(compareValue, true)) {

                    findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(Color.WHITE)
                    setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet6))

                    if (comparisonFrom.equals("imgAlphabet1", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet11),
                            findViewById<LineView>(R.id.lineView4)
                        )
                    else if (comparisonFrom.equals("imgAlphabet2", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet22),
                            findViewById<LineView>(R.id.lineView5)
                        )
                    else if (comparisonFrom.equals("imgAlphabet3", true))
                        matchAlphabets(
                            findViewById<ImageView>(R.id.imgAlphabet66),
                            findViewById<ImageView>(R.id.imgAlphabet33),
                            findViewById<LineView>(R.id.lineView6)
                        )


                    tts!!.speak("right", TextToSpeech.QUEUE_FLUSH, null)
                    // Stays disabled until the next round's initialDraw.
                    findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = false

                    comparisonMode = false
                    setScore()
                    matchCount++
                    Log.d("matchcount", matchCount.toString())

                    if (matchCount == 3) {
                        findViewById<TextView>(R.id.tvquiz2_next).visibility =
                            View.VISIBLE
                    }


                } else {


                    findViewById<MagicTextView>(R.id.quiz2Alphabet6).startAnimation(animShake)
                    tts!!.speak("wrong", TextToSpeech.QUEUE_FLUSH, null)


                    if (comparisonFrom.equals("imgAlphabet1", true) || comparisonFrom.equals(
                            "imgAlphabet2",
                            true
                        )
                        || comparisonFrom.equals("imgAlphabet3", true)
                    )
                        if (!scoreCheckArray.contains(findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()))
                            scoreCheckArray.add(findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString())

                }

            } else {
                setBackgroundImage(findViewById<ImageView>(R.id.imgAlphabet6))
                findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tvnamePlate).text =
                    "Letter Matching " + findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()
                    .uppercase(Locale.getDefault())
                compareValue = findViewById<MagicTextView>(R.id.quiz2Alphabet6).text.toString()
                comparisonFrom = "imgAlphabet6"
                comparisonMode = true
                findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = false
                scoreCheckArray.clear()
            }

        }

        // Advances to the next round, or after the tenth round opens ScoreScreen. For example, the
        // ninth click sets position to 9 and draws a new board, and the tenth sets it to 10 and
        // ends the quiz.
        findViewById<TextView>(R.id.tvquiz2_next).setOnClickListener {
            position++
            Log.d("clicked", position.toString())
            if (position != 10) {
                // Hidden until the third match of the new round shows it again.
                findViewById<TextView>(R.id.tvquiz2_next).visibility =
                    View.INVISIBLE
                // initialDraw runs before the new letters are set. It resets matchCount, the
                // open-pair state, the lines, colours and enabled flags for the new round.
                initialDraw()
                // New layout codes for the coming round. stringBuilder is then emptied so that
                // setTextViews reads indices 0 to 2 from the refill and not from the old letters.
                randomPositionUpper = Utils.getRandomNumber(3, 1)
                randomPositionLower = Utils.getRandomNumber(6, 4)
                stringBuilder.setLength(0)
                setTextViews()
            } else {
                // The score goes as a string extra, together with a tag naming this quiz. finish
                // removes this activity, so back from ScoreScreen does not return to it.
                val intent = Intent(this, ScoreScreen::class.java)
                intent.putExtra("score", score.toString())
                Log.d("score", score.toString())
                intent.putExtra("activityContext", "quiz2")
                startActivity(intent)
                finish()
            }

        }

        // Behaves like the system back key.
        findViewById<ImageView>(R.id.quiz2_back).setOnClickListener {

            onBackPressed()
        }

    }

    /**
     * Returns the board to its unpicked state between rounds. It clears the open-pair state and
     * matchCount, collapses all six lines to the origin, and restores each tile's background, text
     * colour, stroke and enabled flag. score, position and scoreCheckArray are left unchanged.
     */
    private fun initialDraw() {
        // With both ends at the origin, each line has zero length. matchAlphabets later assigns
        // new PointF objects instead of changing these, so this class never alters the zero points
        // handed to the line views.
        pointA = PointF(0f, 0f)
        pointB = PointF(0f, 0f)
        compareValue = ""
        comparisonFrom = ""
        comparisonMode = false
        // With matchCount back at 0, the next round's first pair is scored and coloured as the
        // first pair.
        matchCount = 0

        // Each of the six line views gets the same zero points and is redrawn, so none keeps the
        // previous round's end points.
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

        // Shows the plain title without a letter, because no tile is picked yet.
        findViewById<TextView>(R.id.tvnamePlate).text = "Letter Matching"
        // Restores the unpicked look. The first round uses the layout's own look, because
        // initialDraw only runs from the next button.
        findViewById<ImageView>(R.id.imgAlphabet1).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet2).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet3).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet4).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet5).setBackgroundResource(R.drawable.oval)
        findViewById<ImageView>(R.id.imgAlphabet6).setBackgroundResource(R.drawable.oval)
        // Per-tile text colours replace the white that picked tiles received; tiles 2 and 5 share
        // blue. Each tile also gets a white stroke of width 1.
        findViewById<MagicTextView>(R.id.quiz2Alphabet1).setTextColor(ContextCompat.getColor(this, R.color.green))
        findViewById<MagicTextView>(R.id.quiz2Alphabet1).setStroke(1f, Color.WHITE)
        findViewById<MagicTextView>(R.id.quiz2Alphabet2).setTextColor(ContextCompat.getColor(this, R.color.blue))
        findViewById<MagicTextView>(R.id.quiz2Alphabet2).setStroke(1f, Color.WHITE)
        findViewById<MagicTextView>(R.id.quiz2Alphabet3).setTextColor(ContextCompat.getColor(this, R.color.yellow))
        findViewById<MagicTextView>(R.id.quiz2Alphabet3).setStroke(1f, Color.WHITE)
        findViewById<MagicTextView>(R.id.quiz2Alphabet4).setTextColor(ContextCompat.getColor(this, R.color.orange))
        findViewById<MagicTextView>(R.id.quiz2Alphabet4).setStroke(1f, Color.WHITE)
        findViewById<MagicTextView>(R.id.quiz2Alphabet5).setTextColor(ContextCompat.getColor(this, R.color.blue))
        findViewById<MagicTextView>(R.id.quiz2Alphabet5).setStroke(1f, Color.WHITE)
        findViewById<MagicTextView>(R.id.quiz2Alphabet6).setTextColor(ContextCompat.getColor(this, R.color.purple))
        findViewById<MagicTextView>(R.id.quiz2Alphabet6).setStroke(1f, Color.WHITE)

        // Re-enables every tile, including both tiles of each matched pair that the handlers
        // disabled.
        findViewById<ImageView>(R.id.imgAlphabet1).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet2).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet3).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet4).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet5).isEnabled = true
        findViewById<ImageView>(R.id.imgAlphabet6).isEnabled = true

    }

    /**
     * Gives a picked tile the background of the current pair, chosen by matchCount. Both tiles of
     * a pair get the same one, because the handlers call this for the second tile before
     * increasing matchCount. In each round the first pair shows the case-0 drawable on both tiles,
     * the second pair case 1 and the third pair case 2.
     */
    private fun setBackgroundImage(imageView: ImageView) {

        // There is no branch for 3 or more: by then every tile is disabled, so no click reaches
        // this method until initialDraw resets matchCount.
        when (matchCount) {

            0 ->
                imageView.setBackgroundResource(R.drawable.yellovallun)
            1 ->
                imageView.setBackgroundResource(R.drawable.greenvallun)
            2 ->
                imageView.setBackgroundResource(R.drawable.purpalvallun)
        }

    }

    // Fewer wrong picks before a match earn more points
    private fun setScore() {
        // Points depend on how many pairs are already matched and on the wrong picks recorded for
        // the current one. For the first pair, 0, 1 or 2 wrong letters give 3, 2 or 1. For the
        // second, 0 or 1 give 2 or 1, and the third always gives 1. For example, one wrong pick on
        // the first pair and none afterwards gives 2 + 2 + 1 = 5.
        when (matchCount) {
            0 ->
                score = score + if (scoreCheckArray.size == 2) 1
                else if (scoreCheckArray.size == 1) 2
                else 3

            // Only two tiles remain on the other row, so at most one wrong letter can be recorded.
            1 ->
                score = score + if (scoreCheckArray.size == 1) 1
                else 2

            // One tile remains on the other row, so the pair earns a flat 1.
            2 ->
                score++
        }
        // Cleared so that the next pair's wrong picks start from zero.
        scoreCheckArray.clear()
        // The displayed total is updated on every match.
        findViewById<MagicTextView>(R.id.Quiz2scoredScore).text = score.toString()

    }

    /**
     * Draws a line on mLineView between the centres of the two given views. Each centre is the
     * view's x or y plus half its size, with the size halved in integer arithmetic: a view at x
     * 100 with width 81 gives 100 + 40 = 140. Callers pass the lowercase-side view first, so
     * pointA is its centre and pointB is the uppercase-side centre.
     */
    private fun matchAlphabets(imageView1: ImageView, imageView2: ImageView, mLineView: LineView) {

        pointA = PointF(
            imageView1.x + imageView1.width / 2,
            imageView1.y + imageView1.height / 2
        )
        pointB = PointF(
            imageView2.x + imageView2.width / 2,
            imageView2.y + imageView2.height / 2
        )
        // Both ends are set before draw is called, so the line is drawn with the new pair of
        // points together.
        mLineView.setPointB(pointB)
        mLineView.setPointA(pointA)
        mLineView.draw()
    }

    /**
     * Releases the speech engine as the activity is destroyed. tts was assigned in onCreate, so
     * the !! holds here.
     */
    override fun onDestroy() {
        tts!!.shutdown()
        super.onDestroy()
    }
}
