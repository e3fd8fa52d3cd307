package com.nortezo.adapter;

import android.content.Context;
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
 * Shows each student as "roll. name" on the attendance row layout. Binding sets only the label, so
 * the radio buttons keep whatever state the layout or an earlier use gave them.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private Context context;
    private ArrayList<StudentDetail> studentDetailArrayList;

    public AttendanceAdapter(ArrayList<StudentDetail> studentDetailArrayList) {
        this.studentDetailArrayList = studentDetailArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mark_attendance, parent, false);
        // context is taken from the parent, so it stays null until the first holder is created.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(studentDetailArrayList.get(position).getNAME(), studentDetailArrayList.get(position).getROLLNO());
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

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            textName = view.findViewById(R.id.textName);
            radioGroup = this.view.findViewById(R.id.radioGroup);
            radioPresent = this.view.findViewById(R.id.radioPresent);
            radioAbsent = this.view.findViewById(R.id.radioAbsent);
            radioNone = this.view.findViewById(R.id.radioNone);
        }

        private void setData(String name, String roll) {
            // For example, roll "7" and name "N" give "7. N".
            textName.setText(roll + ". " + name);
        }
    }
}
