/*
 * Shows a horizontally paged lesson screen. On creation it reads lesson entries from a JSON asset
 * into kidzModelArrayList, binds them to a RecyclerView that settles on one item at a time, and
 * wires arrow buttons that smooth-scroll to the neighbouring entry. The position field is shared:
 * the arrow taps write it, and the scroll listener overwrites it with the first visible item and
 * hides whichever arrow sits at an end. readLessonJsonFromAssets must run first, because it
 * creates the layout manager and scroller that the arrow listeners use. Text-to-speech and
 * optional looping background music start in onCreate and are released in onDestroy.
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
import com.google.gson.Gson
import com.mivelio.app.R
import com.mivelio.app.adapter.Learning1_Adapter
import com.mivelio.app.model.AbstractEnglishModel
import com.mivelio.app.model.EnglishModel
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.SnapHelperOneByOne
import com.mivelio.app.utils.Utils
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.android.synthetic.main.activity_learning1.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnInitListener so that passing this as the second TextToSpeech argument routes the
 * engine's readiness status to onInit.
 */
class LearningActivity1 : AppCompatActivity(), TextToSpeech.OnInitListener  {

    var kidzModelArrayList: ArrayList<EnglishModel> = ArrayList<EnglishModel>()
    /**
     * Index of the entry treated as current, kept between 0 and the last index by the arrow
     * handlers and replaced on every scroll by onScrolled.
     */
    var position = 0
    /**
     * Stays null unless the background music preference is on, so onDestroy checks it before
     * stopping.
     */
    var mMediaPlayer: MediaPlayer? = null

