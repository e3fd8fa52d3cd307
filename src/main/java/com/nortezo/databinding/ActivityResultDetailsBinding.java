/*
 * Binds the activity_result_details layout, whose root holds one required child container. The two
 * inflate overloads create the tree and pass it to bind. bind checks for layoutMain and throws if
 * it is absent, or otherwise returns the binding with the root also exposed as layoutParent.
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

import com.nortezo.R;

public final class ActivityResultDetailsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the same object as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Taken from the root by a cast, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  private ActivityResultDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching set to false, inflate returns the layout root, and the parent only supplies
    // layout params. If attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_result_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in this bind. If it fails, id still holds R.id.layoutMain for the error
      // message.
      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      return new ActivityResultDetailsBinding((RelativeLayout) rootView, layoutMain, layoutParent);
    }
    // Reached only when layoutMain is missing. It names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
