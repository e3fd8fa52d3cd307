/*
 * Wraps the views of the activity_purchase_doc layout in one object, so callers reach them through
 * typed fields instead of looking each one up by id. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by id and throws at the first one that is
 * absent; if all are found, it hands every view to the private constructor. The fields are final
 * and set once, so an instance stays tied to the tree it was bound from.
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

public final class ActivityPurchaseDocBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the same object that bind stores in
   * layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final ImageView image;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot() give back one and the same view.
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

  private ActivityPurchaseDocBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOK,
      @NonNull ImageView image, @NonNull RelativeLayout layoutParent,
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
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityPurchaseDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent only supplies layout params here, and
    // attaching happens on the next lines, so the root that bind receives is the layout's own root
    // and not the parent. When attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchase_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDocBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after any break it still names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if the layout has no
      // image child, btnOK is found, the break at image leaves id equal to R.id.image, and the
      // later views are never searched.
      id = R.id.btnOK;
      // Searches below the root and skips the root itself, so the root's own id can never satisfy
      // a lookup.
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout, before any of the
      // later lookups run.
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

      return new ActivityPurchaseDocBinding((RelativeLayout) rootView, btnOK, image, layoutParent,
          layoutProgress, layoutSuccess, processing, progressBar, textProcessing);
    }
    // Reached only through a break. It turns the int id into its full resource name in the
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: either every field is set or bind throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
