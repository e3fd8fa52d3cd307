/*
 * Shows a list of PDF notes, each row reusing the video-category layout with the video part
 * hidden, a PDF image and a lock or open icon, and reports taps by row position to a listener. The
 * icon depends only on the isAccessible value given at construction, so every row in one adapter
 * shows the same icon. The listener must be set through setOnItemClickListener before any row is
 * tapped.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.PdfNotes;

import java.util.List;

public class PdfNotesAdapter extends RecyclerView.Adapter<PdfNotesAdapter.CustomViewHolder> {

    private Context context;
    private List<PdfNotes> items;
    private static final String TAG = "VideoDocumentAdapter";
    private OnItemClickListener onItemClickListener;
    /**
     * Compared with the string "1"; with the one-argument constructor it stays null, so every row
     * shows the lock icon.
     */
    private String isAccessible;
    public PdfNotesAdapter(List<PdfNotes> items){
        this.items = items;
    }
    public PdfNotesAdapter(List<PdfNotes> items,String isAccessible){
        this.items = items;
        this.isAccessible = isAccessible;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The assignment inside the call stores the parent's context in the field; no other member
        // of this class reads it.
        View view = LayoutInflater.from(context=parent.getContext()).inflate(R.layout.list_item_video_category, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.setData(items.get(position), position);
        // The listener gets the position captured when the row was bound, not the note itself, so
        // the receiver must look the item up in its own list.
        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onClicked(position);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFolder, ivPlay;
        private TextView textVideoTitle, tvTotalCount;
        private LinearLayout layoutVideo;
        private LinearLayout layoutCategory;
        private ImageView imgThumb;
        private TextView textCategoryTitle;
        private TextView textCategoryBody;
        private ImageView ivLockIcon;

        CustomViewHolder(View view){
            super(view);
            ivFolder = view.findViewById(R.id.ivFolder);
            ivPlay = view.findViewById(R.id.ivPlay);

            layoutVideo = view.findViewById(R.id.layoutVideo);

            layoutCategory = view.findViewById(R.id.layoutCategory);
            imgThumb = view.findViewById(R.id.imgThumb);
            textVideoTitle = view.findViewById(R.id.textVideoTitle);
            tvTotalCount = view.findViewById(R.id.tvTotalCount);

            textCategoryTitle = view.findViewById(R.id.textCategoryTitle);
            textCategoryBody = view.findViewById(R.id.textCategoryBody);
            ivLockIcon = view.findViewById(R.id.ivLockIcon);
        }


        /**
         * The count and the video layout are hidden on each bind, so only the category part of the
         * shared layout appears, holding the note title and the PDF image.
         */
        private void setData(PdfNotes pdfNotes, int pos) {

            ivLockIcon.setVisibility(View.VISIBLE);
            if ("1".equals(isAccessible)){
                ivLockIcon.setImageResource(R.drawable.open_now);
            }else{
                ivLockIcon.setImageResource(R.drawable.lock_icon);
            }
            tvTotalCount.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);

            textCategoryTitle.setText(pdfNotes.DocumentsTitle);

            ivFolder.setImageResource(R.drawable.pdf_image);

            }

    }

}
