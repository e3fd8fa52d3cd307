/*
 * Lists Doc items with a title, an optional remote image and a sub-items indicator, and opens the
 * next screen on tap. An item with sub-items stores the adapter's data string through Prefs, then
 * opens DocsActivity3 with the position, the title and the icon id. A QA leaf opens
 * AnswerListActivity with the item as JSON, and any other leaf opens ViewDocActivity with the JSON
 * and the icon id. Those two non-QA routes animate the title as a shared element only on API level
 * 21 and above; older devices get a plain start.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.DocsActivity3;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;

import java.util.ArrayList;

public class DocsAdapter2 extends RecyclerView.Adapter<DocsAdapter2.CustomViewHolder> {

   private static final String TAG = "DocsAdapter2";
   /**
    * The caller's list, not a copy; positions passed on index into it as bound.
    */
   private ArrayList<Doc> docs;
   /**
    * Cast to Activity on every tap, so it must be one.
    */
   private Context context;
   /**
    * Only passed on to Prefs.saveTempData when a tapped item has sub-items.
    */
   private String data;
   /**
    * Sent as the resource_id extra and never drawn by this adapter.
    */
   private int iconResourceId;

   public DocsAdapter2(Context context, ArrayList<Doc> docs, String data, int iconResourceId) {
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
      Log.d(TAG,
            "onBindViewHolder: doc = " + new Gson().toJson(doc));
      holder.setData(doc);
      // Replaced on every bind, so a recycled row opens its current item. The position is fixed at
      // bind time.
      holder.layoutParent.setOnClickListener(v -> {
         if (doc.hasSubItems()) {
            // Written before startActivity so the opened screen can find it together with the pos
            // extra.
            new Prefs(context).saveTempData(data);

            Intent intent = new Intent(context, DocsActivity3.class);
            intent.putExtra("pos", position);
            intent.putExtra("title_toolbar", doc.getTitle());
            intent.putExtra("resource_id",iconResourceId);
            // makeSceneTransitionAnimation exists only from API level 21, so earlier devices fall
            // to the branch that starts without the title transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               Pair<View, String> p1 =
                     Pair.create(holder.textTitle, context.getString(R.string.transition_title));
               ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                     (Activity) context, p1);
               context.startActivity(intent, options.toBundle());
            } else {
               context.startActivity(intent);
            }

         } else {

            //TODO: consider to use Enum to get the View Type
            if (doc.getViewType().equals("QA")) {
               // Used only for leaves whose view type equals "QA" exactly, so getViewType() must
               // not be null. The screen starts with no shared element, and Comm.animateActivity
               // is called after it.
               Intent intent1 = new Intent(context, AnswerListActivity.class);
               intent1.putExtra("data", new Gson().toJson(doc));
               context.startActivity(intent1);
               Comm.animateActivity((Activity) context);

            } else {
               Intent intent = new Intent(context, ViewDocActivity.class);
               intent.putExtra("data", new Gson().toJson(doc));
               intent.putExtra("resource_id",iconResourceId);
               // Same API level 21 gate as above, here for the document viewer.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  Pair<View, String> p =
                        Pair.create(holder.textTitle, context.getString(R.string.transition_title));
                  ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) context, p);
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

         // Both branches set visibility so a reused row drops an earlier item's indicator.
         if (doc.hasSubItems()) {
            btnView.setVisibility(View.VISIBLE);
         } else {
            btnView.setVisibility(View.GONE);
         }

         // getImageUrl() must not be null. An empty string hides the image and skips loading.
         if (doc.getImageUrl().isEmpty()) {
            imgDoc.setVisibility(View.GONE);
         } else {
            imgDoc.setVisibility(View.VISIBLE);
            // The image loads in the background and is hidden only if loading fails. onSuccess
            // does nothing because the view is already visible.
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
