/*
 * Gives typed access to the list_item_notification row: a RelativeLayout root with a plain View, a
 * LinearLayout and three TextViews. inflate creates the row and passes it to bind. bind finds the
 * five children by id and builds the binding, or throws naming the first one not found. getRoot
 * returns the bound root.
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

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class with this id in the layout satisfies bind.
   */
  @NonNull
  public final View layoutBottomGap;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textShowcaseDate;

  @NonNull
  public final TextView textTitle;

  private ListItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull View layoutBottomGap, @NonNull LinearLayout layoutTop, @NonNull TextView textBody,
      @NonNull TextView textShowcaseDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutBottomGap = layoutBottomGap;
    this.layoutTop = layoutTop;
    this.textBody = textBody;
    this.textShowcaseDate = textShowcaseDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the row's own RelativeLayout, not parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Searches in field order: if layoutTop is missing, textBody, textShowcaseDate and textTitle
    // are never looked up.
    missingId: {
      id = R.id.layoutBottomGap;
      View layoutBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomGap == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textShowcaseDate;
      TextView textShowcaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textShowcaseDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new ListItemNotificationBinding((RelativeLayout) rootView, layoutBottomGap, layoutTop,
          textBody, textShowcaseDate, textTitle);
    }
    // Example: "Missing required view with ID: com.nortezo:id/textShowcaseDate".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
