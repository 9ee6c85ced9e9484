/*
 * Shows the home screen's tiles, each an icon loaded through Glide and a name, and reports a tap
 * by its list position to the callback, which must map that index back to the item list it
 * supplied.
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
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.AppItem;

import callbacks.HomeItemCallback;

import java.util.ArrayList;

public final class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.HomeItemViewHolder> {


    private final Context mContext;
    private final ArrayList<AppItem> listMods;
    private final HomeItemCallback callback;

    public HomeItemAdapter(Context context, ArrayList<AppItem> list, HomeItemCallback callback) {
        this.mContext = context;
        this.listMods = list;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return listMods.size();
    }


    @Override
    public void onBindViewHolder(final HomeItemViewHolder myViewHolder, final int i) {


        final AppItem model = listMods.get(i);


        // into(ImageView) clears any earlier request on the same view first, so a recycled row
        // does not show a stale icon.
        Glide.with(mContext).load(model.getAppItemIcon())
                .into(myViewHolder.itemImage);


        myViewHolder.itemTextView.setText(model.getAppItemName());


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the position captured at bind time, not the model; a tap on
                // row 2 sends 2.
                callback.onMainItemClicked(i);
            }

        });


    }


    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the inflated row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_view, parent, false);
        return new HomeItemViewHolder(itemView);
    }


    // This Setup Is For Getting Accesing The Recycler View's Item Objects From The XML Files

    public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTextView;


        public HomeItemViewHolder(View itemView) {
            super(itemView);

            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            itemTextView = (TextView) itemView.findViewById(R.id.itemTextView);
        }
    }


}
