/*
 * Displays Doc entries as numbered notes_item rows through view binding and, on tap, opens one of
 * three screens. Docs with sub-items save the adapter's data string through Prefs and start
 * DocsActivity2 with the row position and title; docs whose view type is "QA" go to
 * AnswerListActivity as JSON; all others go to ViewDocActivity as JSON. Both the DocsActivity2 and
 * ViewDocActivity launches share the title view with the next screen through a scene transition.
 * Each row also shows a publish date rebuilt from the doc's date text.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.DocsActivity2;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.NotesItemBinding;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {

    private ArrayList<Doc> docs;
    /**
     * Not displayed; it is only written to Prefs temp data just before DocsActivity2 opens with
     * the row position.
     */
    private String data;

    public NotesAdapter(ArrayList<Doc> docs, String data) {
        this.docs = docs;
        this.data = data;
    }

    /**
     * Set during inflation in onCreateViewHolder; the click handlers cast it to Activity, so the
     * list must be hosted in an Activity context.
     */
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The assignment inside the call stores the parent's context before the binding is
        // inflated.
        NotesItemBinding binding = NotesItemBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(docs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NotesItemBinding binding;

        public ViewHolder(NotesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(Doc doc, int position) {
            // The shown number is one-based: position 0 displays "1".
            binding.tvCount.setText(String.valueOf(position + 1));
            binding.tvTitle.setText(doc.getTitle());

            // Rebuilt on every bind, so the handler captures the doc and position this recycled
            // row currently shows.
            binding.getRoot().setOnClickListener(v -> {
                if (doc.hasSubItems()) {
                    // The temp data is saved before startActivity, so it is already stored when
                    // DocsActivity2 opens.
                    Prefs prefs = new Prefs(context);
                    prefs.saveTempData(data);

                    // The shared element name comes from transition_title; the started screen must
                    // give its view the same transition name for the animation to pair them.
                    Pair<View, String> title = Pair.create(binding.tvTitle, context.getString(R.string.transition_title));

                    Intent intent = new Intent(context, DocsActivity2.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("title_toolbar", doc.getTitle());

                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, title);
                    context.startActivity(intent, options.toBundle());
                } else {
                    // A case-sensitive match on "QA" sends the doc to the answer list; any other
                    // view type falls through to the document viewer.
                    if (doc.getViewType().equals("QA")){
                        Intent intent = new Intent(context, AnswerListActivity.class);
                        intent.putExtra("data", new Gson().toJson(doc));
                        context.startActivity(intent);
                        Comm.animateActivity((Activity) context);
                    }else {
                        Pair<View, String> title = Pair.create(binding.tvTitle, context.getString(R.string.transition_title));

                        Intent intent = new Intent(context, ViewDocActivity.class);
                        intent.putExtra("data", new Gson().toJson(doc));

                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, title);
                        context.startActivity(intent, options.toBundle());
                    }
                }
            });

            // Expects text like dd/MM/yyyy h:mm:ss a, with the AM/PM marker in the default
            // locale's wording. If parsing fails, tvPublishDate is cleared.
            try {
                Date date = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a", Locale.getDefault()).parse(doc.getDate());
                // The time of day is dropped: the output is day, short month name and year in the
                // default locale, inserted into the publish_date string resource.
                DateFormat fmtDateAndTime = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                String text = fmtDateAndTime.format(date);
                binding.tvPublishDate.setText(context.getString(R.string.publish_date, text));
            } catch (ParseException e) {
                binding.tvPublishDate.setText("");
                e.printStackTrace();
            }
        }
    }
}
