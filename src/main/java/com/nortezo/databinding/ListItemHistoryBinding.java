/*
 * Binds the card root of the list_item_history layout and its five required children to typed
 * fields. inflate builds the layout and forwards it to bind. bind looks each child up by id and
 * either constructs the binding or throws, naming the first missing id. Nothing is kept between
 * calls, so each call yields a new instance.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ListItemHistoryBinding(@NonNull CardView rootView, @NonNull TextView btnViewDetails,
      @NonNull LinearLayout layoutTop, @NonNull TextView textDate, @NonNull TextView textResult,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.layoutTop = layoutTop;
    this.textDate = textDate;
    this.textResult = textResult;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // CardView instead of parent, while parent still supplies layout params. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Checked in field order: if textDate is missing, textResult and textTitle are not searched,
    // and the message names textDate.
    missingId: {
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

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

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView.
      return new ListItemHistoryBinding((CardView) rootView, btnViewDetails, layoutTop, textDate,
          textResult, textTitle);
    }
    // Example message: "Missing required view with ID: com.nortezo:id/btnViewDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
