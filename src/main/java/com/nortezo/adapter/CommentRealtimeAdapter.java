/*
 * Binds a list of CommentRealtime items to the same comment row layout as the plain comment list.
 * Each row shows the sender name as the title and the discussion details as the body. The
 * constructor accepts any List and keeps it by reference, so changes made by the caller show after
 * the adapter is notified.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.CommentRealtime;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentRealtimeAdapter extends RecyclerView.Adapter<CommentRealtimeAdapter.ViewHolder> {

    private Context context;
    private List<CommentRealtime> items;

    public CommentRealtimeAdapter(List<CommentRealtime> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the parent at holder creation and is null before the first
        // row exists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView imgUser;
        private TextView textTitle, textBody;

        public ViewHolder(View view) {
            super(view);
            imgUser = view.findViewById(R.id.imgUser);
            textTitle = view.findViewById(R.id.textTitle);
            textBody = view.findViewById(R.id.textBody);
        }

        /**
         * The body text comes from getDiscussionDetails rather than a message field, which is the
         * only difference from the plain comment binding.
         */
        private void setData(CommentRealtime comment) {
            textTitle.setText(comment.getSenderName());
            textBody.setText(comment.getDiscussionDetails());
        }
    }
}
