/*
 * Binds the list_item_searched_student layout, rooted at a RelativeLayout, to five final child
 * views. The inflate overloads create the tree and delegate to bind. bind resolves the children by
 * id in the order btnEdit, textFatherName, textMotherName, textName, topLayout. It throws naming
 * the first absent one, and otherwise builds the instance through the private constructor.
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

public final class ListItemSearchedStudentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and set from a cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView textFatherName;

  @NonNull
  public final TextView textMotherName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayout topLayout;

  private ListItemSearchedStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEdit, @NonNull TextView textFatherName, @NonNull TextView textMotherName,
      @NonNull TextView textName, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.textFatherName = textFatherName;
    this.textMotherName = textMotherName;
    this.textName = textName;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row rather than parent. When
    // attachToParent is true the row is added here, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_searched_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchedStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.textFatherName;
      TextView textFatherName = ViewBindings.findChildViewById(rootView, id);
      if (textFatherName == null) {
        break missingId;
      }

      id = R.id.textMotherName;
      TextView textMotherName = ViewBindings.findChildViewById(rootView, id);
      if (textMotherName == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All five ids resolved. A root that is not a RelativeLayout throws ClassCastException only
      // at this point.
      return new ListItemSearchedStudentBinding((RelativeLayout) rootView, btnEdit, textFatherName,
          textMotherName, textName, topLayout);
    }
    // For instance, with btnEdit found and textFatherName absent, id is R.id.textFatherName and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
