/*
 * Gives typed access to the RelativeLayout root of list_item_inprogress_ticket and its five
 * TextViews. Callers either inflate the layout, which then runs bind on the new root, or call bind
 * on a root they already hold. bind looks up each child by id and builds the binding only when all
 * five are present; otherwise it throws. The fields are final and are set only by the private
 * constructor.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemInprogressTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDataBaseName;

  @NonNull
  public final TextView tvTicketAssigner;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvTicketSubject;

  @NonNull
  public final TextView tvstatus;

  private ListItemInprogressTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDataBaseName, @NonNull TextView tvTicketAssigner,
      @NonNull TextView tvTicketNum, @NonNull TextView tvTicketSubject, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.tvDataBaseName = tvDataBaseName;
    this.tvTicketAssigner = tvTicketAssigner;
    this.tvTicketNum = tvTicketNum;
    this.tvTicketSubject = tvTicketSubject;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListItemInprogressTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInprogressTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs. When attachToParent is
    // true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_inprogress_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInprogressTicketBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, so with tvTicketNum and tvstatus both missing, only tvTicketNum
    // is reported.
    missingId: {
      id = R.id.tvDataBaseName;
      TextView tvDataBaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBaseName == null) {
        break missingId;
      }

      id = R.id.tvTicketAssigner;
      TextView tvTicketAssigner = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAssigner == null) {
        break missingId;
      }

      id = R.id.tvTicketNum;
      TextView tvTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNum == null) {
        break missingId;
      }

      id = R.id.tvTicketSubject;
      TextView tvTicketSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSubject == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      return new ListItemInprogressTicketBinding((RelativeLayout) rootView, tvDataBaseName,
          tvTicketAssigner, tvTicketNum, tvTicketSubject, tvstatus);
    }
    // getResourceName gives the package:type/entry form of the id left from the failed lookup,
    // such as com.nortezo:id/tvstatus.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
