/*
 * Gives typed access to the title, description, date, top layout, two images and the btnAction
 * text of the list_item_doc layout, whose root is a CardView. Either inflate overload creates the
 * view tree and calls bind. bind looks up the seven child IDs in a fixed order and builds the
 * binding only if all are present. If one is absent, it throws a NullPointerException naming that
 * ID's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemDocBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView, so the view under this ID must be a TextView or subclass such as
   * Button, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgPlay;

  /**
   * layoutTop, textDate, textDesc and textTitle use the same IDs as ListItemDocumentBinding, but
   * that binding finds them in a layout with a RelativeLayout root.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes references that bind has already null-checked, and the constructor is private, so these
   * fields are never null.
   */
  private ListItemDocBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull ImageView imgDocument, @NonNull ImageView imgPlay,
      @NonNull LinearLayout layoutTop, @NonNull TextView textDate, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgDocument = imgDocument;
    this.imgPlay = imgPlay;
    this.layoutTop = layoutTop;
    this.textDate = textDate;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called directly after
   * inflation.
   */
  @NonNull
  public static ListItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnAction, imgDocument, imgPlay, layoutTop, textDate, textDesc, textTitle in that
   * order, and reports only the first one missing.
   */
  @NonNull
  public static ListItemDocBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      // If imgDocument is found but imgPlay is not, control leaves the block here with id set to
      // R.id.imgPlay.
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The CardView cast runs after all seven lookups, so a root of another type with all
      // children present throws ClassCastException instead of the missing-view error.
      return new ListItemDocBinding((CardView) rootView, btnAction, imgDocument, imgPlay,
          layoutTop, textDate, textDesc, textTitle);
    }
    // Converts the numeric ID into its resource name, such as com.nortezo:id/imgPlay, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
