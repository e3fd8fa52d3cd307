/*
 * Wraps toolbar_secondary, keeping only its root Toolbar. The inflate overloads route into bind,
 * which checks the root and casts it. There is no child lookup, so the only failures are a null
 * root or a root of the wrong type.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nortezo.R;

/**
 * Binds toolbar_secondary, an included layout whose only bound view is its root.
 */
public final class ToolbarSecondaryBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarSecondaryBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets its layout parameters. Attachment happens on
    // the following lines, and only if requested.
    View root = inflater.inflate(R.layout.toolbar_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSecondaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to the AppCompat Toolbar, so toolbar_secondary must use that widget as its
    // root.
    return new ToolbarSecondaryBinding((Toolbar) rootView);
  }
}
