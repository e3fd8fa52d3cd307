/*
 * Shows stored attendance records as roll-and-name rows with three radio buttons for the types
 * "P", "A" and "NA". Binding checks the button matching the record's type. It then wires click
 * listeners that save the chosen type through DatabaseManager.updateStudentAttendanceData, using
 * the record id, the current user id from Prefs and "0". The in-memory record and the holder's
 * remembered button change only when that call returns a count above zero; otherwise the last
 * confirmed button is checked again.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.database.DatabaseManager;
import com.nortezo.model.StudentAttendance;
import com.nortezo.utils.Prefs;

import java.util.ArrayList;

public class AttendanceAdapterLocal extends RecyclerView.Adapter<AttendanceAdapterLocal.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and used by setData for the database, preferences and toasts,
     * so it is always set before any bind.
     */
    private Context context;
    private ArrayList<StudentAttendance> attendanceArrayList;

    public AttendanceAdapterLocal(ArrayList<StudentAttendance> attendanceArrayList) {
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
        // type drives the initially checked button, and id is the key the click listeners write to
        // the database.
        String type = attendanceArrayList.get(position).getType(), id = attendanceArrayList.get(position).getId();
        holder.setData(attendanceArrayList.get(position).getName(), attendanceArrayList.get(position).getRoll(), type, id);
    }

    @Override
    public int getItemCount() {
        return attendanceArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id identifies a slot in the list, not a particular record.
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
        /**
         * checkedButton is the last button whose type is known to be stored, kept per holder so a
         * failed save can be undone.
         */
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

        /**
         * If no type has been confirmed for this row, the whole group is cleared, so a failed
         * first click leaves nothing checked.
         */
        private void restoreChecked() {
            if (checkedButton != null) {
                checkedButton.setChecked(true);
            } else {
                radioGroup.clearCheck();
            }
        }

        private void setData(String name, String roll, String type, String id) {
            textName.setText(roll + ". " + name);
            // type must be non-null or equals throws. A type other than "P", "A" or "NA" leaves
            // the buttons and checkedButton as they were.
            if (type.equals("P")) {
                radioPresent.setChecked(true);
                checkedButton = radioPresent;
            } else if (type.equals("A")) {
                radioAbsent.setChecked(true);
                checkedButton = radioAbsent;
            } else if (type.equals("NA")) {
                radioNone.setChecked(true);
                checkedButton = radioNone;
            }
            // Built on each bind and captured, together with id, by the three listeners below.
            DatabaseManager databaseManager = new DatabaseManager(context);
            String mCurrentUserId = new Prefs(context).getUserDetails().getUserId();
            radioPresent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the RadioButton has already toggled itself on.
                    // That is why failure calls restoreChecked to put back the last confirmed
                    // button instead of leaving the unsaved choice shown.
                    if (databaseManager.updateStudentAttendanceData(id, mCurrentUserId, "P", "0") > 0) {
                        Toast.makeText(context, "Marked successfully.", Toast.LENGTH_LONG).show();
                        radioPresent.setChecked(true);
                        checkedButton = radioPresent;
                        // Updating the list entry at the current adapter position makes later
                        // rebinds show the saved type rather than the one loaded originally.
                        attendanceArrayList.get(getAdapterPosition()).setType("P");
                    } else {
                        Toast.makeText(context, "Unable to mark attendance.", Toast.LENGTH_LONG).show();
                        restoreChecked();
                    }
                }
            });
            // Same save-then-confirm flow as the present button, storing "A".
            radioAbsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (databaseManager.updateStudentAttendanceData(id, mCurrentUserId, "A", "0") > 0) {
                        Toast.makeText(context, "Marked successfully.", Toast.LENGTH_LONG).show();
                        radioAbsent.setChecked(true);
                        checkedButton = radioAbsent;
                        attendanceArrayList.get(getAdapterPosition()).setType("A");
                    } else {
                        Toast.makeText(context, "Unable to mark attendance.", Toast.LENGTH_LONG).show();
                        restoreChecked();
                    }
                }
            });
            // Same flow again, storing "NA" for the none button.
            radioNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (databaseManager.updateStudentAttendanceData(id, mCurrentUserId, "NA", "0") > 0) {
                        Toast.makeText(context, "Marked successfully.", Toast.LENGTH_LONG).show();
                        radioNone.setChecked(true);
                        checkedButton = radioNone;
                        attendanceArrayList.get(getAdapterPosition()).setType("NA");
                    } else {
                        Toast.makeText(context, "Unable to mark attendance.", Toast.LENGTH_LONG).show();
                        restoreChecked();
                    }
                }
            });
        }
    }
}
