/*
 * Gives typed access to the list_item_message row: a RelativeLayout root with a LinearLayout and
 * six TextViews, one of them btnView. inflate builds the row from R.layout.list_item_message and
 * routes it through bind. bind resolves the seven children by id and either returns a binding
 * whose fields all hold views or throws with the name of the first missing id.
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

public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStudentDetails;

  @NonNull
  public final TextView textSubject;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ListItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnView,
      @NonNull LinearLayout layoutTop, @NonNull TextView textDate, @NonNull TextView textMessage,
      @NonNull TextView textName, @NonNull TextView textStudentDetails,
      @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.layoutTop = layoutTop;
    this.textDate = textDate;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textStudentDetails = textStudentDetails;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself, which bind needs. Adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. For example, a missing
    // textMessage leaves textName, textStudentDetails and textSubject unsearched.
    missingId: {
      id = R.id.btnView;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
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

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStudentDetails;
      TextView textStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (textStudentDetails == null) {
        break missingId;
      }

      id = R.id.textSubject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ListItemMessageBinding((RelativeLayout) rootView, btnView, layoutTop, textDate,
          textMessage, textName, textStudentDetails, textSubject);
    }
    // Example: "Missing required view with ID: com.nortezo:id/textSubject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
