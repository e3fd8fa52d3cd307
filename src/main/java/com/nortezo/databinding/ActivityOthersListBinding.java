/*
 * Binds the others-list screen layout, whose RelativeLayout root holds a bottom navigation view, a
 * back image, a language selector row and its text, a fragment container, a logo, a toolbar and
 * its title. Both inflate overloads route into bind. bind resolves nine children by id in a fixed
 * order and either builds the instance from all of them or throws on the first one not found.
 * Unlike layouts that reuse the root as a field, every public reference here comes from a lookup,
 * and the root is only cast when the instance is built.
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

public final class ActivityOthersListBinding implements ViewBinding {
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
  public final TextView textSelectedLanguage;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * Found by id like the other children, so it is a view inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityOthersListBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnSelectLanguage, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutBottomNavigationView,
      @NonNull TextView textSelectedLanguage, @NonNull TextView textToolbarTitle,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnBack = btnBack;
    this.btnSelectLanguage = btnSelectLanguage;
    this.fragmentContainer = fragmentContainer;
    this.imgLogo = imgLogo;
    this.layoutBottomNavigationView = layoutBottomNavigationView;
    this.textSelectedLanguage = textSelectedLanguage;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater never attaches. Attaching happens below
    // only when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_others_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that failed, and the code after the block turns it into
    // a resource name for the exception message.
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

      // The root cast happens only after every lookup succeeds. A root of another type therefore
      // surfaces as ClassCastException only when all nine children exist.
      return new ActivityOthersListBinding((RelativeLayout) rootView, bottomNavigationView, btnBack,
          btnSelectLanguage, fragmentContainer, imgLogo, layoutBottomNavigationView,
          textSelectedLanguage, textToolbarTitle, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing btnBack gives a message
    // ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
