/*
 * Lists test sets, each with a name, a summary of questions, marks and time, a language code and
 * one button. setData picks the button label and the click listener picks the action, both by the
 * same rule. A set opens ExamInstructionActivity with its set id and package id when its
 * accessible flag is the string 1 or when CourseDetailsActivity reports the course as paid.
 * Otherwise the user is sent to SubscriptionActivity and the current screen is finished. Paid
 * status, course code and course id are read from static methods on CourseDetailsActivity at the
 * moment each is used.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.SetItem;

import java.util.ArrayList;

public class SetAdapter extends RecyclerView.Adapter<SetAdapter.CustomViewHolder> {

    public static boolean paidcheck;
    private ArrayList<SetItem> setItems;
    private Context context;

    public SetAdapter(Context context, ArrayList<SetItem> setItems) {
        this.context = context;
        this.setItems = setItems;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_set_item, parent, false);
        // Replaces the constructor's context with the parent's. The click code casts it to
        // Activity for the transition and for finishing, so the list must sit in an Activity or
        // the cast throws ClassCastException.
        context = parent.getContext();
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        SetItem setItem = setItems.get(position);
        holder.btnTry.setOnClickListener(v -> {
            // Uses the same test as setData, so change both together, or a row labelled Start Test
            // could open the subscription screen. Only the exact string 1 unlocks a set here; null
            // or any other value falls through to the paid check.
            if (setItem.getIsaccessible() != null && setItem.getIsaccessible().equals("1")) {
                Intent intent1 = new Intent(context, ExamInstructionActivity.class);
                intent1.putExtra("set_id", setItem.getId());
                intent1.putExtra("id", setItem.getPackageId());
                context.startActivity(intent1);
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (CourseDetailsActivity.isPaid()) {
                // Reached when the set is locked but the course counts as paid. Paid status is
                // read at click time, so it can differ from the value that chose the label when
                // the row was bound.
                Intent intent1 = new Intent(context, ExamInstructionActivity.class);
                intent1.putExtra("set_id", setItem.getId());
                intent1.putExtra("id", setItem.getPackageId());
                context.startActivity(intent1);
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // Locked set: send the user to the subscription screen
                Intent intent = new Intent(context, SubscriptionActivity.class);
                intent.putExtra("class_name", CourseDetailsActivity.getCourseCode());
                intent.putExtra("CourseId", CourseDetailsActivity.getcourseid());
                // Starts the subscription screen in a new task, with the course code, course id
                // and the MockTest purpose as extras.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("subscriptionfor", "MockTest");
                context.startActivity(intent);

                // Finishes the current screen after the subscription screen has been launched.
                Comm.finishAfterTransition(((Activity) context));
            }

        });


        holder.setData(setItem);

    }

    @Override
    public int getItemCount() {
        return setItems.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textName, textDesc, langcode, btnTry;

        CustomViewHolder(View itemView) {
            super(itemView);
            this.textName = itemView.findViewById(R.id.textName);
            this.textDesc = itemView.findViewById(R.id.textDesc);
            this.langcode = itemView.findViewById(R.id.langCode);
            this.btnTry = itemView.findViewById(R.id.btnTry);

        }

        private void setData(SetItem setItem) {
            this.textName.setText(setItem.getSetName());
            // Both numbers arrive as strings, are parsed as doubles and are truncated to int. A
            // total of 25.0 shows as 25 Questions, while the raw string shows unchanged as 25.0
            // Marks. An exam time of 90.0 is passed as 90 into the exam_time string. A null or
            // non-numeric value throws from Double.parseDouble.
            this.textDesc.setText(((int) Double.parseDouble(setItem.getTotalQuestion()))+ " Questions | "
                    + setItem.getTotalQuestion() + " Marks | "
                    + context.getString(R.string.exam_time, String.valueOf((int) Double.parseDouble(setItem.getExamTime()))));

            this.langcode.setText(setItem.getLangCode());


            // Chooses the label by the same two conditions the click listener uses.
            if (setItem.getIsaccessible() != null && setItem.getIsaccessible().equals("1")) {
                btnTry.setText("Start Test");
            } else if (CourseDetailsActivity.isPaid()) {
                btnTry.setText("Start Test");
            } else {
                btnTry.setText("Unlock");
            }
        }
    }
}
