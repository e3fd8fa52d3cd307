/*
 * Wraps the views of the activity_purchase_package layout in one object, so callers reach them as
 * typed fields. The two inflate overloads create the tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and throws naming the first one it cannot find; if
 * all are found, it builds the instance through the private constructor. All fields are final and
 * refer to views of that single tree.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityPurchasePackageBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind also stores the same object in
   * layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final ImageView image;

  /**
   * Filled by casting the root view rather than by an id lookup, so it holds the same view that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutSuccess;

  @NonNull
  public final TextView processing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProcessing;

  private ActivityPurchasePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOK, @NonNull ImageView image, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress, @NonNull RelativeLayout layoutSuccess,
      @NonNull TextView processing, @NonNull ProgressBar progressBar,
      @NonNull TextView textProcessing) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.image = image;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutSuccess = layoutSuccess;
    this.processing = processing;
    this.progressBar = progressBar;
    this.textProcessing = textProcessing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root has no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root. Attaching is done by
    // hand below, so the value passed to bind is always the inflated root and never the parent.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchase_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePackageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out, it holds the id of the missing
    // view.
    int id;
    missingId: {
      // Checks follow the field order and end at the first absent view. For example, if the layout
      // lacks progressBar, the five earlier views are found, id is left at R.id.progressBar, and
      // textProcessing is never searched.
      id = R.id.btnOK;
      // Looks among the root's descendants only; a match on the root view's own id is not counted.
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      RelativeLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textProcessing;
      TextView textProcessing = ViewBindings.findChildViewById(rootView, id);
      if (textProcessing == null) {
        break missingId;
      }

      return new ActivityPurchasePackageBinding((RelativeLayout) rootView, btnOK, image,
          layoutParent, layoutProgress, layoutSuccess, processing, progressBar, textProcessing);
    }
    // Only reachable through a break. getResourceName turns the numeric id into its full name, so
    // the error names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not contain every view in the fields above cannot be bound; bind never
    // returns a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
