/*
 * Binds the list_item_number layout and one TextView. Its RelativeLayout root is exposed both by
 * getRoot and as backgroundNumber. bind checks for the TextView and throws with its resource name
 * if it is absent; inflate builds the layout and defers to bind.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so styling it styles the root.
   */
  @NonNull
  public final RelativeLayout backgroundNumber;

  @NonNull
  public final TextView textNumber;

  private ListItemNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundNumber, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.backgroundNumber = backgroundNumber;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root that bind casts; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNumberBinding bind(@NonNull View rootView) {
    // The root view itself serves as backgroundNumber.
    RelativeLayout backgroundNumber = (RelativeLayout) rootView;

    // A root that is not a RelativeLayout has already failed with ClassCastException, before this
    // lookup.
    int id;
    missingId: {
      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      return new ListItemNumberBinding((RelativeLayout) rootView, backgroundNumber, textNumber);
    }
    // textNumber is the only id that can be named, as "com.nortezo:id/textNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
