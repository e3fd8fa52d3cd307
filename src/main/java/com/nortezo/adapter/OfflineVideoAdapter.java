/*
 * Lists OfflineVideo entries as list_item_offline_video rows with a title and a thumbnail, and
 * forwards taps and long presses by position to the OnVideoItemClickListener given at
 * construction. The listener interface is declared alongside, so a caller implements both methods
 * and maps each position back to the list it supplied.
 */
package com.nortezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.model.OfflineVideo;

import java.util.ArrayList;

public class OfflineVideoAdapter extends RecyclerView.Adapter<OfflineVideoAdapter.ViewHolder> {

    private ArrayList<OfflineVideo> OfflineVideos;
    private OnVideoItemClickListener listener;

    public OfflineVideoAdapter(ArrayList<OfflineVideo> OfflineVideos, OnVideoItemClickListener listener) {
        this.OfflineVideos = OfflineVideos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offline_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is handed down so the holder's listeners can report it.
        holder.setData(OfflineVideos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return OfflineVideos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtVideoTitle;
        private ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtVideoTitle = itemView.findViewById(R.id.txtVideoTitle);
            img = itemView.findViewById(R.id.img);
        }

        private void setData(OfflineVideo video, int pos) {
            txtVideoTitle.setText(video.getVideoTitle());
            // Picasso loads the thumbnail asynchronously and shows bg_placeholder until it
            // arrives.
            Picasso.get().load(video.getImageNameUrl()).placeholder(R.drawable.bg_placeholder).into(img);
            // Both listeners are replaced on every bind, capturing this bind's position, so a
            // recycled row reports the item it currently shows.
            itemView.setOnClickListener(v -> listener.onItemClicked(pos));
            itemView.setOnLongClickListener(v -> {
                listener.onItemLongClicked(pos);
                // Returning true consumes the long press, so the click does not also run on release.
                return true;
            });
        }
    }

    /**
     * Both callbacks receive the index, at bind time, into the list passed to the adapter's
     * constructor.
     */
    public interface OnVideoItemClickListener {
        void onItemClicked(int pos);
        void onItemLongClicked(int pos);
    }
}
