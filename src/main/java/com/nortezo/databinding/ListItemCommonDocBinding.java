/*
 * Gives typed access to an image, a title, an inner LinearLayout and the btnView image of the
 * list_item_common_doc layout, whose root is a CardView. Either inflate overload inflates the
 * layout and calls bind. bind searches under the root for the four child IDs in order and builds
 * the binding only when none is missing. Otherwise it throws a NullPointerException with the
 * missing view's resource name.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemCommonDocBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as an ImageView, so the layout must use ImageView or a subclass under this ID,
   * whatever the name suggests.
   */
  @NonNull
  public final ImageView btnView;

  @NonNull
  public final ImageView imgDoc;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after checking each child, so no null check is repeated here.
   */
  private ListItemCommonDocBinding(@NonNull CardView rootView, @NonNull ImageView btnView,
      @NonNull ImageView imgDoc, @NonNull LinearLayout layoutParent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.imgDoc = imgDoc;
    this.layoutParent = layoutParent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommonDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommonDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the CardView itself is returned; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.list_item_common_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommonDocBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A missing layoutParent is reported before textTitle because lookups run btnView, imgDoc,
    // layoutParent, textTitle.
    missingId: {
      id = R.id.btnView;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imgDoc;
      ImageView imgDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgDoc == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated layout is a CardView; any other root type with
      // all children present throws ClassCastException here.
      return new ListItemCommonDocBinding((CardView) rootView, btnView, imgDoc, layoutParent,
          textTitle);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
