/*
 * Shows a horizontal list in which each row has five letter tiles, each with a background image
 * that Glide loads by name from the model. Tapping a tile writes into views that the screen owns
 * and passes in. The letter goes to tvCloud, four of the model's words go to tv1–tv4 in the tile's
 * color, and four pictures found from those words go to img1–img4. If the sound setting allows,
 * the letter is then spoken. One TextToSpeech engine serves every row; it is created when the
 * adapter is built and shut down when the adapter is detached from its RecyclerView.
 * onBindViewHolder fills a row's own views and then calls bind, which attaches that row's five
 * click listeners.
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

import java.util.ArrayList

/**
 * kidzModelArrayList supplies one EnglishModel per row and is read by position at bind time. The
 * MagicTextView and ImageView arguments belong to no row: they are shared outputs, so the last
 * tile tapped in any row decides what they show. Rows only follow changes to the list after the
 * matching RecyclerView notify call.
 */
class Learning3_Adapter(
    var kidzModelArrayList: ArrayList<EnglishModel>,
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
) :
    RecyclerView.Adapter<Learning3_Adapter.MyViewHolder>(), TextToSpeech.OnInitListener {

    //TextToSpeech
    private var tts: TextToSpeech? = null
    /**
     * The init block below assigns this, and it must be assigned before the first bind, because
     * onBindViewHolder hands it to every holder.
     */
    private lateinit var prefManager: PrefManager


    /**
     * Called asynchronously after the engine set up in init finishes starting. tts is already
     * assigned by then, unless no engine starts: that failure is reported from the constructor.
     */
    override fun onInit(status: Int) {
        // The start-up status and the engine are passed on unchanged; any language choice or error
        // handling is left to Utils.initSpeechTypeEnglish.
        Utils.initSpeechTypeEnglish(status, tts)

    }

    /**
     * The screen detaches this adapter when it is destroyed, and the speech engine goes with it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        tts!!.shutdown()
    }


    /**
     * tts is assigned here, before any row is bound with it.
     */
    init {
        tts = TextToSpeech(context, this)
        // The sound setting is read from this inside each click listener, so its value at tap time
        // counts, not its value when the row was bound.
        prefManager = PrefManager(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the layout's params are resolved against it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.horizontalscreen, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // There is one row per model, so an empty list creates no holders and no listeners.
        return kidzModelArrayList.size
    }


    /**
     * Holds the row's five letter labels and five tappable background images, looked up once when
     * the holder is created so that rebinding does not search the view tree again. It is nested
     * rather than inner, so it cannot reach adapter properties; everything it needs at tap time
     * comes in through bind.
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
         * Each id must exist in horizontalscreen. The results go into non-null properties, so a
         * missing view fails here, when the holder is created, rather than later inside a tap.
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
         * Attaches one click listener to each background image. Each listener captures
         * miveLioModel and the shared views, so nothing shared changes until a tap. Because
         * onBindViewHolder calls this on every bind, a recycled holder's listeners are replaced
         * and always refer to the model now at its position. Tile n uses alphabetn, colorn and
         * words 4n−3 to 4n; tile 3, for example, shows word9 to word12.
         */
        fun bind(
            miveLioModel: EnglishModel,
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

            mViewBgIV1.setOnClickListener {

                // With an empty color1 the tap does nothing, and the shared views keep whatever
                // the previous tap left. The check comes before any Color.parseColor call, which
                // cannot parse an empty string and throws on it.
                if (!miveLioModel.color1.equals("", true)) {
                    // The cloud gets the same letter that is spoken at the end of this listener
                    // and that labels the tile in onBindViewHolder.
                    textviewCloud.text = miveLioModel.alphabet1


                    textView1.text = miveLioModel.word1
                    // All four words take the tile's color. A value such as "#FF5722" or a color
                    // name that parseColor knows works; anything else throws inside the click
                    // handler.
                    textView1.setTextColor(Color.parseColor(miveLioModel.color1))

                    // The stroke is set again on every tap with the fixed width 1f and white,
                    // whatever the tile color.
                    textView1.setStroke(
                        1f,
                        Color.WHITE
                    )

                    textView2.text = miveLioModel.word2
                    textView2.setTextColor(Color.parseColor(miveLioModel.color1))

                    textView2.setStroke(
                        1f,
                        Color.WHITE
                    )

                    textView3.text = miveLioModel.word3
                    textView3.setTextColor(Color.parseColor(miveLioModel.color1))

                    textView3.setStroke(
                        1f,
                        Color.WHITE
                    )

                    textView4.text = miveLioModel.word4
                    textView4.setTextColor(Color.parseColor(miveLioModel.color1))

                    textView4.setStroke(
                        1f,
                        Color.WHITE
                    )

                    // image resource names are the lower-case word without whitespace and hyphens
                    var x = miveLioModel.word1.toLowerCase()
                    // For a word1 of "Ice Cream", the lower-casing gives "ice cream" and this step
                    // gives "icecream". "\\s" matches each whitespace character on its own, so
                    // tabs and repeated spaces are removed too.
                    x = x.replace("\\s".toRegex(), "")
                    // Continuing the rule, "T-Rex" becomes "t-rex" and then "trex". The pattern is
                    // a plain hyphen, so other dash characters stay in the name.
                    x = x.replace("-".toRegex(), "")
                    // Pictures follow word order: word1 goes to imageview1, word2 to imageview2
                    // and so on, so each picture sits with the word of the same number.
                    Glide.with(context).load(Utils.getImage(x, context))
                        .into(imageview1)


                    var a = miveLioModel.word2.toLowerCase()
                    a = a.replace("\\s".toRegex(), "")
                    a = a.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(a, context))
                        .into(imageview2)


                    var b = miveLioModel.word3.toLowerCase()
                    b = b.replace("\\s".toRegex(), "")
                    b = b.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(b, context))
                        .into(imageview3)


                    var c = miveLioModel.word4.toLowerCase()
                    c = c.replace("\\s".toRegex(), "")
                    c = c.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(c, context))
                        .into(imageview4)

                    // When sound is off, everything above has still been updated; only the speech
                    // is skipped.
                    if (prefManager.checkSoundStatus()) {

                        // The tile's letter is spoken, not any of its four words.
                        Utils.speak(miveLioModel.alphabet1!!, tts)
                    }

                }

            }

            // Tile 2 runs the same steps as tile 1, with alphabet2, color2 and word5 to word8.
            mViewBgIV2.setOnClickListener {
                if (!miveLioModel.color2.equals("", true)) {
                    textviewCloud.text = miveLioModel.alphabet2

                    textView1.text = miveLioModel.word5
                    textView1.setTextColor(Color.parseColor(miveLioModel.color2))

                    textView1.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView2.text = miveLioModel.word6
                    textView2.setTextColor(Color.parseColor(miveLioModel.color2))

                    textView2.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView3.text = miveLioModel.word7
                    textView3.setTextColor(Color.parseColor(miveLioModel.color2))

                    textView3.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView4.text = miveLioModel.word8
                    textView4.setTextColor(Color.parseColor(miveLioModel.color2))

                    textView4.setStroke(
                        1f,
                        Color.WHITE
                    )


                    var d = miveLioModel.word5.toLowerCase()
                    d = d.replace("\\s".toRegex(), "")
                    d = d.replace("-".toRegex(), "")
                    // The first word of each tile always goes to imageview1, so word5 here
                    // replaces tile 1's word1 picture.
                    Glide.with(context).load(Utils.getImage(d, context))
                        .into(imageview1)


                    var a = miveLioModel.word6.toLowerCase()
                    a = a.replace("\\s".toRegex(), "")
                    a = a.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(a, context))
                        .into(imageview2)

                    var b = miveLioModel.word7.toLowerCase()
                    b = b.replace("\\s".toRegex(), "")
                    b = b.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(b, context))
                        .into(imageview3)


                    var c = miveLioModel.word8.toLowerCase()
                    c = c.replace("\\s".toRegex(), "")
                    c = c.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(c, context))
                        .into(imageview4)

                    if (prefManager.checkSoundStatus()) {

                        // Speaks alphabet2, the letter just placed in the cloud.
                        Utils.speak(miveLioModel.alphabet2!!, tts)
                    }

                }

            }


            // Tile 3 runs the same steps with alphabet3, color3 and word9 to word12.
            mViewBgIV3.setOnClickListener {
                if (!miveLioModel.color3.equals("", true)) {
                    textviewCloud.text = miveLioModel.alphabet3

                    textView1.text = miveLioModel.word9
                    textView1.setTextColor(Color.parseColor(miveLioModel.color3))

                    textView1.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView2.text = miveLioModel.word10
                    textView2.setTextColor(Color.parseColor(miveLioModel.color3))

                    textView2.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView3.text = miveLioModel.word11
                    textView3.setTextColor(Color.parseColor(miveLioModel.color3))

                    textView3.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView4.text = miveLioModel.word12
                    textView4.setTextColor(Color.parseColor(miveLioModel.color3))

                    textView4.setStroke(
                        1f,
                        Color.WHITE
                    )


                    var d = miveLioModel.word9.toLowerCase()
                    d = d.replace("\\s".toRegex(), "")
                    d = d.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(d, context))
                        .into(imageview1)


                    var a = miveLioModel.word10.toLowerCase()
                    a = a.replace("\\s".toRegex(), "")
                    a = a.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(a, context))
                        .into(imageview2)

                    var b = miveLioModel.word11.toLowerCase()
                    b = b.replace("\\s".toRegex(), "")
                    b = b.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(b, context))
                        .into(imageview3)


                    var c = miveLioModel.word12.toLowerCase()
                    c = c.replace("\\s".toRegex(), "")
                    c = c.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(c, context))
                        .into(imageview4)

                    if (prefManager.checkSoundStatus()) {

                        // Speaks alphabet3 under the same sound check as the other tiles.
                        Utils.speak(miveLioModel.alphabet3!!, tts)
                    }
                }
            }

            // Tile 4 runs the same steps with alphabet4, color4 and word13 to word16.
            mViewBgIV4.setOnClickListener {
                if (!miveLioModel.color4.equals("", true)) {
                    textviewCloud.text = miveLioModel.alphabet4

                    textView1.text = miveLioModel.word13
                    textView1.setTextColor(Color.parseColor(miveLioModel.color4))

                    textView1.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView2.text = miveLioModel.word14
                    textView2.setTextColor(Color.parseColor(miveLioModel.color4))

                    textView2.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView3.text = miveLioModel.word15
                    textView3.setTextColor(Color.parseColor(miveLioModel.color4))

                    textView3.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView4.text = miveLioModel.word16
                    textView4.setTextColor(Color.parseColor(miveLioModel.color4))

                    textView4.setStroke(
                        1f,
                        Color.WHITE
                    )


                    // This name only has whitespace removed and is only logged, under the tag
                    // "replace". The name actually loaded is x, built just below.
                    var d = miveLioModel.word13.toLowerCase()
                    d = d.replace("\\s".toRegex(), "")
                    Log.d("replace", d)
                    var x = miveLioModel.word13.toLowerCase()
                    // Both replacements are chained in one expression, which gives the same result
                    // as the two-step form used elsewhere: "Sea-Horse 2" becomes "sea-horse 2",
                    // then "sea-horse2", then "seahorse2".
                    x = x.replace("\\s".toRegex(), "").replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(x, context))
                        .into(imageview1)


                    var a = miveLioModel.word14.toLowerCase()
                    a = a.replace("\\s".toRegex(), "").replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(a, context))
                        .into(imageview2)

                    var b = miveLioModel.word15.toLowerCase()
                    b = b.replace("\\s".toRegex(), "").replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(b, context))
                        .into(imageview3)


                    var c = miveLioModel.word16.toLowerCase()
                    c = c.replace("\\s".toRegex(), "")
                    c = c.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(c, context))
                        .into(imageview4)

                    if (prefManager.checkSoundStatus()) {

                        // Speaks alphabet4 if the sound setting is on at tap time.
                        Utils.speak(miveLioModel.alphabet4!!, tts)
                    }
                }
            }



            // Tile 5 is the last one and uses alphabet5, color5 and word17 to word20; each model
            // therefore carries five letters, five colors and twenty words.
            mViewBgIV5.setOnClickListener {
                if (!miveLioModel.color5.equals("", true)) {
                    textviewCloud.text = miveLioModel.alphabet5

                    textView1.text = miveLioModel.word17
                    textView1.setTextColor(Color.parseColor(miveLioModel.color5))

                    textView1.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView2.text = miveLioModel.word18
                    textView2.setTextColor(Color.parseColor(miveLioModel.color5))

                    textView2.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView3.text = miveLioModel.word19
                    textView3.setTextColor(Color.parseColor(miveLioModel.color5))

                    textView3.setStroke(
                        1f,
                        Color.WHITE
                    )


                    textView4.text = miveLioModel.word20
                    textView4.setTextColor(Color.parseColor(miveLioModel.color5))

                    textView4.setStroke(
                        1f,
                        Color.WHITE
                    )


                    // Same name rule: lower-case, then drop whitespace, then drop hyphens, so
                    // "Ice-Cream Cone" becomes "icecreamcone".
                    var d = miveLioModel.word17.toLowerCase()
                    d = d.replace("\\s".toRegex(), "")
                    d = d.replace("-".toRegex(), "")

                    Glide.with(context).load(Utils.getImage(d, context))
                        .into(imageview1)


                    var a = miveLioModel.word18.toLowerCase()
                    a = a.replace("\\s".toRegex(), "")
                    a = a.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(a, context))
                        .into(imageview2)

                    var b = miveLioModel.word19.toLowerCase()
                    b = b.replace("\\s".toRegex(), "")
                    b = b.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(b, context))
                        .into(imageview3)


                    var c = miveLioModel.word20.toLowerCase()
                    c = c.replace("\\s".toRegex(), "")
                    c = c.replace("-".toRegex(), "")
                    Glide.with(context).load(Utils.getImage(c, context))
                        .into(imageview4)

                    // This is the last step of the listener, so the letter is spoken only after
                    // the cloud, words and pictures have been set.
                    if (prefManager.checkSoundStatus()) {

                        Utils.speak(miveLioModel.alphabet5!!, tts)
                    }
                }
            }

        }


    }


    /**
     * Fills the row's own views directly, then passes the shared views on to bind. position is
     * always below getItemCount as long as changes to the list are notified.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // These labels show the same alphabet1–alphabet5 values that a tap later puts in the cloud
        // and speaks.
        holder.mSetCharaterTextview1.setText(kidzModelArrayList[position].alphabet1)
        holder.mSetCharaterTextview2.setText(kidzModelArrayList[position].alphabet2)
        holder.mSetCharaterTextview3.setText(kidzModelArrayList[position].alphabet3)
        holder.mSetCharaterTextview4.setText(kidzModelArrayList[position].alphabet4)
        holder.mSetCharaterTextview5.setText(kidzModelArrayList[position].alphabet5)



        // Backgrounds are looked up by the model's background name exactly as given, without the
        // lower-casing and stripping applied to words.
        Glide.with(context).load(Utils.getImage(kidzModelArrayList[position].background1, context))
            .into(holder.mViewBgIV1)

        Glide.with(context).load(Utils.getImage(kidzModelArrayList[position].background2, context))
            .into(holder.mViewBgIV2)

        Glide.with(context).load(Utils.getImage(kidzModelArrayList[position].background3, context))
            .into(holder.mViewBgIV3)

        Glide.with(context).load(Utils.getImage(kidzModelArrayList[position].background4, context))
            .into(holder.mViewBgIV4)

        Glide.with(context).load(Utils.getImage(kidzModelArrayList[position].background5, context))
            .into(holder.mViewBgIV5)


        // tts!! relies on the init block having assigned the engine. The shared views and
        // prefManager are passed in because the nested holder has no reference to this adapter.
        holder.bind(kidzModelArrayList[position], tvCloud, tv1, tv2, tv3, tv4, img1, img2, img3,
            img4, tts!!, context, prefManager)


    }


}
