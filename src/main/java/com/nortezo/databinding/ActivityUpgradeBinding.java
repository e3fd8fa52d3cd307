/*
 * Holds typed references to every view in the activity_upgrade layout, built in one pass so
 * callers never search by id themselves. inflate creates the view tree and hands its root to bind.
 * bind finds each child by id in a fixed order, wraps the toolbar in a nested ToolbarBinding, and
 * calls the private constructor only once all lookups succeed. The fields form four parallel sets
 * named Monthly, Quarterly, HalfYearly and Yearly, each with a button layout, a progress bar and a
 * price text, plus shared progress, success and processing views. The first view that cannot be
 * found aborts binding with an exception naming it.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases this root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnHalfYearly;

  @NonNull
  public final LinearLayout btnMonthly;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final LinearLayout btnQuarterly;

  @NonNull
  public final LinearLayout btnYearly;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutSavingPaymentProgress;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView processing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarHalfYearly;

  @NonNull
  public final ProgressBar progressBarMonthly;

  @NonNull
  public final ProgressBar progressBarQuarterly;

  @NonNull
  public final ProgressBar progressBarYearly;

  @NonNull
  public final TextView textPriceHalfYearly;

  @NonNull
  public final TextView textPriceMonthly;

  @NonNull
  public final TextView textPriceQuarterly;

  @NonNull
  public final TextView textPriceYearly;

  @NonNull
  public final TextView textProcessing;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHalfYearly, @NonNull LinearLayout btnMonthly,
      @NonNull TextView btnOK, @NonNull LinearLayout btnQuarterly, @NonNull LinearLayout btnYearly,
      @NonNull ImageView image, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutSavingPaymentProgress, @NonNull LinearLayout layoutSuccess,
      @NonNull LinearLayout mainContainer, @NonNull TextView processing,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarHalfYearly,
      @NonNull ProgressBar progressBarMonthly, @NonNull ProgressBar progressBarQuarterly,
      @NonNull ProgressBar progressBarYearly, @NonNull TextView textPriceHalfYearly,
      @NonNull TextView textPriceMonthly, @NonNull TextView textPriceQuarterly,
      @NonNull TextView textPriceYearly, @NonNull TextView textProcessing,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnHalfYearly = btnHalfYearly;
    this.btnMonthly = btnMonthly;
    this.btnOK = btnOK;
    this.btnQuarterly = btnQuarterly;
    this.btnYearly = btnYearly;
    this.image = image;
    this.layoutProgress = layoutProgress;
    this.layoutSavingPaymentProgress = layoutSavingPaymentProgress;
    this.layoutSuccess = layoutSuccess;
    this.mainContainer = mainContainer;
    this.processing = processing;
    this.progressBar = progressBar;
    this.progressBarHalfYearly = progressBarHalfYearly;
    this.progressBarMonthly = progressBarMonthly;
    this.progressBarQuarterly = progressBarQuarterly;
    this.progressBarYearly = progressBarYearly;
    this.textPriceHalfYearly = textPriceHalfYearly;
    this.textPriceMonthly = textPriceMonthly;
    this.textPriceQuarterly = textPriceQuarterly;
    this.textPriceYearly = textPriceYearly;
    this.textProcessing = textProcessing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the error path, where id still holds the failed lookup.
    missingId: {
      id = R.id.btnHalfYearly;
      // findChildViewById returns its result through an unchecked generic cast. If the layout
      // holds a different view type under one of these ids, this assignment throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout btnHalfYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfYearly == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      LinearLayout btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      // btnOK is declared as a TextView, not a LinearLayout like the four plan buttons. Lookups
      // run in field order, so if btnOK and image are both absent, btnOK is the one reported.
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnQuarterly;
      LinearLayout btnQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (btnQuarterly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      LinearLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSavingPaymentProgress;
      RelativeLayout layoutSavingPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingPaymentProgress == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // A single shared progressBar, separate from the four per-plan bars checked next; each is
      // looked up under its own id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarHalfYearly;
      ProgressBar progressBarHalfYearly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHalfYearly == null) {
        break missingId;
      }

      id = R.id.progressBarMonthly;
      ProgressBar progressBarMonthly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMonthly == null) {
        break missingId;
      }

      id = R.id.progressBarQuarterly;
      ProgressBar progressBarQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuarterly == null) {
        break missingId;
      }

      id = R.id.progressBarYearly;
      ProgressBar progressBarYearly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarYearly == null) {
        break missingId;
      }

      id = R.id.textPriceHalfYearly;
      TextView textPriceHalfYearly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceHalfYearly == null) {
        break missingId;
      }

      id = R.id.textPriceMonthly;
      TextView textPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceMonthly == null) {
        break missingId;
      }

      id = R.id.textPriceQuarterly;
      TextView textPriceQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceQuarterly == null) {
        break missingId;
      }

      id = R.id.textPriceYearly;
      TextView textPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceYearly == null) {
        break missingId;
      }

      id = R.id.textProcessing;
      TextView textProcessing = ViewBindings.findChildViewById(rootView, id);
      if (textProcessing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it gets its own binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are resolved by ToolbarBinding.bind rather than in this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the inflated root is not a RelativeLayout; the cast matches
      // the declared type of rootView and getRoot.
      return new ActivityUpgradeBinding((RelativeLayout) rootView, btnHalfYearly, btnMonthly, btnOK,
          btnQuarterly, btnYearly, image, layoutProgress, layoutSavingPaymentProgress,
          layoutSuccess, mainContainer, processing, progressBar, progressBarHalfYearly,
          progressBarMonthly, progressBarQuarterly, progressBarYearly, textPriceHalfYearly,
          textPriceMonthly, textPriceQuarterly, textPriceYearly, textProcessing, binding_toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so a
    // failed btnOK lookup yields a message ending in id/btnOK.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this path runs after a break, so bind either returns a complete binding or throws;
    // callers catching this case must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
