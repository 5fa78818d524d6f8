/*
 * Shows a horizontal list in which each row holds five letter tiles, each tile being a text plus a
 * background image taken from one EnglishModel. onBindViewHolder fills a row's ten views and then
 * hands the row's model to MyViewHolder.bind, which puts a click listener on each of the five
 * background images. A tap writes that tile's letters, colour and picture into four views that sit
 * outside the list and are shared by every row, and speaks the tile's word when sound is on. One
 * TextToSpeech engine is created in init with the adapter as its listener, shared by all rows, and
 * shut down when the adapter is detached.
 */
package com.mivelio.app.adapter

import android.content.Context
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.model.EnglishModel
import com.mivelio.app.utils.MagicTextView
import com.mivelio.app.utils.PrefManager
import com.mivelio.app.utils.Utils

import java.util.ArrayList

/**
 * The four MagicTextView/ImageView arguments are the screen's display area; the adapter only
 * writes to them from tile taps and never reads them back.
 */
class Learning2_Adapter(
    kidzModelArrayList: ArrayList<EnglishModel>,
    context: Context,
    lowercase: MagicTextView,
    uppercase: MagicTextView,
    alphabet: MagicTextView,
    imgFruit: ImageView
) : RecyclerView.Adapter<Learning2_Adapter.MyViewHolder>(), TextToSpeech.OnInitListener {
    /**
     * One entry per row, and each entry carries the data for five tiles, numbered 1 to 5.
     */
    var kidzModelArrayList: ArrayList<EnglishModel>
    var context: Context
    /**
     * These display views are shared by all rows, so each tap overwrites whatever an earlier tap
     * on any row put there.
     */
    var lowercase: MagicTextView
    var uppercase: MagicTextView
    var alphabet: MagicTextView
    var imgFruit: ImageView
    /**
     * Built in init with this adapter as its OnInitListener, so onInit runs once the engine has
     * started.
     */
    private val tts: TextToSpeech
    private val prefManager: PrefManager

    /**
     * Hands the engine's start-up status to Utils.initSpeechTypeEnglish, which sets up the shared
     * engine for English speech.
     */
    public override fun onInit(status: Int) {
        Utils.initSpeechTypeEnglish(status, tts)
    }

    /**
     * The screen detaches this adapter when it is destroyed, and the speech engine goes with it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        tts.shutdown()
    }

    /**
     * Every row inflates the same horizontalscreen layout; there is one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.horizontalscreen,
                parent, false
            )
        )
    }

    /**
     * Counts rows, not tiles: three models give three rows and fifteen tiles.
     */
    override fun getItemCount(): Int {
        return kidzModelArrayList.size
    }

    /**
     * Tile i of a row takes alphabetI for its text and backgroundI for its image, so a model's
     * five numbered field groups map one-to-one onto the five tiles.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.mSetCharaterTextview1.setText(kidzModelArrayList.get(position).alphabet1)
        holder.mSetCharaterTextview2.setText(kidzModelArrayList.get(position).alphabet2)
        holder.mSetCharaterTextview3.setText(kidzModelArrayList.get(position).alphabet3)
        holder.mSetCharaterTextview4.setText(kidzModelArrayList.get(position).alphabet4)
        holder.mSetCharaterTextview5.setText(kidzModelArrayList.get(position).alphabet5)
        // Each background name is resolved through Utils.getImage and loaded by Glide with the
        // adapter's context.
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList.get(position).background1, context))
            .into(holder.mViewBgIV1)
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList.get(position).background2, context))
            .into(holder.mViewBgIV2)
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList.get(position).background3, context))
            .into(holder.mViewBgIV3)
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList.get(position).background4, context))
            .into(holder.mViewBgIV4)
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList.get(position).background5, context))
            .into(holder.mViewBgIV5)
        // Binding happens again each time a recycled holder shows a new position, and because a
        // View keeps only one click listener, the listeners then point at the new model.
        holder.bind(
            kidzModelArrayList.get(position),
            lowercase,
            uppercase,
            alphabet,
            imgFruit,
            tts,
            context,
            prefManager
        )
    }

    /**
     * Holds the five text/image pairs of one row; pair i goes with the model's numbered fields i.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSetCharaterTextview1: TextView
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
         * Views are looked up once per holder, not on every bind.
         */
        init {
            mSetCharaterTextview1 = itemView.findViewById(R.id.mSetCharaterTextview1)
            mSetCharaterTextview2 = itemView.findViewById(R.id.mSetCharaterTextview2)
            mSetCharaterTextview3 = itemView.findViewById(R.id.mSetCharaterTextview3)
            mSetCharaterTextview4 = itemView.findViewById(R.id.mSetCharaterTextview4)
            mSetCharaterTextview5 = itemView.findViewById(R.id.mSetCharaterTextview5)
            mViewBgIV1 = itemView.findViewById(R.id.mViewBgIV1)
            mViewBgIV2 = itemView.findViewById(R.id.mViewBgIV2)
            mViewBgIV3 = itemView.findViewById(R.id.mViewBgIV3)
            mViewBgIV4 = itemView.findViewById(R.id.mViewBgIV4)
            mViewBgIV5 = itemView.findViewById(R.id.mViewBgIV5)
        }

        /**
         * Each listener reads the model captured here when the tap happens, so it uses the model
         * this holder was last bound to.
         */
        fun bind(
            miveLioModel: EnglishModel,
            textViewlower: MagicTextView,
            textViewupper: MagicTextView,
            textViewalphabet: MagicTextView,
            imgFruit: ImageView,
            tts: TextToSpeech,
            context: Context,
            prefManager: PrefManager
        ) {
            // The tap target is the background image, not the letter text above it.
            mViewBgIV1.setOnClickListener {
                // For tile 1, a tap is ignored only when color1 is empty or one of the three
                // values is null; empty letters still pass, whereas tiles 2 to 5 also need both
                // letter strings to be non-empty.
                if (!miveLioModel.alphabet1
                        .equals(null) && !miveLioModel.smallAlphabet1
                        .equals(null) && !miveLioModel.color1
                        .equals(null) && !miveLioModel.color1.equals("")
                ) {
                    textViewupper.text = miveLioModel.alphabet1
                    textViewlower.text = miveLioModel.smallAlphabet1
                    textViewalphabet.text = miveLioModel.makeup1
                    // Color.parseColor throws IllegalArgumentException unless the string is a
                    // colour it knows, such as "#FF5722" or "red"; the guard checks only that it
                    // is non-empty.
                    textViewalphabet.setTextColor(Color.parseColor(miveLioModel.color1))
                    textViewalphabet.setStroke(1f, Color.WHITE)
                    Glide.with(context)
                        .load(Utils.getImage(miveLioModel.image1, context))
                        .into(imgFruit)
                    // Sound status is read at tap time, so a changed setting applies without
                    // rebinding the rows.
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(miveLioModel.speak1, tts)
                    }
                }
            }
            // Tiles 2 to 5 follow the same steps as tile 1: set the upper and lower letters, set
            // the word and its colour with a 1f white stroke, load the picture, then speak if
            // sound is on.
            mViewBgIV2.setOnClickListener {
                if (miveLioModel.alphabet2
                        .isNotEmpty() && miveLioModel.smallAlphabet2
                        .isNotEmpty() && miveLioModel.color2
                        .isNotEmpty() && !miveLioModel.color2.equals("")
                ) {
                    textViewupper.text = miveLioModel.alphabet2
                    textViewlower.text = miveLioModel.smallAlphabet2
                    textViewalphabet.text = miveLioModel.makeup2
                    textViewalphabet.setTextColor(Color.parseColor(miveLioModel.color2))
                    textViewalphabet.setStroke(1f, Color.WHITE)
                    Glide.with(context)
                        .load(Utils.getImage(miveLioModel.image2, context))
                        .into(imgFruit)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(miveLioModel.speak2, tts)
                    }
                }
            }
            mViewBgIV3.setOnClickListener {
                if (miveLioModel.alphabet3
                        .isNotEmpty() && miveLioModel.smallAlphabet3
                        .isNotEmpty() && miveLioModel.color3
                        .isNotEmpty() && !miveLioModel.color3.equals("")
                ) {
                    textViewupper.text = miveLioModel.alphabet3
                    textViewlower.text = miveLioModel.smallAlphabet3
                    textViewalphabet.text = miveLioModel.makeup3
                    textViewalphabet.setTextColor(Color.parseColor(miveLioModel.color3))
                    textViewalphabet.setStroke(1f, Color.WHITE)
                    Glide.with(context)
                        .load(Utils.getImage(miveLioModel.image3, context))
                        .into(imgFruit)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(miveLioModel.speak3, tts)
                    }
                }
            }
            mViewBgIV4.setOnClickListener {
                if (miveLioModel.alphabet4
                        .isNotEmpty() && miveLioModel.smallAlphabet4
                        .isNotEmpty() && miveLioModel.color4
                        .isNotEmpty() && !miveLioModel.color4.equals("")
                ) {
                    textViewupper.text = miveLioModel.alphabet4
                    // Only tile 4 sets the upper letter's colour, and no other tile sets it back,
                    // so after a tap on tile 4 the upper letter stays white.
                    if (miveLioModel.color4 != null) {
                        textViewupper.setTextColor(Color.WHITE)
                    }
                    textViewlower.text = miveLioModel.smallAlphabet4
                    textViewalphabet.text = miveLioModel.makeup4
                    textViewalphabet.setTextColor(Color.parseColor(miveLioModel.color4))
                    textViewalphabet.setStroke(1f, Color.WHITE)
                    Glide.with(context)
                        .load(Utils.getImage(miveLioModel.image4, context))
                        .into(imgFruit)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(miveLioModel.speak4, tts)
                    }
                }
            }
            mViewBgIV5.setOnClickListener {
                if (miveLioModel.alphabet5
                        .isNotEmpty() && miveLioModel.smallAlphabet5
                        .isNotEmpty() && miveLioModel.color5
                        .isNotEmpty() && !miveLioModel.color5.equals("")
                ) {
                    textViewupper.text = miveLioModel.alphabet5
                    textViewlower.text = miveLioModel.smallAlphabet5
                    textViewalphabet.text = miveLioModel.makeup5
                    textViewalphabet.setTextColor(Color.parseColor(miveLioModel.color5))
                    textViewalphabet.setStroke(1f, Color.WHITE)
                    Glide.with(context)
                        .load(Utils.getImage(miveLioModel.image5, context))
                        .into(imgFruit)
                    if (prefManager.checkSoundStatus()) {
                        Utils.speak(miveLioModel.speak5, tts)
                    }
                }
            }
        }
    }

    /**
     * Runs after the property declarations, so each property without an initializer is assigned
     * here before any method can be called.
     */
    init {
        this.kidzModelArrayList = kidzModelArrayList
        this.context = context
        this.lowercase = lowercase
        this.uppercase = uppercase
        this.alphabet = alphabet
        this.imgFruit = imgFruit
        // Start-up is asynchronous: onInit is called later, and speech requested before then
        // depends on how far the engine has got.
        tts = TextToSpeech(this.context, this)
        prefManager = PrefManager(this.context)
    }
}