    /**
     * Assigned only inside readLessonJsonFromAssets, after the lesson list and layout manager are
     * set up.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null

    private var tts: TextToSpeech? = null

    private var prefManager: PrefManager? = null

    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // full screen without a title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_learning1)
        // Runs before speech and music setup; it fills the list and creates the adapter, layout
        // manager and scroller that the arrow listeners below depend on.
        readLessonJsonFromAssets()
        tts = TextToSpeech(this, this)
        prefManager = PrefManager(this)
        initBackgroundMusic()
        voice()


        // scroll previous:
        img_scrollback.setOnClickListener {
            // Example: at position 3 a tap sets 2 and scrolls there; at 0 the tap leaves position
            // unchanged and does not scroll.
            if (position != 0) {
                position -= 1
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = 0
            }
        }
        // scroll next:
        img_scrollforward.setOnClickListener {
            // Example: with 10 entries the last index is 9, so a tap at 9 keeps position at 9 and
            // starts no scroll.
            if (position != kidzModelArrayList.size - 1) {
                position += 1
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position = kidzModelArrayList.size - 1
            }
            // speak slightly faster than the default rate
            tts!!.setSpeechRate(1.1f)

        }

        learning1_back.setOnClickListener {
            super.onBackPressed()
        }

        // Tapping the start overlay hides it, re-enables the arrows, back button and scroll bar,
        // and speaks "A".
        mClickToStart1.setOnClickListener {
            learning1_back.setClickable(true)
            img_scrollforward.setClickable(true)
            img_scrollback.setClickable(true)
            rv_learning1.setHorizontalScrollBarEnabled(true)
            mClickToStart1.visibility = View.GONE
            Utils.speak("A", tts!!)
        }

        // The arrows and back button stay inert until the start overlay is tapped. Setting a click
        // listener makes a view clickable again, so this runs after the listeners above are set.
        initView()
    }

    private fun initView() {
        learning1_back.isClickable = false
        img_scrollforward.isClickable = false
        img_scrollback.isClickable = false
        rv_learning1.isHorizontalScrollBarEnabled = false
    }

    /**
     * Starts music only when the preference is enabled; isLooping keeps it playing until onDestroy
     * stops and releases it.
     */
    private fun initBackgroundMusic() {
        if (prefManager!!.checkBackgroundMusicStatus()) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.background_music)
            mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer!!.isLooping = true
            mMediaPlayer!!.start()
        }
    }

    /**
     * Reads the whole of kids.json into a buffer sized by available() and decodes it as UTF-8; an
     * IOException is printed and yields null.
     */
    private fun loadJSONFromAsset(): String? {
        val json: String?
        try {
            val `is` = assets.open("kids.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    private fun readLessonJsonFromAssets() {
        try {
            val gson = Gson()
            // Parsing into JSONObject first means malformed text raises JSONException, which the
            // catch below handles; the object is then turned back into a string for Gson.
            val obj = JSONObject(loadJSONFromAsset())
            val value = gson.fromJson(obj.toString(), AbstractEnglishModel::class.java)
            // miveLioList must be present; only JSONException is caught here.
            val value_size = value.miveLioList!!.size
            // Copies each parsed entry field by field into a new EnglishModel: five uppercase
            // letters, five lowercase letters, five colours and five backgrounds, in source order.
            for (i in 0 until value_size) {
                val capi1 = value.miveLioList!!.get(i).alphabet1
                val capi2 = value.miveLioList!!.get(i).alphabet2
                val capi3 = value.miveLioList!!.get(i).alphabet3
                val capi4 = value.miveLioList!!.get(i).alphabet4
                val capi5 = value.miveLioList!!.get(i).alphabet5

                val color1 = value.miveLioList!!.get(i).color1
                val color2 = value.miveLioList!!.get(i).color2
                val color3 = value.miveLioList!!.get(i).color3
                val color4 = value.miveLioList!!.get(i).color4
                val color5 = value.miveLioList!!.get(i).color5

                val background1 = value.miveLioList!!.get(i).background1
                val background2 = value.miveLioList!!.get(i).background2
                val background3 = value.miveLioList!!.get(i).background3
                val background4 = value.miveLioList!!.get(i).background4
                val background5 = value.miveLioList!!.get(i).background5

                val small1 = value.miveLioList!!.get(i).smallAlphabet1
                val small2 = value.miveLioList!!.get(i).smallAlphabet2
                val small3 = value.miveLioList!!.get(i).smallAlphabet3
                val small4 = value.miveLioList!!.get(i).smallAlphabet4
                val small5 = value.miveLioList!!.get(i).smallAlphabet5

                val kids = EnglishModel(
                    smallAlphabet1 = small1,
                    smallAlphabet2 = small2,
                    smallAlphabet3 = small3, smallAlphabet4 = small4, smallAlphabet5 = small5,
                    color1 = color1, color2 = color2, color3 = color3, color4 = color4, color5 = color5,
                    alphabet1 = capi1, alphabet2 = capi2, alphabet3 = capi3, alphabet4 = capi4, alphabet5 = capi5,
                    background1 = background1, background2 = background2, background3 = background3, background4 = background4, background5 = background5
                )
                kidzModelArrayList.add(kids)
            }

            // by this scroll will be Horizontally.
            val snapHelperOneByOne = SnapHelperOneByOne()
            // The snap helper settles scrolling on a single item, so one entry fills the view at a
            // time.
            snapHelperOneByOne.attachToRecyclerView(rv_learning1)
            linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv_learning1.layoutManager = linearLayoutManager
            rv_learning1.adapter =
                Learning1_Adapter(kidzModelArrayList, this, uppercase, lowercase, tvalphabet)
            rv_learning1.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rv_learning1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // SNAP_TO_START aligns the target item with the list's start edge, so after an arrow
            // scroll the target is the first visible item, which is what onScrolled reads back.
            smoothScroller = object : LinearSmoothScroller(this) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            rv_learning1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Resyncing here keeps arrow taps and finger swipes in step. Example: with 5
                    // entries, reaching index 4 hides the forward arrow and index 0 hides the back
                    // arrow; any middle index shows both.
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()
                    if (position == kidzModelArrayList.size - 1) {
                        img_scrollforward.visibility = View.INVISIBLE
                    } else {
                        img_scrollforward.visibility = View.VISIBLE
                    }
                    if (position == 0) {
                        img_scrollback.visibility = View.INVISIBLE
                    } else {
                        img_scrollback.visibility = View.VISIBLE
                    }
                }

            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * With the sound preference off, nothing is spoken here and the balloon and letter views get
     * no click listeners. With it on, the current uppercase text is spoken once, and the balloon
     * repeats the uppercase letter.
     */
    private fun voice() {
        if (prefManager!!.checkSoundStatus()) {
            Utils.speak(uppercase.text.toString(), tts!!)
            imgballoon.setOnClickListener {
                Utils.speak(uppercase.text.toString(), tts!!)
            }
            lowercase.setOnClickListener {
                Utils.speak(lowercase.text.toString(), tts!!)
            }
            uppercase.setOnClickListener {
                Utils.speak(uppercase.text.toString(), tts!!)
            }
        }
    }

    override fun onInit(status: Int) {
        // Hands the engine's init status and instance to Utils, which sets up English speech.
        Utils.initSpeechTypeEnglish(status, tts)
    }

    override fun onDestroy() {
        // The player exists only when music was enabled in initBackgroundMusic; it is stopped
        // before it is released.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        // Detaching the adapter shuts down its speech engine; this screen's own engine goes too.
        rv_learning1.adapter = null
        tts!!.shutdown()
        super.onDestroy()
    }




}
