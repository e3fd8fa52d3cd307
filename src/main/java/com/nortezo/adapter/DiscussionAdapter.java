/*
 * Binds Discuss entries into the same two-sided chat row that conversations use. A message goes in
 * the sender layout when its sender id matches the id Storage holds for this user, and in the
 * receiver layout otherwise. onCreateViewHolder stores the parent Context, which setData later
 * needs for that id lookup. The displayed date comes from TimeUtils applied to the entry's date.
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
import com.nortezo.model.Discuss;
import com.nortezo.utils.Storage;
import com.nortezo.utils.TimeUtils;

import java.util.ArrayList;

public class DiscussionAdapter
      extends RecyclerView.Adapter<DiscussionAdapter.ViewHolder> {

   private ArrayList<Discuss> discusses;
   /**
    * Set by onCreateViewHolder and read by setData. This works because RecyclerView always creates
    * a holder before it binds one.
    */
   private Context context;

   public DiscussionAdapter(ArrayList<Discuss> discusses) {
      this.discusses = discusses;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_conversation,parent,false);
      context = parent.getContext();
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      holder.setData(discusses.get(position));
   }

   @Override
   public int getItemCount() {
      return discusses.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {

      private TextView textName, textMessage, textDate, textNameSender, textMessageSender,
            textDateSender;
      private LinearLayout layoutReceiver, layoutSender;

      public ViewHolder(@NonNull View view) {
         super(view);

         // Both layouts start hidden until the first bind picks one.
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
      }

      /**
       * The date is formatted once, before branching, so both sides share it. getSenderId() must
       * not be null because equals is called on it, and the match is exact string equality. Each
       * bind sets both layouts so a recycled row never keeps an earlier message's side.
       */
      private void setData(Discuss discussion) {
         String[] date = TimeUtils.getFormattedDate(discussion.getDate());
         if (discussion.getSenderId().equals(Storage.userId(context))) {
            layoutReceiver.setVisibility(View.GONE);
            layoutSender.setVisibility(View.VISIBLE);
            textNameSender.setText(discussion.getSenderName());
            textMessageSender.setText(discussion.getDescription());
            // A date that cannot be formatted is shown blank. Only the first element of the
            // result is shown.
            textDateSender.setText(date == null ? "" : date[0]);
         } else {
            layoutSender.setVisibility(View.GONE);
            layoutReceiver.setVisibility(View.VISIBLE);
            textName.setText(discussion.getSenderName());
            textMessage.setText(discussion.getDescription());
            textDate.setText(date == null ? "" : date[0]);
         }
      }
   }
}
