/*
 * Binds the normal-post form under a RelativeLayout root. The form has a subject spinner with its
 * ProgressBar, a TextInputEditText for the description, an attachment image with its TextView
 * control, a submit control, an animated loading indicator and an included toolbar. inflate
 * creates the layout and passes the root to bind. bind resolves each child by id in a fixed order,
 * throws on the first absent one, and otherwise fills the immutable public fields. The root
 * appears both as rootView and as layoutParent, and the toolbar is stored as a nested
 * ToolbarBinding.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityAddNormalPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviProgressBar;

  @NonNull
  public final TextView btnAttachImg;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as the Material TextInputEditText, so the layout must use that class under this id or
   * the lookup's cast fails.
   */
  @NonNull
  public final TextInputEditText fieldDescription;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final RelativeLayout layoutBottomAttachedButton;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * Not looked up: bind stores the root itself here, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutSubjects;

  @NonNull
  public final ProgressBar progressBarSubject;

  @NonNull
  public final Spinner spinnerSubject;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments must match the field order. Several share a type, so a swapped pair of
   * RelativeLayout or TextView arguments would compile and bind the wrong views.
   */
  private ActivityAddNormalPostBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviProgressBar, @NonNull TextView btnAttachImg,
      @NonNull TextView btnSubmit, @NonNull TextInputEditText fieldDescription,
      @NonNull ImageView imgAttachment, @NonNull RelativeLayout layoutBottomAttachedButton,
      @NonNull RelativeLayout layoutMainContainer, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutSubjects, @NonNull ProgressBar progressBarSubject,
      @NonNull Spinner spinnerSubject, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aviProgressBar = aviProgressBar;
    this.btnAttachImg = btnAttachImg;
    this.btnSubmit = btnSubmit;
    this.fieldDescription = fieldDescription;
    this.imgAttachment = imgAttachment;
    this.layoutBottomAttachedButton = layoutBottomAttachedButton;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutParent = layoutParent;
    this.layoutSubjects = layoutSubjects;
    this.progressBarSubject = progressBarSubject;
    this.spinnerSubject = spinnerSubject;
    this.toolbar = toolbar;
  }

  /**
   * Gives the root as a RelativeLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNormalPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container for the root's layout attributes and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNormalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does it instead,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_normal_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNormalPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the first absent view in
      // this order.
      id = R.id.aviProgressBar;
      // The generic result is cast to AVLoadingIndicatorView on assignment, so a different class
      // under this id throws ClassCastException rather than the missing-view error.
      AVLoadingIndicatorView aviProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aviProgressBar == null) {
        break missingId;
      }

      id = R.id.btnAttachImg;
      TextView btnAttachImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImg == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      TextInputEditText fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.layoutBottomAttachedButton;
      RelativeLayout layoutBottomAttachedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAttachedButton == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      RelativeLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      // The root itself needs no lookup or null check. id keeps its previous value but is
      // reassigned before any later break.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutSubjects;
      RelativeLayout layoutSubjects = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjects == null) {
        break missingId;
      }

      id = R.id.progressBarSubject;
      ProgressBar progressBarSubject = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubject == null) {
        break missingId;
      }

      id = R.id.spinnerSubject;
      Spinner spinnerSubject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubject == null) {
        break missingId;
      }

      // Found as a plain View and checked last, so it is reported missing only when all other
      // views exist.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after the toolbar view is confirmed non-null, and it
      // replaces the raw view in the holder.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The RelativeLayout cast of rootView here cannot fail, because the same cast for
      // layoutParent already succeeded.
      return new ActivityAddNormalPostBinding((RelativeLayout) rootView, aviProgressBar,
          btnAttachImg, btnSubmit, fieldDescription, imgAttachment, layoutBottomAttachedButton,
          layoutMainContainer, layoutParent, layoutSubjects, progressBarSubject, spinnerSubject,
          toolbarBinding);
    }
    // Builds a message such as "Missing required view with ID: com.nortezo:id/btnSubmit" when
    // btnSubmit is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
