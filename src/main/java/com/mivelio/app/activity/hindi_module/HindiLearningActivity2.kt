/*
 * Shows a horizontal, card-by-card list of Hindi lessons built from a bundled JSON asset, and
 * speaks text through a TextToSpeech engine. onCreate sets up a full-screen layout, starts the
 * engine, loads the asset into hindiModelList and wires the RecyclerView, then disables the
 * navigation controls until the start button is tapped. The shared field position tracks the
 * current card. Arrow taps change it and start a smooth scroll, while the scroll listener
 * overwrites it with the first visible item and hides the arrows at either end. The adapter
 * receives the list together with the header text views and image.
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
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mivelio.app.R
import com.mivelio.app.adapter.HindiLearning2_Adapter
import com.mivelio.app.model.AbstractHindiModel
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.SnapHelperOneByOne
import com.mivelio.app.utils.Utils
import java.io.IOException
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnInitListener so that the activity itself can be passed as the listener to the
 * engine it creates in onCreate.
 */
class HindiLearningActivity2 : AppCompatActivity(), TextToSpeech.OnInitListener {


    /**
     * Created in onCreate and shut down in onDestroy. The start button, the voice() listeners and
     * onInit all share it.
     */
    private var tts: TextToSpeech? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Index of the current card. The arrow handlers keep it between 0 and size-1, and onScrolled
     * replaces it with the first visible item.
     */
    var position = 0
    var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Filled once by readLessonJsonFromAssets. The adapter gets this same list, and its size is
     * the upper bound for position.
     */
    var hindiModelList=ArrayList<HindiModel>()
    private var prefManager: PrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        setContentView(R.layout.activity_hindi_learning2)

        prefManager = PrefManager(this)
        tts = TextToSpeech(this, this)
        // The header image starts with whatever Utils.getImage returns for the key "kabutar".
        Glide.with(this).load(Utils.getImage("kabutar",applicationContext)).into(findViewById<ImageView>(R.id.imgHindiView2))


        // Fills hindiModelList and creates linearLayoutManager and smoothScroller, which the arrow
        // handlers below unwrap with !!.
        readLessonJsonFromAssets()


        // Adds the speak-on-tap listeners only when PrefManager reports sound as on at creation
        // time.
        voice()

