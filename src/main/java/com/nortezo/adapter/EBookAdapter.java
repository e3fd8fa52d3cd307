/*
 * Lists e-books with cover, title, description, size and price, and gives each row one action
 * button. The price picks the button. A non-empty price of at least 1 on an unpurchased book shows
 * "buy", and a click reports the row position to the OnBuyClickListener. Otherwise the button
 * reads "view", and a click opens the document: in ViewPDFActivity when the URL's last four
 * characters contain "pdf", otherwise through an ACTION_VIEW intent. setData and the click handler
 * apply the same price test, so the label matches the action.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.ViewPDFActivity;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnBuyClickListener;
import com.nortezo.model.Doc;

import java.util.ArrayList;

public class EBookAdapter extends RecyclerView.Adapter<EBookAdapter.CustomViewHolder> {

    private ArrayList<Doc> docs;
    private Context context;

    public EBookAdapter(Context context, ArrayList<Doc> docs) {
        this.context = context;
        this.docs = docs;
    }

    /**
     * Must be set before a buy click can happen, because the click handler calls it without a null
     * check.
     */
    private OnBuyClickListener onBuyClickListener;

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_e_book, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        final Doc doc = docs.get(position);
        holder.setData(doc);
        holder.btnAction.setOnClickListener(view -> {
            // Short-circuit order matters: an empty price skips parseDouble. Example: price "0.5"
            // parses below 1, counts as free and opens the document. A non-numeric price throws
            // NumberFormatException.
            if (!doc.getPrice().isEmpty() && !(Double.parseDouble(doc.getPrice()) < 1) && !doc.isPurchased()) {
                // buy now
                onBuyClickListener.onClicked(position);
            } else {
                // Only the last four characters are checked, so ".pdf" matches. The URL needs at
                // least four characters, or substring throws.
                if (doc.getDocumentUrl().substring(doc.getDocumentUrl().length() - 4)
                        .contains("pdf")) {
                    Intent intent = new Intent(context, ViewPDFActivity.class);
                    intent.putExtra("url", doc.getDocumentUrl());
                    context.startActivity(intent);
                    Comm.animateActivity((Activity) context);
                } else {
                    // Non-PDF URLs go to whichever installed app handles the URI.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(doc.getDocumentUrl())));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgEBook;
        private TextView textTitle, textDesc, textSize, textPrice, btnAction;


        CustomViewHolder(View view) {
            super(view);

            imgEBook = view.findViewById(R.id.imgEBook);
            textTitle = view.findViewById(R.id.textTitle);
            textDesc = view.findViewById(R.id.textDesc);
            textSize = view.findViewById(R.id.textSize);
            textPrice = view.findViewById(R.id.textPrice);
            btnAction = view.findViewById(R.id.btnAction);
        }

        private void setData(Doc doc) {
            textTitle.setText(doc.getTitle());
            textDesc.setText(doc.getText());
            textSize.setText(doc.getSize());
            // The text_price format string receives the raw price string as stored, not a parsed
            // number.
            textPrice.setText(context.getString(R.string.text_price, doc.getPrice()));
            // The light-gray placeholder fills the cover while the image loads.
            Picasso.get().load(doc.getImageUrl())
                    .placeholder(R.color.colorLightGray)
                    .into(imgEBook);


            // Same price test as the click handler; here the purchase flag only chooses between
            // the view and buy labels.
            if (!doc.getPrice().isEmpty() && !(Double.parseDouble(doc.getPrice()) < 1)) {
                if (doc.isPurchased()) {
                    // view
                    btnAction.setText(context.getString(R.string.btn_view));
                } else {
                    // buy
                    btnAction.setText(context.getString(R.string.btn_buy_now));
                }
            } else {
                // view
                btnAction.setText(context.getString(R.string.btn_view));
            }


        }
    }
}
