/*
 * Binds the list_item_language layout and one required TextView. Its CardView root is exposed both
 * through getRoot and as layoutItemBg. bind checks that the TextView exists and throws with its
 * resource name otherwise; inflate builds the layout and defers to bind.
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

import com.nortezo.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final CardView layoutItemBg;

  @NonNull
  public final TextView textLang;

  private ListItemLanguageBinding(@NonNull CardView rootView, @NonNull CardView layoutItemBg,
      @NonNull TextView textLang) {
    this.rootView = rootView;
    this.layoutItemBg = layoutItemBg;
    this.textLang = textLang;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the CardView root that bind casts; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutItemBg.
    CardView layoutItemBg = (CardView) rootView;

    // A root that is not a CardView has already failed with ClassCastException, before any lookup.
    int id;
    // With a single lookup, the block either returns a binding or leaves id set to R.id.textLang.
    missingId: {
      id = R.id.textLang;
      TextView textLang = ViewBindings.findChildViewById(rootView, id);
      if (textLang == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((CardView) rootView, layoutItemBg, textLang);
    }
    // textLang is the only id that can be named here, as "com.nortezo:id/textLang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
