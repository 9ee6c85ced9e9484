/*
 * Binds a list of LanguageInfo to grid cells, each showing a flag image and a name. The
 * three-argument constructor fills the context, list and selection callback that onBindViewHolder
 * uses. A tap on any cell passes that cell's model to the callback, and the hosting activity
 * decides what selection means.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo
import callbacks.LanguageSelectListener

/**
 * Must be built with the three-argument constructor: the fields are lateinit, so getItemCount or
 * binding on an adapter made with the empty constructor throws.
 */
class FlagAdapter() : RecyclerView.Adapter<FlagAdapter.FlagViewHolder>() {

    private lateinit var mContext: Context
    private lateinit var callBack: LanguageSelectListener
    private lateinit var list: ArrayList<LanguageInfo>

    constructor(
        mContext: Context,
        list: ArrayList<LanguageInfo>,
        callBack: LanguageSelectListener
    ) : this() {
        this.mContext = mContext
        // Keeps the caller's list itself, so changes the caller makes to it show up the next time
        // rows are counted or bound.
        this.list = list
        this.callBack = callBack
    }

    override fun getItemCount(): Int {

        return list.size

    }

    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) {

        val model = list[position]

        // Glide loads flagImage asynchronously into the recycled ImageView, tied to the adapter's
        // context.
        Glide.with(mContext).load(model.flagImage).into(holder.languageIv)

        holder.languageTv.text = model.flagName

        // The listener is set again on each bind and captures this position's model, so a recycled
        // view always reports its current item.
        holder.itemView.setOnClickListener {

            callBack.onLanguageSelected(model)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_trans_flag_view, parent, false)
        return FlagViewHolder(view)

    }

    class FlagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder and reused across binds.
         */
        var languageIv: ImageView = itemView.findViewById(R.id.languageIv)

        var languageTv: TextView = itemView.findViewById(R.id.languageTv)

    }

}
