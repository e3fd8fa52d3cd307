/*
 * Renders a list of Subscription plans as rows with a single-choice radio button and reports each
 * tapped plan to an OnSubscriptionClick listener. onBindViewHolder hands each item to
 * MyViewHolder.setData, which fills the texts, hides the price fields when
 * SubscriptionActivity.getAcceptOnlinePayment() is false, and sets the radio state from the
 * adapter-wide checkedPosition. A tap checks its own row, asks the adapter to rebind the
 * previously checked row so its radio clears, and then stores the new position.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.listener.OnSubscriptionClick;
import com.nortezo.model.Subscription;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.MyViewHolder> {

    private Context context;
    private List<Subscription> subscriptionList;
    /**
     * Adapter position of the selected row, shared by every holder; -1 means nothing has been
     * selected yet, which holds until the first tap.
     */
    private int checkedPosition = -1;
    private OnSubscriptionClick onSubscriptionClick;

    public SubscriptionAdapter(Context context, List<Subscription> subscriptionList, OnSubscriptionClick onSubscriptionClick) {
        this.context = context;
        this.subscriptionList = subscriptionList;
        this.onSubscriptionClick = onSubscriptionClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.payment_items, parent, false));
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.MyViewHolder holder, final int position) {
        // Binding goes through setData so the radio state is worked out again on every rebind,
        // including the rebind that notifyItemChanged triggers for the old selection.
        holder.setData(subscriptionList.get(position));
    }

    @Override
    public int getItemCount() {
        return subscriptionList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvValidityDay, tvDesc, tvMrp, tvRate, tvCostPerMonth;
        private RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvValidityDay = itemView.findViewById(R.id.tvValidityDay);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvMrp = itemView.findViewById(R.id.tvMrp);
            tvRate = itemView.findViewById(R.id.tvRate);
            tvCostPerMonth = itemView.findViewById(R.id.tvCostPerMonth);
            radioButton = itemView.findViewById(R.id.radioButton);
        }

        public void setData(Subscription subscription) {
            try {

                // A static flag read on every bind; when it is false the MRP, rate and per-month
                // views are hidden, but they are still filled below.
                if (!SubscriptionActivity.getAcceptOnlinePayment()) {
                    tvMrp.setVisibility(View.GONE);
                    tvRate.setVisibility(View.GONE);
                    tvCostPerMonth.setVisibility(View.GONE);
                }


                tvValidityDay.setText(subscription.getSubsDays());
                tvDesc.setText(subscription.getSubsDescription());

                // from double to int: 8124.38 => 8124
                tvMrp.setText("\u20B9" + " " + (int)Double.parseDouble(subscription.getSubsMRP()));
                //cross the text
                tvMrp.setPaintFlags(tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The rate is parsed as a double and cast to int like the MRP, so 499.99 shows as
                // 499; a non-numeric value throws and lands in the catch below.
                tvRate.setText("\u20B9" + " " + (int)Double.parseDouble(subscription.getSubsRate()));
                tvCostPerMonth.setText("\u20B9" + " " + subscription.getSubsSummary());


                // Recycled holders keep whatever radio state they had, so each bind sets it
                // explicitly: checked only when this row's adapter position equals
                // checkedPosition.
                if (checkedPosition == -1) {
                    radioButton.setChecked(false);
                    checkedPosition = -1;
                } else {
                    if (checkedPosition == getAdapterPosition()) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }


                itemView.setOnClickListener(view -> {
                    radioButton.setChecked(true);
                    // The old row is rebound while checkedPosition still holds its index, and only
                    // then is the index moved; swapping these two steps would rebind the new row
                    // instead of clearing the old one. A repeated tap on the selected row rebinds
                    // nothing.
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition);
                        checkedPosition = getAdapterPosition();
                    }
                    // The listener is called on every tap, including repeated taps on the plan
                    // that is already selected.
                    onSubscriptionClick.onSubscriptionClick(subscription);
                });
            } catch (java.lang.Exception e) {
                // Any exception while binding, such as a non-numeric MRP or rate, shows a short
                // toast instead of crashing; the row may then stay partly filled and, if the
                // exception came first, without a click listener.
                Toast.makeText(context,"Something wrong",Toast.LENGTH_SHORT).show();
            }
        }


    }
}
