/*
 * Shows attendance records from StudentAttendanceServer as read-only rows of "roll. name" with
 * three radio buttons. Binding checks the button matching the record's type, "P", "A" or "NA". The
 * holder constructor makes all three buttons non-clickable, so the shown state can change only
 * through binding.
 */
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
import com.nortezo.model.StudentAttendanceServer;

import java.util.ArrayList;

public class AttendanceAdapterServer extends RecyclerView.Adapter<AttendanceAdapterServer.ViewHolder> {

    private Context context;
    private ArrayList<StudentAttendanceServer> attendanceArrayList;

    public AttendanceAdapterServer(ArrayList<StudentAttendanceServer> attendanceArrayList) {
        this.attendanceArrayList = attendanceArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mark_attendance, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Type and id come from the record's attendance fields; type picks the checked button.
        String type = attendanceArrayList.get(position).getAttendanceType(), id = attendanceArrayList.get(position).getAttendanceID();
        holder.setData(attendanceArrayList.get(position).getName(), attendanceArrayList.get(position).getROLLNO(), type, id);
    }

    @Override
    public int getItemCount() {
        return attendanceArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify list slots rather than records.
        return position;
    }

    // One view type per row, so holders are never reused for another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView textName;
        private RadioGroup radioGroup;
        private RadioButton radioPresent, radioAbsent, radioNone;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            textName = view.findViewById(R.id.textName);
            radioGroup = this.view.findViewById(R.id.radioGroup);
            radioPresent = this.view.findViewById(R.id.radioPresent);
            // Non-clickable buttons ignore touches, so a user cannot toggle a record that this
            // adapter has no way to save.
            radioPresent.setClickable(false);
            radioAbsent = this.view.findViewById(R.id.radioAbsent);
            radioAbsent.setClickable(false);
            radioNone = this.view.findViewById(R.id.radioNone);
            radioNone.setClickable(false);
        }

        private void setData(String name, String roll, String type, String id) {
            textName.setText(roll + ". " + name);
            // type must be non-null or equals throws. Any other value leaves the group as the
            // layout or a previous bind of this same-position holder left it.
            if (type.equals("P")) {
                radioPresent.setChecked(true);
            } else if (type.equals("A")) {
                radioAbsent.setChecked(true);
            } else if (type.equals("NA")) {
                radioNone.setChecked(true);
            }
        }
    }
}
