/*
 * Lists exam history entries with a name, a date, and a score shown as marks obtained over full
 * marks. The view-details button opens ResultDetailsActivity with the entry's id as "set_id". All
 * binding happens in onBindViewHolder; the holder only caches the four views.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.activities.ResultDetailsActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.History;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.CustomViewHolder> {

    private ArrayList<History> histories;
    private Context ctx;

    public HistoryAdapter(Context ctx, ArrayList<History> histories) {
        this.ctx = ctx;
        this.histories = histories;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_history, parent, false);
        // Replaces the constructor's context with the parent's; it is used for string lookup and
        // startActivity.
        ctx = parent.getContext();
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final History history = histories.get(position);
        // When formatDate returns null, the date text is cleared.
        String date[] = Comm.formatDate(history.getDate());
        if (date != null) {
            // The text_exam_date format gets formatDate's first and second parts in that order.
            holder.textDate.setText(ctx.getString(R.string.text_exam_date, date[0], date[1]));
        } else {
            holder.textDate.setText("");
        }

        holder.textTitle.setText(history.getName());
        // Example: 18 marks obtained of 25 full marks shows "18/25".
        holder.textResult.setText(history.getMarksObtained() + "/" + history.getFullMarks());

        // Set on every bind, so the captured history and its id always belong to the row now
        // shown.
        holder.btnViewDetails.setOnClickListener(view -> {
            Intent intent = new Intent(ctx, ResultDetailsActivity.class);
            intent.putExtra("set_id", history.getId());
            ctx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textTitle, textDate, btnViewDetails, textResult;

        CustomViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.textTitle);
            textDate = view.findViewById(R.id.textDate);
            btnViewDetails = view.findViewById(R.id.btnViewDetails);
            textResult = view.findViewById(R.id.textResult);

        }
    }
}
