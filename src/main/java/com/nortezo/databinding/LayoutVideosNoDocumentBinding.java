/*
 * Binds layout_videos_no_document, a layout with no child lookups: its one exposed view is the
 * root itself. Other bindings in this package reach it through bind on an included view, while
 * inflate serves standalone use. Both paths check only that the root is non-null and a
 * RelativeLayout.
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

public final class LayoutVideosNoDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoDocumentFound;

  private LayoutVideosNoDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoDocumentFound) {
    this.rootView = rootView;
    this.layoutNoDocumentFound = layoutNoDocumentFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideosNoDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideosNoDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_videos_no_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideosNoDocumentBinding bind(@NonNull View rootView) {
    // This explicit check gives a null argument a NullPointerException naming rootView, even
    // though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutNoDocumentFound and rootView end up as the same object. Showing or hiding one
    // therefore affects the other.
    RelativeLayout layoutNoDocumentFound = (RelativeLayout) rootView;

    return new LayoutVideosNoDocumentBinding((RelativeLayout) rootView, layoutNoDocumentFound);
  }
}
