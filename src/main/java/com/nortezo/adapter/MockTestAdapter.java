/*
 * Shows MockTestItem entries as mock_test_item rows with a class name, a description and a remote
 * icon, and reports taps to the OnItemClickListener given at construction. Only the row's position
 * is passed back, so the caller resolves it against the same list it handed to the adapter.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.MockTestItem;

import java.util.List;

public class MockTestAdapter extends RecyclerView.Adapter<MockTestAdapter.MyViewHolder> {
    private List<MockTestItem> mockTestItemList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public MockTestAdapter(List<MockTestItem> mockTestItemList, OnItemClickListener onItemClickListener) {
        this.mockTestItemList = mockTestItemList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mock_test_item, parent, false);
        context = parent.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MockTestAdapter.MyViewHolder holder, int position) {
        holder.setData(mockTestItemList.get(position));
        // Rebound on every bind, the lambda captures this row's position, so the listener receives
        // an index into the list passed to the constructor.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onClicked(position));
    }

    @Override
    public int getItemCount() {
        return mockTestItemList.size();
    }

    /**
     * Finds the title, description and icon views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvTDesc;
        private ImageView ivIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTDesc = itemView.findViewById(R.id.tvTDesc);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }

        public void setData(MockTestItem mockTestItem) {
            tvTitle.setText(mockTestItem.getCLASSNAME());
            tvTDesc.setText(mockTestItem.getCLASSDESC());
            // Picasso loads the image asynchronously, showing the logo drawable until it arrives;
            // loading into a recycled ImageView replaces any earlier request for that view.
            Picasso.get().load(mockTestItem.getImageName()).placeholder(R.drawable.logo).into(ivIcon);
        }
    }
}
