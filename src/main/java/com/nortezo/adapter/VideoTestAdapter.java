/*
 * Shows mock test items in a RecyclerView, one row per item with a title, an HTML-rendered
 * description and a remotely loaded icon. The constructor takes the list and a click listener, and
 * each bound row reports its adapter position to that listener when tapped.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.MockTestItem;

import java.util.List;

public class VideoTestAdapter extends RecyclerView.Adapter<VideoTestAdapter.MyViewHolder> {

    private List<MockTestItem> mockTestItemList;
    private Context context;
    private OnItemClickListener onItemClickListener;


    /**
     * The list is kept by reference, so later changes to it appear only after this adapter is
     * notified.
     */
    public VideoTestAdapter(List<MockTestItem> mockTestItems, OnItemClickListener onItemClickListener){

        this.mockTestItemList = mockTestItems;
        this.onItemClickListener = onItemClickListener;

    }


    @Override
    public VideoTestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mock_test_item_layout, parent, false);
        context = parent.getContext();

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(VideoTestAdapter.MyViewHolder holder, int position) {

        MockTestItem item = mockTestItemList.get(position);
        holder.setData(item);
        // The listener gets the position captured at bind time, which indexes into
        // mockTestItemList.
        holder.itemView.setOnClickListener(v -> {

            onItemClickListener.onClicked(position);

        });

    }

    @Override
    public int getItemCount() {
        return mockTestItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private TextView tvSubDesc;
        private ImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubDesc = itemView.findViewById(R.id.tvSubDesc);
            ivIcon = itemView.findViewById(R.id.ivIcon);

        }


        public void setData(final MockTestItem mockTestItem){

            tvTitle.setText(mockTestItem.getCLASSNAME());
            // The description is parsed as HTML in legacy mode, so tags in CLASSDESC show as
            // styled text rather than literally.
            tvSubDesc.setText(HtmlCompat.fromHtml(mockTestItem.getCLASSDESC(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The logo drawable fills the icon until the image named by getImageName finishes
            // loading.
            Picasso.get()
                    .load(mockTestItem.getImageName())
                    .placeholder(R.drawable.logo)
                    .into(ivIcon);
        }

    }


}
