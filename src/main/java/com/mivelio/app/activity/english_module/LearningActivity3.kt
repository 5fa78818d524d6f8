/*
 * Shows a full-screen lesson as a horizontal list built from the kids.json asset. It also has
 * arrow buttons, tap-to-speak views and optional looping background music. onCreate sets up
 * speech, music and the list, wires the buttons, then locks them until the start overlay is
 * tapped. readLessonJsonFromAssets turns each JSON entry into an EnglishModel and hands the list,
 * plus shared text and image views, to Learning3_Adapter. The field position is shared: arrow
 * clicks step it and scroll to it, while the scroll listener resets it to the first visible item
 * and hides the arrow at either end.
 */
package com.mivelio.app.activity.english_module

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mivelio.app.R
import com.mivelio.app.adapter.Learning3_Adapter
import com.mivelio.app.model.AbstractEnglishModel
import com.mivelio.app.model.EnglishModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.SnapHelperOneByOne
import com.mivelio.app.utils.Utils
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class LearningActivity3 : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Created only when background music is enabled at start, so it stays null otherwise;
     * onDestroy checks for that before releasing it.
     */
    var mMediaPlayer: MediaPlayer? = null

    private var tts: TextToSpeech? = null
    private var prefManager: PrefManager? = null

    /**
     * Filled once by readLessonJsonFromAssets and passed by reference to the adapter; its size
     * sets the upper bound for position.
     */
    var kidzModelArrayList = ArrayList<EnglishModel>()
    /**
     * Index of the current item, kept between 0 and size minus one by the arrow handlers and
     * rewritten by the scroll listener on every scroll.
     */
    var position = 0
    /**
     * This and smoothScroller are assigned only in readLessonJsonFromAssets, after the list is
     * built, and the arrow handlers dereference both with !!.
     */
    var linearLayoutManager: LinearLayoutManager? = null
    var smoothScroller: RecyclerView.SmoothScroller? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content, otherwise the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_learning3)

        // Must exist before initBackgroundMusic and voice run, since both read it with !!.
        prefManager = PrefManager(this)

        // The activity is its own init listener. tts is assigned here, before any click handler can
        // read it with !!; onInit may run inside the constructor when no engine starts.
        tts = TextToSpeech(this, this)

        // Music starts before the lesson list is built and before any speech is requested.
        initBackgroundMusic()
        readLessonJsonFromAssets()
        voice()

        // Leaves the screen through the standard back handling.
        findViewById<ImageView>(R.id.learning3_back).setOnClickListener {
            super.onBackPressed()
        }

        findViewById<ImageView>(R.id.img_scrollback3).setOnClickListener { //handle not scroll more than 0
            // Example: at position 2 a tap sets position to 1 and scrolls item 1 to the start; at
            // 0 nothing scrolls.
            if (position != 0) {
                position--
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = 0
            }
        }
        findViewById<ImageView>(R.id.img_scrollforward3).setOnClickListener { //handle not scroll past the last item
            // With 5 items the last index is 4: at position 4 a tap only pins position at 4,
            // otherwise it steps ahead by one and scrolls there.
            if (position != kidzModelArrayList.size - 1) {
                position++
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = kidzModelArrayList.size - 1
            }
        }

        // Start overlay: tapping it undoes the locks set by initView, hides the overlay and speaks
        // the fixed text "A".
        findViewById<ImageView>(R.id.mClickToStart3).setOnClickListener {
            findViewById<ImageView>(R.id.learning3_back).isClickable = true
            findViewById<ImageView>(R.id.img_scrollforward3).isClickable = true
            findViewById<ImageView>(R.id.img_scrollback3).isClickable = true
            findViewById<RecyclerView>(R.id.rv_learning3).isHorizontalScrollBarEnabled = true
            findViewById<ImageView>(R.id.mClickToStart3).visibility = View.GONE

            Utils.speak("A", tts!!)
        }

        // Setting a click listener makes a view clickable again, so this runs after the listeners
        // above are set.
        initView()
    }

    /**
     * Locks the back and arrow buttons and hides the list's horizontal scroll bar until the start
     * overlay is tapped.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.learning3_back).isClickable = false
        findViewById<ImageView>(R.id.img_scrollforward3).isClickable = false
        findViewById<ImageView>(R.id.img_scrollback3).isClickable = false
        findViewById<RecyclerView>(R.id.rv_learning3).isHorizontalScrollBarEnabled = false
    }

    private fun initBackgroundMusic() {
        // Music plays only when the preference allows it; the player loops on the music stream
        // until onDestroy stops it.
        if (prefManager!!.checkBackgroundMusicStatus()) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.background_music)
            mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer!!.isLooping = true
            mMediaPlayer!!.start()
        }
    }

    /**
     * Reads the whole kids.json asset into one buffer sized by available() and decodes it as
     * UTF-8; an IOException is printed and yields null.
     */
    private fun loadJSONFromAsset(): String? {
        val json: String?
        json = try {
            val ins =
                assets.open("kids.json") //Path only Not whole url
            val size = ins.available()
            val buffer = ByteArray(size)
            ins.read(buffer)
            ins.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * The asset text is parsed as a JSONObject, turned back into a string and mapped by Gson onto
     * AbstractEnglishModel. Only a JSONException is caught, and if one is thrown here the list
     * gets no manager, adapter or scroller.
     */
    private fun readLessonJsonFromAssets() {
        try {
            val gson = Gson()
            val obj = JSONObject(loadJSONFromAsset())
            val model: AbstractEnglishModel =
                gson.fromJson(obj.toString(), AbstractEnglishModel::class.java)
            // Each entry in miveLioList becomes one item of the horizontal list, in file order.
            for (i in 0 until model.miveLioList!!.size) {
                // Each field is copied unchanged into a local so it can be passed by position to
                // the constructor below.
                val english_alphabet1 = model.miveLioList!![i].alphabet1
                val english_alphabet2 = model.miveLioList!![i].alphabet2
                val english_alphabet3 = model.miveLioList!![i].alphabet3
                val english_alphabet4 = model.miveLioList!![i].alphabet4
                val english_alphabet5 = model.miveLioList!![i].alphabet5
                val english_color1 = model.miveLioList!![i].color1
                val english_color2 = model.miveLioList!![i].color2
                val english_color3 = model.miveLioList!![i].color3
                val english_color4 = model.miveLioList!![i].color4
                val english_color5 = model.miveLioList!![i].color5
                val english_background1 = model.miveLioList!![i].background1
                val english_background2 = model.miveLioList!![i].background2
                val english_background3 = model.miveLioList!![i].background3
                val english_background4 = model.miveLioList!![i].background4
                val english_background5 = model.miveLioList!![i].background5
                val english_small_alphabet1 = model.miveLioList!![i].smallAlphabet1
                val english_small_alphabet2 = model.miveLioList!![i].smallAlphabet2
                val english_small_alphabet3 = model.miveLioList!![i].smallAlphabet3
                val english_small_alphabet4 = model.miveLioList!![i].smallAlphabet4
                val english_small_alphabet5 = model.miveLioList!![i].smallAlphabet5
                val english_image1 = model.miveLioList!![i].image1
                val english_image2 = model.miveLioList!![i].image2
                val english_image3 = model.miveLioList!![i].image3
                val english_image4 = model.miveLioList!![i].image4
                val english_image5 = model.miveLioList!![i].image5
                val english_makeup1 = model.miveLioList!![i].makeup1
                val english_makeup2 = model.miveLioList!![i].makeup2
                val english_makeup3 = model.miveLioList!![i].makeup3
                val english_makeup4 = model.miveLioList!![i].makeup4
                val english_makeup5 = model.miveLioList!![i].makeup5
                val english_Speak1 = model.miveLioList!![i].speak1
                val english_Speak2 = model.miveLioList!![i].speak2
                val english_Speak3 = model.miveLioList!![i].speak3
                val english_Speak4 = model.miveLioList!![i].speak4
                val english_Speak5 = model.miveLioList!![i].speak5
                val english_word1 = model.miveLioList!![i].word1
                val english_word2 = model.miveLioList!![i].word2
                val english_word3 = model.miveLioList!![i].word3
                val english_word4 = model.miveLioList!![i].word4
                val english_word5 = model.miveLioList!![i].word5
                val english_word6 = model.miveLioList!![i].word6
                val english_word7 = model.miveLioList!![i].word7
                val english_word8 = model.miveLioList!![i].word8
                val english_word9 = model.miveLioList!![i].word9
                val english_word10 = model.miveLioList!![i].word10
                val english_word11 = model.miveLioList!![i].word11
                val english_word12 = model.miveLioList!![i].word12
                val english_word13 = model.miveLioList!![i].word13
                val english_word14 = model.miveLioList!![i].word14
                val english_word15 = model.miveLioList!![i].word15
                val english_word16 = model.miveLioList!![i].word16
                val english_word17 = model.miveLioList!![i].word17
                val english_word18 = model.miveLioList!![i].word18
                val english_word19 = model.miveLioList!![i].word19
                val english_word20 = model.miveLioList!![i].word20
                // Arguments are positional: the small letters come before the colours and the
                // capital letters, and two groups of five are passed as "". Keep this order in
                // step with the EnglishModel constructor.
                kidzModelArrayList.add(
                    EnglishModel(
                        english_small_alphabet1,
                        english_small_alphabet2,
                        english_small_alphabet3,
                        english_small_alphabet4,
                        english_small_alphabet5,

                        english_color1,
                        english_color2,
                        english_color3,
                        english_color4,
                        english_color5,

                        "",
                        "",
                        "",
                        "",
                        "",


                        english_alphabet1,
                        english_alphabet2,
                        english_alphabet3,
                        english_alphabet4,
                        english_alphabet5,


                        "",
                        "",
                        "",
                        "",
                        "",


                        english_background1,
                        english_background2,
                        english_background3,
                        english_background4,
                        english_background5,

                        english_image1,
                        english_image2,
                        english_image3,
                        english_image4,
                        english_image5,

                        english_Speak1,
                        english_Speak2,
                        english_Speak3,
                        english_Speak4,
                        english_Speak5,

                        english_makeup1,
                        english_makeup2,
                        english_makeup3,
                        english_makeup4,
                        english_makeup5,


                        english_word1,
                        english_word2,
                        english_word3,
                        english_word4,
                        english_word5,

                        english_word6,
                        english_word7,
                        english_word8,
                        english_word9,
                        english_word10,

                        english_word11,
                        english_word12,
                        english_word13,
                        english_word14,
                        english_word15,

                        english_word16,
                        english_word17,
                        english_word18,
                        english_word19,
                        english_word20
                    )
                )
            }

            // SnapHelperOneByOne is attached to the lesson list before its layout manager and
            // adapter are set.
            val snapHelperOneByOne = SnapHelperOneByOne()
            snapHelperOneByOne.attachToRecyclerView(findViewById(R.id.rv_learning3))


            // Horizontal and not reversed, so in a left-to-right layout index 0 sits at the left
            // and position grows to the right.
            linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rv_learning3).layoutManager = linearLayoutManager

            // The adapter gets the list, this activity, the cloud text view, four text views and
            // four image views that sit outside the list. voice() reads those same text views when
            // they are tapped.
            findViewById<RecyclerView>(R.id.rv_learning3).adapter = Learning3_Adapter(
                kidzModelArrayList,
                this,
                findViewById(R.id.tvcloud),
                findViewById(R.id.tv1),
                findViewById(R.id.tv2),
                findViewById(R.id.tv3),
                findViewById(R.id.tv4),
                findViewById(R.id.img1),
                findViewById(R.id.img2),
                findViewById(R.id.img3),
                findViewById(R.id.img4)
            )

            findViewById<RecyclerView>(R.id.rv_learning3).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<RecyclerView>(R.id.rv_learning3).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })


            // One scroller serves both arrows, and each click only changes its target.
            // SNAP_TO_START lines the target item up with the list's left edge.
            smoothScroller = object : LinearSmoothScroller(this) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }

            findViewById<RecyclerView>(R.id.rv_learning3).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // position follows the first item at least partly visible, so a swipe also
                    // changes where the arrows step from. Example: with 5 items, at 4 the forward
                    // arrow is hidden, at 0 the back arrow is hidden, and at 2 both show.
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()

                    if (position == kidzModelArrayList.size - 1) {
                        findViewById<ImageView>(R.id.img_scrollforward3).visibility = View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.img_scrollforward3).visibility = View.VISIBLE
                    }

                    if (position == 0) {
                        findViewById<ImageView>(R.id.img_scrollback3).visibility = View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.img_scrollback3).visibility = View.VISIBLE
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun voice() {
        // When sound is off none of these listeners are set, so the cloud and the four panels do
        // nothing when tapped.
        if (prefManager!!.checkSoundStatus()) {
            findViewById<ImageView>(R.id.llcloud).setOnClickListener {
                // The text is read at tap time, so it speaks whatever the view shows at that
                // moment.
                Utils.speak(findViewById<MagicTextView>(R.id.tvcloud).text.toString(), tts!!)
            }

            findViewById<LinearLayout>(R.id.llimg1).setOnClickListener {
                // The comparison ignores case: "X-MAS" or "x-mas" is spoken as "christmas", and
                // any other text is spoken as shown. Only the first panel does this.
                if (findViewById<MagicTextView>(R.id.tv1).text.toString().equals("x-mas", true)) {
                    Utils.speak("christmas", tts!!)
                } else {
                    Utils.speak(findViewById<MagicTextView>(R.id.tv1).text.toString(), tts!!)
                }
            }

            findViewById<LinearLayout>(R.id.llimg2).setOnClickListener {
                Utils.speak(findViewById<MagicTextView>(R.id.tv2).text.toString(), tts!!)
            }

            findViewById<LinearLayout>(R.id.llimg3).setOnClickListener {
                Utils.speak(findViewById<MagicTextView>(R.id.tv3).text.toString(), tts!!)
            }

            findViewById<LinearLayout>(R.id.llimg4).setOnClickListener {
                Utils.speak(findViewById<MagicTextView>(R.id.tv4).text.toString(), tts!!)
            }
        }
    }


    /**
     * Called by the engine once it is ready or has failed. The status and the tts field, nullable
     * as it stands at that moment, go to Utils.initSpeechTypeEnglish.
     */
    override fun onInit(status: Int) {
        Utils.initSpeechTypeEnglish(status, tts)
    }

    override fun onDestroy() {
        // Only a player made in initBackgroundMusic is stopped and released.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        // Detaching the adapter shuts down its speech engine; this screen's own engine goes too.
        findViewById<RecyclerView>(R.id.rv_learning3).adapter = null
        // Shut down after the adapter is detached and before super.onDestroy runs.
        tts!!.shutdown()
        super.onDestroy()
    }
}
