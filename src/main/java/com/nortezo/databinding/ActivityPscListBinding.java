/*
 * Gives typed access to the views of the activity_psc_list layout, including its bottom navigation
 * bar, the frame that hosts fragments and the toolbar parts. inflate builds the tree and passes it
 * to bind, which checks each required id in a fixed order. It returns a binding only when every
 * view is present; otherwise it throws with the resource name of the first missing one. The root
 * is both the private rootView and the public layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nortezo.R;

public final class ActivityPscListBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnSelectLanguage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutBottomNavigationView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textSelectedLanguage;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this, after all lookups have succeeded, so no field holds null.
   */
  private ActivityPscListBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnSelectLanguage, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutBottomNavigationView,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textSelectedLanguage,
      @NonNull TextView textToolbarTitle, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnBack = btnBack;
    this.btnSelectLanguage = btnSelectLanguage;
    this.fragmentContainer = fragmentContainer;
    this.imgLogo = imgLogo;
    this.layoutBottomNavigationView = layoutBottomNavigationView;
    this.layoutParent = layoutParent;
    this.textSelectedLanguage = textSelectedLanguage;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and not attaching; the caller decides where the root
   * goes.
   */
  @NonNull
  public static ActivityPscListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPscListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, so root is always the layout's own root and can
    // be bound directly; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_psc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPscListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, leaving id set to the view that was not found; the
    // error path after the block turns it into a message.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      LinearLayout btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      // fragmentContainer is only located here; nothing in this binding places a fragment in it.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutBottomNavigationView;
      LinearLayout layoutBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigationView == null) {
        break missingId;
      }

      // The root itself is stored as layoutParent with no lookup, so a null check is not needed;
      // the same root is cast again for rootView in the constructor call.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textSelectedLanguage;
      TextView textSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPscListBinding((RelativeLayout) rootView, bottomNavigationView, btnBack,
          btnSelectLanguage, fragmentContainer, imgLogo, layoutBottomNavigationView, layoutParent,
          textSelectedLanguage, textToolbarTitle, toolbar);
    }
    // If toolbar were the only missing view, id would still hold R.id.toolbar here, and the
    // message would end with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
