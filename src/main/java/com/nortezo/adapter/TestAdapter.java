/*
 * Shows Test items with title, expiry date and a price in a slanted label, and starts TestActivity
 * when a row's take button is pressed. The context used for strings and for starting the activity
 * is replaced by the parent view's context each time a holder is created.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haozhang.lib.SlantedTextView;
import com.nortezo.R;
import com.nortezo.activities.TestActivity;
import com.nortezo.model.Test;

import java.util.ArrayList;

/**
 * Test list adapter
 */

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.CustomViewHolder> {


    private ArrayList<Test> tests;

    private Context ctx;

    public TestAdapter(Context ctx, ArrayList<Test> tests) {
        this.ctx = ctx;
        this.tests = tests;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_test, parent, false);
        // After the first holder is created, ctx holds the RecyclerView's context instead of the
        // one given to the constructor; onBindViewHolder uses whichever is current.
        ctx = parent.getContext();

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final Test test = tests.get(position);
        holder.textTitle.setText(test.getTitle());
        holder.textExpiryDate.setText(test.getExpiryDate());
        // The started activity gets no extras, so every row's button opens the same screen
        // whichever test the row shows.
        holder.btnTake.setOnClickListener(view -> ctx.startActivity(new Intent(ctx, TestActivity.class)));

        // The price is formatted through the text_price string resource with the test's price as
        // its single argument.
        holder.textPrice.setText(ctx.getString(R.string.text_price, test.getPrice()));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView textTitle, textExpiryDate, btnTake;
        private SlantedTextView textPrice;

        CustomViewHolder(View view) {
            super(view);
            this.view = view;

            textTitle = view.findViewById(R.id.textTitle);
            textExpiryDate = this.view.findViewById(R.id.textExpiryDate);
            btnTake = this.view.findViewById(R.id.btnTake);
            textPrice = this.view.findViewById(R.id.textPrice);
        }

    }
}
