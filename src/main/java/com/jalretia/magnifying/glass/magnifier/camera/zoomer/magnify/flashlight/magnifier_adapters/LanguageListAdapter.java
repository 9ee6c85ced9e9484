/*
 * Shows selectable translation languages, each with a flag image loaded through Glide and a name,
 * and passes the tapped row's LanguageInfo to the callback. The list is kept by reference, so what
 * it holds when a row is bound decides what that row shows and sends.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo;

import callbacks.LanguageSelectCallback;

import java.util.ArrayList;

public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {

    private final Context mContext;
    private final ArrayList<LanguageInfo> listLangs;
    private final LanguageSelectCallback callback;

    public LanguageListAdapter(Context context, ArrayList<LanguageInfo> list, LanguageSelectCallback callback) {
        this.mContext = context;
        this.listLangs = list;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return listLangs.size();
    }


    @Override
    public void onBindViewHolder(final LanguageViewHolder myViewHolder, int i) {


        final LanguageInfo model = listLangs.get(i);


        // into(ImageView) cancels the earlier request on a recycled view, so flags from a previous
        // binding do not show up late.
        Glide.with(mContext).load(model.getFlagImage())
                .into(myViewHolder.itemImage);


        myViewHolder.itemTextView.setText(model.getFlagName());


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the model captured at bind time, so the callback receives the entry itself
                // instead of a position it would have to look up.
                callback.onLanguageSelected(model);
            }

        });


    }


    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row while keeping the parent's
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trans_languages_view, parent, false);
        return new LanguageViewHolder(itemView);
    }


    // This Setup Is For Getting Accesing The Recycler View's Item Objects From The XML Files

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTextView;


        /**
         * Both child views are looked up once per inflated row and reused on every bind.
         */
        public LanguageViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            itemTextView = (TextView) itemView.findViewById(R.id.itemTextView);
        }
    }


}
