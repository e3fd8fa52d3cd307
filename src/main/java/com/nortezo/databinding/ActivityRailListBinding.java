/*
 * Binds the activity_rail_list layout, which has a toolbar with back button, logo, title and
 * language selector, a fragment container, and a bottom navigation bar in a wrapper. Callers get
 * these views as typed fields. Both inflate overloads build the tree and pass it to bind, which
 * finds the nine children by id and throws at the first one missing. Unlike the sibling bindings
 * here, it has no field for the root itself; the root is reached only through getRoot.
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

public final class ActivityRailListBinding implements ViewBinding {
  /**
   * The top view of the tree and the only way to reach it, because no public field holds the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as LinearLayout, so bind fails if the layout gives this id to a view of any other
   * type.
   */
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

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private ActivityRailListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityRailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and attaching
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout root itself. The parent, if
    // any, only shapes the root's layout params. When attachToParent is true, the root is added on
    // the next line, and that line needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRailListBinding bind(@NonNull View rootView) {
    // Written before each lookup, so on any break it names the view that could not be found.
    int id;
    missingId: {
      // All nine lookups run in sequence and stop at the first gap. For example, a layout lacking
      // textToolbarTitle passes the first seven checks and then breaks with id equal to
      // R.id.textToolbarTitle, so toolbar is never searched.
      id = R.id.bottomNavigationView;
      // Searches only the root's descendants, so an id set on the root view itself would not be
      // found here.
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

      // The container is looked up by id even though its children are found above, so both the
      // toolbar container and the views inside it must be present.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException,
      // but only after every lookup has passed.
      return new ActivityRailListBinding((RelativeLayout) rootView, bottomNavigationView, btnBack,
          btnSelectLanguage, fragmentContainer, imgLogo, layoutBottomNavigationView,
          textSelectedLanguage, textToolbarTitle, toolbar);
    }
    // Reached only after a break. It maps the id to its full resource name, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An instance is never returned unless all nine views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
