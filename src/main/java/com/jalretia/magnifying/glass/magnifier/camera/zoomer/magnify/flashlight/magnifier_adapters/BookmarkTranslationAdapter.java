/*
 * Lists bookmarked translations and lets each row be unbookmarked, deleted after a confirmation
 * dialog, or opened through the callback. Both removal paths delete the bookmark row, clear the
 * saved flag on the history row with the same id, then reload the whole list from the bookmark
 * table and redraw it. The DAOs are fetched once in the constructor and called directly inside the
 * click handlers.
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

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.BookmarkDao;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierHistoryDao;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry;

import callbacks.BookmarkItemCallback;
import callbacks.DeleteItemCallback;
import dialogs.DeleteConfirmDialog;

import java.util.ArrayList;

public final class BookmarkTranslationAdapter extends RecyclerView.Adapter<BookmarkTranslationAdapter.BookmarkViewHolder> {

    private final Context context;
    private final BookmarkItemCallback callback;
    private final BookmarkDao myBookmarkDao;
    private final MagnifierHistoryDao myHistoryDao;
    /**
     * Not final, because each removal points it at the list getAll returns. On the first removal,
     * clear() empties the list the caller passed in before the field is replaced.
     */
    private ArrayList<TranslationEntry> list;

    public BookmarkTranslationAdapter(Context _context, ArrayList<TranslationEntry> list, BookmarkItemCallback _callback) {
        this.context = _context;
        this.list = list;
        this.callback = _callback;

        // Both DAOs come from getInstance here and are reused by every click handler this adapter
        // sets.
        myBookmarkDao = MagnifierRoomDatabase.getInstance(context).myBookmarkDao();
        myHistoryDao = MagnifierRoomDatabase.getInstance(context).myHistoryDao();
    }


    /**
     * Finds the history row whose id equals the bookmark's id; if one exists it is marked unsaved
     * and written back, and a null lookup leaves history untouched.
     */
    private void clearHistorySavedFlag(TranslationEntry model) {
        SavedTranslation sTran = myHistoryDao.getById(model.getId());
        if (sTran != null) {
            sTran.setSaved(false);
            myHistoryDao.updateSingle(sTran);
        }
    }

    @Override
    public int getItemCount() {

        return list.size();
    }


    @Override
    public void onBindViewHolder(BookmarkTranslationAdapter.BookmarkViewHolder holder, int i) {


        // Captured final so that each listener below acts on the entry bound at this position.
        final TranslationEntry model = list.get(i);

        holder.tvOriginText.setText(model.getOriginText());
        holder.tvDestinationText.setText(model.getDestinationText());

        // Removes the bookmark and clears the saved flag on the matching history entry
        holder.ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    myBookmarkDao.deleteSingle(model);

                    // A history row shares the bookmark's id; when none exists (it was deleted)
                    // only the list is refreshed.
                    clearHistorySavedFlag(model);

                    // The cast assumes getAll returns an ArrayList. Reloading the whole table,
                    // rather than removing one item, keeps the list in the table's own order.
                    list.clear();
                    list = (ArrayList<TranslationEntry>) myBookmarkDao.getAll();
                    // The list is replaced wholesale, so every row is redrawn instead of notifying
                    // a single removed position.
                    notifyDataSetChanged();


                } catch (Exception _e) {
                    _e.printStackTrace();
                }
            }
        });


        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The row is deleted only when the dialog confirms. Like the bookmark
                    // toggle, this path clears the history entry's saved flag.
                    DeleteConfirmDialog md = new DeleteConfirmDialog(context, new DeleteItemCallback() {
                        @Override
                        public void deleteThisItem() {

                            myBookmarkDao.deleteSingle(model);
                            clearHistorySavedFlag(model);
                            list.clear();
                            list = (ArrayList<TranslationEntry>) myBookmarkDao.getAll();
                            notifyDataSetChanged();
                        }
                    });
                    md.show();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        holder.ivViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The details icon and the whole row both hand this same entry to the callback.
                callback.onBookmarkItemClicked(model);


            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                callback.onBookmarkItemClicked(model);

            }
        });


    }


    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so the parent's layout params apply but the RecyclerView itself
        // attaches the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_trans_view, parent, false);


        return new BookmarkViewHolder(itemView);

    }

    // This Setup Is For Getting Accesing The Recycler View's Item Objects From The XML Files

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {


        TextView tvOriginText;
        TextView tvDestinationText;
        ImageView ivBookmark;
        TextView tvBookmark;
        ImageView ivDelete;
        TextView tvDelete;
        ImageView ivViewDetails;
        TextView tvViewDetails;
        CardView cardMain;


        /**
         * These lookups run once per inflated row, and recycled holders keep the references across
         * binds.
         */
        public BookmarkViewHolder(View itemView) {
            super(itemView);

            tvOriginText = (TextView) itemView.findViewById(R.id.tvOriginText);
            tvDestinationText = (TextView) itemView.findViewById(R.id.tvDestinationText);
            ivBookmark = (ImageView) itemView.findViewById(R.id.ivBookmark);
            tvBookmark = (TextView) itemView.findViewById(R.id.tvBookmark);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            ivViewDetails = (ImageView) itemView.findViewById(R.id.ivViewDetails);
            tvViewDetails = (TextView) itemView.findViewById(R.id.tvViewDetails);
            cardMain = (CardView) itemView.findViewById(R.id.cardMain);

        }
    }


}
