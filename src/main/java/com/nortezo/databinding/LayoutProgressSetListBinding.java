/*
 * Gives typed access to the inflated layout_progress_set_list view, a single RelativeLayout with
 * no bound children. inflate always routes through bind, and the private constructor keeps bind as
 * the sole factory. The same object is stored as rootView and as the public layoutProgressSetList
 * field.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortezo.R;

public final class LayoutProgressSetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgressSetList;

  private LayoutProgressSetListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgressSetList) {
    this.rootView = rootView;
    this.layoutProgressSetList = layoutProgressSetList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root keeps parent's layout parameters without
    // being added twice. parent must be non-null if attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.layout_progress_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSetListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked until runtime: any root that is not a RelativeLayout ends bind with
    // ClassCastException rather than a missing-view message.
    RelativeLayout layoutProgressSetList = (RelativeLayout) rootView;

    return new LayoutProgressSetListBinding((RelativeLayout) rootView, layoutProgressSetList);
  }
}
