/*
 * Lists Transaction records, each row showing the amount through a string resource, the remarks,
 * and a date produced by Comm.formatDate. onBindViewHolder passes each item to the holder's
 * setData, which reads the adapter's ctx for resource formatting.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.model.Transaction;

import java.util.ArrayList;

/**
 * Adapter for transaction
 */

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {


    /**
     * Context from the constructor, used only to format the amount text; nothing in this adapter
     * replaces it.
     */
    private Context ctx;

    private ArrayList<Transaction> transactions;

    public TransactionAdapter(Context ctx, ArrayList<Transaction> transactions) {
        this.ctx = ctx;
        this.transactions = transactions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(transactions.get(position));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * A non-static inner class, so its setData can read the adapter's ctx directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textTitle, textBody, textDate;

        MyViewHolder(View itemView) {
            super(itemView);

            textTitle = itemView.findViewById(R.id.textTitle);
            textBody = itemView.findViewById(R.id.textBody);
            textDate = itemView.findViewById(R.id.textDate);
        }

        private void setData(Transaction transaction) {

            String amount = transaction.getAmount();
            // The amount string goes as-is into the text_rupee_plus_amount resource; nothing here
            // parses it as a number, so whatever text the field holds is shown.
            textTitle.setText(ctx.getString(R.string.text_rupee_plus_amount, amount));
            textBody.setText(transaction.getRemarks());
            // When Comm.formatDate returns null, a blank date is shown instead. Only element 0 of
            // the result is shown.
            String[] date = Comm.formatDate(transaction.getDate());
            textDate.setText(date == null ? "" : date[0]);

        }
    }
}
