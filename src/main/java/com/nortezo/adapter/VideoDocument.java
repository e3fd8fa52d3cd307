/*
 * Lists Doc items as video cards with title, text, a date-and-time line and a thumbnail, and opens
 * PlayYoutubeVideoActivity with the document URL when the thumbnail is tapped. onBindViewHolder
 * passes each Doc to the holder's setData, which uses the adapter's ctx for string formatting, the
 * error toast and starting the activity.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.PlayYoutubeVideoActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;

import java.util.ArrayList;

public class VideoDocument  extends RecyclerView.Adapter<VideoDocument.CustomViewHolder> {
    private static final String TAG = "FinalDocsAdapter";


    /**
     * Context from the constructor, used for resources, the error toast and starting the player
     * activity; nothing in this adapter replaces it.
     */
    private Context ctx;

    private ArrayList<Doc> docs;

    public VideoDocument(Context ctx, ArrayList<Doc> docs) {
        this.ctx = ctx;
        this.docs = docs;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.setData(docs.get(position));
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgThumbnail;
        private TextView textTitle, textDesc, textDate;

        CustomViewHolder(View itemView) {
            super(itemView);

            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            textTitle = itemView.findViewById(R.id.textTitle);
            textDesc = itemView.findViewById(R.id.textDesc);
            textDate = itemView.findViewById(R.id.textDate);
        }

        private void setData(Doc doc) {

            textTitle.setText(doc.getTitle());
            textDesc.setText(doc.getText());

            // Comm.formatDate gives either null or an array with the date in element 0 and the
            // time in element 1. On null the date text is cleared and an error toast is shown.
            String[] dates = Comm.formatDate(doc.getDate());

            if (dates != null) {
                // Element 0 and element 1 fill the two placeholders of text_date_n_time in that
                // order.
                textDate.setText(ctx.getString(R.string.text_date_n_time, dates[0], dates[1]));
            } else {
                textDate.setText("");
                Log.e(TAG, "onBindViewHolder: date is null");
                Comm.toastError(ctx);
            }

            // Picasso shows the light gray placeholder until the image at imageUrl has loaded into
            // the thumbnail.
            Picasso.get()
                    .load(doc.getImageUrl())
                    .placeholder(R.color.colorLightGray)
                    .into(imgThumbnail);

            // The lambda captures this bind's doc, so a recycled holder opens the URL of the item
            // it currently shows; only the thumbnail responds to taps, not the whole row.
            imgThumbnail.setOnClickListener(view -> {

                    Intent intent = new Intent(ctx, PlayYoutubeVideoActivity.class);
                    // The document URL travels in the intent extra keyed "url", and it is the only
                    // extra this adapter sets.
                    intent.putExtra("url",doc.getDocumentUrl());
                    ctx.startActivity(intent);
            });
        }
    }
}
