/*
 * Lists Document records, each row showing a title, body text, and one line that joins a
 * reformatted date with the "for" and section values. A tap lets the row's text grow. Each holder
 * keeps the line limits taken from its freshly inflated layout, so a bind can undo an expansion
 * left on a recycled view.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.Document;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {


    private ArrayList<Document> documentArrayList;
    private Context context;

    public DocumentAdapter(ArrayList<Document> documentArrayList) {
        this.documentArrayList = documentArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_document, parent, false);
        context = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        // Looks the item up once per getter; all five values come from the same Document.
        viewHolder.setData(documentArrayList.get(position).getDocumentsTitle(),
                documentArrayList.get(position).getDocumentsDATE(),
                documentArrayList.get(position).getDocumentsTEXT(),
                documentArrayList.get(position).getDocumentsFOR(),
                documentArrayList.get(position).getSECTION());

        // Raises both fields to at most 100 lines. Binding restores the layout's limit.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.textTitle.setMaxLines(100);
                viewHolder.textDesc.setMaxLines(100);
            }
        });

    }

    @Override
    public int getItemCount() {
        return documentArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private String mDate;
        private TextView textTitle, textDate, textDesc;
        /**
         * Max line counts of the inflated layout, captured before any tap changes them.
         */
        private int defaultTitleLines, defaultDescLines;
        private View view;

        public ViewHolder(View view) {
            super(view);

            this.view = view;


            textTitle = view.findViewById(R.id.textTitle);
            textDate = view.findViewById(R.id.textDate);
            textDesc = view.findViewById(R.id.textDesc);
            // Read in the constructor, before any click listener can run, so they hold the
            // layout's own values.
            defaultTitleLines = textTitle.getMaxLines();
            defaultDescLines = textDesc.getMaxLines();


        }

        private void setData(String title, String date, String text, String documentsFor, String section) {
            textTitle.setText(title);
            textDesc.setText(text);
            // Reset on every bind, so a row expanded earlier does not pass its 100-line limit to
            // the next item bound here.
            textTitle.setMaxLines(defaultTitleLines);
            textDesc.setMaxLines(defaultDescLines);

            // Example: documentsFor "A" and section "3" give a line ending in " (A-3)" after the
            // reformatted date.
            textDate.setText(convertDate(date) + " (" + documentsFor + "-" + section + ")");

        }

        /**
         * Parses the timestamp with pattern yyyy-MM-dd'T'HH:mm:ss and returns it as abbreviated
         * month, two-digit day and year, also storing the result in mDate. Both formats use the
         * device's default locale. On a ParseException it prints the stack trace and returns null.
         */
        private String convertDate(String dateString) {
            SimpleDateFormat sDateFormat;
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date;
            try {
                // DateFormat.parse(String) reads from the start and need not use the whole string,
                // so text after the seconds is ignored.
                date = sDateFormat.parse(dateString);
                dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                sDateFormat = new SimpleDateFormat("h:mm a");
                mDate = dateFormat.format(date);
                return mDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