        findViewById<ImageView>(R.id.img_hindiscrollback2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Moves back one card only above index 0. For example, from position 3 it scrolls
                // to card 2, while at 0 no scroll starts.
                if(position!=0){
                    position--
                    smoothScroller!!.targetPosition = position
                    linearLayoutManager!!.startSmoothScroll(smoothScroller)
                    Log.d(" position  scrollback",position.toString())
                }else{
                    position=0
                }

            }
        })

        findViewById<ImageView>(R.id.img_hindiscrollforward2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stops at the last index. With 10 cards, a tap at position 9 leaves it at 9 and
                // starts no scroll.
                if (position != hindiModelList.size - 1) {
                    position++
                    smoothScroller!!.targetPosition = position
                    linearLayoutManager!!.startSmoothScroll(smoothScroller)
                    Log.d(" position scrollforward",position.toString())
                } else {
                    position = hindiModelList.size - 1
                }
            }
        })

        findViewById<ImageView>(R.id.hindiLearning2_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                this@HindiLearningActivity2.onBackPressed()

            }
        })
        // Enables the three controls that initView disabled, hides itself and speaks a fixed
        // opening phrase.
        findViewById<ImageView>(R.id.mClickToStartHindi2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                findViewById<ImageView>(R.id.hindiLearning2_back).isClickable=true
                findViewById<ImageView>(R.id.img_hindiscrollforward2).isClickable=true
                findViewById<ImageView>(R.id.img_hindiscrollback2).isClickable=true
                // This flag only controls whether the scrollbar is drawn. It does not turn swiping
                // on or off.
                findViewById<RecyclerView>(R.id.rv_hindiLearning2).isHorizontalScrollBarEnabled =true
                findViewById<ImageView>(R.id.mClickToStartHindi2).visibility=View.GONE
                Utils.speak("क से कबूतर",tts!!)
            }

        })

        // Needs the layout from setContentView, because it looks up views by id. Setting a click
        // listener makes a view clickable again, so this runs after the listeners above are set.
        initView()
    }

    /**
     * Leaves the back button and both arrows unclickable until the start button re-enables them.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.hindiLearning2_back).isClickable=false
        findViewById<ImageView>(R.id.img_hindiscrollforward2).isClickable=false
        findViewById<ImageView>(R.id.img_hindiscrollback2).isClickable=false
        findViewById<RecyclerView>(R.id.rv_hindiLearning2).isHorizontalScrollBarEnabled =false
    }

    /**
     * Reads the whole asset into one buffer sized by available(), filled with a single read and
     * decoded as UTF-8. Returns null on IOException.
     */
    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        json = try {
            val inStream = assets.open("hindiVarnamala.json")
            val buffer = ByteArray(inStream.available())
            inStream.read(buffer)
            inStream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            // The catch leaves the function directly, so json is never assigned on failure.
            return null
        }
        return json
    }


    /**
     * Parses the asset with Gson and copies each entry into a new HindiModel. It then sets up the
     * snap helper, layout manager, adapter, scroller and scroll listener. Only JSONException is
     * caught here.
     */
    private fun readLessonJsonFromAssets() {
        try {
            val gson = Gson()
            // A null result from loadJSONFromAsset throws NullPointerException at this line, which
            // the JSONException handler does not catch.
            val jsonOutput: String = loadJSONFromAsset()!!
            // Parsing into JSONObject throws JSONException on malformed text before Gson runs.
            // Gson then reads the re-serialized string.
            val jsonObject = JSONObject(jsonOutput)


            val abstractHindiModel = gson.fromJson(jsonObject.toString(), AbstractHindiModel::class.java)
            for (i in abstractHindiModel.hindiModelList!!.indices) {
                val alphabet1 = abstractHindiModel.hindiModelList!![i].alphabet1
                val alphabet2 = abstractHindiModel.hindiModelList!![i].alphabet2
                val alphabet3 = abstractHindiModel.hindiModelList!![i].alphabet3
                val alphabet4 = abstractHindiModel.hindiModelList!![i].alphabet4
                val alphabet5 = abstractHindiModel.hindiModelList!![i].alphabet5
                val background1 = abstractHindiModel.hindiModelList!![i].background1
                val background2 = abstractHindiModel.hindiModelList!![i].background2
                val background3 = abstractHindiModel.hindiModelList!![i].background3
                val background4 = abstractHindiModel.hindiModelList!![i].background4
                val background5 = abstractHindiModel.hindiModelList!![i].background5
                val image1 = abstractHindiModel.hindiModelList!![i].image1
                val image2 = abstractHindiModel.hindiModelList!![i].image2
                val image3 = abstractHindiModel.hindiModelList!![i].image3
                val image4 = abstractHindiModel.hindiModelList!![i].image4
                val image5 = abstractHindiModel.hindiModelList!![i].image5
                val makeup1 = abstractHindiModel.hindiModelList!![i].makeup1
                val makeup2 = abstractHindiModel.hindiModelList!![i].makeup2
                val makeup3 = abstractHindiModel.hindiModelList!![i].makeup3
                val makeup4 = abstractHindiModel.hindiModelList!![i].makeup4
                val makeup5 = abstractHindiModel.hindiModelList!![i].makeup5
                val speak1 = abstractHindiModel.hindiModelList!![i].speak1
                val speak2 = abstractHindiModel.hindiModelList!![i].speak2
                val speak3 = abstractHindiModel.hindiModelList!![i].speak3
                val speak4 = abstractHindiModel.hindiModelList!![i].speak4
                val speak5 = abstractHindiModel.hindiModelList!![i].speak5
                val message1 = abstractHindiModel.hindiModelList!![i].message1
                val message2 = abstractHindiModel.hindiModelList!![i].message2
                val message3 = abstractHindiModel.hindiModelList!![i].message3
                val message4 = abstractHindiModel.hindiModelList!![i].message4
                val message5 = abstractHindiModel.hindiModelList!![i].message5


                // The arguments go in the order alphabets, messages, backgrounds, images, speaks,
                // makeups, which differs from the order they are read above. This positional order
                // must match HindiModel's constructor.
                val hindiModel2 = HindiModel(alphabet1, alphabet2, alphabet3, alphabet4, alphabet5, message1, message2, message3, message4, message5, background1, background2, background3, background4, background5,
                    image1, image2, image3, image4, image5, speak1, speak2, speak3, speak4, speak5, makeup1, makeup2, makeup3, makeup4, makeup5)
                hindiModelList.add(hindiModel2)

            }
            val snapHelper =SnapHelperOneByOne()
            snapHelper.attachToRecyclerView(findViewById(R.id.rv_hindiLearning2))

            // Horizontal and not reversed, so card 0 is the leftmost.
            linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rv_hindiLearning2).layoutManager=linearLayoutManager
            // Besides the list and the activity, the adapter receives the two header
            // MagicTextViews and the header image that voice() and onCreate also use.
            findViewById<RecyclerView>(R.id.rv_hindiLearning2).adapter = HindiLearning2_Adapter(hindiModelList,this ,findViewById<MagicTextView>(R.id.tvHindiWord1),findViewById<MagicTextView>(R.id.tvhindiAlphabet1),findViewById<ImageView>(R.id.imgHindiView2))
            findViewById<RecyclerView>(R.id.rv_hindiLearning2).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so it runs at most
                    // once and does nothing else.
                    findViewById<RecyclerView>(R.id.rv_hindiLearning2).viewTreeObserver.removeOnGlobalLayoutListener(this)

                }
            })

            // One scroller is reused for every arrow tap, and only targetPosition changes.
            smoothScroller = object : LinearSmoothScroller(this) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }

            // onScrolled fires on every scroll step, from both drags and arrow-started smooth
            // scrolls. As a result, position always follows the leftmost visible card.
            findViewById<RecyclerView>(R.id.rv_hindiLearning2).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // For example, with 5 cards and card 4 first visible, the forward arrow hides.
                    // At card 0 the back arrow hides.
                    if (position == hindiModelList.size - 1) {
                        // INVISIBLE keeps the arrow's layout space, so surrounding views do not
                        // shift.
                        findViewById<ImageView>(R.id.img_hindiscrollforward2).visibility = View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.img_hindiscrollforward2).visibility = View.VISIBLE
                    }

                    if (position == 0) {
                        findViewById<ImageView>(R.id.img_hindiscrollback2).visibility = View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.img_hindiscrollback2).visibility = View.VISIBLE
                    }
                }
            })


        } catch (e: JSONException) {
            // A parse error is only logged. Any setup steps after the failing line do not run, so
            // linearLayoutManager and smoothScroller stay null.
            e.printStackTrace()
        }
    }



    override fun onInit(status: Int) {

        // The TextToSpeech engine calls this asynchronously after the constructor in onCreate, so
        // speech is only configured once this runs. An engine that fails to start calls it from
        // the constructor, while tts is still null.
        Utils.initSpeechTypeHindi(status, tts)
    }

     private fun voice() {
        // The preference is checked once, so changing it later has no effect on this screen until
        // it is recreated.
        if (prefManager!!.checkSoundStatus()) {

            findViewById<ImageView>(R.id.imgHindiballoon2).setOnClickListener {
                // Speaks whatever text the header view holds at tap time, not a stored value.
                val text = findViewById<MagicTextView>(R.id.tvhindiAlphabet1).text
                Utils.speak(text.toString(), tts!!)
            }

            findViewById<LinearLayout>(R.id.llHindi2).setOnClickListener {
                val text = findViewById<MagicTextView>(R.id.tvHindiWord1).text
                Utils.speak(text.toString(), tts!!)
            }

        }

    }

    override fun onDestroy() {
        // Detaching the adapter shuts down its speech engine; this screen's own engine goes too.
        findViewById<RecyclerView>(R.id.rv_hindiLearning2).adapter = null
        // The engine was created in onCreate, so by this point it is non-null.
        tts!!.shutdown()
        super.onDestroy()
    }
}
