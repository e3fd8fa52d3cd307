/*
 * Lists docs with image, title, text and a formatted date, and sets up one action button per row
 * from the adapter-wide docType. For "Videos", every row shows a play overlay, and the button
 * opens PlayYoutubeVideoActivity with the document URL. For other types, a non-empty URL gets a
 * view button that fires ACTION_VIEW, and an empty URL hides the button. ctx is replaced by the
 * parent's context when holders are created, and that context also shows the date-error toast.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class FinalDocsAdapter extends RecyclerView.Adapter<FinalDocsAdapter.CustomViewHolder> {

    private static final String TAG = FinalDocsAdapter.class.getSimpleName();
    private ArrayList<Doc> docs;
    private Context ctx;
    /**
     * Compared with "Videos" on every bind, so it must be non-null.
     */
    private String docType;

    public FinalDocsAdapter(Context ctx, ArrayList<Doc> docs, String docType) {
        this.ctx = ctx;
        this.docs = docs;
        this.docType = docType;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_doc, parent, false);
        // Overwrites the constructor's context with the RecyclerView's own context.
        ctx = parent.getContext();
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

        private ImageView imgDocument, imgPlay;
        private TextView textTitle, textDesc, textDate, btnAction;

        CustomViewHolder(View view) {
            super(view);

            imgDocument = view.findViewById(R.id.imgDocument);
            imgPlay = view.findViewById(R.id.imgPlay);
            // Hidden at creation; setData sets it again for every row in either branch.
            imgPlay.setVisibility(View.GONE);
            textTitle = view.findViewById(R.id.textTitle);
            textDesc = view.findViewById(R.id.textDesc);
            textDate = view.findViewById(R.id.textDate);
            btnAction = view.findViewById(R.id.btnAction);

        }

        private void setData(Doc doc) {
            textTitle.setText(doc.getTitle());
            textDesc.setText(doc.getText());
            // formatDate's two parts fill the date and time placeholders. When it returns null, an
            // error toast is shown and textDate is cleared.
            String date[] = Comm.formatDate(doc.getDate());
            if (date != null) {
                textDate.setText(ctx.getString(R.string.text_date_n_time, date[0], date[1]));
            } else {
                textDate.setText("");
                Log.e(TAG, "onBindViewHolder: date is null");
                Comm.toastError(ctx);
            }

            Picasso.get().load(doc.getImageUrl())
                    .placeholder(R.color.colorLightGray)
                    .into(imgDocument);
            // Shown first, because a recycled holder may still have it hidden from an earlier row
            // with an empty URL.
            btnAction.setVisibility(View.VISIBLE);
            if (docType.equals("Videos")) {
                imgPlay.setVisibility(View.VISIBLE);
                btnAction.setText(ctx.getString(R.string.btn_play));
                // Set on every bind, replacing the previous row's listener, since the lambda
                // captures this doc.
                btnAction.setOnClickListener(view -> {
                    Intent intent = new Intent(ctx, PlayYoutubeVideoActivity.class);
                    intent.putExtra("url", doc.getDocumentUrl());
                    ctx.startActivity(intent);
                });
            } else {
                imgPlay.setVisibility(View.GONE);
                // getDocumentUrl must be non-null; only an empty string hides the button.
                if (!doc.getDocumentUrl().isEmpty()) {
                    btnAction.setText(ctx.getString(R.string.btn_view));
                    btnAction.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(doc.getDocumentUrl()));
                        ctx.startActivity(intent);
                    });
                } else {
                    btnAction.setVisibility(View.GONE);
                }

            }

        }
    }
}
