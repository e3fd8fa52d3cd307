/*
 * Gives typed access to the views of the activity_purchase_alert layout: several sections held in
 * LinearLayouts, two progress bars, and text views for buttons, prices and wallet balance. inflate
 * builds the tree and hands it to bind, which looks up each required id in a fixed order. Only
 * when every view is found does bind call the private constructor. On the first missing view it
 * throws a NullPointerException that names that id. Unlike the other bindings in this package,
 * this one has no field for the root other than the private rootView.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityPurchaseAlertBinding implements ViewBinding {
  /**
   * Set only through the cast in bind and returned by getRoot; a root that is not a RelativeLayout
   * fails with a ClassCastException just before construction, after all the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAddBal;

  @NonNull
  public final LinearLayout layoutPremiumAlert;

  @NonNull
  public final LinearLayout layoutPurchaseConfirmation;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadingBal;

  @NonNull
  public final TextView textBtnAddBal;

  @NonNull
  public final TextView textBtnConfirm;

  @NonNull
  public final TextView textBtnOkay;

  @NonNull
  public final TextView textBtnPurchase;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textPrevPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPurchaseConfirmation;

  @NonNull
  public final TextView textWalletBalance;

  @NonNull
  public final TextView textWalletBalance2;

  @NonNull
  public final TextView textWalletBalanceDesc;

  /**
   * Called only from bind, once each of the lookups has returned a view; every argument lines up
   * with the lookup of the same name.
   */
  private ActivityPurchaseAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAddBal, @NonNull LinearLayout layoutPremiumAlert,
      @NonNull LinearLayout layoutPurchaseConfirmation, @NonNull LinearLayout layoutSuccess,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoadingBal,
      @NonNull TextView textBtnAddBal, @NonNull TextView textBtnConfirm,
      @NonNull TextView textBtnOkay, @NonNull TextView textBtnPurchase,
      @NonNull TextView textDiscount, @NonNull TextView textPrevPrice, @NonNull TextView textPrice,
      @NonNull TextView textPurchaseConfirmation, @NonNull TextView textWalletBalance,
      @NonNull TextView textWalletBalance2, @NonNull TextView textWalletBalanceDesc) {
    this.rootView = rootView;
    this.layoutAddBal = layoutAddBal;
    this.layoutPremiumAlert = layoutPremiumAlert;
    this.layoutPurchaseConfirmation = layoutPurchaseConfirmation;
    this.layoutSuccess = layoutSuccess;
    this.progressBar = progressBar;
    this.progressBarLoadingBal = progressBarLoadingBal;
    this.textBtnAddBal = textBtnAddBal;
    this.textBtnConfirm = textBtnConfirm;
    this.textBtnOkay = textBtnOkay;
    this.textBtnPurchase = textBtnPurchase;
    this.textDiscount = textDiscount;
    this.textPrevPrice = textPrevPrice;
    this.textPrice = textPrice;
    this.textPurchaseConfirmation = textPurchaseConfirmation;
    this.textWalletBalance = textWalletBalance;
    this.textWalletBalance2 = textWalletBalance2;
    this.textWalletBalanceDesc = textWalletBalanceDesc;
  }

  /**
   * Returns the stored root; callers reach the section layouts through the public fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityPurchaseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root and bind searches the right tree;
    // the parent, when given, only supplies layout params. addView on the next line requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id still naming the failed lookup; the final
    // return inside the block is the only exit that skips the error code below it.
    missingId: {
      // Lookups follow field order, so only the first missing view is reported: if textPrice and
      // textWalletBalance were both absent, the check for textPrice would fail first, the search
      // would stop there, and the message would name textPrice alone.
      id = R.id.layoutAddBal;
      LinearLayout layoutAddBal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBal == null) {
        break missingId;
      }

      id = R.id.layoutPremiumAlert;
      LinearLayout layoutPremiumAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumAlert == null) {
        break missingId;
      }

      id = R.id.layoutPurchaseConfirmation;
      LinearLayout layoutPurchaseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseConfirmation == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingBal;
      ProgressBar progressBarLoadingBal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingBal == null) {
        break missingId;
      }

      id = R.id.textBtnAddBal;
      TextView textBtnAddBal = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAddBal == null) {
        break missingId;
      }

      id = R.id.textBtnConfirm;
      TextView textBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textBtnConfirm == null) {
        break missingId;
      }

      id = R.id.textBtnOkay;
      TextView textBtnOkay = ViewBindings.findChildViewById(rootView, id);
      if (textBtnOkay == null) {
        break missingId;
      }

      id = R.id.textBtnPurchase;
      TextView textBtnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPurchase == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textPrevPrice;
      TextView textPrevPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrevPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPurchaseConfirmation;
      TextView textPurchaseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseConfirmation == null) {
        break missingId;
      }

      id = R.id.textWalletBalance;
      TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBalance == null) {
        break missingId;
      }

      // textWalletBalance2 is looked up by its own id and checked separately, so it is required in
      // the layout just as textWalletBalance is.
      id = R.id.textWalletBalance2;
      TextView textWalletBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBalance2 == null) {
        break missingId;
      }

      id = R.id.textWalletBalanceDesc;
      TextView textWalletBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBalanceDesc == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what lets the constructor fields carry
      // the NonNull annotation.
      return new ActivityPurchaseAlertBinding((RelativeLayout) rootView, layoutAddBal,
          layoutPremiumAlert, layoutPurchaseConfirmation, layoutSuccess, progressBar,
          progressBarLoadingBal, textBtnAddBal, textBtnConfirm, textBtnOkay, textBtnPurchase,
          textDiscount, textPrevPrice, textPrice, textPurchaseConfirmation, textWalletBalance,
          textWalletBalance2, textWalletBalanceDesc);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
