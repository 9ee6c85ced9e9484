/*
 * Shows saved translation history rows in a RecyclerView and lets each row be bookmarked,
 * unbookmarked, deleted or opened. Each row is bound from a SavedTranslation held in the shared
 * list, and its isSaved flag decides the bookmark icon and label. Bookmark taps flip that flag and
 * write to two tables through the DAOs of the singleton database: the bookmark table gets a copy
 * of the row or loses it, and the history row is updated. A delete asks for confirmation, removes
 * the history row, then reloads the whole list from the database. Detail and row taps are handed
 * to the HistoryItemCallback.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DeleteItemCallback;
import callbacks.HistoryItemCallback;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.BookmarkDao;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierHistoryDao;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry;
import dialogs.DeleteConfirmDialog;

import java.util.ArrayList;

public final class TranslationHistoryAdapter extends RecyclerView.Adapter<TranslationHistoryAdapter.HistoryViewHolder> {

    /**
     * Not final because a confirmed delete swaps it for a freshly queried list; getItemCount reads
     * whichever list is current.
     */
    private ArrayList<SavedTranslation> list;

    private final Context context;
    private final HistoryItemCallback callback;
    private final BookmarkDao myBookmarkDao;
    private final MagnifierHistoryDao myHistoryDao;


    public TranslationHistoryAdapter(Context context,

                                     ArrayList<SavedTranslation> list,

                                     HistoryItemCallback callback) {

        this.context = context;
        this.list = list;
        this.callback = callback;

        // Both DAOs come from the same singleton database. That database allows main-thread
        // queries, so every DAO call below runs synchronously on the UI thread that handles the
        // click.
        myBookmarkDao = MagnifierRoomDatabase.getInstance(context).myBookmarkDao();
        myHistoryDao = MagnifierRoomDatabase.getInstance(context).myHistoryDao();
    }



    /**
     * Copies every display field, including the id, so the bookmark row shares the history row's
     * id. That shared id is what lets an unbookmark remove it with deleteById(model.getId()).
     * isSaved is not copied because the bookmark table has no such column.
     */
    private void saveBookmarkNewModel(SavedTranslation model) {

        TranslationEntry tbModel = new TranslationEntry();
        tbModel.setId(model.getId());
        tbModel.setOriginText(model.getOriginText());
        tbModel.setOriginFlagName(model.getOriginFlagName());
        tbModel.setOriginFlagCode(model.getOriginFlagCode());
        tbModel.setOriginFlagImage(model.getOriginFlagImage());
        tbModel.setOriginTtsCode(model.getOriginTtsCode());
        tbModel.setDestinationText(model.getDestinationText());
        tbModel.setDestinationFlagImage(model.getDestinationFlagImage());
        tbModel.setDestinationFlagCode(model.getDestinationFlagCode());
        tbModel.setDestinationFlagName(model.getDestinationFlagName());
        tbModel.setDestinationTtsCode(model.getDestinationTtsCode());

        myBookmarkDao.insertSingle(tbModel);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int i) {

        final SavedTranslation model = (SavedTranslation) this.list.get(i);

        holder.tvOriginText.setText(model.getOriginText());
        holder.tvDestinationText.setText(model.getDestinationText());

        // Icon and label are set on every bind because holders are recycled. Without this, a
        // reused row would show the previous item's bookmark state.
        if (model.isSaved()) {
            holder.ivBookmark.setImageResource(R.drawable.ic_unbookmark_icon);
            holder.tvBookmark.setText("UnBookmark");

        } else {
            holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_icon);
            holder.tvBookmark.setText("Bookmark");

        }


        holder.ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is read when the click happens, not when the row is bound. This keeps
                // repeated taps on the same row alternating correctly without a rebind.
                if (model.isSaved()) {

                    holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_icon);
                    holder.tvBookmark.setText("Bookmark");


                    // The flag changes before updateSingle so that the history row stores the new
                    // value. For example, a saved row that is tapped loses its bookmark row and is
                    // written back with isSaved as 0.
                    model.setSaved(false);
                    myBookmarkDao.deleteById(model.getId());
                    myHistoryDao.updateSingle(model);


                } else {

                    holder.ivBookmark.setImageResource(R.drawable.ic_unbookmark_icon);
                    holder.tvBookmark.setText("UnBookmark");

                    // The flag is set to true before the copy and the update, mirroring the
                    // unbookmark branch. The history row then persists isSaved as 1 alongside the
                    // new bookmark row.
                    model.setSaved(true);
                    saveBookmarkNewModel(model);
                    myHistoryDao.updateSingle(model);
                }
            }
        });


        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // The dialog calls deleteThisItem only when the user confirms, so nothing is
                    // removed on cancel.
                    new DeleteConfirmDialog(context, new DeleteItemCallback() {
                        @Override
                        public void deleteThisItem() {
                            myHistoryDao.deleteSingle(model);
                            // clear empties the list object the constructor received before the
                            // field is pointed at the query result. The reload makes the adapter
                            // show exactly what the table holds after the deletion.
                            list.clear();
                            list = (ArrayList<SavedTranslation>) myHistoryDao.getAll();
                            // A full refresh is used because the replaced list can shift or shrink
                            // every position.
                            notifyDataSetChanged();
                        }
                    }).show();
                } catch (Exception e) {
                    // A failure while building or showing the dialog is printed and the click is
                    // ignored. The deletion itself runs later, outside this try.
                    e.printStackTrace();
                }
            }
        });


        holder.ivViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details icon and the whole row both hand the same model to the callback.
                callback.onHistoryItemClicked(model);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onHistoryItemClicked(model);
            }
        });

    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trans_history_view, viewGroup, false);


        return new HistoryViewHolder(inflate);
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only sets values.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvOriginText;
        TextView tvDestinationText;
        TextView tvBookmark;
        TextView tvDelete;
        TextView tvViewDetails;

        CardView cardMain;
        ImageView ivBookmark;
        ImageView ivViewDetails;
        ImageView ivDelete;

        public HistoryViewHolder(View view) {
            super(view);

            this.tvOriginText = (TextView) view.findViewById(R.id.tvOriginText);
            this.tvDestinationText = (TextView) view.findViewById(R.id.tvDestinationText);
            this.ivBookmark = (ImageView) view.findViewById(R.id.ivBookmark);
            this.tvBookmark = (TextView) view.findViewById(R.id.tvBookmark);
            this.ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            this.tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            this.ivViewDetails = (ImageView) view.findViewById(R.id.ivViewDetails);
            this.tvViewDetails = (TextView) view.findViewById(R.id.tvViewDetails);
            this.cardMain = (CardView) view.findViewById(R.id.cardMain);
        }
    }

}
