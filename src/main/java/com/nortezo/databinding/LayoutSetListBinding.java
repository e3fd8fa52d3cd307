/*
 * Binds layout_set_list: a RelativeLayout root holding a close button, a header text, a
 * RecyclerView and a nested RelativeLayout with id layoutProgressSetList. inflate feeds the
 * inflated root to bind, which resolves the four children in order and throws on the first one
 * missing. The nested layout is held as a plain RelativeLayout, not as a
 * LayoutProgressSetListBinding, so callers reach anything inside it themselves.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class LayoutSetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCloseSetListLayout;

  @NonNull
  public final RelativeLayout layoutProgressSetList;

  @NonNull
  public final RelativeLayout layoutSetList;

  @NonNull
  public final RecyclerView recyclerViewSetList;

  @NonNull
  public final TextView textHeader;

  private LayoutSetListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCloseSetListLayout, @NonNull RelativeLayout layoutProgressSetList,
      @NonNull RelativeLayout layoutSetList, @NonNull RecyclerView recyclerViewSetList,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.btnCloseSetListLayout = btnCloseSetListLayout;
    this.layoutProgressSetList = layoutProgressSetList;
    this.layoutSetList = layoutSetList;
    this.recyclerViewSetList = recyclerViewSetList;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // attaching directly. It still needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetListBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnCloseSetListLayout;
      TextView btnCloseSetListLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSetListLayout == null) {
        break missingId;
      }

      // This is looked up among the root's descendants, so it is the nested layout and not the
      // root, unlike layoutSetList below.
      id = R.id.layoutProgressSetList;
      RelativeLayout layoutProgressSetList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSetList == null) {
        break missingId;
      }

      // There is no lookup and no id update here. If the cast fails, the ClassCastException leaves
      // bind instead of the missing-view message.
      RelativeLayout layoutSetList = (RelativeLayout) rootView;

      id = R.id.recyclerViewSetList;
      RecyclerView recyclerViewSetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetList == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new LayoutSetListBinding((RelativeLayout) rootView, btnCloseSetListLayout,
          layoutProgressSetList, layoutSetList, recyclerViewSetList, textHeader);
    }
    // For example, a layout lacking recyclerViewSetList leaves id at R.id.recyclerViewSetList.
    // getResourceName turns that into a package:id/recyclerViewSetList name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
