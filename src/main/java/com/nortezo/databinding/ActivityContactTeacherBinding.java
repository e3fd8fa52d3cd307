/*
 * Binds the activity_contact_teacher layout to typed fields, following the same inflate-then-bind
 * flow. The inflate overloads build the view tree, and bind finds each required child by id. The
 * nested toolbar layout is wrapped in a ToolbarSecondaryBinding, and every view goes into the
 * private constructor. bind returns only a complete object; the first id in its order with no view
 * stops the search and throws an exception naming that id. The root is cast to RelativeLayout for
 * both rootView and layoutParent, so it must be one.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

/**
 * Holds the views of one inflated layout in final fields set once by the constructor.
 */
public final class ActivityContactTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final EditText fieldMessage;

  @NonNull
  public final EditText fieldSubject;

  @NonNull
  public final RelativeLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectorHistory;

  @NonNull
  public final View selectorNew;

  @NonNull
  public final TextView textSubmit;

  /**
   * Binding of the nested layout found under R.id.toolbar, not a Toolbar widget, so its own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so instances come only from bind, which supplies only views it has already checked for
   * null.
   */
  private ActivityContactTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHistory, @NonNull TextView btnNew, @NonNull FrameLayout btnSubmit,
      @NonNull EditText fieldMessage, @NonNull EditText fieldSubject,
      @NonNull RelativeLayout layoutHistory, @NonNull LinearLayout layoutNew,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutToggle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View selectorHistory, @NonNull View selectorNew,
      @NonNull TextView textSubmit, @NonNull ToolbarSecondaryBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnNew = btnNew;
    this.btnSubmit = btnSubmit;
    this.fieldMessage = fieldMessage;
    this.fieldSubject = fieldSubject;
    this.layoutHistory = layoutHistory;
    this.layoutNew = layoutNew;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutToggle = layoutToggle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.selectorHistory = selectorHistory;
    this.selectorNew = selectorNew;
    this.textSubmit = textSubmit;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done separately afterwards
    // so the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.activity_contact_teacher, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTeacherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return; id then still holds
    // the id that failed. If fieldMessage is missing, id ends as R.id.fieldMessage and
    // fieldSubject onward are never searched for.
    missingId: {
      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnNew;
      TextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldMessage;
      EditText fieldMessage = ViewBindings.findChildViewById(rootView, id);
      if (fieldMessage == null) {
        break missingId;
      }

      id = R.id.fieldSubject;
      EditText fieldSubject = ViewBindings.findChildViewById(rootView, id);
      if (fieldSubject == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      RelativeLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches below the root and would
      // not match the root's own id.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutToggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Unlike the nested progress layout in the attendance binding, this id resolves straight to
      // a ProgressBar widget.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectorHistory;
      View selectorHistory = ViewBindings.findChildViewById(rootView, id);
      if (selectorHistory == null) {
        break missingId;
      }

      id = R.id.selectorNew;
      View selectorNew = ViewBindings.findChildViewById(rootView, id);
      if (selectorNew == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the id marks a nested layout; it is wrapped in its own
      // binding only after the null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root is passed as both rootView and
      // layoutParent.
      return new ActivityContactTeacherBinding((RelativeLayout) rootView, btnHistory, btnNew,
          btnSubmit, fieldMessage, fieldSubject, layoutHistory, layoutNew, layoutParent,
          layoutProgress, layoutToggle, progressBar, recyclerView, selectorHistory, selectorNew,
          textSubmit, binding_toolbar, topLayout);
    }
    // Resolves the failing id to its resource name, of the form package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
