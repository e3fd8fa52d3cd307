/*
 * Binds fragment_test: a RecyclerView named rvLiveClass and an included no-document layout.
 * Construction goes inflate, then bind, then the private constructor. bind checks the included
 * layout first and wraps it via LayoutVideosNoDocumentBinding.bind. It then checks the list,
 * throwing on the first absent id.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutVideosNoDocumentBinding rvNoDocFound;

  @NonNull
  public final RecyclerView rvLiveClass;

  private FragmentTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideosNoDocumentBinding rvNoDocFound, @NonNull RecyclerView rvLiveClass) {
    this.rootView = rootView;
    this.rvNoDocFound = rvNoDocFound;
    this.rvLiveClass = rvLiveClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is checked before the list. With both absent, the message reports
      // rvNoDocFound.
      id = R.id.rvNoDocFound;
      View rvNoDocFound = ViewBindings.findChildViewById(rootView, id);
      if (rvNoDocFound == null) {
        break missingId;
      }
      // LayoutVideosNoDocumentBinding.bind casts this view to RelativeLayout, so the included root
      // tagged rvNoDocFound must have that type.
      LayoutVideosNoDocumentBinding binding_rvNoDocFound = LayoutVideosNoDocumentBinding.bind(rvNoDocFound);

      // Reassigning id before the lookup makes a failure here name rvLiveClass in the exception.
      id = R.id.rvLiveClass;
      RecyclerView rvLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveClass == null) {
        break missingId;
      }

      // The fragment root must itself be a RelativeLayout, or this cast throws.
      return new FragmentTestBinding((RelativeLayout) rootView, binding_rvNoDocFound, rvLiveClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
