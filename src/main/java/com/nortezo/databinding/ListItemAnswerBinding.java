/*
 * Gives typed access to the question, option A to D, answer and explanation views and two text
 * buttons of the list_item_answer layout, whose root is a RelativeLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each of the nineteen child IDs in
 * turn and calls the private constructor only when all are found. As a result, every public field
 * of an instance is non-null, and a layout missing any child makes bind throw rather than return a
 * partial binding.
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

/**
 * Instances come only from bind, so holding one means every listed child view was found under the
 * same root.
 */
public final class ListItemAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDiscussion;

  @NonNull
  public final TextView btnViewAnswer;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgExplanation;

  /**
   * The four imgOption fields and the four textOption fields match the letters A to D one for one,
   * each found under its own ID in bind.
   */
  @NonNull
  public final ImageView imgOptionA;

  @NonNull
  public final ImageView imgOptionB;

  @NonNull
  public final ImageView imgOptionC;

  @NonNull
  public final ImageView imgOptionD;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutMCQ;

  @NonNull
  public final LinearLayout layoutMainContainer;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textExplanation;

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

  /**
   * Private, and reached only from bind after every lookup has passed, so it stores the references
   * without checking them again.
   */
  private ListItemAnswerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDiscussion,
      @NonNull TextView btnViewAnswer, @NonNull ImageView imgAnswer,
      @NonNull ImageView imgExplanation, @NonNull ImageView imgOptionA,
      @NonNull ImageView imgOptionB, @NonNull ImageView imgOptionC, @NonNull ImageView imgOptionD,
      @NonNull ImageView imgQuestion, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutMCQ, @NonNull LinearLayout layoutMainContainer,
      @NonNull TextView textAnswer, @NonNull TextView textExplanation, @NonNull TextView textOptionA,
      @NonNull TextView textOptionB, @NonNull TextView textOptionC, @NonNull TextView textOptionD,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnDiscussion = btnDiscussion;
    this.btnViewAnswer = btnViewAnswer;
    this.imgAnswer = imgAnswer;
    this.imgExplanation = imgExplanation;
    this.imgOptionA = imgOptionA;
    this.imgOptionB = imgOptionB;
    this.imgOptionC = imgOptionC;
    this.imgOptionD = imgOptionD;
    this.imgQuestion = imgQuestion;
    this.layoutAnswer = layoutAnswer;
    this.layoutMCQ = layoutMCQ;
    this.layoutMainContainer = layoutMainContainer;
    this.textAnswer = textAnswer;
    this.textExplanation = textExplanation;
    this.textOptionA = textOptionA;
    this.textOptionB = textOptionB;
    this.textOptionC = textOptionC;
    this.textOptionD = textOptionD;
    this.textQuestion = textQuestion;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes get no parent to build layout
   * params from, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ListItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ListItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, because with true the inflater would
    // return parent instead of the item root that bind needs; passing parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.list_item_answer, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, not only one made by inflate. IDs are
   * checked in a fixed order and the first absent one is reported. The cast to RelativeLayout
   * comes only after all lookups succeed, so a different root type with every child present fails
   * with ClassCastException instead.
   */
  @NonNull
  public static ListItemAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDiscussion;
      // Returns null when no view under rootView has the ID, which sends control to the throw
      // below with id still set to this ID.
      TextView btnDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscussion == null) {
        break missingId;
      }

      id = R.id.btnViewAnswer;
      TextView btnViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswer == null) {
        break missingId;
      }

      id = R.id.imgAnswer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.imgExplanation;
      ImageView imgExplanation = ViewBindings.findChildViewById(rootView, id);
      if (imgExplanation == null) {
        break missingId;
      }

      id = R.id.imgOptionA;
      ImageView imgOptionA = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionA == null) {
        break missingId;
      }

      id = R.id.imgOptionB;
      ImageView imgOptionB = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionB == null) {
        break missingId;
      }

      id = R.id.imgOptionC;
      ImageView imgOptionC = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionC == null) {
        break missingId;
      }

      id = R.id.imgOptionD;
      ImageView imgOptionD = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionD == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutMCQ;
      LinearLayout layoutMCQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutMCQ == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      LinearLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      // Example: if both textAnswer and textQuestion are absent, the break happens here first, so
      // id holds R.id.textAnswer and only that name reaches the message.
      id = R.id.textAnswer;
      TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.textExplanation;
      TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textExplanation == null) {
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

      // Constructor arguments follow the field order, not the lookup order, so each reference
      // lands in the field of the same name.
      return new ListItemAnswerBinding((RelativeLayout) rootView, btnDiscussion, btnViewAnswer,
          imgAnswer, imgExplanation, imgOptionA, imgOptionB, imgOptionC, imgOptionD, imgQuestion,
          layoutAnswer, layoutMCQ, layoutMainContainer, textAnswer, textExplanation, textOptionA,
          textOptionB, textOptionC, textOptionD, textQuestion);
    }
    // Turns the numeric ID into its full resource name, such as com.nortezo:id/textQuestion,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, and the message is the fixed prefix with the resolved name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
