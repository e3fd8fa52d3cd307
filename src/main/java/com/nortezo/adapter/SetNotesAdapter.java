/*
 * Shows Set entries in the shared category row layout: a test icon, the set name, a line with exam
 * time, question count and available tests, and a lock or start icon. That icon is chosen by one
 * access value that applies to the whole adapter. Taps are not handled here; they are passed by
 * position to the OnItemClickListener given through setOnItemClickListener.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.Set;

import java.util.List;

public class SetNotesAdapter extends RecyclerView.Adapter<SetNotesAdapter.CustomViewHolder> {

  private static final String TAG = "VideoDocumentAdapter";

  private Context context;

  private List<Set> items;
  /**
   * Applies to every row alike. Only the exact string 1 shows the start icon; the one-argument
   * constructor leaves it null, which shows the lock.
   */
  private String isAccessible;
  /**
   * Must be set before any row is tapped, because the click calls it without a null check.
   */
  private OnItemClickListener onItemClickListener;

  public SetNotesAdapter(List<Set> items) {
    this.items = items;
  }

  public SetNotesAdapter(List<Set> items,String isAccessible ) {
    this.items = items;
    this.isAccessible=isAccessible;
  }

  @NonNull
  @Override
  public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.list_item_video_category, parent, false);
    return new CustomViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
    holder.setData(items.get(position), position);
    // Passes the position captured at this bind, not the holder's current adapter position.
    holder.itemView.setOnClickListener(v -> onItemClickListener.onClicked(position));
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class CustomViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivFolder, ivPlay, imgThumb, ivLockIcon;
    private LinearLayout layoutVideo, layoutCategory;
    private TextView textVideoTitle, tvTotalCount, textCategoryTitle, textCategoryBody;

    CustomViewHolder(View view) {
      super(view);

      ivFolder = view.findViewById(R.id.ivFolder);
      ivPlay = view.findViewById(R.id.ivPlay);
      layoutVideo = view.findViewById(R.id.layoutVideo);
      layoutCategory = view.findViewById(R.id.layoutCategory);
      imgThumb = view.findViewById(R.id.imgThumb);
      textVideoTitle = view.findViewById(R.id.textVideoTitle);
      tvTotalCount = view.findViewById(R.id.tvTotalCount);
      textCategoryTitle = view.findViewById(R.id.textCategoryTitle);
      textCategoryBody = view.findViewById(R.id.textCategoryBody);
      ivLockIcon = view.findViewById(R.id.ivLockIcon);
    }

    private void setData(Set categories, int pos) {
      // The icon is made visible on every bind, and only its image varies with the access value.
      ivLockIcon.setVisibility(View.VISIBLE);
      if("1".equals(isAccessible)){
        ivLockIcon.setImageResource(R.drawable.start_now);
      } else {
        ivLockIcon.setImageResource(R.drawable.lock_icon);
      }
      // If building the line throws, the exception is only printed. tvTotalCount then keeps the
      // text and visibility it had before, which on a recycled row belong to the previous item.
      try {

        tvTotalCount.setText(  "Exam Time "+categories.getExamtime()
                +" | Total Question "+categories.getTotalques()
                +" | Available Test "+ categories.getAvaliableTest());
        tvTotalCount.setVisibility(View.VISIBLE);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Only the category part of the layout is used; the video block is hidden on every bind.
      layoutVideo.setVisibility(View.GONE);
      // A missing set name shows as empty text.
      textCategoryTitle.setText(categories.getSetName() != null ? categories.getSetName() : "");
       ivFolder.setImageResource(R.drawable.test_icon);

    }
  }
}
