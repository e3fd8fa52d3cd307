/*
 * Gives typed access to the views of the list_item_conversation layout, whose root is a
 * LinearLayout. The eight children form two parallel sets: layoutSender with the Sender-suffixed
 * name, message and date texts, and layoutReceiver with the unsuffixed ones. The inflate overloads
 * build the tree and pass it to bind. bind resolves all eight IDs before constructing the binding,
 * so code can set either set without null checks.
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

/**
 * Holds both sets of views at once, so a single item keeps references to both its sender and
 * receiver parts.
 */
public final class ListItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with layoutSender, and both are required by bind, so the layout must contain both even
   * if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout layoutReceiver;

  @NonNull
  public final LinearLayout layoutSender;

  /**
   * textDate, textMessage and textName belong to the receiver set, and each has a Sender-suffixed
   * twin with its own ID.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateSender;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageSender;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameSender;

  /**
   * Private, so the only path to an instance is bind, which passes in views it has already
   * checked.
   */
  private ListItemConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReceiver, @NonNull LinearLayout layoutSender,
      @NonNull TextView textDate, @NonNull TextView textDateSender, @NonNull TextView textMessage,
      @NonNull TextView textMessageSender, @NonNull TextView textName,
      @NonNull TextView textNameSender) {
    this.rootView = rootView;
    this.layoutReceiver = layoutReceiver;
    this.layoutSender = layoutSender;
    this.textDate = textDate;
    this.textDateSender = textDateSender;
    this.textMessage = textMessage;
    this.textMessageSender = textMessageSender;
    this.textName = textName;
    this.textNameSender = textNameSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes and
    // its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching, when
    // requested, happens just below on a parent that must not be null.
    View root = inflater.inflate(R.layout.list_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, receiver layout first, then sender layout, then the three text
   * pairs, and stop at the first ID not found.
   */
  @NonNull
  public static ListItemConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns null when nothing under rootView has the ID, and that null is
      // what triggers the break.
      id = R.id.layoutReceiver;
      LinearLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.layoutSender;
      LinearLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSender == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDateSender;
      TextView textDateSender = ViewBindings.findChildViewById(rootView, id);
      if (textDateSender == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMessageSender;
      TextView textMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSender == null) {
        break missingId;
      }

      // Example: if textName and textNameSender are both absent, the break happens here first, so
      // id is R.id.textName when the exception is built.
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNameSender;
      TextView textNameSender = ViewBindings.findChildViewById(rootView, id);
      if (textNameSender == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight lookups pass, so a wrong root type
      // shows up as ClassCastException rather than the missing-view message.
      return new ListItemConversationBinding((LinearLayout) rootView, layoutReceiver, layoutSender,
          textDate, textDateSender, textMessage, textMessageSender, textName, textNameSender);
    }
    // Resolves the numeric ID to a readable name such as com.nortezo:id/textNameSender for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
