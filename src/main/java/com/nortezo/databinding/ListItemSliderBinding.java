/*
 * Binds the list_item_slider layout, whose root is a CardView, to two text views, a
 * RoundedImageView, an AVLoadingIndicatorView and the card itself. inflate creates the tree and
 * calls bind. bind looks up the four child ids, throws with the name of the first absent one, and
 * otherwise calls the private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.nortezo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ListItemSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView aviProgressBar;

  @NonNull
  public final RoundedImageView imgSlider;

  /**
   * The root card, not a child. bind assigns the cast root, so this is the same object as getRoot
   * and is never reported missing.
   */
  @NonNull
  public final CardView layoutSlider;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  private ListItemSliderBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView aviProgressBar, @NonNull RoundedImageView imgSlider,
      @NonNull CardView layoutSlider, @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.aviProgressBar = aviProgressBar;
    this.imgSlider = imgSlider;
    this.layoutSlider = layoutSlider;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card, not parent, is returned. addView then attaches it on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aviProgressBar;
      AVLoadingIndicatorView aviProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aviProgressBar == null) {
        break missingId;
      }

      id = R.id.imgSlider;
      RoundedImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      // Taken from the root, because a search of its children cannot return it. The cast sits
      // after two lookups, so with a root that is not a CardView, a missing aviProgressBar or
      // imgSlider is reported first; otherwise ClassCastException is thrown here.
      CardView layoutSlider = (CardView) rootView;

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemSliderBinding((CardView) rootView, aviProgressBar, imgSlider, layoutSlider,
          textSubTitle, textTitle);
    }
    // Example: with aviProgressBar, imgSlider and textSubTitle found but textTitle absent, id is
    // R.id.textTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
