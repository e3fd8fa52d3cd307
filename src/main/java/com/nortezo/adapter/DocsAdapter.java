/*
 * Lists Doc items, each showing a title, an optional remote image and an indicator that appears
 * only for items with sub-items, and sends a tap to one of three screens. An item with sub-items
 * saves the adapter's data string through Prefs, then opens DocsActivity2 with the tapped
 * position, the title and the icon id. A leaf whose view type is QA opens AnswerListActivity with
 * the item as JSON. Any other leaf opens ViewDocActivity with the JSON and the icon id. Both
 * non-QA routes animate the title as a shared element.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.DocsActivity2;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;

import java.util.ArrayList;

public class DocsAdapter extends RecyclerView.Adapter<DocsAdapter.CustomViewHolder> {

   private static final String TAG = "DocsAdapter";
   /**
    * Held by reference; the position sent to the next screen is an index into this list as it was
    * when the row was bound.
    */
   private ArrayList<Doc> docs;
   /**
    * Must be an Activity, because the click handler casts it to start transitions and animations.
    */
   private Context context;
   /**
    * Handed unchanged to Prefs.saveTempData whenever an item with sub-items is tapped.
    */
   private String data;
   /**
    * Not drawn here; only forwarded as the resource_id extra.
    */
   private int iconResourceId;

   public DocsAdapter(Context context, ArrayList<Doc> docs, String data, int iconResourceId) {
      this.context = context;
      this.docs = docs;
      this.data = data;
      this.iconResourceId = iconResourceId;
   }

   @NonNull
   @Override
   public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.list_item_common_doc, parent, false);
      return new CustomViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
      Doc doc = docs.get(position);
      // Every bind serialises the whole item to JSON just for this debug line.
      Log.d(TAG,
            "onBindViewHolder: doc = " + new Gson().toJson(doc));
      holder.setData(doc);
      // Each bind replaces the listener, so a recycled row opens the item it now shows. The
      // position is captured at bind time.
      holder.layoutParent.setOnClickListener(v -> {
         if (doc.hasSubItems()) {
            // Saved before the new screen starts, so that screen can read it alongside the pos
            // extra.
            new Prefs(context).saveTempData(data);
            // The title view is paired with the transition_title string as its shared-element
            // name, and the next screen must use the same name for the animation to line up.
            Pair<View, String> p1 = Pair.create(holder.textTitle, context.getString(R.string.transition_title));
            Intent intent = new Intent(context, DocsActivity2.class);
            intent.putExtra("pos", position);
            intent.putExtra("title_toolbar", doc.getTitle());
            intent.putExtra("resource_id", iconResourceId);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, p1);
            context.startActivity(intent, options.toBundle());

         } else {
            //TODO: consider to use Enum to get the View Type
            if (doc.getViewType().equals("QA")) {
               // Reached only for leaf items whose view type is exactly "QA", and getViewType()
               // must not be null. This route has no shared element; Comm.animateActivity runs
               // after the start instead.
               Intent intent1 = new Intent(context, AnswerListActivity.class);
               intent1.putExtra("data", new Gson().toJson(doc));
               context.startActivity(intent1);
               Comm.animateActivity((Activity) context);

            } else {
               Pair<View, String> p1 = Pair.create(holder.textTitle, context.getString(R.string.transition_title));
               Intent intent1 = new Intent(context, ViewDocActivity.class);
               intent1.putExtra("data", new Gson().toJson(doc));
               intent1.putExtra("resource_id", iconResourceId);
               ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, p1);
               context.startActivity(intent1, options.toBundle());
            }
         }
      });
   }

   @Override
   public int getItemCount() {
      return docs.size();
   }


   class CustomViewHolder extends RecyclerView.ViewHolder {

      private LinearLayout layoutParent;
      private TextView textTitle;
      private ImageView imgDoc, btnView;

      CustomViewHolder(@NonNull View view) {
         super(view);
         layoutParent = view.findViewById(R.id.layoutParent);
         textTitle = view.findViewById(R.id.textTitle);
         imgDoc = view.findViewById(R.id.imgDoc);
         btnView = view.findViewById(R.id.btnView);
      }

      private void setData(Doc doc) {
         textTitle.setText(doc.getTitle());

         // The indicator is set in both branches so recycled rows never keep an earlier item's
         // state.
         if (doc.hasSubItems()) {
            btnView.setVisibility(View.VISIBLE);
         } else {
            btnView.setVisibility(View.GONE);
         }


         // getImageUrl() must not be null. An empty URL hides the image rather than starting a
         // load.
         if (doc.getImageUrl().isEmpty()) {
            imgDoc.setVisibility(View.GONE);
         } else {
            imgDoc.setVisibility(View.VISIBLE);
            // Picasso loads in the background. On failure the view is hidden; on success it stays
            // visible as already set.
            Picasso.get().load(doc.getImageUrl()).into(imgDoc, new Callback() {
               @Override
               public void onSuccess() {

               }

               @Override
               public void onError(Exception e) {
                  Log.e(TAG,
                        "Picasso -> onError: " + e.getMessage());
                  imgDoc.setVisibility(View.GONE);
               }
            });
         }
      }

   }

}
