/*
 * Holds each student's radio choice in an adapter-level map keyed by list position, not in the row
 * views. Because of this, a recycled holder never carries one student's choice onto another. The
 * choices live only in this adapter, and the student list is held by reference rather than copied.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.model.StudentDetail;

import java.util.ArrayList;

/**
 * Shows each student as "roll. name" on the attendance row layout. Binding sets the label and restores
 * the radio choice stored for that position, or the layout's default when none was made.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private Context context;
    private ArrayList<StudentDetail> studentDetailArrayList;
    /**
     * Maps position to checked radio id. A missing key means no choice was made for that row, and
     * binding falls back to the holder's default id.
     */
    private SparseIntArray checkedIds = new SparseIntArray();

    public AttendanceAdapter(ArrayList<StudentDetail> studentDetailArrayList) {
        this.studentDetailArrayList = studentDetailArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mark_attendance, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(studentDetailArrayList.get(position).getNAME(), studentDetailArrayList.get(position).getROLLNO());
        // The listener is detached before check() so that restoring the saved state is not written
        // back into checkedIds as if it were a user choice.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.check(checkedIds.get(position, holder.defaultCheckedId));
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Records the holder's current adapter position rather than the bind-time one, so
                // the entry lands on the row the user is actually touching.
                checkedIds.put(holder.getAdapterPosition(), checkedId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return studentDetailArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView textName;
        private RadioGroup radioGroup;
        private RadioButton radioPresent, radioAbsent, radioNone, checkedButton;
        private int defaultCheckedId;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            textName = view.findViewById(R.id.textName);
            radioGroup = this.view.findViewById(R.id.radioGroup);
            radioPresent = this.view.findViewById(R.id.radioPresent);
            radioAbsent = this.view.findViewById(R.id.radioAbsent);
            radioNone = this.view.findViewById(R.id.radioNone);
            // Read from the freshly inflated layout before any binding, so it is whichever button
            // the layout marks as checked, or -1 if none; check(-1) clears the group.
            defaultCheckedId = radioGroup.getCheckedRadioButtonId();
        }

        private void setData(String name, String roll) {
            // For example, roll "12" and name "X" give the label "12. X".
            textName.setText(roll + ". " + name);
        }
    }
}
