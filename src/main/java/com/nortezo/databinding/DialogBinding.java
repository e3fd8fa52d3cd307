/*
 * Gives typed access to the dialog layout, a CardView root containing one MaterialButton and four
 * TextViews. Both inflate overloads build the tree detached, optionally add it to parent, and pass
 * it to bind. bind resolves the five ids in order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortezo.R;

public final class DialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind's cast fails with ClassCastException for a tree whose root is of
   * another type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFromWallet;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvTotalAmount;

  private DialogBinding(@NonNull CardView rootView, @NonNull MaterialButton btnProceed,
      @NonNull TextView tvClassName, @NonNull TextView tvFromWallet, @NonNull TextView tvPayable,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.tvClassName = tvClassName;
    this.tvFromWallet = tvFromWallet;
    this.tvPayable = tvPayable;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CardView itself; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked first, so a tree missing both btnProceed and any of the TextViews reports
      // btnProceed.
      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvFromWallet;
      TextView tvFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvFromWallet == null) {
        break missingId;
      }

      id = R.id.tvPayable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reachable only when all five lookups succeeded.
      return new DialogBinding((CardView) rootView, btnProceed, tvClassName, tvFromWallet,
          tvPayable, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
