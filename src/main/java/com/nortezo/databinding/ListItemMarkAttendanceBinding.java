/*
 * Gives typed access to the list_item_mark_attendance row: a RelativeLayout root holding a name
 * TextView, a LinearLayout, a RadioGroup and three RadioButtons. inflate creates the row and hands
 * it to bind. bind finds the six children by id and builds the binding when all of them exist;
 * otherwise it throws, naming the first one absent. The binding holds views only and reads no
 * radio state.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemMarkAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioAbsent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNone;

  @NonNull
  public final RadioButton radioPresent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, and bind is the only path in, so every argument has already been checked.
   */
  private ListItemMarkAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioAbsent, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNone, @NonNull RadioButton radioPresent,
      @NonNull TextView textName, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.radioAbsent = radioAbsent;
    this.radioGroup = radioGroup;
    this.radioNone = radioNone;
    this.radioPresent = radioPresent;
    this.textName = textName;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no layout params from a parent; callers add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so the returned view
    // stays the RelativeLayout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_mark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMarkAttendanceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The order matters for the message only: if radioGroup and radioPresent are both missing, id
    // holds R.id.radioGroup at the break, and that name is reported.
    missingId: {
      id = R.id.radioAbsent;
      RadioButton radioAbsent = ViewBindings.findChildViewById(rootView, id);
      if (radioAbsent == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNone;
      RadioButton radioNone = ViewBindings.findChildViewById(rootView, id);
      if (radioNone == null) {
        break missingId;
      }

      id = R.id.radioPresent;
      RadioButton radioPresent = ViewBindings.findChildViewById(rootView, id);
      if (radioPresent == null) {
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

      // ClassCastException results if rootView is not a RelativeLayout.
      return new ListItemMarkAttendanceBinding((RelativeLayout) rootView, radioAbsent, radioGroup,
          radioNone, radioPresent, textName, topLayout);
    }
    // Example: "Missing required view with ID: com.nortezo:id/radioNone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
