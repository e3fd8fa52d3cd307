/*
 * Binds the activity_view_image layout, a RelativeLayout root holding a PhotoView, to typed final
 * fields. With only one child to find, bind checks it directly, throws with its resource name if
 * it is absent, and then casts the root.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.nortezo.R;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActivityViewImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView imageView,
      @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Checked before the root cast, so a missing imageView is reported even when the root is not a
    // RelativeLayout.
    int id = R.id.imageView;
    PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layoutParent and rootView end up as the same object; the cast throws ClassCastException for
    // any other root type.
    RelativeLayout layoutParent = (RelativeLayout) rootView;
    return new ActivityViewImageBinding((RelativeLayout) rootView, imageView, layoutParent);
  }
}
