/*
 * Holds direct references to the ten named views of the add-balance layout under a RelativeLayout
 * root, so callers can reach them without repeated lookups. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind looks up every view by id, stops at the first
 * one that is absent, and otherwise builds the holder. The fields are set once in the constructor
 * and never reassigned.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddBalanceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageView btnProceed;

  @NonNull
  public final EditText fieldAmount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutSavingPaymentProgress;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textSuccess;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * it for null.
   */
  private ActivityAddBalanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOkay,
      @NonNull ImageView btnProceed, @NonNull EditText fieldAmount, @NonNull ImageView image,
      @NonNull LinearLayout layoutInput, @NonNull RelativeLayout layoutSavingPaymentProgress,
      @NonNull LinearLayout layoutSuccess, @NonNull ProgressBar progressBar,
      @NonNull TextView textAmount, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.btnProceed = btnProceed;
    this.fieldAmount = fieldAmount;
    this.image = image;
    this.layoutInput = layoutInput;
    this.layoutSavingPaymentProgress = layoutSavingPaymentProgress;
    this.layoutSuccess = layoutSuccess;
    this.progressBar = progressBar;
    this.textAmount = textAmount;
    this.textSuccess = textSuccess;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root's
    // layout params suit it. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that was not
      // found. Because lookups run in this fixed order, only the first of several missing views is
      // reported.
      id = R.id.btnOkay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      ImageView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.fieldAmount;
      EditText fieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textSuccess;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      return new ActivityAddBalanceBinding((RelativeLayout) rootView, btnOkay, btnProceed,
          fieldAmount, image, layoutInput, layoutSavingPaymentProgress, layoutSuccess, progressBar,
          textAmount, textSuccess);
    }
    // A missing view surfaces as a NullPointerException naming the resource, such as
    // "com.nortezo:id/btnOkay". Callers catching other exception types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
