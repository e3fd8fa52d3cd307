/*
 * Shows VideoCategory entries either as a category row with a folder-style icon or as a video or
 * document row with a thumbnail, and reports taps by position to an OnItemClickListener. setData
 * chooses the layout from the entry's type and document type, picks a lock or watch-now badge from
 * its accessibility flag, and then picks the thumbnail from the MIME type of the file URL. The
 * click listener is stored through setOnItemClickListener and read only at tap time, so it has to
 * be set before any row is tapped.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.VideoCategory;
import com.nortezo.utils.FileUtils;

import java.util.ArrayList;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.CustomViewHolder> {

    private static final String TAG = "VideoDocumentAdapter";
    /**
     * Optional folder icon for category rows; 0, the value the one-argument constructor leaves,
     * means the built-in folder drawable is used.
     */
    private int iconResource = 0;

    private Context context;
    private ArrayList<VideoCategory> items;

    public VideoCategoryAdapter(ArrayList<VideoCategory> list) {
        items = list;
    }

    public VideoCategoryAdapter(ArrayList<VideoCategory> list, int iconResource) {
        items = list;
        this.iconResource = iconResource;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent on each holder creation, since neither constructor
        // takes one.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_video_category, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.setData(items.get(position), position);
        // The position captured here is the one at bind time, and that index is what the listener
        // receives.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onClicked(position));

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    @Override
    public int getItemCount() {
        return items.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutVideo, layoutCategory;
        private ImageView ivLock, ivFolder, ivPlay, imgThumb;
        private TextView textVideoTitle,textCategoryTitle;

        CustomViewHolder(View view) {
            super(view);

            ivFolder = view.findViewById(R.id.ivFolder);
            ivPlay = view.findViewById(R.id.ivPlay);
            layoutVideo = view.findViewById(R.id.layoutVideo);
            layoutCategory = view.findViewById(R.id.layoutCategory);
            imgThumb = view.findViewById(R.id.imgThumb);
            textVideoTitle = view.findViewById(R.id.textVideoTitle);
            textCategoryTitle = view.findViewById(R.id.textCategoryTitle);
            ivLock = view.findViewById(R.id.ivLock);

        }

        private void setData(VideoCategory videoCategory, int position) {
            // isAccessible must be the string "1" to show the watch-now badge; any other value
            // shows the lock, and a null value throws here because equals is called on it.
            if (videoCategory.getIsAccessible().equals("1")){
                ivLock.setImageResource(R.drawable.watch_now);
            }else{
                ivLock.setImageResource(R.drawable.lock_icon);
            }

            // Type "1" is treated as a single item: document type "QA" uses the category layout
            // with an e-book image, and any other document type uses the video layout with the
            // thumbnail loaded from thumbUrl.
            if (videoCategory.getType().equals("1")) {
                if (videoCategory.getdocumentType().equals("QA")){
                    textCategoryTitle.setText(videoCategory.getTitle());
                    textVideoTitle.setText(videoCategory.getTitle());
                    layoutVideo.setVisibility(View.GONE);
                    layoutCategory.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    imgThumb.setImageResource(R.drawable.ic_item_e_book_24dp);
                }else{
                    layoutVideo.setVisibility(View.VISIBLE);
                    layoutCategory.setVisibility(View.GONE);

                    textVideoTitle.setText(videoCategory.getTitle());
                    Picasso.get().load(videoCategory.getThumbUrl()).placeholder(R.color.colorLightGray).into(imgThumb);
                }

            } else {
                layoutVideo.setVisibility(View.GONE);
                layoutCategory.setVisibility(View.VISIBLE);

                // Built with iconResource 0 the row shows R.drawable.folder; built with a nonzero
                // drawable id it shows that drawable instead.
                if (iconResource == 0) {
                    ivFolder.setImageResource(R.drawable.folder);
                } else {
                    ivFolder.setImageResource(iconResource);
                }
                textCategoryTitle.setText(videoCategory.getTitle());
            }


            // This second step runs for every row, so for non-QA rows with a file URL it replaces
            // the thumbnail and play-icon state set above; with a null or empty file URL the
            // earlier state is left as it is.
            if (!videoCategory.getdocumentType().equals("QA") ) {
                if (videoCategory.getFileUrl() != null && !TextUtils.isEmpty(videoCategory.getFileUrl())) {
                    String mimeType = FileUtils.getMimeType(videoCategory.getFileUrl());

                    // A MIME type containing "image" shows the play icon and loads thumbUrl, one
                    // containing "pdf" shows the PDF image, and anything else, including a null
                    // type, shows the online class image without a play icon.
                    if (mimeType != null && mimeType.contains("image")) {
                        ivPlay.setVisibility(View.VISIBLE);
                        Picasso.get().load(videoCategory.getThumbUrl()).placeholder(R.color.colorLightGray).into(imgThumb);
                    } else if (mimeType != null && mimeType.contains("pdf")) {
                        ivPlay.setVisibility(View.GONE);
                        imgThumb.setImageResource(R.drawable.pdf_image);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                        imgThumb.setImageResource(R.drawable.online_class_icon);
                    }
                }
            }else{
                // QA rows always end with the e-book image and no play icon, whatever their type.
                ivPlay.setVisibility(View.GONE);
                imgThumb.setImageResource(R.drawable.ic_item_e_book_24dp);
            }


        }
    }
}
