/*
 * Gives typed access to the views of the list_item_e_book layout. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a view that is already inflated. bind
 * looks up every required child, throws if one is missing, and only then calls the private
 * constructor. So each public field is set once and is never null. getRoot returns the outer
 * CardView.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemEBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgEBook;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  private ListItemEBookBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull CardView cardView, @NonNull ImageView imgEBook,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textDesc, @NonNull TextView textPrice, @NonNull TextView textSize,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardView = cardView;
    this.imgEBook = imgEBook;
    this.layoutTop = layoutTop;
    this.linearLayout2 = linearLayout2;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  /**
   * Returns CardView rather than View, so callers reach the card without a cast; bind has already
   * made sure the root is one.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false makes the
    // returned view the layout's own root rather than parent, which bind relies on. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_e_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEBookBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Only the first missing child in this order is reported: if textPrice is missing, id holds
    // R.id.textPrice at the break, and textSize and textTitle are never searched.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgEBook;
      ImageView imgEBook = ViewBindings.findChildViewById(rootView, id);
      if (imgEBook == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, as when a view from
      // another layout is passed.
      return new ListItemEBookBinding((CardView) rootView, btnAction, cardView, imgEBook, layoutTop,
          linearLayout2, textDesc, textPrice, textSize, textTitle);
    }
    // getResourceName gives package:type/entry form, for example "com.nortezo:id/textTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException, though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
