/*
 * Shows a full-screen, swipeable English alphabet lesson. The lesson entries are read from an
 * asset JSON file, copied into EnglishModel rows and displayed in a horizontal RecyclerView. The
 * back and forward arrows and the scroll listener share the `position` index: the arrows move it
 * and start a smooth scroll, and every scroll resets it from the layout manager. The controls stay
 * unclickable until the start overlay is tapped. Tapping the balloons and the fruit panel speaks
 * the matching text through text-to-speech, but only when sound is enabled. Background music plays
 * when that preference is on, and both the player and the speech engine are released in onDestroy.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mivelio.app.R
import com.mivelio.app.adapter.Learning2_Adapter
import com.mivelio.app.model.AbstractEnglishModel
import com.mivelio.app.model.EnglishModel
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.SnapHelperOneByOne
import com.mivelio.app.utils.Utils.Companion.getImage
import com.mivelio.app.utils.Utils.Companion.initSpeechTypeEnglish
import com.mivelio.app.utils.Utils.Companion.speak

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlinx.android.synthetic.main.activity_learning2.*

import org.json.JSONException
import org.json.JSONObject

class LearningActivity2 : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Created in onCreate with this activity as its init listener, so onInit receives the engine's
     * start status.
     */
    private var tts: TextToSpeech? = null
    private var prefManager: PrefManager? = null
    /**
     * Stays null when background music is turned off, which is why onDestroy checks it before
     * stopping.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in readLessonJsonFromAssets, after the list is built; the arrow listeners
     * dereference it and linearLayoutManager with !!.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Index of the lesson row currently shown. The arrow listeners change it, and each scroll
     * callback overwrites it with the first visible item.
     */
    var position = 0
    /**
     * Filled in the same order as the JSON list, so an index here is also the RecyclerView adapter
     * position.
     */
    var kidzModelArrayList = ArrayList<EnglishModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        setContentView(R.layout.activity_learning2)
        // Must be created before initBackgroundMusic and voice, since both read preferences
        // through it with !!.
        prefManager = PrefManager(this)
        tts = TextToSpeech(this, this)
        initBackgroundMusic()
        readLessonJsonFromAssets()
        voice()

        Glide.with(this).load(getImage("apple", applicationContext)).into(imgfruits)

        learning2_back.setOnClickListener {
            // Runs the default back handling, which finishes this screen.
            super.onBackPressed()
        }
        img_scrollback2.setOnClickListener {
            // Example: at position 3 the index drops to 2 and the list scrolls there; at 0 nothing
            // scrolls.
            if (position != 0) {
                position--
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = 0
            }
        }
        img_scrollforward2.setOnClickListener {
            // Example with 5 rows: position 3 becomes 4 and the list scrolls to it; at 4, the last
            // index, it stays put.
            if (position != kidzModelArrayList.size - 1) {
                ++position
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = kidzModelArrayList.size - 1
            }
        }

        // Tapping the overlay re-enables the navigation controls, hides the overlay and speaks the
        // first phrase.
        mClickToStart2.setOnClickListener {
            learning2_back.isClickable = true
            img_scrollforward2.isClickable = true
            img_scrollback2.isClickable = true
            rv_learning2.isHorizontalScrollBarEnabled = true
            mClickToStart2.visibility = View.GONE
            speak("A for Apple", tts!!)
        }
        // Setting a click listener makes a view clickable again, so this runs after the listeners
        // above are set.
        initView()
    }

    /**
     * Leaves the back and arrow controls unclickable and hides the horizontal scrollbar until the
     * start overlay is tapped.
     */
    private fun initView() {
        learning2_back.isClickable = false
        img_scrollforward2.isClickable = false
        img_scrollback2.isClickable = false
        rv_learning2.isHorizontalScrollBarEnabled = false
    }

    fun initBackgroundMusic() {
        // Plays the raw background track in a loop on the music stream, but only when the
        // preference allows it.
        if (prefManager!!.checkBackgroundMusicStatus()) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.background_music)
            mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer!!.setLooping(true)
            mMediaPlayer!!.start()
        }
    }

    /**
     * Reads the whole kids.json asset into a buffer sized by available() and decodes it as UTF-8.
     * On an IOException it prints the stack trace and returns null.
     */
    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            val inputStream = assets.open("kids.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }


    /**
     * Parses the asset into a JSONObject and hands its string form to Gson as an
     * AbstractEnglishModel. It then copies seven groups of five fields (alphabet, color,
     * background, smallAlphabet, image, makeup, speak) from each entry into a new EnglishModel.
     * Only JSONException is caught; if it is thrown, the list, layout manager and smooth scroller
     * setup below are skipped.
     */
    private fun readLessonJsonFromAssets() {
        try {
            val gson = Gson()
            val json = loadJSONFromAsset()
            val obj = JSONObject(json)
            val miveLioModel =
                gson.fromJson(obj.toString(), AbstractEnglishModel::class.java)
            for (i in 0 until miveLioModel.miveLioList!!.size) {
                val alphabet1 = miveLioModel.miveLioList!![i].alphabet1
                val alphabet2 = miveLioModel.miveLioList!![i].alphabet2
                val alphabet3 = miveLioModel.miveLioList!![i].alphabet3
                val alphabet4 = miveLioModel.miveLioList!![i].alphabet4
                val alphabet5 = miveLioModel.miveLioList!![i].alphabet5
                val color1 = miveLioModel.miveLioList!![i].color1
                val color2 = miveLioModel.miveLioList!![i].color2
                val color3 = miveLioModel.miveLioList!![i].color3
                val color4 = miveLioModel.miveLioList!![i].color4
                val color5 = miveLioModel.miveLioList!![i].color5
                val background1 = miveLioModel.miveLioList!![i].background1
                val background2 = miveLioModel.miveLioList!![i].background2
                val background3 = miveLioModel.miveLioList!![i].background3
                val background4 = miveLioModel.miveLioList!![i].background4
                val background5 = miveLioModel.miveLioList!![i].background5
                val smallAlphabet1 = miveLioModel.miveLioList!![i].smallAlphabet1
                val smallAlphabet2 = miveLioModel.miveLioList!![i].smallAlphabet2
                val smallAlphabet3 = miveLioModel.miveLioList!![i].smallAlphabet3
                val smallAlphabet4 = miveLioModel.miveLioList!![i].smallAlphabet4
                val smallAlphabet5 = miveLioModel.miveLioList!![i].smallAlphabet5
                val image1 = miveLioModel.miveLioList!![i].image1
                val image2 = miveLioModel.miveLioList!![i].image2
                val image3 = miveLioModel.miveLioList!![i].image3
                val image4 = miveLioModel.miveLioList!![i].image4
                val image5 = miveLioModel.miveLioList!![i].image5
                val makeup1 = miveLioModel.miveLioList!![i].makeup1
                val makeup2 = miveLioModel.miveLioList!![i].makeup2
                val makeup3 = miveLioModel.miveLioList!![i].makeup3
                val makeup4 = miveLioModel.miveLioList!![i].makeup4
                val makeup5 = miveLioModel.miveLioList!![i].makeup5
                val speak1 = miveLioModel.miveLioList!![i].speak1
                val speak2 = miveLioModel.miveLioList!![i].speak2
                val speak3 = miveLioModel.miveLioList!![i].speak3
                val speak4 = miveLioModel.miveLioList!![i].speak4
                val speak5 = miveLioModel.miveLioList!![i].speak5
                // Fields not set here keep the model's default values
                val englishModel = EnglishModel(
                    smallAlphabet1 = smallAlphabet1, smallAlphabet2 = smallAlphabet2,
                    smallAlphabet3 = smallAlphabet3, smallAlphabet4 = smallAlphabet4,
                    smallAlphabet5 = smallAlphabet5,
                    color1 = color1, color2 = color2, color3 = color3, color4 = color4, color5 = color5,
                    alphabet1 = alphabet1, alphabet2 = alphabet2, alphabet3 = alphabet3,
                    alphabet4 = alphabet4, alphabet5 = alphabet5,
                    background1 = background1, background2 = background2, background3 = background3,
                    background4 = background4, background5 = background5,
                    image1 = image1, image2 = image2, image3 = image3, image4 = image4, image5 = image5,
                    speak1 = speak1, speak2 = speak2, speak3 = speak3, speak4 = speak4, speak5 = speak5,
                    makeup1 = makeup1, makeup2 = makeup2, makeup3 = makeup3, makeup4 = makeup4,
                    makeup5 = makeup5)
                kidzModelArrayList.add(englishModel)
            }
            // The snap helper is attached before the layout manager and adapter are set on the
            // list.
            val snapHelperOneByOne = SnapHelperOneByOne()
            snapHelperOneByOne.attachToRecyclerView(rv_learning2)
            linearLayoutManager =
                LinearLayoutManager(this@LearningActivity2, LinearLayoutManager.HORIZONTAL, false)
            rv_learning2.setLayoutManager(linearLayoutManager)
            // The adapter receives the list plus the two letter TextViews, the word TextView and
            // the fruit image; voice later reads the text of those same TextViews.
            rv_learning2.setAdapter(Learning2_Adapter(kidzModelArrayList, this@LearningActivity2, tvlowercase2, tvuppercase2, tvalphabet2, imgfruits))
            rv_learning2.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Removes itself on the first layout pass, so it runs at most once.
                    override fun onGlobalLayout() {
                        rv_learning2.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })
            smoothScroller =
                object : LinearSmoothScroller(this@LearningActivity2) {
                    // SNAP_TO_START makes a targeted scroll end with the target row aligned to the
                    // list's start edge.
                    override fun getHorizontalSnapPreference(): Int {
                        return LinearSmoothScroller.SNAP_TO_START
                    }
                }
            rv_learning2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example with 5 rows: a first visible index of 4 hides the forward arrow, and
                    // an index of 0 hides the back arrow. Any index in between shows both.
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()

                    if (position == kidzModelArrayList.size - 1) {
                        img_scrollforward2.visibility = View.INVISIBLE
                    } else {
                        img_scrollforward2.visibility = View.VISIBLE
                    }
                    if (position == 0) {
                        img_scrollback2.visibility = View.INVISIBLE
                    } else {
                        img_scrollback2.visibility = View.VISIBLE
                    }


                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun voice() {
        // The listeners are attached only when sound is enabled; otherwise these views get no
        // click handler here.
        if (prefManager!!.checkSoundStatus()) {

            imgballoon1.setOnClickListener {
                // Speaks whatever text the lowercase TextView currently holds; the second balloon
                // does the same for the uppercase one.
                speak(tvlowercase2.text.toString(), tts!!)

            }
            imgballoon2.setOnClickListener {
                speak(tvuppercase2.text.toString(), tts!!)
            }
            llfruit.setOnClickListener {
                // The match ignores case, so "X-Mas" also matches, and "christmas" is spoken in
                // place of the hyphenated form.
                if (tvalphabet2.text.toString().equals("x-mas", true)) {
                    speak("christmas", tts!!)
                } else {
                    speak(tvalphabet2.text.toString(), tts!!)

                }
            }
        }
    }


    override fun onInit(status: Int) {
        // tts is still null when an engine that fails to start reports so from the constructor;
        // on success the callback arrives after the constructor has returned.
        initSpeechTypeEnglish(status, tts)
    }

    override fun onDestroy() {
        // The player is stopped and then released, freeing its resources; it is not used after
        // this point.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        // Detaching the adapter shuts down its speech engine; this screen's own engine goes too.
        rv_learning2.adapter = null
        tts!!.shutdown()
        // The base class's onDestroy is called last, after the player and the speech engines are
        // released.
        super.onDestroy()
    }

}
