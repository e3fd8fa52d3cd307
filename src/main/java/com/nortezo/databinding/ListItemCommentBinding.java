/*
 * Gives typed access to the user image, title and body views of the list_item_comment layout,
 * whose root is a LinearLayout. The inflate overloads create the view tree and pass it to bind.
 * bind finds all three children before it calls the private constructor, so a caller gets either a
 * binding with every field set or a NullPointerException naming the first missing ID.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view under this ID must be that
   * class or a subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  private ListItemCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgUser,
      @NonNull TextView textBody, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order is imgUser, textBody, textTitle, so when several are absent the earliest in
    // that order is the one named.
    missingId: {
      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a different root
      // type fails here with ClassCastException.
      return new ListItemCommentBinding((LinearLayout) rootView, imgUser, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
