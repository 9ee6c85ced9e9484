/*
 * Shows captured image files as thumbnails with numbered captions, loading each file by path
 * through Glide and hiding the row's loader once the load succeeds or fails. A row click passes
 * that row's FileItem to the callback. The list is kept by reference, so items the caller adds or
 * removes appear only after the adapter is notified.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.FileItem;
import com.tuyenmonkey.mkloader.MKLoader;

import callbacks.CapturedItemCallback;

import java.util.ArrayList;

public final class CapturedImageAdapter extends RecyclerView.Adapter<CapturedImageAdapter.CapturedImageViewHolder> {


    private final Context mContext;
    private final ArrayList<FileItem> listImages;
    private final CapturedItemCallback callback;

    public CapturedImageAdapter(Context context, ArrayList<FileItem> list, CapturedItemCallback callback) {
        this.mContext = context;
        this.listImages = list;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return listImages.size();
    }


    @Override
    public void onBindViewHolder(final CapturedImageViewHolder myViewHolder, int i) {


        final FileItem model = listImages.get(i);

        // The number follows adapter position, not the file: position 0 shows "Captured Image 1",
        // so captions shift if items move.
        myViewHolder.textViewItem.setText(("Captured Image " + (i + 1)));


        // Hide the loader once the image has loaded or failed
        Glide.with(mContext).load(model.getItemPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        myViewHolder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its default handling of the
                        // failure; true would mean the listener handled it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        myViewHolder.progressBar.setVisibility(View.GONE);
                        // False here lets Glide put the drawable into imageView itself.
                        return false;
                    }
                })
                .into(myViewHolder.imageView);


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemClicked(model);
            }

        });


    }


    @Override
    public CapturedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_captured_view_2, parent, false);
        return new CapturedImageViewHolder(itemView);
    }


    public final class CapturedImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        MKLoader progressBar;
        TextView textViewItem;


        public CapturedImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            progressBar = (MKLoader) itemView.findViewById(R.id.progressBar);
            textViewItem = (TextView) itemView.findViewById(R.id.textViewItem);
        }
    }


}
