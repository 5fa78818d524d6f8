/*
 * Shows a horizontal strip of Hindi letters read from a bundled JSON asset. Tapping a letter puts
 * its letter, word and image in the main panel and speaks them with text-to-speech. onCreate loads
 * the list and builds the layout manager, adapter and snap-to-start scroller before the arrow
 * buttons can use them. The shared position field is written both by the arrow buttons and by a
 * scroll listener, which resets it to the last fully visible item after each scroll. Navigation
 * stays locked until the start overlay is tapped, and the speech engine is shut down in onDestroy.
 */
package com.mivelio.app.activity.hindi_module

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mivelio.app.R
import com.mivelio.app.adapter.HindiLearning1_Adapter
import com.mivelio.app.model.AbstractHindiModel2
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.Utils
import kotlinx.android.synthetic.main.activity_hindi_learning1.*
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for its own TextToSpeech engine, so onInit is called once the engine
 * created in onCreate has finished starting.
 */
class HindiLearningActivity1 : AppCompatActivity(), TextToSpeech.OnInitListener {

    var hindiModelList: ArrayList<HindiModel> = ArrayList()
    var linearLayoutManager: LinearLayoutManager? = null
    var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Target index for the arrow buttons. It starts at 6, but the scroll listener overwrites it
     * with the last completely visible index after every scroll, so the arrows step from wherever
     * the strip actually is.
     */
    var position: Int = 6
    private var tts: TextToSpeech? = null

    private var prefManager: PrefManager? = null

    override fun onInit(status: Int) {
        // Passes the engine's start-up status and the engine itself to Utils.initSpeechTypeHindi.
        Utils.initSpeechTypeHindi(status,tts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_hindi_learning1)
        prefManager = PrefManager(this@HindiLearningActivity1)
        // Passing this activity as the listener is what routes the engine's start-up result to
        // onInit.
        tts = TextToSpeech(this@HindiLearningActivity1, this@HindiLearningActivity1)

        // Must run before the arrow listeners fire, because they dereference smoothScroller and
        // linearLayoutManager with !!, and both are assigned only in readLessonJsonFromAssets.
        readLessonJsonFromAssets()

        // voice only attaches the balloon and word listeners if sound is on at creation time, so
        // turning sound on later has no effect until the activity is recreated.
        voice()

        img_hindiscrollback1.setOnClickListener {
            // At position 3 the back arrow steps back by one, to item 2. Otherwise it steps back
            // by four: for example, from 9 it targets 5, which the scroller snaps to the left
            // edge.
            if (position == 3) {
                position -= 1
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else {
                position -= 4
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)

                Log.d(" position  scrollback", position.toString())
            }

        }
        img_hindiscrollforward1.setOnClickListener {
            // Unless the last item is already reached, the forward arrow adds 2. For example, with
            // 10 items, position 7 targets item 9.
            if (position != hindiModelList.size - 1) {
                position += 2
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
                Log.d("scrollforward if", position.toString())

            } else {
                position = hindiModelList.size - 1
                Log.d("scrollforward else", position.toString())
            }
        }
        hindiLearning1_back.setOnClickListener { onBackPressed() }
        mClickToStartHindi1.setOnClickListener {
            // Undoes the locks set in initView and hides the overlay, then speaks the opening
            // phrase.
            hindiLearning1_back.isClickable = true
            img_hindiscrollforward1.isClickable = true
            img_hindiscrollback1.isClickable = true
            rv_hindiLearning1.isHorizontalScrollBarEnabled = true
            mClickToStartHindi1.visibility = View.GONE
            Utils.speak("अ से अनार",tts!!)

        }

        // Navigation stays unclickable until the start overlay is tapped, which turns it back on.
        // Setting a click listener makes a view clickable again, so this runs after the listeners.
        initView()
    }

