/*
 * Shows a horizontal, one-entry-at-a-time list of lesson entries read from a JSON asset, with
 * arrow buttons, a start button and tap-to-speak text. onCreate builds the speech engine, loads
 * the list (which also creates the layout manager and smooth scroller the arrows use), wires the
 * sound taps, then locks the controls until start is tapped. The position field is shared: arrow
 * taps step it and ask the scroller to move there, while the scroll listener resets it to the
 * first visible entry and hides an arrow at either end. Taps speak whatever text the cloud and
 * word views hold at that moment.
 */
package com.mivelio.app.activity.hindi_module

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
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
import com.mivelio.app.adapter.HindiLearning3_Adapter
import com.mivelio.app.model.AbstractHindiModel
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.SnapHelperOneByOne
import com.mivelio.app.utils.Utils
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.android.synthetic.main.activity_hindi_learning3.*
import org.json.JSONException
import org.json.JSONObject

class HindiLearningActivity3 : AppCompatActivity(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Index of the current entry: arrow taps change it and the scroll listener overwrites it.
     */
    var position = 0
    /**
     * Stays null until readLessonJsonFromAssets finishes, so an arrow tap before then would throw
     * on the !!.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null
    var hindiModelList = ArrayList<HindiModel>()
    private var prefManager:PrefManager?=null


    override fun onInit(status: Int) {
        // TextToSpeech calls this after its setup finishes, with tts assigned in onCreate; an
        // engine that fails to start calls it from the constructor, while tts is still null.
        Utils.initSpeechTypeHindi(status, tts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, which is why the window is set up
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_hindi_learning3)
        prefManager= PrefManager(this)
        // The activity is its own init listener, so onInit receives this engine's status.
        tts = TextToSpeech(this, this)
        // Loading must follow setContentView, since it looks up the RecyclerView and the text
        // views it hands to the adapter.
        readLessonJsonFromAssets()
        // prefManager was set just above; voice() reads it through !!.
        voice()
        findViewById<ImageView>(R.id.img_hindiscrollback3).setOnClickListener {
            // At the first entry nothing moves. From position 3, a tap sets 2 and scrolls there.
            if (position != 0) {
                position -= 1
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else
                position = 0
        }
        findViewById<ImageView>(R.id.img_hindiscrollforward3).setOnClickListener {
            // size - 1 is the last index: with 5 entries, a tap at 4 stays at 4, while a tap at 2
            // moves to 3.
            if (position != hindiModelList.size - 1) {
                position += 1
                smoothScroller!!.targetPosition = position
                linearLayoutManager!!.startSmoothScroll(smoothScroller)
            } else
                position = hindiModelList.size - 1
        }
        findViewById<ImageView>(R.id.hindilearning3_back).setOnClickListener { onBackPressed() }

        // A one-shot unlock: this re-enables what initView disabled and then hides the start
        // button, so it can't be tapped again.
        findViewById<ImageView>(R.id.mClickToStartHindi3).setOnClickListener {
            findViewById<ImageView>(R.id.hindilearning3_back).isClickable = true
            findViewById<ImageView>(R.id.img_hindiscrollforward3).isClickable = true
            findViewById<ImageView>(R.id.img_hindiscrollback3).isClickable = true
            findViewById<RecyclerView>(R.id.rv_hindiLearning3).isHorizontalScrollBarEnabled = true
            findViewById<ImageView>(R.id.mClickToStartHindi3).visibility = View.GONE
            Utils.speak("क",tts!!)

        }

        // Setting a click listener makes a view clickable again, so this runs after the listeners
        // above are set.
        initView()
    }

    /**
     * Turns off clicks on the back and arrow buttons and the list's horizontal scroll bar until
     * the start button turns them back on.
     */
    fun initView(){
        findViewById<ImageView>(R.id.hindilearning3_back).isClickable = false
        findViewById<ImageView>(R.id.img_hindiscrollforward3).isClickable = false
        findViewById<ImageView>(R.id.img_hindiscrollback3).isClickable = false
        findViewById<RecyclerView>(R.id.rv_hindiLearning3).isHorizontalScrollBarEnabled = false
    }

    /**
     * Reads the whole asset as UTF-8 text. It returns null if opening or reading throws an
     * IOException.
     */
    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        json = try {
            val `is` = assets.open("hindiVarnamala.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(
                buffer,
                StandardCharsets.UTF_8
            )
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    private fun readLessonJsonFromAssets() {
        try {
            val gson = Gson()
            // Parsing into a JSONObject first means malformed text throws JSONException, which the
            // catch below handles. Gson then reads the re-serialized string.
            val obj = JSONObject(loadJSONFromAsset())
            val hindiModel = gson.fromJson(obj.toString(), AbstractHindiModel::class.java)
            // hindiModelList must not be null. The !! throws a NullPointerException, which
            // the JSONException catch does not handle.
            for (i in 0 until (hindiModel.hindiModelList!!.size)) {
                // Copies the listed fields of each parsed entry, in order, into a new HindiModel
                // appended to hindiModelList. The list is only added to, so a second call would
                // duplicate every entry.
                val model = HindiModel(
                    hindiModel.hindiModelList!![i].alphabet1,
                    hindiModel.hindiModelList!![i].alphabet2,
                    hindiModel.hindiModelList!![i].alphabet3,
                    hindiModel.hindiModelList!![i].alphabet4,
                    hindiModel.hindiModelList!![i].alphabet5,
                    hindiModel.hindiModelList!![i].message1,
                    hindiModel.hindiModelList!![i].message2,
                    hindiModel.hindiModelList!![i].message3,
                    hindiModel.hindiModelList!![i].message4,
                    hindiModel.hindiModelList!![i].message5,
                    hindiModel.hindiModelList!![i].background1,
                    hindiModel.hindiModelList!![i].background2,
                    hindiModel.hindiModelList!![i].background3,
                    hindiModel.hindiModelList!![i].background4,
                    hindiModel.hindiModelList!![i].background5,
                    hindiModel.hindiModelList!![i].image1,
                    hindiModel.hindiModelList!![i].image2,
                    hindiModel.hindiModelList!![i].image3,
                    hindiModel.hindiModelList!![i].image4,
                    hindiModel.hindiModelList!![i].image5,
                    hindiModel.hindiModelList!![i].speak1,
                    hindiModel.hindiModelList!![i].speak2,
                    hindiModel.hindiModelList!![i].speak3,
                    hindiModel.hindiModelList!![i].speak4,
                    hindiModel.hindiModelList!![i].speak5,
                    hindiModel.hindiModelList!![i].makeup1,
                    hindiModel.hindiModelList!![i].makeup2,
                    hindiModel.hindiModelList!![i].makeup3,
                    hindiModel.hindiModelList!![i].makeup4,
                    hindiModel.hindiModelList!![i].makeup5,
                    hindiModel.hindiModelList!![i].word1,
                    hindiModel.hindiModelList!![i].word2,
                    hindiModel.hindiModelList!![i].word3,
                    hindiModel.hindiModelList!![i].word4,
                    hindiModel.hindiModelList!![i].word5,
                    hindiModel.hindiModelList!![i].word6,
                    hindiModel.hindiModelList!![i].word7,
                    hindiModel.hindiModelList!![i].word8,
                    hindiModel.hindiModelList!![i].word9,
                    hindiModel.hindiModelList!![i].word10,
                    hindiModel.hindiModelList!![i].word11,
                    hindiModel.hindiModelList!![i].word12,
                    hindiModel.hindiModelList!![i].word13,
                    hindiModel.hindiModelList!![i].word14,
                    hindiModel.hindiModelList!![i].word15,
                    hindiModel.hindiModelList!![i].word16,
                    hindiModel.hindiModelList!![i].word17,
                    hindiModel.hindiModelList!![i].word18,
                    hindiModel.hindiModelList!![i].word19,
                    hindiModel.hindiModelList!![i].word20,
                    hindiModel.hindiModelList!![i].setImage1,
                    hindiModel.hindiModelList!![i].setImage2,
                    hindiModel.hindiModelList!![i].setImage3,
                    hindiModel.hindiModelList!![i].setImage4,
                    hindiModel.hindiModelList!![i].setImage5,
                    hindiModel.hindiModelList!![i].setImage6,
                    hindiModel.hindiModelList!![i].setImage7,
                    hindiModel.hindiModelList!![i].setImage8,
                    hindiModel.hindiModelList!![i].setImage9,
                    hindiModel.hindiModelList!![i].setImage10,
                    hindiModel.hindiModelList!![i].setImage11,
                    hindiModel.hindiModelList!![i].setImage12,
                    hindiModel.hindiModelList!![i].setImage13,
                    hindiModel.hindiModelList!![i].setImage14,
                    hindiModel.hindiModelList!![i].setImage15,
                    hindiModel.hindiModelList!![i].setImage16,
                    hindiModel.hindiModelList!![i].setImage17,
                    hindiModel.hindiModelList!![i].setImage18,
                    hindiModel.hindiModelList!![i].setImage19,
                    hindiModel.hindiModelList!![i].setImage20
                )
                hindiModelList.add(model)
            }
            SnapHelperOneByOne().attachToRecyclerView(rv_hindiLearning3)
            linearLayoutManager = LinearLayoutManager(
                this@HindiLearningActivity3,
                RecyclerView.HORIZONTAL,
                false
            )
            // The layout manager is horizontal and not reversed, so entry 0 is leftmost. This same
            // instance is the one the arrow taps and the scroll listener use.
            rv_hindiLearning3.setLayoutManager(linearLayoutManager)
            // The adapter gets the cloud, word and image views that sit outside the list. voice()
            // reads its spoken text from those same text views.
            rv_hindiLearning3.setAdapter(
                HindiLearning3_Adapter(hindiModelList, this@HindiLearningActivity3,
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
            )
            rv_hindiLearning3.getViewTreeObserver().addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rv_hindiLearning3.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })

            // A single instance is reused, and each arrow tap gives it a new targetPosition.
            smoothScroller = object : LinearSmoothScroller(this) {
                // SNAP_TO_START makes the scroller line the target entry's start up with the
                // list's start, so each arrow tap lands on a whole entry.
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            // Runs on every scroll step, whether from a swipe or an arrow. After a swipe the
            // arrows therefore count from what is on screen.
            rv_hindiLearning3.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findFirstVisibleItemPosition gives the leftmost shown entry. While an entry
                    // is half off-screen, this is still that entry.
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // With 5 entries, position 4 hides the forward arrow and position 0 hides the
                    // back arrow. INVISIBLE keeps their space, so the layout does not shift.
                    if (position == hindiModelList.size - 1) {
                        findViewById<ImageView>(R.id.img_hindiscrollforward3).visibility =
                            View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.img_hindiscrollforward3).visibility =
                            View.VISIBLE
                    }
                    if (position == 0) {
                        findViewById<ImageView>(R.id.img_hindiscrollback3).visibility =
                            View.INVISIBLE
                    } else
                        findViewById<ImageView>(R.id.img_hindiscrollback3).visibility =
                            View.VISIBLE
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun voice() {
        // The sound setting is read once, here. If it is off, no speak listeners are attached, and
        // turning it on later does nothing until the screen is created again.
        if(prefManager!!.checkSoundStatus()) {
            findViewById<ImageView>(R.id.llcloud).setOnClickListener {
                // Speaks the cloud text as it is at tap time, not as it was when the listener was
                // set.
                Utils.speak(findViewById<MagicTextView>(R.id.tvcloud).text.toString(), tts!!)
            }
            findViewById<LinearLayout>(R.id.llimg1).setOnClickListener {
                Utils.speak(findViewById<MagicTextView>(R.id.tv1).text.toString(), tts!!)
            }
            findViewById<LinearLayout>(R.id.llimg2).setOnClickListener {
                // When tv2 shows this word, a different spelling is passed to the engine instead
                // of the displayed text. Every other word is spoken as shown.
                if(findViewById<MagicTextView>(R.id.tv2).text=="गाजर"){
                    Utils.speak("गाझर",tts!!)
                }else {
                    Utils.speak(findViewById<MagicTextView>(R.id.tv2).text.toString(), tts!!)
                }
            }
            findViewById<LinearLayout>(R.id.llimg3).setOnClickListener {
                // Logs the text of tv3 under the tag "tv3" before it is spoken.
                Log.d("tv3",findViewById<MagicTextView>(R.id.tv3).text.toString())
                Utils.speak(findViewById<MagicTextView>(R.id.tv3).text.toString(), tts!!)
            }
            findViewById<LinearLayout>(R.id.llimg4).setOnClickListener {
                Utils.speak(findViewById<MagicTextView>(R.id.tv4).text.toString(), tts!!)
            }
        }
    }

    /**
     * Switches between a single-board layout (only llimg1, with the board3 background) and all
     * four word boards visible, based on the shared Utils.toggleView flag.
     */
    fun updateView(){
        if(Utils.toggleView){
            findViewById<LinearLayout>(R.id.llimg2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llimg3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llimg4).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llimg1).setBackgroundResource(R.drawable.board3)
        }else{
            // This branch restores visibility only; llimg1's background keeps whatever was last
            // set.
            findViewById<LinearLayout>(R.id.llimg1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llimg2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llimg3).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llimg4).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Detaching the adapter shuts down its speech engine; this screen's own engine goes too.
        rv_hindiLearning3.adapter = null
        // tts was assigned in onCreate, so it is non-null here. It is shut down before
        // super.onDestroy.
        tts!!.shutdown()
        super.onDestroy()
    }
}
