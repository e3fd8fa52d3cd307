/*
 * Provides fields for the drawer_header layout, a LinearLayout root with five TextViews found by
 * id. Unlike the other child fields, layoutHeader is not looked up: bind takes it from the root
 * itself, so layoutHeader and getRoot() refer to the same object. inflate builds the tree detached
 * and passes it to bind. bind throws a NullPointerException naming the first missing id.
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

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpgrade;

  /**
   * Same object as rootView; set from the root in bind rather than found through
   * findChildViewById.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValidity;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpgrade,
      @NonNull LinearLayout layoutHeader, @NonNull TextView textAvatar, @NonNull TextView textEmail,
      @NonNull TextView textName, @NonNull TextView textValidity) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.layoutHeader = layoutHeader;
    this.textAvatar = textAvatar;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textValidity = textValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true, a null parent makes the
    // addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The root is cast here after only btnUpgrade has been checked, so a root of another type
      // throws ClassCastException before the remaining ids are searched.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValidity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      // The same view is passed twice, once as the root behind getRoot and once as the public
      // layoutHeader field.
      return new DrawerHeaderBinding((LinearLayout) rootView, btnUpgrade, layoutHeader, textAvatar,
          textEmail, textName, textValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
