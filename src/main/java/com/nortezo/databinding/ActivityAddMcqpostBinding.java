/*
 * Binds the multiple-choice post form under a RelativeLayout root. The form has a subject spinner
 * with its own ProgressBar, a description field, four option fields, TextView controls and texts
 * lettered A to D, a question image with its own control, a submit control, an animated loading
 * indicator and an included toolbar. inflate creates the layout and hands the root to bind. bind
 * resolves each child by id in a fixed order and throws on the first absent one, otherwise
 * building the holder. The root is stored twice, as rootView and as layoutParent. The toolbar is
 * kept as a nested ToolbarBinding rather than as a raw view.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityAddMcqpostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its type comes from the AVLoadingIndicatorView library, so the layout must declare that class
   * under this id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView aviProgressBar;

  @NonNull
  public final TextView btnAttachImgA;

  @NonNull
  public final TextView btnAttachImgB;

  @NonNull
  public final TextView btnAttachImgC;

  @NonNull
  public final TextView btnAttachImgD;

  @NonNull
  public final TextView btnAttachImgQuestion;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText fieldDescription;

  @NonNull
  public final EditText fieldOptionA;

  @NonNull
  public final EditText fieldOptionB;

  @NonNull
  public final EditText fieldOptionC;

  @NonNull
  public final EditText fieldOptionD;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final RelativeLayout layoutBottomAttachedButton;

  @NonNull
  public final LinearLayout layoutMCQ;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * The same object as rootView: bind assigns the root itself here instead of looking it up.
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
  public final TextView textImgA;

  @NonNull
  public final TextView textImgB;

  @NonNull
  public final TextView textImgC;

  @NonNull
  public final TextView textImgD;

  /**
   * Holds a ToolbarBinding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow the field order. Many share a type, so swapping two TextView or EditText
   * arguments still compiles but puts views in the wrong fields.
   */
  private ActivityAddMcqpostBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviProgressBar, @NonNull TextView btnAttachImgA,
      @NonNull TextView btnAttachImgB, @NonNull TextView btnAttachImgC,
      @NonNull TextView btnAttachImgD, @NonNull TextView btnAttachImgQuestion,
      @NonNull TextView btnSubmit, @NonNull EditText fieldDescription, @NonNull EditText fieldOptionA,
      @NonNull EditText fieldOptionB, @NonNull EditText fieldOptionC, @NonNull EditText fieldOptionD,
      @NonNull ImageView imgQuestion, @NonNull RelativeLayout layoutBottomAttachedButton,
      @NonNull LinearLayout layoutMCQ, @NonNull RelativeLayout layoutMainContainer,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutSubjects,
      @NonNull ProgressBar progressBarSubject, @NonNull Spinner spinnerSubject,
      @NonNull TextView textImgA, @NonNull TextView textImgB, @NonNull TextView textImgC,
      @NonNull TextView textImgD, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aviProgressBar = aviProgressBar;
    this.btnAttachImgA = btnAttachImgA;
    this.btnAttachImgB = btnAttachImgB;
    this.btnAttachImgC = btnAttachImgC;
    this.btnAttachImgD = btnAttachImgD;
    this.btnAttachImgQuestion = btnAttachImgQuestion;
    this.btnSubmit = btnSubmit;
    this.fieldDescription = fieldDescription;
    this.fieldOptionA = fieldOptionA;
    this.fieldOptionB = fieldOptionB;
    this.fieldOptionC = fieldOptionC;
    this.fieldOptionD = fieldOptionD;
    this.imgQuestion = imgQuestion;
    this.layoutBottomAttachedButton = layoutBottomAttachedButton;
    this.layoutMCQ = layoutMCQ;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutParent = layoutParent;
    this.layoutSubjects = layoutSubjects;
    this.progressBarSubject = progressBarSubject;
    this.spinnerSubject = spinnerSubject;
    this.textImgA = textImgA;
    this.textImgB = textImgB;
    this.textImgC = textImgC;
    this.textImgD = textImgD;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that layoutParent holds, narrowed from the ViewBinding return
   * type so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMcqpostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMcqpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only informs layout params, and
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_mcqpost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMcqpostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the first view in this order that is
      // absent. Later absent views go unreported until that one exists.
      id = R.id.aviProgressBar;
      // findChildViewById returns a generic View that is cast to the declared type on assignment.
      // A view of another class under this id therefore throws ClassCastException instead of
      // taking the missing-view path.
      AVLoadingIndicatorView aviProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aviProgressBar == null) {
        break missingId;
      }

      id = R.id.btnAttachImgA;
      TextView btnAttachImgA = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImgA == null) {
        break missingId;
      }

      id = R.id.btnAttachImgB;
      TextView btnAttachImgB = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImgB == null) {
        break missingId;
      }

      id = R.id.btnAttachImgC;
      TextView btnAttachImgC = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImgC == null) {
        break missingId;
      }

      id = R.id.btnAttachImgD;
      TextView btnAttachImgD = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImgD == null) {
        break missingId;
      }

      id = R.id.btnAttachImgQuestion;
      TextView btnAttachImgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImgQuestion == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      EditText fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.fieldOptionA;
      EditText fieldOptionA = ViewBindings.findChildViewById(rootView, id);
      if (fieldOptionA == null) {
        break missingId;
      }

      id = R.id.fieldOptionB;
      EditText fieldOptionB = ViewBindings.findChildViewById(rootView, id);
      if (fieldOptionB == null) {
        break missingId;
      }

      id = R.id.fieldOptionC;
      EditText fieldOptionC = ViewBindings.findChildViewById(rootView, id);
      if (fieldOptionC == null) {
        break missingId;
      }

      id = R.id.fieldOptionD;
      EditText fieldOptionD = ViewBindings.findChildViewById(rootView, id);
      if (fieldOptionD == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layoutBottomAttachedButton;
      RelativeLayout layoutBottomAttachedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAttachedButton == null) {
        break missingId;
      }

      id = R.id.layoutMCQ;
      LinearLayout layoutMCQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutMCQ == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      RelativeLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      // Taking the root directly needs no lookup and no null check. id still holds the
      // layoutMainContainer value, which is harmless because it is reassigned before the next
      // possible break.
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

      id = R.id.textImgA;
      TextView textImgA = ViewBindings.findChildViewById(rootView, id);
      if (textImgA == null) {
        break missingId;
      }

      id = R.id.textImgB;
      TextView textImgB = ViewBindings.findChildViewById(rootView, id);
      if (textImgB == null) {
        break missingId;
      }

      id = R.id.textImgC;
      TextView textImgC = ViewBindings.findChildViewById(rootView, id);
      if (textImgC == null) {
        break missingId;
      }

      id = R.id.textImgD;
      TextView textImgD = ViewBindings.findChildViewById(rootView, id);
      if (textImgD == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it is wrapped next. It is checked last, so
      // its absence is reported only when every other view was found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only once the toolbar view is known to be non-null, and the
      // result replaces the raw view in the constructor call.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // Construction and the RelativeLayout cast happen only after every lookup passes. A
      // non-RelativeLayout root has already failed earlier, at the layoutParent cast.
      return new ActivityAddMcqpostBinding((RelativeLayout) rootView, aviProgressBar, btnAttachImgA,
          btnAttachImgB, btnAttachImgC, btnAttachImgD, btnAttachImgQuestion, btnSubmit,
          fieldDescription, fieldOptionA, fieldOptionB, fieldOptionC, fieldOptionD, imgQuestion,
          layoutBottomAttachedButton, layoutMCQ, layoutMainContainer, layoutParent, layoutSubjects,
          progressBarSubject, spinnerSubject, textImgA, textImgB, textImgC, textImgD,
          toolbarBinding);
    }
    // A missing view surfaces as a NullPointerException naming the resource, such as
    // "com.nortezo:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
