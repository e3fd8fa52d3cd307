package com.nortezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.PurchaseBenefitsActivity;
import com.nortezo.comms.Comm;
import com.nortezo.listener.PackageItemSelectedListener;
import com.nortezo.model.PackageItem;
import com.nortezo.utils.Storage;
import com.nortezo.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Each tap either opens the exam instruction screen or hands the package to the listener. Which
 * one depends on whether purchase is required, whether the package is bought, its expiry, its
 * price and its number of sets.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.CustomViewHolder> {

    private String TAG = "PackageAdapter";
    private ArrayList<PackageItem> packages;
    private Context context;
    private PackageItemSelectedListener packageItemSelectedListener;
    public PackageAdapter(Context context, ArrayList<PackageItem> packages){
        this.context = context;
        this.packages = packages;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purched_item_layout, parent,false);
        // Replaces the constructor's context with the parent's. This is the context later used to
        // start the exam instruction screen.
        context = parent.getContext();
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        PackageItem item = packages.get(position);
        holder.textTitle.setText(item.getName());
        holder.textDesc.setText(item.getDetails());
        int totalSet = item.getTotalSet();
        Log.d(TAG, "onBindViewHolder: totalSet = " + totalSet);

        if (item.isPurchased()){
            TimeUtils.getFormattedDate(item.getExpiryDate());
        }

        // Only a single-set package opens the instruction screen directly, and then only if it is
        // free, bought and unexpired, or purchase is not required. Every other tap goes to the
        // listener. getCost() must hold a number, since Double.parseDouble parses it, and "0" and
        // "0.00" both count as free.
        holder.itemView.setOnClickListener(view -> {

            // package purchase is compulsory
            if (Storage.isPackagePurchasedRequire(context)){

                // check if purchased or not
                  if (item.isPurchased()){

                      // check validity is expired or not
                      if (Comm.isValidityNotExpired(item.getExpiryDate())){

                          // validity not expired

                          // if set size is more than one, then notify the listener
                          if (totalSet>1){
                              // Bought, still valid and with more than one set, so the listener
                              // picks the set.
                              packageItemSelectedListener.onPackageItemSelected(item);

                          }else {
                              // totalSet is only one, then open exam instruction screen
                              holder.openExamInstruction(context,item);
                          }
                      }else {
                          // validity expired, so notify the listener
                          packageItemSelectedListener.onPackageItemSelected(item);

                      }
                  }else {

                      // package not purchased

                      // check if package price is more than zero
                      if (Double.parseDouble(item.getCost())>0){

                          // if price is more than zero, then notify the listener
                          packageItemSelectedListener.onPackageItemSelected(item);
                      }else {

                          // price is only zero, means it is free package

                          // if set size is more than one, then notify the listener
                          if (totalSet>1){
                              // Free but with several sets, so the listener handles it like a
                              // valid purchase with several sets.
                              packageItemSelectedListener.onPackageItemSelected(item);

                          }else {
                              // totalSet is only one, then open exam instruction screen
                              holder.openExamInstruction(context,item);
                          }
                      }
                  }
            }else {

                // package purchase is not compulsory

                // if set size is more than one, then notify the listener
                if (totalSet>1){
                    packageItemSelectedListener.onPackageItemSelected(item);

                }else {
                    // totalSet is only one, then open exam instruction screen
                    holder.openExamInstruction(context,item);
                }

            }

        });
    }

    /**
     * Must be set before the first tap, since every branch except the direct instruction screen
     * calls this listener.
     */
    public void setOnPackageItemSelectedLister(PackageItemSelectedListener packageItemSelectedListener){
        this.packageItemSelectedListener = packageItemSelectedListener;
    }



    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Static, so it holds no adapter reference and the launch helpers take the context as a
     * parameter.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView btnTake;
        private TextView textTitle, textDesc;
        CustomViewHolder(View view){
            super(view);
            textTitle = itemView.findViewById(R.id.textTitle);
            textDesc = itemView.findViewById(R.id.textDesc);
            btnTake = itemView.findViewById(R.id.btnTake);
        }

        /**
         * open purchase screen
         */
        private void openPurchaseDetails(Context context, PackageItem item) {
            Intent intent = new Intent(context, PurchaseBenefitsActivity.class);
            intent.putExtra("data",new Gson().toJson(item));
            intent.putExtra("type","package");
            context.startActivity(intent);
            Comm.animateActivity((Activity)context);
        }

        /**
         * open exam instruction
         */
        private void openExamInstruction(Context context, PackageItem item) {
            // Only the package's default set is passed on, which is why only single-set packages
            // come here directly.
            Intent examScreen = new Intent(context, ExamInstructionActivity.class);
            examScreen.putExtra("set_id",item.getDefaultSetId());
            examScreen.putExtra("id",item.getId());
            context.startActivity(examScreen);
        }
    }
}
