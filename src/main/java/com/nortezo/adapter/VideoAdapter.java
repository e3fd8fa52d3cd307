/*
 * Lists Video items with title, a reformatted date and description text. onBindViewHolder reads
 * the three fields from the item at the position and passes them to ViewHolder.setData, which
 * sends the date through convertDate to turn a yyyy-MM-dd'T'HH:mm:ss timestamp into a short
 * month-name date.
 */
package com.nortezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.Video;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private ArrayList<Video> videoArrayList;
    /**
     * Set from the parent view's context in onCreateViewHolder, since the constructor takes no
     * context.
     */
    private Context context;

    public VideoAdapter(ArrayList<Video>videoArrayList) {
        this.videoArrayList = videoArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_document, parent, false);
        context = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.setData(videoArrayList.get(position).getVideoTitle(),videoArrayList.get(position).getVideoDATE(),videoArrayList.get(position).getVideoTEXT());
    }

    @Override
    public int getItemCount() {
        return videoArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView  textTitle, textDate,textDesc;
        /**
         * Holds the last formatted date; each successful parse overwrites it and convertDate
         * returns it.
         */
        private String mDate;

        public ViewHolder(View view) {
            super(view);

            this.view = view;

            textTitle = view.findViewById(R.id.textTitle);
            textDate = this.view.findViewById(R.id.textDate);
            textDesc = this.view.findViewById(R.id.textDesc);

        }


        private void setData(String documentTitle,String documentDate,String documentDESC) {

            textTitle.setText(documentTitle);
            // When the date cannot be parsed, convertDate returns null and the date view shows no
            // text.
            textDate.setText(convertDate(documentDate));
            textDesc.setText(documentDESC);
        }

        @SuppressLint("SimpleDateFormat")
        private String convertDate(String date) {
            try{
                // From String to Formatted Data
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // parse reads only the prefix the pattern needs, so extra text after the seconds,
                // such as a fraction or zone, is ignored, while a value without the 'T' time part
                // throws ParseException.
                Date newDate = format.parse(date);
                // Convert Old Format to New Format
                DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
                // The output uses a three-letter month, two-digit day and four-digit year in the
                // default locale; the time of day is dropped.
                mDate = dateFormat.format(newDate);
            }catch(ParseException e) {
                e.printStackTrace();
                return null;
            }

            return mDate;
        }

    }

}
