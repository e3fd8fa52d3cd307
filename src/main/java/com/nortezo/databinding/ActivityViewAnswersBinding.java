/*
 * Binds the activity_view_answers layout to typed final fields, one per required view, and wraps
 * the included toolbar in its own ToolbarBinding. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each child by id in a fixed order, takes the root as the
 * RelativeLayout parent, binds the toolbar, and only then calls the private constructor. A binding
 * therefore exists only when every required view was found. The first missing view stops the walk
 * and is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityViewAnswersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomButtonsSeparator;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnReportQuestion;

  @NonNull
  public final TextView btnViewSolution;

  /**
   * imgA to imgD and imgOptionA to imgOptionD are separate ids, and bind finds and checks each one
   * on its own.
   */
  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgD;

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
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout layoutBottomAttachedButton;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  /**
   * Not found by id; bind fills it with the root itself after a cast.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerViewNumber;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textAnswerStatus;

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

  /**
   * A nested binding rather than a view, built from the view with id toolbar; the toolbar's inner
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type, such as the long run of TextViews, so a swapped pair would still compile and put the
   * wrong view in a field.
   */
  private ActivityViewAnswersBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomButtonsSeparator, @NonNull ImageView btnExpand,
      @NonNull TextView btnNext, @NonNull TextView btnPrevious, @NonNull TextView btnReportQuestion,
      @NonNull TextView btnViewSolution, @NonNull ImageView imgA, @NonNull ImageView imgB,
      @NonNull ImageView imgC, @NonNull ImageView imgD, @NonNull ImageView imgOptionA,
      @NonNull ImageView imgOptionB, @NonNull ImageView imgOptionC, @NonNull ImageView imgOptionD,
      @NonNull ImageView imgQuestion, @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB,
      @NonNull LinearLayout layoutBottomAttachedButton, @NonNull LinearLayout layoutC,
      @NonNull LinearLayout layoutD, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView recyclerViewNumber, @NonNull TextView textA,
      @NonNull TextView textAnswerStatus, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView textD, @NonNull TextView textOptionA, @NonNull TextView textOptionB,
      @NonNull TextView textOptionC, @NonNull TextView textOptionD, @NonNull TextView textQuestion,
      @NonNull ToolbarBinding toolbar) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which is the only
    // caller.
    this.rootView = rootView;
    this.bottomButtonsSeparator = bottomButtonsSeparator;
    this.btnExpand = btnExpand;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReportQuestion = btnReportQuestion;
    this.btnViewSolution = btnViewSolution;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgD = imgD;
    this.imgOptionA = imgOptionA;
    this.imgOptionB = imgOptionB;
    this.imgOptionC = imgOptionC;
    this.imgOptionD = imgOptionD;
    this.imgQuestion = imgQuestion;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutBottomAttachedButton = layoutBottomAttachedButton;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutParent = layoutParent;
    this.recyclerViewNumber = recyclerViewNumber;
    this.textA = textA;
    this.textAnswerStatus = textAnswerStatus;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textOptionA = textOptionA;
    this.textOptionB = textOptionB;
    this.textOptionC = textOptionC;
    this.textOptionD = textOptionD;
    this.textQuestion = textQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the root that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityViewAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to produce the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. The parent, when given, still shapes the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_view_answers, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAnswersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw after it. A completed block always
    // returns, so the throw is reached only by a break.
    missingId: {
      // Lookups run in field order, and that order decides what is reported when several views are
      // missing. For example, if both textA and textQuestion are absent, the walk stops at textA
      // and names only that view.
      id = R.id.bottomButtonsSeparator;
      View bottomButtonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsSeparator == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      // The generic result is cast to the variable's type, so a view of another class under this
      // id fails with ClassCastException here rather than later at use.
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReportQuestion;
      TextView btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      id = R.id.btnViewSolution;
      TextView btnViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSolution == null) {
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

      id = R.id.layoutBottomAttachedButton;
      LinearLayout layoutBottomAttachedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAttachedButton == null) {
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

      // The root becomes layoutParent by a cast. If the root is not a RelativeLayout this throws
      // ClassCastException, but only after every earlier lookup has succeeded.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.recyclerViewNumber;
      // Only the presence of this view is checked here; its adapter and content are left
      // untouched.
      RecyclerView recyclerViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumber == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textAnswerStatus;
      TextView textAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerStatus == null) {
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

      id = R.id.toolbar;
      // Held as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind passes straight out of this method,
      // without the missingId message built below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when every lookup above returned a view, so none of the constructor arguments
      // is null.
      return new ActivityViewAnswersBinding((RelativeLayout) rootView, bottomButtonsSeparator,
          btnExpand, btnNext, btnPrevious, btnReportQuestion, btnViewSolution, imgA, imgB, imgC,
          imgD, imgOptionA, imgOptionB, imgOptionC, imgOptionD, imgQuestion, layoutA, layoutB,
          layoutBottomAttachedButton, layoutC, layoutD, layoutParent, recyclerViewNumber, textA,
          textAnswerStatus, textB, textC, textD, textOptionA, textOptionB, textOptionC,
          textOptionD, textQuestion, binding_toolbar);
    }
    // The resource name has the form "com.nortezo:id/textQuestion", so the message reads as
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
