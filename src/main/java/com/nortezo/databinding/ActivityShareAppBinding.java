/*
 * Binds the activity_share_app layout: a title, a description, a referral code text, an editable
 * message field, and copy and share buttons under a RelativeLayout root. Both inflate overloads
 * build the tree and pass it to bind. bind finds each child by id and throws naming the first
 * missing one; if all are found, it returns an instance whose final fields point into that one
 * tree. The root is exposed through both getRoot and layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;

public final class ActivityShareAppBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored in layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnShare;

  /**
   * Typed as the Material TextInputEditText, so bind fails if the layout gives this id to a plain
   * EditText or any other view.
   */
  @NonNull
  public final TextInputEditText fieldMsg;

  /**
   * Not found by id: bind casts the root itself into this field, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textReferralCode;

  @NonNull
  public final TextView textTitle;

  private ActivityShareAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCopy,
      @NonNull TextView btnShare, @NonNull TextInputEditText fieldMsg,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textDesc,
      @NonNull TextView textReferralCode, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.fieldMsg = fieldMsg;
    this.layoutParent = layoutParent;
    this.textDesc = textDesc;
    this.textReferralCode = textReferralCode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, with the parent used only for layout
    // params. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first miss. For example, a layout lacking
      // textReferralCode passes btnCopy, btnShare, fieldMsg and textDesc, then breaks with id
      // equal to R.id.textReferralCode.
      id = R.id.btnCopy;
      // Searches beneath the root only; the root view's own id is never matched.
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fieldMsg;
      TextInputEditText fieldMsg = ViewBindings.findChildViewById(rootView, id);
      if (fieldMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textReferralCode;
      TextView textReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textReferralCode == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityShareAppBinding((RelativeLayout) rootView, btnCopy, btnShare, fieldMsg,
          layoutParent, textDesc, textReferralCode, textTitle);
    }
    // Only reachable through a break. It converts the numeric id into its full resource name, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every field of a returned binding holds a found view, because any gap ends here instead of
    // producing an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
