/*
 * Shows rows of five Hindi letters in a RecyclerView. When a letter's tile is tapped, it puts that
 * letter's word, letter and picture into three views owned by the host screen, and it may speak
 * them. Each row comes from one HindiModel, whose fields numbered 1 to 5 feed the five tiles.
 * onBindViewHolder fills the tile texts and backgrounds, then hands the model to
 * MyViewHolder.bind, which installs the tap listeners. One TextToSpeech engine is created with the
 * adapter, shut down on detach and shared by every row, and PrefManager's sound flag is checked at
 * tap time.
 */
package com.mivelio.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.Utils

/**
 * The three views after context belong to no row. Every tap in every row writes into these same
 * three, so the last tapped tile wins.
 */
class HindiLearning2_Adapter(
    var hindiModelList: ArrayList<HindiModel>,
    var context: Context,
    var tvHindiWord1: MagicTextView,
    var tvHindiAlphabet1: MagicTextView,
    var imgHindiView: ImageView
) : RecyclerView.Adapter<HindiLearning2_Adapter.MyViewHolder>(), TextToSpeech.OnInitListener {
    /**
     * Assigned in init with this adapter as the listener, so the engine calls onInit once it has
     * started; speech requested before then may not be heard.
     */
    private var tts: TextToSpeech
    /**
     * Read on each tap rather than at bind time, so turning sound off takes effect on the next tap
     * without rebinding.
     */
    private var prefManager: PrefManager

    override fun onInit(status: Int) {
        // Passes the engine's start status and the engine itself to Utils.initSpeechTypeHindi,
        // which does the setup once the engine reports in.
        Utils.initSpeechTypeHindi(status, tts)
    }

    /**
     * The screen detaches this adapter when it is destroyed, and the speech engine goes with it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        tts.shutdown()
    }

    init {
        // Passing this makes onInit the callback, and the engine exists before any holder is
        // bound, since onBindViewHolder hands it on.
        tts = TextToSpeech(context, this)
        prefManager = PrefManager(context)
    }


    /**
     * Holds one row's five tiles, each a letter TextView paired with a background ImageView that
     * takes the taps.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSetCharaterTextview1: TextView = itemView.findViewById(R.id.mSetCharaterTextview1)
        val mSetCharaterTextview2: TextView = itemView.findViewById(R.id.mSetCharaterTextview2)
        val mSetCharaterTextview3: TextView = itemView.findViewById(R.id.mSetCharaterTextview3)
        val mSetCharaterTextview4: TextView = itemView.findViewById(R.id.mSetCharaterTextview4)
        val mSetCharaterTextview5: TextView = itemView.findViewById(R.id.mSetCharaterTextview5)
        val mViewBgIV1: ImageView = itemView.findViewById(R.id.mViewBgIV1)
        val mViewBgIV2: ImageView = itemView.findViewById(R.id.mViewBgIV2)
        val mViewBgIV3: ImageView = itemView.findViewById(R.id.mViewBgIV3)
        val mViewBgIV4: ImageView = itemView.findViewById(R.id.mViewBgIV4)
        val mViewBgIV5: ImageView = itemView.findViewById(R.id.mViewBgIV5)


        val llroot: LinearLayout = itemView.findViewById(R.id.llroot)


        /**
         * Runs on every onBindViewHolder call, and each setOnClickListener replaces the previous
         * listener. A recycled holder therefore responds with the model of its current position,
         * not its old one.
         */
        fun bind(
            hindiKidzModel: HindiModel,
            textViewword: MagicTextView,
            textViewalphabet: MagicTextView,
            imgHindiView: ImageView,
            tts: TextToSpeech,
            context: Context,
            prefManager: PrefManager
        ) {

            // Unlike tiles 2 to 5, tile 1 speaks before the check below, so it speaks alphabet1
            // plus speak1 even when the display is not updated.
            mViewBgIV1.setOnClickListener {
                if (prefManager.checkSoundStatus()) {
                    Utils.speak(hindiKidzModel.alphabet1.toString() + hindiKidzModel.speak1.toString(), tts)
                }
                // The display changes only when alphabet1 has at least one character and makeup1
                // is not empty; otherwise the shared views keep what the previous tap put there.
                if (hindiKidzModel.alphabet1.toString().length > 0 && !hindiKidzModel.makeup1.toString().equals("", true)) {
                    textViewword.text = hindiKidzModel.message1.toString()
                    textViewalphabet.text = hindiKidzModel.alphabet1.toString()
                    Glide.with(context).load(Utils.getImage(hindiKidzModel.image1,context)).into(imgHindiView)
                }
            }

            mViewBgIV2.setOnClickListener {
                // Same display rule as tile 1, but here speech sits inside the check, so a tile
                // that fails it stays silent.
                if (hindiKidzModel.alphabet2.toString().length > 0 && !hindiKidzModel.makeup2.toString().equals("", true)) {
                    textViewword.text = hindiKidzModel.message2.toString()
                    textViewalphabet.text = hindiKidzModel.alphabet2.toString()
                    Glide.with(context).load(Utils.getImage(hindiKidzModel.image2,context))
                        .into(imgHindiView)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(
                            hindiKidzModel.alphabet2.toString() + hindiKidzModel.speak2.toString(),
                            tts
                        )
                    }
                }
            }

            mViewBgIV3.setOnClickListener {
                if (hindiKidzModel.alphabet3.toString().length > 0 && !hindiKidzModel.makeup3.toString().equals("", true)) {
                    textViewword.text = hindiKidzModel.message3.toString()
                    textViewalphabet.text = hindiKidzModel.alphabet3.toString()
                    Glide.with(context).load(Utils.getImage(hindiKidzModel.image3,context))
                        .into(imgHindiView)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(
                            hindiKidzModel.alphabet3.toString() + hindiKidzModel.speak3.toString(),
                            tts
                        )
                    }
                }
            }

            mViewBgIV4.setOnClickListener {
                if (hindiKidzModel.alphabet4.toString().length > 0 && !hindiKidzModel.makeup4.toString().equals("", true)) {
                    textViewword.text = hindiKidzModel.message4.toString()
                    textViewalphabet.text = hindiKidzModel.alphabet4.toString()
                    Glide.with(context).load(Utils.getImage(hindiKidzModel.image4,context))
                        .into(imgHindiView)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(
                            hindiKidzModel.alphabet4.toString() + hindiKidzModel.speak4.toString(),
                            tts
                        )
                    }
                }
            }

            mViewBgIV5.setOnClickListener {
                // Tile 5 follows the pattern of tiles 2 to 4, except for the two letters handled
                // below.
                if (hindiKidzModel.alphabet5.toString().length > 0 && !hindiKidzModel.makeup5.toString().equals("", true)) {
                    Log.d("text", hindiKidzModel.message5.toString())
                    textViewword.text = hindiKidzModel.message5.toString()
                    textViewalphabet.text = hindiKidzModel.alphabet5.toString()
                    Glide.with(context).load(Utils.getImage(hindiKidzModel.image5,context))
                        .into(imgHindiView)
                    if (prefManager.checkSoundStatus()) {
                        // These two letters are spoken without the letter itself in front
                        if (hindiKidzModel.alphabet5.toString() == "\u0919") {
                            Utils.speak(hindiKidzModel.speak5.toString(), tts)
                        } else if (hindiKidzModel.alphabet5.toString() == "\u0923") {
                            Utils.speak(hindiKidzModel.speak5.toString(), tts)
                        } else {
                            Utils.speak(
                                hindiKidzModel.alphabet5.toString() + hindiKidzModel.speak5.toString(),
                                tts
                            )
                        }
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own parameters apply.
        val view = LayoutInflater.from(context).inflate(R.layout.hindihorizontalscreen, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One model makes one row of five tiles, so a list of 4 models shows 20 letters.
        return hindiModelList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Tile texts come straight from the alphabet fields; the check in bind decides separately
        // whether a tap updates the shared views.
        holder.mSetCharaterTextview1.text = hindiModelList[position].alphabet1
        holder.mSetCharaterTextview2.text = hindiModelList[position].alphabet2
        holder.mSetCharaterTextview3.text = hindiModelList[position].alphabet3
        holder.mSetCharaterTextview4.text = hindiModelList[position].alphabet4
        holder.mSetCharaterTextview5.text = hindiModelList[position].alphabet5

        // Backgrounds are reloaded on every bind, since a recycled holder still shows its last
        // position's images until Glide replaces them.
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background1,context))
            .into(holder.mViewBgIV1)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background2,context))
            .into(holder.mViewBgIV2)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background3,context))
            .into(holder.mViewBgIV3)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background4,context))
            .into(holder.mViewBgIV4)
        Glide.with(context).load(Utils.getImage(hindiModelList[position].background5,context))
            .into(holder.mViewBgIV5)

        // Color and bold are set again on each bind, so every tile looks the same whatever the
        // layout or earlier binds left behind.
        holder.mSetCharaterTextview1.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview1.setTypeface(null, Typeface.BOLD);
        holder.mSetCharaterTextview2.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview2.setTypeface(null, Typeface.BOLD);
        holder.mSetCharaterTextview3.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview3.setTypeface(null, Typeface.BOLD);
        holder.mSetCharaterTextview4.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview4.setTypeface(null, Typeface.BOLD);
        holder.mSetCharaterTextview5.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview5.setTypeface(null, Typeface.BOLD);

        // Listeners are set last, after the row is drawn, and they carry the adapter-wide views,
        // engine and preferences into the holder.
        holder.bind(
            hindiModelList[position],
            tvHindiWord1,
            tvHindiAlphabet1,
            imgHindiView,
            tts,
            context,
            prefManager
        )

    }

}
