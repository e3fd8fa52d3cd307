/*
 * Shows Conversation entries as chat rows, each drawn in either a sender layout or a receiver
 * layout. onCreateViewHolder inflates the row and records the parent's Context in an outer field,
 * and the inner ViewHolder's constructor uses that field to load the stored user through Prefs.
 * Each bind passes the entry's name, timestamp and text to setData. setData compares the name with
 * the stored user's name to choose a layout, and reduces the timestamp to a date.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.Conversation;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

   /**
    * The caller's list is kept, not copied, so changes to it appear only once the adapter is
    * notified.
    */
   private ArrayList<Conversation> conversationArrayList;
   private Context context;

   public ConversationAdapter(ArrayList<Conversation> conversationArrayList) {
      this.conversationArrayList = conversationArrayList;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_conversation, parent, false);
      // This must run before the ViewHolder is built, because its constructor hands this field to
      // Prefs; on the first row the field would otherwise still be null.
      context = parent.getContext();
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      Conversation conversation = conversationArrayList.get(position);
      holder.setData(conversation.getName(), conversation.getCreatedDate(),
            conversation.getHistoryDetails());
   }

   @Override
   public int getItemCount() {
      return conversationArrayList.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      private LinearLayout layoutSender, layoutReceiver;
      private TextView textNameSender, textName, textMessageSender, textMessage, textDate,
            textDateSender;
      private Prefs prefs;
      private User user;
      private String senderName, mDate;
      private View view;

      public ViewHolder(@NonNull View itemView) {
         super(itemView);
         view = itemView;
         // Both layouts start hidden, and setData makes exactly one of them visible.
         layoutReceiver = view.findViewById(R.id.layoutReceiver);
         layoutReceiver.setVisibility(View.GONE);
         layoutSender = view.findViewById(R.id.layoutSender);
         layoutSender.setVisibility(View.GONE);
         textName = view.findViewById(R.id.textName);
         textNameSender = view.findViewById(R.id.textNameSender);
         textDate = view.findViewById(R.id.textDate);
         textDateSender = view.findViewById(R.id.textDateSender);
         textMessage = view.findViewById(R.id.textMessage);
         textMessageSender = view.findViewById(R.id.textMessageSender);

         // The stored user is read once per holder, and only the name is kept for later
         // comparisons.
         prefs = new Prefs(context);
         user = prefs.getUserDetails();
         senderName = user.getName();
      }

      private void setData(String fromParty, String createdDate, String historyDetails) {

         // A row belongs to the current user only when its name equals the stored name exactly, so
         // fromParty must not be null. Both branches set both layouts because a recycled holder
         // may still show the other one.
         if (fromParty.equals(senderName)) {
            layoutReceiver.setVisibility(View.GONE);
            layoutSender.setVisibility(View.VISIBLE);
            textNameSender.setText(fromParty);
            textDateSender.setText(convertDate(createdDate));
            textMessageSender.setText(historyDetails);
         } else {
            layoutSender.setVisibility(View.GONE);
            layoutReceiver.setVisibility(View.VISIBLE);
            textName.setText(fromParty);
            textDate.setText(convertDate(createdDate));
            textMessage.setText(historyDetails);
         }
      }

      /**
       * Parses text shaped like yyyy-MM-dd'T'HH:mm:ss in the default time zone and returns only
       * the date, as MMM dd, yyyy. The time of day is dropped, and parse ignores anything after
       * the seconds.
       */
      private String convertDate(String aDate) {
         try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = parser.parse(aDate);

            SimpleDateFormat date_formatter = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat time_formatter = new SimpleDateFormat("h:mm a");

            mDate = date_formatter.format(date);

            return mDate;

         } catch (ParseException e) {
            // Text that does not fit the pattern is logged and gives null, which setData passes
            // straight to setText.
            e.printStackTrace();
            return null;
         }
      }
   }
}
