/*
 * Holds typed references to the views of the course_layout resource, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads create the view tree and end in
 * bind. bind looks up each required child by id and calls the private constructor only after every
 * lookup succeeds. At the first absent id it throws a NullPointerException naming that id, so an
 * instance either has all nineteen child fields filled or is never created.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

/**
 * Instances cannot change: every field is final and set once in the constructor, and the static
 * factories are the only way to obtain one.
 */
public final class CourseLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLiveClass;

  @NonNull
  public final LinearLayout btnNoticeStudent;

  @NonNull
  public final LinearLayout btnOnlineCourse;

  @NonNull
  public final LinearLayout btnQuestionBank;

  @NonNull
  public final LinearLayout btnStudyMaterials;

  @NonNull
  public final LinearLayout btnSyllabus;

  @NonNull
  public final TextView dialTitle;

  @NonNull
  public final ImageView imgLiveClass;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgOnlineCourse;

  @NonNull
  public final ImageView imgQuestionBank;

  @NonNull
  public final ImageView imgStudyMaterials;

  @NonNull
  public final ImageView imgSyllabus;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textOnlineCourse;

  @NonNull
  public final TextView textQuestionBank;

  @NonNull
  public final TextView textSSC;

  @NonNull
  public final TextView textStudyMaterials;

  @NonNull
  public final TextView textSyllabus;

  /**
   * Private so that every instance passes through bind's null checks; it stores its arguments as
   * given and checks nothing itself.
   */
  private CourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLiveClass,
      @NonNull LinearLayout btnNoticeStudent, @NonNull LinearLayout btnOnlineCourse,
      @NonNull LinearLayout btnQuestionBank, @NonNull LinearLayout btnStudyMaterials,
      @NonNull LinearLayout btnSyllabus, @NonNull TextView dialTitle,
      @NonNull ImageView imgLiveClass, @NonNull ImageView imgNotice,
      @NonNull ImageView imgOnlineCourse, @NonNull ImageView imgQuestionBank,
      @NonNull ImageView imgStudyMaterials, @NonNull ImageView imgSyllabus,
      @NonNull TextView textNotice, @NonNull TextView textOnlineCourse,
      @NonNull TextView textQuestionBank, @NonNull TextView textSSC,
      @NonNull TextView textStudyMaterials, @NonNull TextView textSyllabus) {
    this.rootView = rootView;
    this.btnLiveClass = btnLiveClass;
    this.btnNoticeStudent = btnNoticeStudent;
    this.btnOnlineCourse = btnOnlineCourse;
    this.btnQuestionBank = btnQuestionBank;
    this.btnStudyMaterials = btnStudyMaterials;
    this.btnSyllabus = btnSyllabus;
    this.dialTitle = dialTitle;
    this.imgLiveClass = imgLiveClass;
    this.imgNotice = imgNotice;
    this.imgOnlineCourse = imgOnlineCourse;
    this.imgQuestionBank = imgQuestionBank;
    this.imgStudyMaterials = imgStudyMaterials;
    this.imgSyllabus = imgSyllabus;
    this.textNotice = textNotice;
    this.textOnlineCourse = textOnlineCourse;
    this.textQuestionBank = textQuestionBank;
    this.textSSC = textSSC;
    this.textStudyMaterials = textStudyMaterials;
    this.textSyllabus = textSyllabus;
  }

  /**
   * Returns the same object that was passed to bind, not the parent given to inflate, so placing
   * it in a container is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes have no
   * container to produce layout parameters from.
   */
  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout parameters. Attaching is done by hand below,
    // so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.course_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, including one inflated elsewhere; the root must be a
   * LinearLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static CourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id is reported: if both imgNotice and
      // textSSC are missing, the exception names imgNotice because it is checked first.
      id = R.id.btnLiveClass;
      LinearLayout btnLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveClass == null) {
        break missingId;
      }

      id = R.id.btnNoticeStudent;
      LinearLayout btnNoticeStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeStudent == null) {
        break missingId;
      }

      id = R.id.btnOnlineCourse;
      LinearLayout btnOnlineCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineCourse == null) {
        break missingId;
      }

      id = R.id.btnQuestionBank;
      LinearLayout btnQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionBank == null) {
        break missingId;
      }

      id = R.id.btnStudyMaterials;
      LinearLayout btnStudyMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyMaterials == null) {
        break missingId;
      }

      id = R.id.btnSyllabus;
      LinearLayout btnSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnSyllabus == null) {
        break missingId;
      }

      // Field name and id differ here: the layout id is dial_title, and a missing view is reported
      // under that name.
      id = R.id.dial_title;
      TextView dialTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialTitle == null) {
        break missingId;
      }

      id = R.id.imgLiveClass;
      ImageView imgLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveClass == null) {
        break missingId;
      }

      id = R.id.imgNotice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.imgOnlineCourse;
      ImageView imgOnlineCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineCourse == null) {
        break missingId;
      }

      id = R.id.imgQuestionBank;
      ImageView imgQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionBank == null) {
        break missingId;
      }

      id = R.id.imgStudyMaterials;
      ImageView imgStudyMaterials = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyMaterials == null) {
        break missingId;
      }

      id = R.id.imgSyllabus;
      ImageView imgSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (imgSyllabus == null) {
        break missingId;
      }

      id = R.id.textNotice;
      TextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.textOnlineCourse;
      TextView textOnlineCourse = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineCourse == null) {
        break missingId;
      }

      id = R.id.textQuestionBank;
      TextView textQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionBank == null) {
        break missingId;
      }

      id = R.id.textSSC;
      TextView textSSC = ViewBindings.findChildViewById(rootView, id);
      if (textSSC == null) {
        break missingId;
      }

      id = R.id.textStudyMaterials;
      TextView textStudyMaterials = ViewBindings.findChildViewById(rootView, id);
      if (textStudyMaterials == null) {
        break missingId;
      }

      id = R.id.textSyllabus;
      TextView textSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (textSyllabus == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the root is cast only at this
      // point, after the child checks.
      return new CourseLayoutBinding((LinearLayout) rootView, btnLiveClass, btnNoticeStudent,
          btnOnlineCourse, btnQuestionBank, btnStudyMaterials, btnSyllabus, dialTitle, imgLiveClass,
          imgNotice, imgOnlineCourse, imgQuestionBank, imgStudyMaterials, imgSyllabus, textNotice,
          textOnlineCourse, textQuestionBank, textSSC, textStudyMaterials, textSyllabus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
