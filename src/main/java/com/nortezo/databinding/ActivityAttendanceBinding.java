/*
 * Binds the activity_attendance layout to typed fields so callers read views directly instead of
 * calling findViewById. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id, wraps the nested progressBar view in its own
 * ProgressBarBinding, and hands everything to the private constructor. bind either returns a fully
 * populated object or throws, naming the first id in its lookup order that has no view. The root
 * must be a RelativeLayout, because bind casts it to that type for both rootView and layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

/**
 * Holds the views of one inflated layout; every field is final, set once by the constructor and
 * never reassigned.
 */
public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * Same object as layoutParent, since bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDatePicker;

  @NonNull
  public final TextView btnEntry;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView btnSubmitHistory;

  @NonNull
  public final FrameLayout btnSync;

  @NonNull
  public final LinearLayout layoutButtonHolder;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutListHolder;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSelectClass;

  @NonNull
  public final LinearLayout layoutSelectSection;

  @NonNull
  public final RelativeLayout layoutToggle;

  /**
   * Not a widget: this is the binding of the nested layout found under R.id.progressBar, while
   * progressBarClass and progressBarSection are the actual ProgressBar views.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ProgressBar progressBarClass;

  @NonNull
  public final ProgressBar progressBarSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final View selectorEntry;

  @NonNull
  public final View selectorHistory;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final Spinner spinnerSection;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSync;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that instances come only from bind, which passes an argument only after finding it
   * non-null.
   */
  private ActivityAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDatePicker, @NonNull TextView btnEntry, @NonNull TextView btnHistory,
      @NonNull ImageView btnSubmit, @NonNull ImageView btnSubmitHistory,
      @NonNull FrameLayout btnSync, @NonNull LinearLayout layoutButtonHolder,
      @NonNull LinearLayout layoutDate, @NonNull RelativeLayout layoutListHolder,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutSelectClass, @NonNull LinearLayout layoutSelectSection,
      @NonNull RelativeLayout layoutToggle, @NonNull ProgressBarBinding progressBar,
      @NonNull ProgressBar progressBarClass, @NonNull ProgressBar progressBarSection,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory,
      @NonNull View selectorEntry, @NonNull View selectorHistory, @NonNull Spinner spinnerClass,
      @NonNull Spinner spinnerSection, @NonNull TextView textDate, @NonNull TextView textSync,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnDatePicker = btnDatePicker;
    this.btnEntry = btnEntry;
    this.btnHistory = btnHistory;
    this.btnSubmit = btnSubmit;
    this.btnSubmitHistory = btnSubmitHistory;
    this.btnSync = btnSync;
    this.layoutButtonHolder = layoutButtonHolder;
    this.layoutDate = layoutDate;
    this.layoutListHolder = layoutListHolder;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutSelectClass = layoutSelectClass;
    this.layoutSelectSection = layoutSelectSection;
    this.layoutToggle = layoutToggle;
    this.progressBar = progressBar;
    this.progressBarClass = progressBarClass;
    this.progressBarSection = progressBarSection;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.selectorEntry = selectorEntry;
    this.selectorHistory = selectorHistory;
    this.spinnerClass = spinnerClass;
    this.spinnerSection = spinnerSection;
    this.textDate = textDate;
    this.textSync = textSync;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build params from, so
    // this form suits a root that becomes the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that parent only supplies layout params
    // here; attaching is done separately below, which keeps the returned root the layout's own
    // root either way.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent, so no
   * lookups run after a failure.
   */
  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw below with id still naming the view that failed. For example, if btnDatePicker
    // is found but btnEntry is not, id ends as R.id.btnEntry and btnHistory and later views are
    // never searched for.
    missingId: {
      id = R.id.btnDatePicker;
      ImageView btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnEntry;
      TextView btnEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEntry == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitHistory;
      ImageView btnSubmitHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitHistory == null) {
        break missingId;
      }

      id = R.id.btnSync;
      FrameLayout btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.layoutButtonHolder;
      LinearLayout layoutButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonHolder == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutListHolder;
      RelativeLayout layoutListHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHolder == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up, because findChildViewById searches
      // below the root and would not match the root's own id; a root of any other type throws
      // ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSelectClass;
      LinearLayout layoutSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectClass == null) {
        break missingId;
      }

      id = R.id.layoutSelectSection;
      LinearLayout layoutSelectSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSection == null) {
        break missingId;
      }

      id = R.id.layoutToggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because the id marks a nested layout rather than a widget; the
      // nested binding is built from it next.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.progressBarClass;
      ProgressBar progressBarClass = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClass == null) {
        break missingId;
      }

      id = R.id.progressBarSection;
      ProgressBar progressBarSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.selectorEntry;
      View selectorEntry = ViewBindings.findChildViewById(rootView, id);
      if (selectorEntry == null) {
        break missingId;
      }

      id = R.id.selectorHistory;
      View selectorHistory = ViewBindings.findChildViewById(rootView, id);
      if (selectorHistory == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinnerSection;
      Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textSync;
      TextView textSync = ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as layoutParent.
      return new ActivityAttendanceBinding((RelativeLayout) rootView, btnDatePicker, btnEntry,
          btnHistory, btnSubmit, btnSubmitHistory, btnSync, layoutButtonHolder, layoutDate,
          layoutListHolder, layoutParent, layoutProgress, layoutSelectClass, layoutSelectSection,
          layoutToggle, binding_progressBar, progressBarClass, progressBarSection, recyclerView,
          recyclerViewHistory, selectorEntry, selectorHistory, spinnerClass, spinnerSection,
          textDate, textSync, textToolbarTitle, toolbar, topLayout);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the name appended, e.g. "Missing required view with
    // ID: " followed by the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
