/*
 * Binds the activity_quiz_list layout: a toolbar with back button, logo, title and language
 * selector, a fragment container, and a bottom navigation bar inside its own wrapper. Callers get
 * each of these as a typed field. inflate builds the tree and hands it to bind. bind resolves
 * every child by id and throws on the first one missing; if all are found, it passes the views to
 * the private constructor. The root is exposed twice, through getRoot and through layoutParent.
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

public final class ActivityQuizListBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot. bind stores the same object in layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as LinearLayout, so bind fails if the layout gives this id to any view that is not a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout btnSelectLanguage;

  /**
   * A FrameLayout found by id like the others. The binding only holds it and does nothing with its
   * children.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutBottomNavigationView;

  /**
   * Set from the root view itself rather than found by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textSelectedLanguage;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it checks every argument before
   * calling this.
   */
  private ActivityQuizListBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root, with the
    // parent used only for layout params. Adding the root to the parent is done by hand below, and
    // that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizListBinding bind(@NonNull View rootView) {
    // Always set before a lookup, so when a check breaks out, it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      // Lookups go in alphabetical field order and stop at the first miss. For example, a layout
      // lacking imgLogo passes bottomNavigationView, btnBack, btnSelectLanguage and
      // fragmentContainer, then breaks with id equal to R.id.imgLogo.
      id = R.id.bottomNavigationView;
      // findChildViewById skips the root and searches only beneath it, which is why layoutParent
      // is taken from the root directly.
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

      // Needs no null check because it is the view passed in, but it throws ClassCastException if
      // that root is not a RelativeLayout.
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

      // Last check: the toolbar container is found by id like its own children, so both the
      // container and the views inside it must be present.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityQuizListBinding((RelativeLayout) rootView, bottomNavigationView, btnBack,
          btnSelectLanguage, fragmentContainer, imgLogo, layoutBottomNavigationView, layoutParent,
          textSelectedLanguage, textToolbarTitle, toolbar);
    }
    // Reached only through a break. It converts the int id to its full resource name, so the
    // message points to the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every field of a returned instance
    // holds a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
