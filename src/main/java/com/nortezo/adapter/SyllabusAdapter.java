/*
 * Lists Syllabus entries, each showing a "File#:" label built from its id and its file name, and
 * forwards taps on the row's download button to an OnSyllabusClickListener together with that
 * entry. onBindViewHolder fills the texts and then calls bind, which attaches fresh listeners on
 * every bind, so a recycled holder reports the item it currently shows.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.listener.OnSyllabusClickListener;
import com.nortezo.model.Syllabus;

import java.util.List;

public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.MyViewHolder> {

    private List<Syllabus> syllabusList;
    /**
     * One listener for the whole list; it is handed to every holder through bind, so all rows
     * report to the same receiver.
     */
    private final OnSyllabusClickListener listener;
    private Context context;

    public SyllabusAdapter(List<Syllabus> syllabusList, OnSyllabusClickListener listener, Context context) {
        this.syllabusList = syllabusList;
        this.listener = listener;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFileNum, tvFileName;
        public Button bDownload;

        public MyViewHolder(View view) {
            super(view);
            tvFileNum = view.findViewById(R.id.tvFileNum);
            tvFileName = view.findViewById(R.id.tvFileName);

            bDownload = view.findViewById(R.id.bDownload);

        }

        public void bind(final Syllabus syllabus, final OnSyllabusClickListener listener) {
            // The button is looked up again from itemView by the same id as bDownload, so this is
            // the same view.
            itemView.findViewById(R.id.bDownload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry passed here is the one captured at this bind, not the one from an
                    // earlier use of the holder.
                    listener.onItemClick(syllabus);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }


    @Override
    public SyllabusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_syllabus, parent, false);

        return new SyllabusAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SyllabusAdapter.MyViewHolder holder, int position) {

        final Syllabus syllabus = syllabusList.get(position);

        // The label is the fixed prefix followed by the id, so an id of 12 gives "File#: 12".
        String value = "File#: " + syllabus.getId();
        holder.tvFileNum.setText(value);
        holder.tvFileName.setText(syllabus.getFileName());
        // The item is fetched again by position; it is the same object as syllabus above.
        holder.bind(syllabusList.get(position), listener);

    }


    @Override
    public int getItemCount() {
        return syllabusList.size();
    }

}
