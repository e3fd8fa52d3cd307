/*
 * Binds the list_item_post layout, whose root is a RelativeLayout, to thirteen final view fields:
 * text, image and container views resolved once by id. Callers get an instance through an inflate
 * overload, which creates the tree, or through bind on a tree they already hold. The constructor
 * is private and is reached only after every lookup has succeeded. A missing child stops bind at
 * the first absent id, in field order, with an exception naming that id.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemPostBinding implements ViewBinding {
  /**
   * Same object callers get from getRoot. bind casts the supplied view to RelativeLayout when it
   * builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDiscussion;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final LinearLayout layoutMCQ;

  @NonNull
  public final LinearLayout layoutMainContainer;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOptionA;

  @NonNull
  public final TextView textOptionB;

  @NonNull
  public final TextView textOptionC;

  @NonNull
  public final TextView textOptionD;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textSubject;

  private ListItemPostBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDiscussion,
      @NonNull ImageView btnShare, @NonNull ImageView imgQuestion, @NonNull LinearLayout layoutMCQ,
      @NonNull LinearLayout layoutMainContainer, @NonNull TextView textDate,
      @NonNull TextView textName, @NonNull TextView textOptionA, @NonNull TextView textOptionB,
      @NonNull TextView textOptionC, @NonNull TextView textOptionD, @NonNull TextView textQuestion,
      @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.btnDiscussion = btnDiscussion;
    this.btnShare = btnShare;
    this.imgQuestion = imgQuestion;
    this.layoutMCQ = layoutMCQ;
    this.layoutMainContainer = layoutMainContainer;
    this.textDate = textDate;
    this.textName = textName;
    this.textOptionA = textOptionA;
    this.textOptionB = textOptionB;
    this.textOptionC = textOptionC;
    this.textOptionD = textOptionD;
    this.textQuestion = textQuestion;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read the root's layout params from that
    // container while still returning the inflated view itself. The view is attached separately,
    // and only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDiscussion;
      // The lookup searches below the root. Its result type is inferred from this declaration, so
      // a view of another class under this id throws ClassCastException here rather than being
      // reported as missing.
      TextView btnDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscussion == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layoutMCQ;
      LinearLayout layoutMCQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutMCQ == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      LinearLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textOptionA;
      TextView textOptionA = ViewBindings.findChildViewById(rootView, id);
      if (textOptionA == null) {
        break missingId;
      }

      id = R.id.textOptionB;
      TextView textOptionB = ViewBindings.findChildViewById(rootView, id);
      if (textOptionB == null) {
        break missingId;
      }

      id = R.id.textOptionC;
      TextView textOptionC = ViewBindings.findChildViewById(rootView, id);
      if (textOptionC == null) {
        break missingId;
      }

      id = R.id.textOptionD;
      TextView textOptionD = ViewBindings.findChildViewById(rootView, id);
      if (textOptionD == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.textSubject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned views. The root cast happens last, after
      // every id check.
      return new ListItemPostBinding((RelativeLayout) rootView, btnDiscussion, btnShare, imgQuestion,
          layoutMCQ, layoutMainContainer, textDate, textName, textOptionA, textOptionB, textOptionC,
          textOptionD, textQuestion, textSubject);
    }
    // id still holds the id whose lookup failed. For example, if the views through layoutMCQ are
    // found and layoutMainContainer is absent, id equals R.id.layoutMainContainer, and
    // getResourceName returns its full name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind declare nothing. The message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
