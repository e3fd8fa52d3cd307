/*
 * Binds fragment_pdf_notes: a list of notes plus an included no-document layout, each found by id
 * under the root. bind resolves the included layout first and wraps its view through
 * LayoutVideosNoDocumentBinding.bind. It then finds the list, so a binding exists only when both
 * are present. The inflate overloads are thin wrappers that feed bind.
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

public final class FragmentPdfNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutVideosNoDocumentBinding rvNoDocFound;

  @NonNull
  public final RecyclerView rvPdfNotes;

  private FragmentPdfNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideosNoDocumentBinding rvNoDocFound, @NonNull RecyclerView rvPdfNotes) {
    this.rootView = rootView;
    this.rvNoDocFound = rvNoDocFound;
    this.rvPdfNotes = rvPdfNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If both views are missing, the exception names
      // rvNoDocFound, because that check comes first.
      id = R.id.rvNoDocFound;
      View rvNoDocFound = ViewBindings.findChildViewById(rootView, id);
      if (rvNoDocFound == null) {
        break missingId;
      }
      // The view carrying the id rvNoDocFound becomes the root of the nested binding. It must
      // therefore be a RelativeLayout, or the nested bind throws on its cast.
      LayoutVideosNoDocumentBinding binding_rvNoDocFound = LayoutVideosNoDocumentBinding.bind(rvNoDocFound);

      // id is overwritten before this lookup, so a failure here reports rvPdfNotes rather than the
      // earlier id.
      id = R.id.rvPdfNotes;
      RecyclerView rvPdfNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfNotes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentPdfNotesBinding((RelativeLayout) rootView, binding_rvNoDocFound, rvPdfNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
