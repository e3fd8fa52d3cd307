/*
 * Binds the activity_sets layout: a toolbar with a back button and title above a RecyclerView, all
 * under a RelativeLayout root. The two inflate overloads build the tree and hand the root to bind.
 * bind finds each child by id and stops with an exception at the first one missing; if all are
 * found, it constructs the binding. The root is reachable both through getRoot and through
 * layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivitySetsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot and also stored in layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Filled by casting the root rather than by an id lookup, so it is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Held as found. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textToolbarTitle;

  private ActivitySetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutParent = layoutParent;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container layout params are applied and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root, with the parent only providing
    // layout params. Attaching happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it identifies the missing view.
    int id;
    missingId: {
      // Checks run in this order and end at the first gap. For example, a layout without
      // recyclerView passes btnBack and layoutToolbar, then breaks with id equal to
      // R.id.recyclerView, so textToolbarTitle is never searched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      return new ActivitySetsBinding((RelativeLayout) rootView, btnBack, layoutParent, layoutToolbar,
          recyclerView, textToolbarTitle);
    }
    // Reached only through a break. It turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned unless all four child views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
