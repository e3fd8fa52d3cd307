/*
 * Shows a list of Message records in a RecyclerView, one list_item_message row per entry, and
 * opens ConversationActivity when a row's View button is tapped. onCreateViewHolder inflates the
 * row and keeps the parent's Context, which the click handler later needs to build and start the
 * Intent. onBindViewHolder reads the message fields, hands the display ones to ViewHolder.setData,
 * and packs the same values, plus a reformatted and a raw date and the interaction id, into the
 * Intent's extras. Dates pass through ViewHolder.convertDate, which turns a timestamp of the form
 * yyyy-MM-dd'T'HH:mm:ss into a short month, day and year string.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.activities.ConversationActivity;
import com.nortezo.model.Message;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once a row has been created;
     * the button's click handler uses it to start the activity.
     */
    private Context context;
    /**
     * Held by reference as passed to the constructor; getItemCount and onBindViewHolder read it
     * directly, so the adapter reflects later changes made through the caller's list.
     */
    private ArrayList<Message> messageArrayList;

    public MessageAdapter(ArrayList<Message> messageArrayList) {
        this.messageArrayList = messageArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message=messageArrayList.get(position);
        // Set data (using the current item's data)
        String name = message.getName();
        String apiCreatedDate = message.getCreatedDate();
        // Same value as apiCreatedDate, kept apart so one copy is sent reformatted as "date" and
        // this one unchanged as "rawDate".
        String createdDate = message.getCreatedDate();
        String Subject = message.getInteractionSubject();
        String Details = message.getInteractionDetails();
        String InteractionID = message.getInteractionID();
        String CLASS = message.getCLASS();
        String Section = message.getSection();
        String RollNo = message.getRollNo();

        // Populate the ViewHolder
        holder.setData(name, apiCreatedDate, Subject, Details,CLASS, Section, RollNo);

        // Set the click listener for the "View" button
        holder.btnView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ConversationActivity.class);

            // Prepare data for the conversation activity
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            // The display date is computed again from the raw string rather than read back from
            // the row; it is null when the string does not parse.
            bundle.putString("date", holder.convertDate(apiCreatedDate));
            bundle.putString("rawDate", createdDate);
            bundle.putString("subject", Subject);
            bundle.putString("message", Details);
            bundle.putString("interactionId", InteractionID);
            bundle.putString("clss", CLASS);
            bundle.putString("section", Section);
            bundle.putString("roll", RollNo);

            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private String mDate;
        private View view;

        private TextView textName;
        private TextView textDate;
        private TextView textSubject;
        private TextView textMessage;
        private TextView textStudentDetails;
        private TextView btnView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            textName = view.findViewById(R.id.textName);
            textDate = this.view.findViewById(R.id.textDate);
            textSubject = this.view.findViewById(R.id.textSubject);
            textMessage = this.view.findViewById(R.id.textMessage);
            btnView = this.view.findViewById(R.id.btnView);
            textStudentDetails = this.view.findViewById(R.id.textStudentDetails);
        }

        /**
         * The student line joins three fields, for example "10", "A" and "7" give "10 - A (7)"; a
         * null part is written as the text "null" by string concatenation.
         */
        private void setData(String name, String apiCreatedDate, String Subject, String Details, String CLASS, String Section, String RollNo) {
            textName.setText(name);
            textDate.setText(convertDate(apiCreatedDate));
            textSubject.setText(Subject);
            textMessage.setText(Details);
            textStudentDetails.setText(CLASS + " - " + Section + " (" + RollNo + ")");
        }

        /**
         * Parses with the default locale and time zone, then formats as "MMM dd, yyyy", dropping
         * the time; the result is also kept in mDate. On ParseException it prints the stack trace
         * and returns null, which a TextView shows as empty.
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
