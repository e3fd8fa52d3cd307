/*
 * Binds the activity_update layout and exposes its views, from search controls to a RecyclerView
 * and a toolbar, as typed fields. Both inflate overloads end in bind, which checks each required
 * child in alphabetical order of id name. bind leaves the block at the first absent child and
 * throws NullPointerException naming it by resource name. The RelativeLayout root serves as both
 * rootView and parentLayout, and the child under R.id.progressBar is wrapped in a nested
 * ProgressBarBinding instead of being stored as a View.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Same object as parentLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView btnSearchDemo;

  @NonNull
  public final LinearLayout confirmationLinearLayout;

  @NonNull
  public final ScrollView confirmationScrollView;

  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * A nested binding around the child with id progressBar, not the widget itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBy;

  @NonNull
  public final Spinner spinnerSearchOption;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * An androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class. A framework
   * Toolbar would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind. searchBy and textToolbarTitle are both TextViews, so their
   * argument order at the call must match this list.
   */
  private ActivityUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull ImageView btnSearchDemo, @NonNull LinearLayout confirmationLinearLayout,
      @NonNull ScrollView confirmationScrollView, @NonNull EditText fieldSearch,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchBy, @NonNull Spinner spinnerSearchOption,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchDemo = btnSearchDemo;
    this.confirmationLinearLayout = confirmationLinearLayout;
    this.confirmationScrollView = confirmationScrollView;
    this.fieldSearch = fieldSearch;
    this.layoutSearch = layoutSearch;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBy = searchBy;
    this.spinnerSearchOption = spinnerSearchOption;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the LayoutParams without attaching the root. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view just found missing. For
      // example, if fieldSearch is absent, the error names fieldSearch, and later views are never
      // checked.
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchDemo;
      ImageView btnSearchDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDemo == null) {
        break missingId;
      }

      id = R.id.confirmationLinearLayout;
      LinearLayout confirmationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirmationScrollView;
      ScrollView confirmationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationScrollView == null) {
        break missingId;
      }

      id = R.id.fieldSearch;
      EditText fieldSearch = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root is not searched for; it becomes parentLayout directly. A non-RelativeLayout root
      // throws ClassCastException here, after six successful lookups.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      // Looked up as a plain View because ProgressBarBinding.bind takes the View, and it is called
      // only once the View is non-null.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBy;
      TextView searchBy = ViewBindings.findChildViewById(rootView, id);
      if (searchBy == null) {
        break missingId;
      }

      id = R.id.spinnerSearchOption;
      Spinner spinnerSearchOption = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSearchOption == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last check. Reaching the return means all twelve looked-up views exist.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((RelativeLayout) rootView, btnSearch, btnSearchDemo,
          confirmationLinearLayout, confirmationScrollView, fieldSearch, layoutSearch, parentLayout,
          binding_progressBar, recyclerView, searchBy, spinnerSearchOption, textToolbarTitle,
          toolbar);
    }
    // Only reached through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
