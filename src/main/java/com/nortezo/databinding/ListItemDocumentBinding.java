/*
 * Gives typed access to the top layout and the title, description and date texts of the
 * list_item_document layout, whose root is a RelativeLayout. Both inflate overloads pass the
 * inflated root to bind. bind looks up the four child IDs and builds the binding only when all are
 * present. These IDs match those used by ListItemDocBinding, but the root type differs, so each
 * binding class accepts only its own layout's root.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this private constructor, after each child lookup has succeeded.
   */
  private ListItemDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull TextView textDate, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.textDate = textDate;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflated root is returned; if attachToParent is true, parent must
   * be non-null for the addView call.
   */
  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is layoutTop, textDate, textDesc, textTitle; if both textDate and textTitle are
    // absent, id ends as R.id.textDate.
    missingId: {
      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means passing a CardView root, even one holding all four IDs,
      // throws ClassCastException here.
      return new ListItemDocumentBinding((RelativeLayout) rootView, layoutTop, textDate, textDesc,
          textTitle);
    }
    // Turns the ID kept from the failed lookup into a resource name for the exception message, so
    // it names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
