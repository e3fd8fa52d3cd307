/*
 * Binds the activity_view_p_d_f layout to its RelativeLayout root and the PDFView inside it. bind
 * casts the root first, then looks up pdfView and throws with its resource name when it is absent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.nortezo.R;

public final class ActivityViewPDFBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final PDFView pdfView;

  private ActivityViewPDFBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPDFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view_p_d_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPDFBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, the reverse of the image binding, so a root of another
    // type fails with ClassCastException before pdfView is checked.
    RelativeLayout layoutParent = (RelativeLayout) rootView;

    int id = R.id.pdfView;
    // The PDFView is only found and typed here; no document is loaded.
    PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
    if (pdfView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutParent receive the same object.
    return new ActivityViewPDFBinding((RelativeLayout) rootView, layoutParent, pdfView);
  }
}