    /**
     * Disables navigation until the start overlay is tapped. It works only because onCreate calls
     * it after the listeners are set.
     */
    fun initView() {
        hindiLearning1_back.isClickable = false
        img_hindiscrollforward1.isClickable = false
        img_hindiscrollback1.isClickable = false
        rv_hindiLearning1.isHorizontalScrollBarEnabled = false

    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes the bytes as
     * UTF-8. It returns null if the asset cannot be opened or read.
     */
    fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = assets.open("hindiVarnamala2.json")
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

    fun readLessonJsonFromAssets() {

        try {
            val gson = Gson()
            // The text is parsed into a JSONObject and then turned back into a string for Gson.
            // Text that is not a valid JSON object therefore throws JSONException here, which the
            // catch below handles.
            val json = JSONObject(loadJSONFromAsset())
            val jsonObject = gson.fromJson(json.toString(), AbstractHindiModel2::class.java)
            // Each entry is copied field by field into a new HindiModel and appended. The list is
            // never cleared, so a second call would add the entries again.
            for (hindiModel in jsonObject.hindiModelList!!) {
                val model = HindiModel(
                    alphabet1 = hindiModel.alphabet1,
                    message1 = hindiModel.message1,
                    background1 = hindiModel.background1,
                    image1 = hindiModel.image1,
                    speak1 = hindiModel.speak1,
                    makeup1 = hindiModel.makeup1
                )
                hindiModelList.add(model)
            }

            linearLayoutManager = LinearLayoutManager(this@HindiLearningActivity1, LinearLayoutManager.HORIZONTAL, false)
            rv_hindiLearning1.layoutManager = linearLayoutManager
            // The adapter gets the shared list and a callback, so a tap on a letter calls
            // partItemClicked with that item.
            rv_hindiLearning1.adapter = HindiLearning1_Adapter(hindiModelList, this@HindiLearningActivity1,{partItem : HindiModel->partItemClicked(partItem)})

            smoothScroller = object : LinearSmoothScroller(this@HindiLearningActivity1) {
                override fun getHorizontalSnapPreference(): Int {
                    // Snapping to the start makes the target index land at the left edge of the
                    // strip instead of just scrolling into view.
                    return SNAP_TO_START
                }

            }
            rv_hindiLearning1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findLastCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible. In that case neither arrow is hidden.
                    position = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    // The forward arrow is hidden once the final item is fully visible.
                    if (position == hindiModelList.size-1) {
                        img_hindiscrollforward1.visibility = View.INVISIBLE
                        Log.d("position", position.toString())
                        Log.d("position1", position.toString())
                    } else {
                        img_hindiscrollforward1.visibility = View.VISIBLE
                        Log.d("position2", position.toString())
                    }
                    // The back arrow is hidden exactly when the last fully visible index is 3, the
                    // same value the back arrow treats as its one-step case.
                    if (position == 3) {
                        img_hindiscrollback1.visibility = View.INVISIBLE
                        Log.d("position3", position.toString())
                    } else {
                        img_hindiscrollback1.visibility = View.VISIBLE
                        Log.d("position4", position.toString())
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the main panel from the tapped item. The sound setting is checked at tap time, and if
     * sound is on, the letter and its speak1 text are joined with no separator and spoken
     * together.
     */
    private fun partItemClicked(hindiKidzModel: HindiModel){
        tvhindiAlphabet1.text = hindiKidzModel.alphabet1
        tvHindiWord1.text = hindiKidzModel.message1.toString()
        Glide.with(this).load(Utils.getImage(hindiKidzModel.image1.toString(), applicationContext)).into(imgHindiView1)
        if (prefManager!!.checkSoundStatus()) {
            Utils.speak(hindiKidzModel.alphabet1.toString() + hindiKidzModel.speak1.toString(),tts!!)
        }

    }

    fun voice() {
        if (prefManager!!.checkSoundStatus()) {
            imgHindiballoon1.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {

                    // Some letters are spoken with a different text so the speech engine pronounces them properly
                    when {
                        tvhindiAlphabet1.text.toString() == "इ" -> {
                            Utils.speak("ई",tts!!)
                        }
                        tvhindiAlphabet1.text.toString() == "ऋ" -> {
                            Utils.speak("ऋी",tts!!)
                        }
                        tvhindiAlphabet1.text.toString() == "अं" -> {
                            Utils.speak("अंग",tts!!)
                        }
                        tvhindiAlphabet1.text.toString() == "ऐ" -> {
                            Utils.speak("ए",tts!!)
                        }
                        tvhindiAlphabet1.text.toString() == "\u0905\u0903" -> {
                            Utils.speak("\u0905\u0903\u0905\u0903",tts!!)
                        }
                        else -> {
                            Utils.speak(tvhindiAlphabet1.text.toString(),tts!!)
                        }
                    }
                }
            })


            llHindi1.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Works like the balloon listener, but the substitution depends on the word
                    // shown rather than the letter. Any other word is spoken as displayed.
                    when {
                        tvHindiWord1.text.toString() == "ऊँट" -> {
                            Utils.speak("ऊँठ",tts!!)
                        }

                        tvHindiWord1.text.toString() == "\u0905\u0903" -> {
                            Utils.speak("\u0905\u0903\u0905\u0903",tts!!)
                        }
                        else -> {
                            Utils.speak(tvHindiWord1.text.toString(),tts!!)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // The engine is always created in onCreate, so it is non-null here. It is released before
        // the superclass tears the activity down.
        tts!!.shutdown()
        super.onDestroy()
    }
}
