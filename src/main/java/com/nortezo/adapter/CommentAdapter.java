/*
 * Binds a list of Comment items to the comment row layout, showing the sender name as the title
 * and the message as the body. The list is held by reference, so getItemCount always reflects its
 * current size, and callers that change it must notify the adapter.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Comment> items;

    public CommentAdapter(ArrayList<Comment> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it stays null until the first row is
        // created.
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
         * Only the two text views are set from the comment on each bind.
         */
        private void setData(Comment comment) {
            textTitle.setText(comment.getSenderName());
            textBody.setText(comment.getMessage());
        }
    }
}
