/*
 * Gives typed, final references to the views of the list_item_package layout, so callers use
 * fields instead of looking children up by id. Both inflate overloads build the tree and pass its
 * root to bind. bind resolves each required child in field order, throws on the first one absent,
 * and only then calls the private constructor. A binding stays tied to the one tree it was built
 * from, because every field is final.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemPackageBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the view it is given to CardView, so a layout whose root is
   * another class throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnTake;

  @NonNull
  public final CircleImageView imgPackage;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final TextView textTitle;

  private ListItemPackageBinding(@NonNull CardView rootView, @NonNull TextView btnTake,
      @NonNull CircleImageView imgPackage, @NonNull LinearLayout layoutTop,
      @NonNull TextView textDesc, @NonNull TextView textExpiryDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.imgPackage = imgPackage;
    this.layoutTop = layoutTop;
    this.textDesc = textDesc;
    this.textExpiryDate = textExpiryDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the inflater returns the new root rather
    // than parent, while a non-null parent still supplies layout params. addView then attaches it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnTake;
      // findChildViewById is generic, so a view under this id whose class is not a TextView fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      TextView btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.imgPackage;
      CircleImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textExpiryDate;
      TextView textExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast comes after them, so a
      // missing child is reported before a wrong root type.
      return new ListItemPackageBinding((CardView) rootView, btnTake, imgPackage, layoutTop,
          textDesc, textExpiryDate, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
