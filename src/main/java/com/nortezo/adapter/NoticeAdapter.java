/*
 * Shows Notice entries in list_item_document rows with a title, a date and body text, each held to
 * its layout's line limits until tapped. The holder records the layout's max line counts when
 * created; every bind restores them, and a tap on the row raises both limits to 100 so the full
 * text shows. Dates are reformatted by the holder's convertDate.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.Notice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder>  {

    private Context context;
    private ArrayList<Notice> noticeArrayList;

    public NoticeAdapter(ArrayList<Notice> noticeArrayList) {
        this.noticeArrayList = noticeArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_document, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.setData(noticeArrayList.get(position).getTitle(),
                noticeArrayList.get(position).getNOTICEDATE(),
                noticeArrayList.get(position).getNOTICETEXT());
        // Restoring the limits on each bind is needed because holders are recycled: without it a
        // row expanded by an earlier tap would show the next notice expanded too.
        viewHolder.textTitle.setMaxLines(viewHolder.titleMaxLines);
        viewHolder.textDesc.setMaxLines(viewHolder.descMaxLines);

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is kept only in the views, so it is lost when the row is
                // rebound; text longer than 100 lines is still cut.
                viewHolder.textTitle.setMaxLines(100);
                viewHolder.textDesc.setMaxLines(100);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private String mDate;
        private TextView textTitle, textDate, textDesc;
        private int titleMaxLines, descMaxLines;

        private View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            textTitle = view.findViewById(R.id.textTitle);
            textDate = this.view.findViewById(R.id.textDate);
            textDesc = this.view.findViewById(R.id.textDesc);
            // Read straight after inflation, before any bind changes them, so these hold the
            // collapsed limits from the layout.
            titleMaxLines = textTitle.getMaxLines();
            descMaxLines = textDesc.getMaxLines();
        }

        private void setData(String title, String apiCreatedDate, String desc) {
            textTitle.setText(title);
            textDate.setText(convertDate(apiCreatedDate));
            textDesc.setText(desc);
        }

        /**
         * Parses yyyy-MM-dd'T'HH:mm:ss in the default locale and time zone and formats as "MMM dd,
         * yyyy", also storing it in mDate; on ParseException it returns null, so the date view
         * ends up empty.
         */
        private String convertDate(String apiCreatedDate) {
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(apiCreatedDate);
                DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
                DateFormat format2 = new SimpleDateFormat("h:mm a");
                mDate = format.format(d);
                return mDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return  null;
        }

    }
}
