/*
 * Fills a horizontal list in which each row shows five Hindi letters over background images. A tap
 * on a letter updates a detail area that lives outside the list. The adapter passes the detail
 * views it got in its constructor, its one TextToSpeech engine and its PrefManager into every
 * row's bind, so all rows write to the same cloud text, four word texts and four pictures. A tap
 * on cell k copies that cell's letter, four words and four images into those views and speaks the
 * letter when sound is on. It then sets the shared Utils.toggleView flag and calls updateView on
 * the hosting activity. The engine is built in init and shut down when the adapter is detached
 * from a list.
 */
package com.mivelio.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.activity.hindi_module.HindiLearningActivity3
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.Utils

import java.util.Locale

/**
 * tvCloud, tv1–tv4 and img1–img4 belong to no row; whichever cell was tapped last decides their
 * content. context must be a HindiLearningActivity3, because every tap casts it to that type.
 */
class HindiLearning3_Adapter(
    var hindiModelList: ArrayList<HindiModel>,
    var context: Context,
    var tvCloud: MagicTextView,
    var tv1: MagicTextView,
    var tv2: MagicTextView,
    var tv3: MagicTextView,
    var tv4: MagicTextView,
    var img1: ImageView,
    var img2: ImageView,
    var img3: ImageView,
    var img4: ImageView

) : RecyclerView.Adapter<HindiLearning3_Adapter.MyViewHolder>(), TextToSpeech.OnInitListener {
    /*Objects*/
    private val tts: TextToSpeech
    /**
     * Read on every tap to decide whether the tapped letter is spoken aloud.
     */
    private val prefManager : PrefManager

    init {
        // Passing this as the listener routes the engine's init status to onInit below. That
        // callback comes after construction returns, so the engine is not yet set up for Hindi
        // when init finishes.
        tts = TextToSpeech(context, this)
        prefManager = PrefManager(context)
    }

    //  Text To Speech
    override fun onInit(status: Int) {
        // Hands the status and the engine to Utils for the Hindi setup; what a failed status leads
        // to is decided there.
        Utils.initSpeechTypeHindi(status,tts)
    }

    /**
     * The screen detaches this adapter when it is destroyed, and the speech engine goes with it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The engine is created only once, in init, so an adapter attached to a list again after
        // this keeps the shut-down engine.
        tts.shutdown()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Each row is one hindihorizontalscreen layout that holds the ten views MyViewHolder looks
        // up.
        val  itemView = LayoutInflater.from(context).inflate(R.layout.hindihorizontalscreen, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Text, colour, font and images are all set again on every bind, because a recycled holder
        // still carries the previous row's content.
        holder.mSetCharaterTextview1.text = hindiModelList[position].alphabet1
        holder.mSetCharaterTextview2.text =hindiModelList[position].alphabet2
        holder.mSetCharaterTextview3.text =hindiModelList[position].alphabet3
        holder.mSetCharaterTextview4.text = hindiModelList[position].alphabet4
        holder.mSetCharaterTextview5.text =hindiModelList[position].alphabet5

        // Every cell gets the same darkbrown bold style; a null typeface with Typeface.BOLD
        // applies the default family in bold.
        holder.mSetCharaterTextview1.setTextColor(ContextCompat.getColor(context,R.color.darkbrown))
        holder.mSetCharaterTextview1.setTypeface(null, Typeface.BOLD)
        holder.mSetCharaterTextview2.setTextColor(ContextCompat.getColor(context,R.color.darkbrown))
        holder.mSetCharaterTextview2.setTypeface(null, Typeface.BOLD)
        holder.mSetCharaterTextview3.setTextColor(ContextCompat.getColor(context,R.color.darkbrown))
        holder.mSetCharaterTextview3.setTypeface(null, Typeface.BOLD)
        holder.mSetCharaterTextview4.setTextColor(ContextCompat.getColor(context,R.color.darkbrown))
        holder.mSetCharaterTextview4.setTypeface(null, Typeface.BOLD)
        holder.mSetCharaterTextview5.setTextColor(ContextCompat.getColor(context,R.color.darkbrown))
        holder.mSetCharaterTextview5.setTypeface(null, Typeface.BOLD)

        // backgroundN is passed to Utils.getImage as it stands and Glide loads the result into the
        // cell; unlike the tap handlers, these names are not lowercased or stripped.
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background1,context)).into(holder.mViewBgIV1)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background2, context)).into(holder.mViewBgIV2)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background3, context)).into(holder.mViewBgIV3)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background4, context)).into(holder.mViewBgIV4)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background5, context)).into(holder.mViewBgIV5)

        // bind runs on every bind, not once per holder, so the click listeners are replaced each
        // time and capture the model at the current position.
        holder.bind(hindiModelList[position],tvCloud,tv1,tv2,tv3,tv4,img1,img2,img3,img4,tts,context,prefManager)
    }

    /**
     * The row count is the list size; hindiModelList is a public var, so a replaced or changed
     * list only shows once the adapter is notified.
     */
    override fun getItemCount(): Int {
        return hindiModelList.size
    }

    /**
     * Holds the five letter TextViews and the five background ImageViews of a row, found once when
     * the holder is created.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /*UI*/
        val mSetCharaterTextview1:TextView
        val mSetCharaterTextview2: TextView
        val mSetCharaterTextview3: TextView
        val mSetCharaterTextview4: TextView
        val mSetCharaterTextview5: TextView
        val mViewBgIV1: ImageView
        val mViewBgIV2: ImageView
        val mViewBgIV3: ImageView
        val mViewBgIV4: ImageView
        val mViewBgIV5: ImageView

        /**
         * Each findViewById result goes into a non-null property, so a layout that lacks one of
         * these ids fails with a NullPointerException while the holder is being built.
         */
        init {
            mSetCharaterTextview1 = itemView.findViewById(R.id.mSetCharaterTextview1)
            mSetCharaterTextview2  = itemView.findViewById(R.id.mSetCharaterTextview2)
            mSetCharaterTextview3  = itemView.findViewById(R.id.mSetCharaterTextview3)
            mSetCharaterTextview4  = itemView.findViewById(R.id.mSetCharaterTextview4)
            mSetCharaterTextview5  = itemView.findViewById(R.id.mSetCharaterTextview5)
            mViewBgIV1 = itemView.findViewById(R.id.mViewBgIV1)
            mViewBgIV2  = itemView.findViewById(R.id.mViewBgIV2)
            mViewBgIV3  = itemView.findViewById(R.id.mViewBgIV3)
            mViewBgIV4  = itemView.findViewById(R.id.mViewBgIV4)
            mViewBgIV5  = itemView.findViewById(R.id.mViewBgIV5)


        }
        /**
         * Installs one click listener per background image; the letter TextViews get none here.
         * All five listeners share the passed-in detail views, engine and prefManager, so a tap in
         * any row overwrites what a tap in another row showed.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            hindiKidzModel: HindiModel,
            textviewCloud: MagicTextView,
            textView1: MagicTextView,
            textView2: MagicTextView,
            textView3: MagicTextView,
            textView4: MagicTextView,
            imageview1: ImageView,
            imageview2: ImageView,
            imageview3: ImageView,
            imageview4: ImageView,
            tts: TextToSpeech,
            context: Context,
            prefManager: PrefManager

        ) {

            mViewBgIV1.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {

                    // Kotlin's String?.equals with ignoreCase returns false for a null receiver,
                    // so a null makeup1 still lets the tap through; only an exact empty string
                    // turns the cell into a no-op.
                    if(!hindiKidzModel.makeup1.equals("",true)) {

                        // Cell 1 maps to alphabet1, word1–word4 and setImage1–setImage4; in
                        // general cell k uses words and images 4k-3 through 4k.
                        textviewCloud.text = hindiKidzModel.alphabet1
                        textView1.text = hindiKidzModel.word1
                        textView2.text = hindiKidzModel.word2
                        textView3.text = hindiKidzModel.word3
                        textView4.text = hindiKidzModel.word4
                        // Each image name is lowercased with the default locale, then stripped of
                        // all whitespace and then of hyphens, so "Ice Cream-2" becomes
                        // "icecream2". The !! means that a null setImage throws
                        // NullPointerException as soon as the cell is tapped.
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage1!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview1)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage2!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview2)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage3!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview3)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage4!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview4)

                        // With the sound preference off, only the speech is skipped; the texts and
                        // images have already been updated.
                        if(prefManager.checkSoundStatus()) {
                            Utils.speak(hindiKidzModel.alphabet1,tts)
                        }
                        var isSpecial = false
                        // Only these three letters set toggleView to true. Every other letter sets
                        // it to false, so each tap resets the flag.
                        if (hindiKidzModel.alphabet1.equals("ञ") || hindiKidzModel.alphabet1.equals("ण") || hindiKidzModel.alphabet1.equals("ङ")) {
                            isSpecial = true
                        }
                        // toggleView lives on Utils, so every row shares it. It is written before
                        // updateView is called, so the flag already holds this tap's value when
                        // that call runs. The cast throws ClassCastException if context is not a
                        // HindiLearningActivity3.
                        Utils.toggleView = isSpecial
                        (context as HindiLearningActivity3).updateView()
                    }

                }
            })

            mViewBgIV2.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Follows the same guard and steps as cell 1, driven by makeup2, alphabet2,
                    // word5–word8 and setImage5–setImage8.
                    if(!hindiKidzModel.makeup2.equals("",true)) {
                        textviewCloud.text = hindiKidzModel.alphabet2
                        textView1.text = hindiKidzModel.word5
                        textView2.text = hindiKidzModel.word6
                        textView3.text = hindiKidzModel.word7
                        textView4.text = hindiKidzModel.word8

                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage5!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview1)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage6!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview2)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage7!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview3)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage8!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview4)


                        if(prefManager.checkSoundStatus()) {
                            Utils.speak(hindiKidzModel.alphabet2,tts)
                        }
                        var isSpecial = false
                        if (hindiKidzModel.alphabet2.equals("ञ") || hindiKidzModel.alphabet2.equals("ण") || hindiKidzModel.alphabet2.equals("ङ")) {
                            isSpecial = true
                        }
                        Utils.toggleView = isSpecial
                        (context as HindiLearningActivity3).updateView()
                    }

                }
            })

            mViewBgIV3.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Cell 3 follows the same pattern with makeup3, alphabet3, word9–word12 and
                    // setImage9–setImage12; for example, word9 lands in textView1.
                    if(!hindiKidzModel.makeup3.equals("",true)) {
                        textviewCloud.text = hindiKidzModel.alphabet3
                        textView1.text = hindiKidzModel.word9
                        textView2.text = hindiKidzModel.word10
                        textView3.text = hindiKidzModel.word11
                        textView4.text = hindiKidzModel.word12

                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage9!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview1)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage10!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview2)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage11!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview3)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage12!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview4)

                        if(prefManager.checkSoundStatus()) {
                            Utils.speak(hindiKidzModel.alphabet3,tts)
                        }
                        var isSpecial = false
                        if (hindiKidzModel.alphabet3.equals("ञ") || hindiKidzModel.alphabet3.equals("ण") || hindiKidzModel.alphabet3.equals("ङ")) {
                            isSpecial = true
                        }
                        Utils.toggleView = isSpecial
                        (context as HindiLearningActivity3).updateView()
                    }

                }
            })

            // The fourth column reads word13–word16.
            mViewBgIV4.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Cell 4 is guarded by makeup4 and shows alphabet4 in the cloud.
                    if(!hindiKidzModel.makeup4.equals("",true)) {

                        textviewCloud.text = hindiKidzModel.alphabet4
                        textView1.text = hindiKidzModel.word13
                        textView2.text = hindiKidzModel.word14
                        textView3.text = hindiKidzModel.word15
                        textView4.text = hindiKidzModel.word16
                        // word13 is lowercased and stripped of whitespace only for the debug log
                        // under the tag "replace". It must be non-null here, or the !! throws
                        // after the texts are set and before any image loads.
                        val word = hindiKidzModel.word13
                        val replace = word!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "")
                        Log.d("replace", replace)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage13!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview1)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage14!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview2)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage15!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview3)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage16!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview4)

                        if(prefManager.checkSoundStatus()) {
                            Utils.speak(hindiKidzModel.alphabet4,tts)
                        }
                        var isSpecial = false
                        if (hindiKidzModel.alphabet4.equals("ञ") || hindiKidzModel.alphabet4.equals("ण") || hindiKidzModel.alphabet4.equals("ङ")) {
                            isSpecial = true
                        }
                        Utils.toggleView = isSpecial
                        (context as HindiLearningActivity3).updateView()
                    }

                }
            })

            // The fifth column reads word17–word20 and setImage17–setImage20.
            mViewBgIV5.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Cell 5 is guarded by makeup5 and shows alphabet5 in the cloud.
                    if(!hindiKidzModel.makeup5.equals("",true)) {
                        textviewCloud.text = hindiKidzModel.alphabet5
                        textView1.text = hindiKidzModel.word17
                        textView2.text = hindiKidzModel.word18
                        textView3.text = hindiKidzModel.word19
                        textView4.text = hindiKidzModel.word20

                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage17!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview1)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage18!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview2)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage19!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview3)
                        Glide.with(context).load(Utils.getImage(hindiKidzModel.setImage20!!.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "").replace("-".toRegex(), ""), context)).into(imageview4)
                        if(prefManager.checkSoundStatus()) {
                            Utils.speak(hindiKidzModel.alphabet5,tts)
                        }
                        var isSpecial = false
                        if (hindiKidzModel.alphabet5.equals("ञ") || hindiKidzModel.alphabet5.equals("ण") || hindiKidzModel.alphabet5.equals("ङ")) {
                            isSpecial = true
                        }
                        // As in the other cells, the flag is true only for the three listed
                        // letters, and updateView on the host activity runs after it is set.
                        Utils.toggleView = isSpecial
                        (context as HindiLearningActivity3).updateView()
                    }

                }
            })
        }
    } //  Adapter ends
}
