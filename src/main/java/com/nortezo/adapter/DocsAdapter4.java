/*
 * Shows a list of Doc rows, each with a title, an optional Picasso image, and an arrow button that
 * appears only when the doc has sub-items. A row click picks one of three screens. A doc with
 * sub-items opens another DocsActivity4, after saving the adapter's data string through Prefs and
 * passing the row position. A doc whose view type is "QA" opens AnswerListActivity with the doc as
 * Gson JSON. Any other doc opens ViewDocActivity with that JSON and the icon id. The context must
 * be an Activity, because the transition and Comm.animateActivity both cast it.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.DocsActivity4;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;

import java.util.ArrayList;

public class DocsAdapter4 extends RecyclerView.Adapter<DocsAdapter4.CustomViewHolder> {

    private static final String TAG = DocsAdapter4.class.getSimpleName();

    private ArrayList<Doc> docs;
    private Context context;
    /**
     * Opaque payload saved to Prefs temp storage before a sub-item list is opened; the adapter
     * never reads it itself.
     */
    private String data;
    /**
     * Drawable id passed on as the "resource_id" extra to DocsActivity4 and ViewDocActivity; it is
     * never drawn here.
     */
    private int iconResourceId;

    public DocsAdapter4(Context context, ArrayList<Doc> docs, String data, int iconResourceId) {
        this.context = context;
        this.docs = docs;
        this.data = data;
        this.iconResourceId = iconResourceId;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_common_doc, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final Doc doc = docs.get(position);
        holder.setData(doc);
        // The listener captures this bind's doc and position, so each rebind replaces it with one
        // for the new row.
        holder.layoutParent.setOnClickListener(view -> {

            if (doc.hasSubItems()) {
                // Saved before startActivity, so the temp data is already in Prefs when the next
                // screen starts.
                new Prefs(context).saveTempData(data);
                // Pairs the title view with the shared transition name, so the title animates into
                // the matching view of the next screen.
                Pair pair = Pair.create(holder.textTitle,
                        context.getString(R.string.transition_title));
                Intent intent = new Intent(context, DocsActivity4.class);
                intent.putExtra("pos", position);
                intent.putExtra("title_toolbar", doc.getTitle());
                intent.putExtra("resource_id", iconResourceId);
                // Scene transitions exist only from Lollipop on; older devices get a plain start
                // with no shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions
                            .makeSceneTransitionAnimation((Activity) context, pair);

                    context.startActivity(intent, options.toBundle());
                } else {
                    context.startActivity(intent);
                }

            } else {
                // getViewType must be non-null, since equals is called on it.
                if (doc.getViewType().equals("QA")) {
                    Intent intent = new Intent(context, AnswerListActivity.class);
                    intent.putExtra("data", new Gson().toJson(doc));
                    context.startActivity(intent);
                    // Runs the app's screen-change animation right after the start; the cast needs
                    // an Activity context.
                    Comm.animateActivity((Activity) context);
                } else {
                    Pair pair = Pair.create(holder.textTitle,
                            context.getString(R.string.transition_title));
                    Intent intent = new Intent(context, ViewDocActivity.class);
                    intent.putExtra("data", new Gson().toJson(doc));
                    intent.putExtra("resource_id", iconResourceId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions
                                .makeSceneTransitionAnimation((Activity) context, pair);

                        context.startActivity(intent, options.toBundle());
                    } else {
                        context.startActivity(intent);
                    }


                }
            }


        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgDoc;
        private TextView textTitle;
        private ImageView btnView;
        private LinearLayout layoutParent;

        CustomViewHolder(View view) {
            super(view);
            layoutParent = view.findViewById(R.id.layoutParent);
            textTitle = view.findViewById(R.id.textTitle);
            imgDoc = view.findViewById(R.id.imgDoc);
            btnView = view.findViewById(R.id.btnView);
        }

        /**
         * Every bind sets both visibilities again, because a recycled holder keeps the previous
         * row's state.
         */
        private void setData(Doc doc) {
            textTitle.setText(doc.getTitle());

            if (doc.hasSubItems()) {
                btnView.setVisibility(View.VISIBLE);
            } else {
                btnView.setVisibility(View.GONE);
            }

            // getImageUrl must be non-null; an empty URL hides the image instead of loading it.
            if (doc.getImageUrl().isEmpty()) {
                imgDoc.setVisibility(View.GONE);
            } else {
                imgDoc.setVisibility(View.VISIBLE);
                Picasso.get().load(doc.getImageUrl())
                        .into(imgDoc, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Log.e(TAG, "Picasso -> onError: " + e.getMessage());
                                imgDoc.setVisibility(View.GONE);
                            }
                        });
            }


        }
    }
}
