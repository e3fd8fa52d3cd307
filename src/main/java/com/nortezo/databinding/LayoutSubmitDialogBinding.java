/*
 * Binds layout_submit_dialog: a RelativeLayout root with cancel and confirm text buttons, a title,
 * a LinearLayout header, and four text views named answered, bookmarked, not attempted and unseen.
 * inflate hands the inflated root to bind. bind resolves the children one by one against the root
 * and returns a binding only if all eight are present; otherwise it throws with the first missing
 * id. Fields are final and public, so callers read views directly without further lookups.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class LayoutSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final LinearLayout layoutHeaderConfirmation;

  @NonNull
  public final RelativeLayout layoutSubmitDialog;

  @NonNull
  public final TextView textAnsweredDialog;

  @NonNull
  public final TextView textBookmarkedDialog;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textNotAttemptedDialog;

  @NonNull
  public final TextView textUnseenDialog;

  private LayoutSubmitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDialogCancel, @NonNull TextView btnDialogConfirm,
      @NonNull LinearLayout layoutHeaderConfirmation, @NonNull RelativeLayout layoutSubmitDialog,
      @NonNull TextView textAnsweredDialog, @NonNull TextView textBookmarkedDialog,
      @NonNull TextView textDialogTitle, @NonNull TextView textNotAttemptedDialog,
      @NonNull TextView textUnseenDialog) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.layoutHeaderConfirmation = layoutHeaderConfirmation;
    this.layoutSubmitDialog = layoutSubmitDialog;
    this.textAnsweredDialog = textAnsweredDialog;
    this.textBookmarkedDialog = textBookmarkedDialog;
    this.textDialogTitle = textDialogTitle;
    this.textNotAttemptedDialog = textNotAttemptedDialog;
    this.textUnseenDialog = textUnseenDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is requested. The root is then added by hand, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_submit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitDialogBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first required view that was not found.
    int id;
    // Lookups run in alphabetical order of field name, and that order decides which id the
    // exception reports when several views are missing. For example, with both textDialogTitle and
    // textUnseenDialog absent, only textDialogTitle is named.
    missingId: {
      id = R.id.btnDialogCancel;
      TextView btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogConfirm;
      TextView btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.layoutHeaderConfirmation;
      LinearLayout layoutHeaderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderConfirmation == null) {
        break missingId;
      }

      // The root is reused as layoutSubmitDialog instead of being found by id. A root that is not
      // a RelativeLayout stops bind here with ClassCastException, after the first three children
      // were already found.
      RelativeLayout layoutSubmitDialog = (RelativeLayout) rootView;

      id = R.id.textAnsweredDialog;
      TextView textAnsweredDialog = ViewBindings.findChildViewById(rootView, id);
      if (textAnsweredDialog == null) {
        break missingId;
      }

      id = R.id.textBookmarkedDialog;
      TextView textBookmarkedDialog = ViewBindings.findChildViewById(rootView, id);
      if (textBookmarkedDialog == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textNotAttemptedDialog;
      TextView textNotAttemptedDialog = ViewBindings.findChildViewById(rootView, id);
      if (textNotAttemptedDialog == null) {
        break missingId;
      }

      id = R.id.textUnseenDialog;
      TextView textUnseenDialog = ViewBindings.findChildViewById(rootView, id);
      if (textUnseenDialog == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most arguments are TextViews,
      // so swapping two of them would still compile but bind the wrong views to the fields.
      return new LayoutSubmitDialogBinding((RelativeLayout) rootView, btnDialogCancel,
          btnDialogConfirm, layoutHeaderConfirmation, layoutSubmitDialog, textAnsweredDialog,
          textBookmarkedDialog, textDialogTitle, textNotAttemptedDialog, textUnseenDialog);
    }
    // id still holds the last value assigned before the break. For example, if
    // textBookmarkedDialog is missing, the message names package:id/textBookmarkedDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
