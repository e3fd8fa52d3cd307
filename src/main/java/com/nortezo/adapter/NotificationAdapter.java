/*
 * Lists Notification entries as list_item_notification rows and opens a bottom sheet with the
 * title, body and timestamp when a row is tapped. Each view holder inflates its own sheet layout
 * and BottomSheetDialog once, at creation, and setData refills both the row and the sheet on every
 * bind. convertDate fills the holder's mDate and mTime fields, which setData then reads, so it has
 * to run first. The constructor's Context must be a FragmentActivity, because holders cast it to
 * get a layout inflater and also build the dialog from it.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortezo.R;
import com.nortezo.listener.OnNotificationClick;
import com.nortezo.model.Notification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    private ArrayList<Notification> notificationList;
    private Context ctx;
    private OnNotificationClick notificationClick;

    public NotificationAdapter(ArrayList<Notification> notificationList, Context ctx, OnNotificationClick notificationClick) {
        this.notificationList = notificationList;
        this.ctx = ctx;
        this.notificationClick = notificationClick;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        Notification notification = notificationList.get(position);
        holder.setData(notification.getTitle(), notification.getBody(), notification.getDate(), notificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private String mDate;
        private String mTime;
        private TextView textTitle, textBody, textDate;

        private View view;

        private BottomSheetDialog dialog;
        private View dialogView;
        private TextView mTextTitle;
        private TextView textShowcaseDate, mTextBody;

        CustomViewHolder(View view) {
            super(view);
            this.view = view;
            textTitle = view.findViewById(R.id.textTitle);
            textBody = this.view.findViewById(R.id.textBody);
            textDate = this.view.findViewById(R.id.textShowcaseDate);

            // Inflated with no parent since it becomes the dialog's content; the XML root's
            // layout_ attributes are therefore not applied here.
            dialogView = (((FragmentActivity) ctx).getLayoutInflater()).inflate(R.layout.notification, null);
            mTextTitle = dialogView.findViewById(R.id.textTitle);
            mTextBody = dialogView.findViewById(R.id.textBody);
            textShowcaseDate = dialogView.findViewById(R.id.textShowcaseDate);

            // One dialog per holder, not per notification: it is reused for whichever item the
            // holder is bound to, which is why setData resets the sheet's text each time.
            dialog = new BottomSheetDialog(ctx, R.style.SheetDialog);
            dialog.setContentView(dialogView);
        }

        private void setData(String title, String body, String date, Notification notification) {
            textTitle.setText(title);
            textBody.setText(body);

            // Writes mDate and mTime as side effects; both setText calls below read those fields,
            // so this call must come first.
            convertDate(date);

            // Date and time go into the text_notification_date resource; for example a time part
            // of 14:05:00 yields mTime "2:05 PM" in an English locale, while mDate takes the "MMM
            // dd, yyyy" form.
            textDate.setText(ctx.getString(R.string.text_notification_date, mDate, mTime));

            mTextTitle.setText(notification.getTitle());
            mTextBody.setText(notification.getBody());
            textShowcaseDate.setText(ctx.getString(R.string.text_notification_date, mDate, mTime));

            // The click only shows the dialog; its contents were already set above for this
            // notification.
            itemView.setOnClickListener(v -> {
                dialog.show();
            });
        }

        private void convertDate(String apiCreatedDate) {
            try {
                // Parsed in the default time zone; on ParseException both fields become empty
                // strings, so a failed row shows blanks instead of the date left over from an
                // earlier bind of this holder.
                Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(apiCreatedDate);
                DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
                DateFormat format2 = new SimpleDateFormat("h:mm a");
                mDate = format.format(d);
                mTime = format2.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
                mDate = "";
                mTime = "";
            }
        }
    }
}
