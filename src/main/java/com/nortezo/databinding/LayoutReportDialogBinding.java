/*
 * Holds typed references to the report dialog's views: two text buttons, three check boxes, a
 * TextInputEditText and a title, all inside a RelativeLayout root. inflate inflates
 * layout_report_dialog and passes the root to bind. bind looks up each required child by id in a
 * fixed order, then either builds the instance or throws with the first id it could not find. The
 * references are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;

public final class LayoutReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReportDialogCancel;

  @NonNull
  public final TextView btnReportDialogSubmit;

  @NonNull
  public final CheckBox checkBoxInComplete;

  @NonNull
  public final CheckBox checkBoxOtherIssues;

  @NonNull
  public final CheckBox checkBoxSpellingMistake;

  @NonNull
  public final TextInputEditText fieldOthers;

  @NonNull
  public final RelativeLayout layoutReportDialog;

  @NonNull
  public final TextView textReportDialogTitle;

  private LayoutReportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReportDialogCancel, @NonNull TextView btnReportDialogSubmit,
      @NonNull CheckBox checkBoxInComplete, @NonNull CheckBox checkBoxOtherIssues,
      @NonNull CheckBox checkBoxSpellingMistake, @NonNull TextInputEditText fieldOthers,
      @NonNull RelativeLayout layoutReportDialog, @NonNull TextView textReportDialogTitle) {
    this.rootView = rootView;
    this.btnReportDialogCancel = btnReportDialogCancel;
    this.btnReportDialogSubmit = btnReportDialogSubmit;
    this.checkBoxInComplete = checkBoxInComplete;
    this.checkBoxOtherIssues = checkBoxOtherIssues;
    this.checkBoxSpellingMistake = checkBoxSpellingMistake;
    this.fieldOthers = fieldOthers;
    this.layoutReportDialog = layoutReportDialog;
    this.textReportDialogTitle = textReportDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent's layout parameters. The
    // explicit addView below then does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportDialogBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first required view that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that
    // failed. The return at the end of the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnReportDialogCancel;
      TextView btnReportDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnReportDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnReportDialogSubmit;
      TextView btnReportDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnReportDialogSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxInComplete;
      CheckBox checkBoxInComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInComplete == null) {
        break missingId;
      }

      id = R.id.checkBoxOtherIssues;
      CheckBox checkBoxOtherIssues = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOtherIssues == null) {
        break missingId;
      }

      id = R.id.checkBoxSpellingMistake;
      CheckBox checkBoxSpellingMistake = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSpellingMistake == null) {
        break missingId;
      }

      id = R.id.fieldOthers;
      TextInputEditText fieldOthers = ViewBindings.findChildViewById(rootView, id);
      if (fieldOthers == null) {
        break missingId;
      }

      // The root itself is the layoutReportDialog view, so it is cast rather than looked up. A
      // root of another type throws ClassCastException here, before textReportDialogTitle is
      // checked.
      RelativeLayout layoutReportDialog = (RelativeLayout) rootView;

      id = R.id.textReportDialogTitle;
      TextView textReportDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportDialogTitle == null) {
        break missingId;
      }

      return new LayoutReportDialogBinding((RelativeLayout) rootView, btnReportDialogCancel,
          btnReportDialogSubmit, checkBoxInComplete, checkBoxOtherIssues, checkBoxSpellingMistake,
          fieldOthers, layoutReportDialog, textReportDialogTitle);
    }
    // For example, if fieldOthers is absent but the three check boxes were found, id is
    // R.id.fieldOthers. The message then ends with a resource name of the form
    // package:id/fieldOthers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
