/*
 * Binds the password recovery screen, whose RelativeLayout root holds three text input fields, two
 * action texts, a logo, two LinearLayout sections, two loading indicators and a sign-in text.
 * Either inflate overload hands the new root to bind. bind checks eleven children by id in
 * declaration order, reuses the root itself as the registration layout, and throws naming the
 * first absent view. The resulting instance keeps only final references, set once by the private
 * constructor.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSendOtp;

  @NonNull
  public final TextInputEditText fieldConfirmPassword;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutPassword;

  /**
   * Same object as rootView. bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutRegistration;

  /**
   * Typed as AVLoadingIndicatorView, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView progressBarOtp;

  @NonNull
  public final AVLoadingIndicatorView progressBarReset;

  @NonNull
  public final TextView textSignIn;

  private ActivityPasswordRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReset, @NonNull TextView btnSendOtp,
      @NonNull TextInputEditText fieldConfirmPassword, @NonNull TextInputEditText fieldMobile,
      @NonNull TextInputEditText fieldPassword, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutMobile, @NonNull LinearLayout layoutPassword,
      @NonNull RelativeLayout layoutRegistration, @NonNull AVLoadingIndicatorView progressBarOtp,
      @NonNull AVLoadingIndicatorView progressBarReset, @NonNull TextView textSignIn) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSendOtp = btnSendOtp;
    this.fieldConfirmPassword = fieldConfirmPassword;
    this.fieldMobile = fieldMobile;
    this.fieldPassword = fieldPassword;
    this.imgLogo = imgLogo;
    this.layoutMobile = layoutMobile;
    this.layoutPassword = layoutPassword;
    this.layoutRegistration = layoutRegistration;
    this.progressBarOtp = progressBarOtp;
    this.progressBarReset = progressBarReset;
    this.textSignIn = textSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout params. The manual addView below runs
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id set to that view's id. For example, if
    // fieldMobile is missing, the first three lookups pass, the fourth returns null, and the
    // exception names fieldMobile without checking the other seven.
    missingId: {
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      TextView btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.fieldConfirmPassword;
      TextInputEditText fieldConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmPassword == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      id = R.id.fieldPassword;
      TextInputEditText fieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldPassword == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // This cast sits between lookups. With a root that is not a RelativeLayout, a missing view
      // among the first eight is still reported by id; otherwise ClassCastException is thrown here
      // before the indicator lookups run.
      RelativeLayout layoutRegistration = (RelativeLayout) rootView;

      id = R.id.progressBarOtp;
      AVLoadingIndicatorView progressBarOtp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtp == null) {
        break missingId;
      }

      id = R.id.progressBarReset;
      AVLoadingIndicatorView progressBarReset = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReset == null) {
        break missingId;
      }

      id = R.id.textSignIn;
      TextView textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      return new ActivityPasswordRecoveryBinding((RelativeLayout) rootView, btnReset, btnSendOtp,
          fieldConfirmPassword, fieldMobile, fieldPassword, imgLogo, layoutMobile, layoutPassword,
          layoutRegistration, progressBarOtp, progressBarReset, textSignIn);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
