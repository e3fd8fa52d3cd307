/*
 * Binds layout_test_details, a LinearLayout root with three text views named for set name, test
 * duration and total question info. inflate passes the inflated root to bind. bind casts the root,
 * then looks up the three text views and either returns the binding or throws naming the first
 * missing id. The root serves as both rootView and layoutTestDetails.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class LayoutTestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTestDetails;

  @NonNull
  public final TextView textSetNameInfo;

  @NonNull
  public final TextView textTestDurationInfo;

  @NonNull
  public final TextView textTotalQuestionInfo;

  private LayoutTestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTestDetails, @NonNull TextView textSetNameInfo,
      @NonNull TextView textTestDurationInfo, @NonNull TextView textTotalQuestionInfo) {
    this.rootView = rootView;
    this.layoutTestDetails = layoutTestDetails;
    this.textSetNameInfo = textSetNameInfo;
    this.textTestDurationInfo = textTestDurationInfo;
    this.textTotalQuestionInfo = textTotalQuestionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done below with addView. A null parent is
    // therefore acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestDetailsBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first required view that was not found.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException with no id involved. Java's definite-assignment rule still holds for
      // the message code because every break follows an assignment.
      LinearLayout layoutTestDetails = (LinearLayout) rootView;

      id = R.id.textSetNameInfo;
      // The lookup's result type is inferred from the variable. If a view with this id exists but
      // is not a TextView, this assignment throws ClassCastException instead of breaking out.
      TextView textSetNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSetNameInfo == null) {
        break missingId;
      }

      id = R.id.textTestDurationInfo;
      TextView textTestDurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTestDurationInfo == null) {
        break missingId;
      }

      id = R.id.textTotalQuestionInfo;
      TextView textTotalQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTotalQuestionInfo == null) {
        break missingId;
      }

      return new LayoutTestDetailsBinding((LinearLayout) rootView, layoutTestDetails,
          textSetNameInfo, textTestDurationInfo, textTotalQuestionInfo);
    }
    // For example, with textSetNameInfo present but textTestDurationInfo absent, id is
    // R.id.textTestDurationInfo, and getResourceName yields a package:id/textTestDurationInfo name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
