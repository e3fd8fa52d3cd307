/*
 * Binds the list_item_question_with_answer layout, a RelativeLayout tree, to nineteen final view
 * fields. Sixteen of them form four parallel A to D groups, each with a LinearLayout, an ImageView
 * and two TextViews; the rest are textQuestion, btnReportQuestion and layoutParent. inflate
 * creates the tree and hands it to bind. bind resolves each child by id in field order, stops at
 * the first absent one and throws with its resource name, and only on full success calls the
 * private constructor. layoutParent is not looked up at all; it is the root itself.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemQuestionWithAnswerBinding implements ViewBinding {
  /**
   * The root is held twice: this field and layoutParent receive the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReportQuestion;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  /**
   * Never searched for. bind assigns the root itself, so this equals getRoot and cannot be
   * missing.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textOptionA;

  @NonNull
  public final TextView textOptionB;

  @NonNull
  public final TextView textOptionC;

  @NonNull
  public final TextView textOptionD;

  @NonNull
  public final TextView textQuestion;

  private ListItemQuestionWithAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReportQuestion, @NonNull ImageView imgA, @NonNull ImageView imgB,
      @NonNull ImageView imgC, @NonNull ImageView imgD, @NonNull LinearLayout layoutA,
      @NonNull LinearLayout layoutB, @NonNull LinearLayout layoutC, @NonNull LinearLayout layoutD,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textOptionA,
      @NonNull TextView textOptionB, @NonNull TextView textOptionC, @NonNull TextView textOptionD,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnReportQuestion = btnReportQuestion;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgD = imgD;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutParent = layoutParent;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textOptionA = textOptionA;
    this.textOptionB = textOptionB;
    this.textOptionC = textOptionC;
    this.textOptionD = textOptionD;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionWithAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionWithAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new row view instead of parent, while a given
    // parent still provides layout params. Attaching happens in the next step, only on request,
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_question_with_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionWithAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnReportQuestion;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its result type is inferred from this declaration, so a non-TextView under this id fails
      // with ClassCastException instead of being reported missing.
      TextView btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = ViewBindings.findChildViewById(rootView, id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = ViewBindings.findChildViewById(rootView, id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgC;
      ImageView imgC = ViewBindings.findChildViewById(rootView, id);
      if (imgC == null) {
        break missingId;
      }

      id = R.id.imgD;
      ImageView imgD = ViewBindings.findChildViewById(rootView, id);
      if (imgD == null) {
        break missingId;
      }

      id = R.id.layoutA;
      LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layoutB;
      LinearLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.layoutC;
      LinearLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layoutD;
      LinearLayout layoutD = ViewBindings.findChildViewById(rootView, id);
      if (layoutD == null) {
        break missingId;
      }

      // A search of the root's children cannot return the root, so the root is cast instead. The
      // cast sits between lookups: with a root that is not a RelativeLayout, it throws
      // ClassCastException here even if textA or a later view is also absent.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.textC;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.textD;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.textOptionA;
      TextView textOptionA = ViewBindings.findChildViewById(rootView, id);
      if (textOptionA == null) {
        break missingId;
      }

      id = R.id.textOptionB;
      TextView textOptionB = ViewBindings.findChildViewById(rootView, id);
      if (textOptionB == null) {
        break missingId;
      }

      id = R.id.textOptionC;
      TextView textOptionC = ViewBindings.findChildViewById(rootView, id);
      if (textOptionC == null) {
        break missingId;
      }

      id = R.id.textOptionD;
      TextView textOptionD = ViewBindings.findChildViewById(rootView, id);
      if (textOptionD == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Runs only when all eighteen searched views were found. This second cast of the same root
      // always succeeds once the one above did.
      return new ListItemQuestionWithAnswerBinding((RelativeLayout) rootView, btnReportQuestion,
          imgA, imgB, imgC, imgD, layoutA, layoutB, layoutC, layoutD, layoutParent, textA, textB,
          textC, textD, textOptionA, textOptionB, textOptionC, textOptionD, textQuestion);
    }
    // Example: if every lookup up to textOptionD succeeds and textQuestion is absent, id is
    // R.id.textQuestion, and the message ends with that name in the form package:id/textQuestion.
    // If imgA and textD are both absent, imgA is reported, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
