/*
 * Shows a horizontal list in which each row holds five letter tiles, taken from the numbered
 * fields 1 to 5 of one EnglishModel. Each tile gets a label and a background image loaded with
 * Glide. Tapping a tile copies that letter's uppercase and lowercase forms and its color into
 * three MagicTextViews that the caller owns and shares across all rows, and also into Utils'
 * shared fields. It then speaks the uppercase letter when the sound setting is on. One
 * TextToSpeech engine is created with the adapter, set up in onInit, used by every row and shut
 * down in onDetachedFromRecyclerView.
 */
package com.mivelio.app.adapter

import android.content.Context
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.util.Log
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

class Learning1_Adapter(
    var kidzModelArrayList: ArrayList<EnglishModel>,
    var context: Context,
    var uppercase: MagicTextView,
    var lowercase: MagicTextView,
    var alphabet: MagicTextView,
) :
    RecyclerView.Adapter<Learning1_Adapter.MyViewHolder>(),
    TextToSpeech.OnInitListener {

    /**
     * The engine binds in the background and reports back through onInit on this adapter, so rows
     * can be bound and tapped before speech is ready.
     */
    private var tts = TextToSpeech(context, this)
    private var prefManager: PrefManager?=null
    var num: Int = 1
    var displaySize: Int = 1
    init {
        prefManager = PrefManager(context)
    }
    override fun onInit(status: Int) {
        // This runs once the engine has finished binding, possibly after the first rows are
        // already on screen.
        Utils.initSpeechTypeEnglish(status,tts)
    }

    /**
     * The screen detaches this adapter when it is destroyed, and the speech engine goes with it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        tts.shutdown()
    }





    // ViewHolder class
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Slot n in the row layout matches field n of EnglishModel (alphabetN, smallAlphabetN,
         * colorN, backgroundN), both for the labels set in onBindViewHolder and for the listeners
         * set in bind.
         */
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

        /**
         * This runs on every bind. setOnClickListener replaces any earlier listener, so a recycled
         * holder acts on the model it was last bound to. Each listener captures that model and the
         * shared views passed in.
         */
        fun bind(miveLioModel: EnglishModel, textViewupper: MagicTextView, textViewlower: MagicTextView,textViewalphabet:MagicTextView,tts:TextToSpeech,prefManager: PrefManager) {

            mViewBgIV1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Tile 1 only does nothing when one of the three values is null. An empty
                    // string still gets past this check and is handled by the color check below.
                    if (miveLioModel.alphabet1 != null && miveLioModel.smallAlphabet1 != null && miveLioModel.color1 != null) {
                        textViewupper.setText(miveLioModel.alphabet1)
                        // With an empty color, only the upper view changes: it shows the new
                        // letter but keeps its old color. For example, alphabet1 "A" with color1
                        // "" puts "A" in the upper view, while the lower and alphabet views and
                        // the Utils fields keep the previous tap's values.
                        if (!miveLioModel.color1.equals("", ignoreCase = true)) {
                            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a small set of
                            // color names. Any other string throws IllegalArgumentException inside
                            // the click handler.
                            textViewupper.setTextColor(Color.parseColor(miveLioModel.color1))
                            textViewlower.setText(miveLioModel.smallAlphabet1)
                            textViewlower.setTextColor(Color.parseColor(miveLioModel.color1))
                            textViewalphabet.setText(miveLioModel.alphabet1)
                            // The outline is 1 unit wide and drawn in the tile's color around the
                            // large alphabet text.
                            textViewalphabet.setStroke(1f, Color.parseColor(miveLioModel.color1))
                            // These static fields keep the last tapped letter beyond this
                            // adapter's life. speak on the next lines reads Utils.upperCase right
                            // after it is set here.
                            Utils.upperCase=miveLioModel.alphabet1
                            Utils.lowercase=miveLioModel.smallAlphabet1
                            Utils.color=miveLioModel.color1
                            // The setting is read on every tap, so a change applies from the next
                            // tap onward.
                            if (prefManager.checkSoundStatus()){
                                Utils.speak(Utils.upperCase,tts)
                            }
                        }
                    }
                }
            })


            mViewBgIV2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Tiles 2 to 5 use !!, so a null field throws NullPointerException. A field
                    // that is present but empty just makes the tap do nothing.
                    if (miveLioModel.alphabet2!!.isNotEmpty() && miveLioModel.smallAlphabet2!!.isNotEmpty() && miveLioModel.color2!!.isNotEmpty()) {
                        textViewupper.setText(miveLioModel.alphabet2)
                        if (!miveLioModel.color2.equals("", ignoreCase = true)) {
                            textViewupper.setTextColor(Color.parseColor(miveLioModel.color2))
                            textViewlower.setText(miveLioModel.smallAlphabet2)
                            textViewlower.setTextColor(Color.parseColor(miveLioModel.color2))
                            textViewalphabet.setText(miveLioModel.alphabet2)
                            textViewalphabet.setStroke(1f, Color.parseColor(miveLioModel.color2))
                            Utils.upperCase=miveLioModel.alphabet2
                            Utils.lowercase=miveLioModel.smallAlphabet2
                            Utils.color=miveLioModel.color2
                            if (prefManager.checkSoundStatus()){
                                Utils.speak(Utils.upperCase,tts)
                            }
                        }
                    }
                }
            })

            mViewBgIV3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (miveLioModel.alphabet3!!.isNotEmpty() && miveLioModel.smallAlphabet3!!.isNotEmpty() && miveLioModel.color3!!.isNotEmpty()) {

                        textViewupper.setText(miveLioModel.alphabet3)
                        if (!miveLioModel.color3.equals("", ignoreCase = true)) {
                            textViewupper.setTextColor(Color.parseColor(miveLioModel.color3))
                            textViewlower.setText(miveLioModel.smallAlphabet3)
                            textViewlower.setTextColor(Color.parseColor(miveLioModel.color3))
                            textViewalphabet.setText(miveLioModel.alphabet3)
                            textViewalphabet.setStroke(1f, Color.parseColor(miveLioModel.color3))
                            Utils.upperCase=miveLioModel.alphabet3
                            Utils.lowercase=miveLioModel.smallAlphabet3
                            Utils.color=miveLioModel.color3
                            if (prefManager.checkSoundStatus()){
                                Utils.speak(Utils.upperCase,tts)
                            }
                        }
                    }
                }
            })

            mViewBgIV4.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (miveLioModel.alphabet4!!.isNotEmpty() && miveLioModel.smallAlphabet4!!.isNotEmpty() && miveLioModel.color4!!.isNotEmpty()) {

                        textViewupper.setText(miveLioModel.alphabet4)
                        if (!miveLioModel.color4.equals("", ignoreCase = true)) {
                            textViewupper.setTextColor(Color.parseColor(miveLioModel.color4))
                            textViewlower.setText(miveLioModel.smallAlphabet4)
                            textViewlower.setTextColor(Color.parseColor(miveLioModel.color4))
                            textViewalphabet.setText(miveLioModel.alphabet4)
                            textViewalphabet.setStroke(1f, Color.parseColor(miveLioModel.color4))
                            Utils.upperCase=miveLioModel.alphabet4
                            Utils.lowercase=miveLioModel.smallAlphabet4
                            Utils.color=miveLioModel.color4
                            if (prefManager.checkSoundStatus()){
                                Utils.speak(Utils.upperCase,tts)
                            }
                        }
                    }
                }
            })


            mViewBgIV5.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Log.d("colorlog",miveLioModel.color5)
                    if (miveLioModel.alphabet5!!.isNotEmpty() && miveLioModel.smallAlphabet5!!.isNotEmpty() && miveLioModel.color5!!.isNotEmpty()) {
                        textViewupper.setText(miveLioModel.alphabet5)
                        if (!miveLioModel.color5.equals("", ignoreCase = true)) {
                            textViewupper.setTextColor(Color.WHITE)
                            textViewupper.setTextColor(Color.parseColor(miveLioModel.color5))
                            textViewlower.setText(miveLioModel.smallAlphabet5)
                            textViewlower.setTextColor(Color.parseColor(miveLioModel.color5))
                            textViewalphabet.setText(miveLioModel.alphabet5)
                            textViewalphabet.setStroke(1f, Color.parseColor(miveLioModel.color5))
                            Utils.upperCase=miveLioModel.alphabet5
                            Utils.lowercase=miveLioModel.smallAlphabet5
                            Utils.color=miveLioModel.color5
                            if (prefManager.checkSoundStatus()){
                                Utils.speak(Utils.upperCase,tts)
                            }

                        }
                    }
                }
            })
        }
    }


    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false, so the inflated row takes its layout params from the parent, and
        // RecyclerView attaches it itself.
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.horizontalscreen,
                parent, false
            )
        )
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the uppercase field is shown on each tile. The lowercase form and the color appear
        // only in the shared views after a tap.
        holder. mSetCharaterTextview1.text = kidzModelArrayList[position].alphabet1
        holder. mSetCharaterTextview2.text = kidzModelArrayList[position].alphabet2
        holder. mSetCharaterTextview3.text = kidzModelArrayList[position].alphabet3
        holder. mSetCharaterTextview4.text = kidzModelArrayList[position].alphabet4
        holder. mSetCharaterTextview5.text = kidzModelArrayList[position].alphabet5


        // Glide.with(context) ties each load to the context's lifecycle. Loading into a recycled
        // ImageView cancels that view's previous request, so an old row's background does not land
        // on the new row.
        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList[position].background1,context))
            .into(holder.mViewBgIV1)

        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList[position].background2,context))
            .into(holder.mViewBgIV2)

        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList[position].background3,context))
            .into(holder.mViewBgIV3)

        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList[position].background4,context))
            .into(holder.mViewBgIV4)

        Glide.with(context)
            .load(Utils.getImage(kidzModelArrayList[position].background5,context))
            .into(holder.mViewBgIV5)


        // prefManager is set in init, so the !! always holds here.
        holder.bind(kidzModelArrayList[position], uppercase,lowercase,alphabet,tts,prefManager!!)
    }

    // Gets the number of rows in the list
    override fun getItemCount(): Int {
        // There is one row per model, and each row holds five tiles, so a list of 4 models shows
        // 20 letters.
        return kidzModelArrayList.size
    }
}
