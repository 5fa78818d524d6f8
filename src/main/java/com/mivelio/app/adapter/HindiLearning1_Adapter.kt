/*
 * Binds a list of HindiModel items into RecyclerView rows, each showing the item's alphabet1 text
 * in bold dark brown over an image that Glide loads from background1. The caller supplies the list
 * and a click callback. Every bind attaches a fresh listener to the row, so a tap always reports
 * the item currently shown there.
 */
package com.mivelio.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivelio.app.R
import com.mivelio.app.model.HindiModel
import com.mivelio.app.utils.Utils

class HindiLearning1_Adapter(
    var hindiModelList: ArrayList<HindiModel>,
    var context: Context,
    val  clickListener: (HindiModel) -> Unit
) : RecyclerView.Adapter<HindiLearning1_Adapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.singleitem, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The count is read live from the list, so after changing hindiModelList the caller must
        // notify the adapter.
        return hindiModelList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.mSetCharaterTextview1.text = hindiModelList[position].alphabet1
        // Color and style are set on every bind so that a reused row always gets the same look.
        holder.mSetCharaterTextview1.setTextColor(ContextCompat.getColor(context, R.color.darkbrown))
        holder.mSetCharaterTextview1.setTypeface(null,Typeface.BOLD)
        Glide.with(context)
            .load(Utils.getImage(hindiModelList[position].background1, context))
            .into(holder.mViewBgIV1)

        // Rebinding replaces the row's previous listener, so a recycled row never reports its old
        // item.
        holder.bind(hindiModelList[position],clickListener)

    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mSetCharaterTextview1 = itemView.findViewById<TextView>(R.id.mSetCharaterTextview1)
        val mViewBgIV1 = itemView.findViewById<ImageView>(R.id.mViewBgIV1)

        fun bind(hindiKidzModel: HindiModel, clickListener: (HindiModel) -> Unit) {
            itemView.setOnClickListener { clickListener(hindiKidzModel)
            }
        }
    }

}
