/*
 * Gives typed access to the views of the activity_profile layout, so callers do not have to look
 * each one up. An instance comes from inflate, which builds the view tree and passes it to bind,
 * or from bind on a tree that already exists. bind searches the tree for each required id in turn
 * and builds the binding only when every lookup has found a view; otherwise it throws with the
 * name of the first id it could not find. The binding keeps only final references, and getRoot
 * returns the tree's root for the caller to display.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortezo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; a cast in bind makes it a RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviProgressBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnResetSettings;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomAttachedButton;

  @NonNull
  public final ScrollView layoutMainContainer;

  /**
   * Holds the same object as rootView, since bind takes it from the root by a cast rather than by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobileNum;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviProgressBar, @NonNull ImageView btnBack,
      @NonNull TextView btnLogout, @NonNull TextView btnResetSettings, @NonNull TextView btnSave,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldMobile,
      @NonNull TextInputEditText fieldName, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutBottomAttachedButton, @NonNull ScrollView layoutMainContainer,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutToolbar,
      @NonNull TextView textAvatar, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobileNum, @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.aviProgressBar = aviProgressBar;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnResetSettings = btnResetSettings;
    this.btnSave = btnSave;
    this.fieldEmail = fieldEmail;
    this.fieldMobile = fieldMobile;
    this.fieldName = fieldName;
    this.layoutBottom = layoutBottom;
    this.layoutBottomAttachedButton = layoutBottomAttachedButton;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutParent = layoutParent;
    this.layoutToolbar = layoutToolbar;
    this.textAvatar = textAvatar;
    this.tilEmail = tilEmail;
    this.tilMobileNum = tilMobileNum;
    this.tilName = tilName;
  }

  /**
   * Returns the stored root without searching again; an activity would typically pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached tree with no parent, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false even when a parent is given, so LayoutInflater
    // returns the layout's own root rather than the parent; the parent still supplies layout
    // params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and control then drops to the error path; the return at the end of the block skips
    // that path when all views are found.
    missingId: {
      // Lookups run in field order and stop at the first miss: if btnLogout is absent,
      // aviProgressBar and btnBack have already been found and the message names btnLogout, while
      // later ids are not checked.
      id = R.id.aviProgressBar;
      AVLoadingIndicatorView aviProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aviProgressBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnResetSettings;
      TextView btnResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSettings == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottomAttachedButton;
      RelativeLayout layoutBottomAttachedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAttachedButton == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      ScrollView layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      // The root needs no search or null check here, since rootView is non-null by contract.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobileNum;
      TextInputLayout tilMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNum == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // layoutParent refer to one object.
      return new ActivityProfileBinding((RelativeLayout) rootView, aviProgressBar, btnBack,
          btnLogout, btnResetSettings, btnSave, fieldEmail, fieldMobile, fieldName, layoutBottom,
          layoutBottomAttachedButton, layoutMainContainer, layoutParent, layoutToolbar, textAvatar,
          tilEmail, tilMobileNum, tilName);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // message point at a specific layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
