package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnVideoItemClickListener;
import com.nortezo.model.Doc;

import java.util.ArrayList;

/**
 * Binds a list of Doc items to video rows and marks at most one row, by adapter position, as the
 * one playing.
 */
public class VideoDocumentAdapter extends RecyclerView.Adapter<VideoDocumentAdapter.CustomViewHolder> {

    private static final String TAG = "VideoDocumentAdapter";
    private Context context;
    private ArrayList<Doc> docs;
    private OnVideoItemClickListener onVideoItemClickListener;
    /**
     * -1 means no row is playing, because adapter positions start at 0 and can never match it.
     */
    private int playingItemPosition = -1;

    // Provide a suitable constructor (depends on the kind of dataset)
    public VideoDocumentAdapter(Context context, ArrayList<Doc> docs) {
        // The caller's list is kept by reference, not copied, so the caller's later edits show up
        // on the next rebind.
        this.context = context;
        this.docs = docs;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutParent;
        private RelativeLayout layoutPlaying;
        private ImageView imgThumbnail;
        private TextView textTitle;
        private TextView textDate;
        private ImageView btnShare;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutParent = itemView.findViewById(R.id.layoutParent);
            layoutPlaying = itemView.findViewById(R.id.layoutPlaying);
            // Hidden by default. setData still sets it on every bind, because holders are reused.
            layoutPlaying.setVisibility(View.GONE);
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            textTitle = itemView.findViewById(R.id.textTitle);
            textDate = itemView.findViewById(R.id.textDate);
            btnShare = itemView.findViewById(R.id.btnShare);
        }

        private void setData(final Doc doc, final int position) {
            textTitle.setText(doc.getTitle());

            // The two parts become the two arguments of text_date_n_time. On null the date text is
            // cleared and an error toast is shown.
            String dates[] = Comm.formatDate(doc.getDate());
            if (dates != null) {
                textDate.setText(context.getString(R.string.text_date_n_time, dates[0], dates[1]));
            } else {
                textDate.setText("");
                Log.e(TAG, "onBindViewHolder: date is null");
                Comm.toastError(context);
            }

            Picasso.get()
                    .load(doc.getImageUrl())
                    .placeholder(R.color.colorLightGray)
                    .into(imgThumbnail);

            // Both branches are needed because a recycled holder keeps the previous row's
            // background and overlay.
            if (playingItemPosition == position) {
                setSelected(true);
            } else {
                setSelected(false);
            }

            // Clicking the row that is already playing does nothing. Otherwise the listener is
            // told, the position is recorded, and every row is rebound so the old row loses its
            // highlight. The listener must be set before any row is clicked.
            layoutParent.setOnClickListener(v -> {
                if (playingItemPosition != position) {
                    onVideoItemClickListener.onVideoItemClicked(doc);
                    playingItemPosition = position;
                    notifyDataSetChanged();
                }
            });

            // Shares the document URL, not the title, as plain text through ACTION_SEND.
            btnShare.setOnClickListener(v -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, doc.getDocumentUrl());
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            });
        }

        /**
         * Playing rows get a flat grey background and a visible overlay. Other rows get the edged
         * selectable background.
         */
        private void setSelected(boolean isPlaying) {
            if (isPlaying) {
                layoutParent.setBackgroundResource(R.color.colorDeepLightGray);
                layoutPlaying.setVisibility(View.VISIBLE);
            } else {
                layoutParent.setBackgroundResource(R.drawable.selectable_bg_edged);
                layoutPlaying.setVisibility(View.GONE);
            }
        }
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_video, parent, false);

        return new CustomViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final Doc doc = docs.get(position);
        holder.setData(doc, position);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return docs.size();
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }
}
