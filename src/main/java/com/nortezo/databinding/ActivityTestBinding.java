/*
 * Inflates or wraps the activity_test layout and exposes its views as final fields typed to their
 * widget classes. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, stops at the first one that is absent and throws with that
 * id's resource name, and otherwise passes every view to the private constructor. The root must be
 * a RelativeLayout and is stored twice, as rootView for getRoot and as layoutParent. Once built, a
 * binding holds fixed references and has no other state.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as layoutParent, since bind passes the one root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View bottomButtonsSeparator;

  @NonNull
  public final TextView btnClearSelection;

  /**
   * An ImageView, unlike the TextView btn fields around it, so text methods are not available on
   * it.
   */
  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnReportQuestion;

  @NonNull
  public final CheckBox checkBoxA;

  @NonNull
  public final CheckBox checkBoxB;

  @NonNull
  public final CheckBox checkBoxBookmark;

  @NonNull
  public final CheckBox checkBoxC;

  @NonNull
  public final CheckBox checkBoxD;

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

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerViewNumber;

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

  @NonNull
  public final TextView textTimeRemaining;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, such as the
   * sixteen TextViews, so the call in bind must keep this exact order. Swapping two same-typed
   * arguments still compiles but binds each field to the wrong view.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomButtonsSeparator, @NonNull TextView btnClearSelection,
      @NonNull ImageView btnExpand, @NonNull TextView btnFinish, @NonNull TextView btnInfo,
      @NonNull TextView btnNext, @NonNull TextView btnPrevious, @NonNull TextView btnReportQuestion,
      @NonNull CheckBox checkBoxA, @NonNull CheckBox checkBoxB, @NonNull CheckBox checkBoxBookmark,
      @NonNull CheckBox checkBoxC, @NonNull CheckBox checkBoxD, @NonNull ImageView imgOptionA,
      @NonNull ImageView imgOptionB, @NonNull ImageView imgOptionC, @NonNull ImageView imgOptionD,
      @NonNull ImageView imgQuestion, @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB,
      @NonNull LinearLayout layoutBottomAttachedButton, @NonNull LinearLayout layoutC,
      @NonNull LinearLayout layoutD, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout layoutParent, @NonNull RecyclerView recyclerViewNumber,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView textD, @NonNull TextView textOptionA, @NonNull TextView textOptionB,
      @NonNull TextView textOptionC, @NonNull TextView textOptionD, @NonNull TextView textQuestion,
      @NonNull TextView textTimeRemaining) {
    // Every argument is stored as given and nothing here checks for null, so the non-null
    // guarantee rests on the checks in bind.
    this.rootView = rootView;
    this.bottomButtonsSeparator = bottomButtonsSeparator;
    this.btnClearSelection = btnClearSelection;
    this.btnExpand = btnExpand;
    this.btnFinish = btnFinish;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReportQuestion = btnReportQuestion;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.checkBoxBookmark = checkBoxBookmark;
    this.checkBoxC = checkBoxC;
    this.checkBoxD = checkBoxD;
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
    this.layoutHeader = layoutHeader;
    this.layoutParent = layoutParent;
    this.recyclerViewNumber = recyclerViewNumber;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textOptionA = textOptionA;
    this.textOptionB = textOptionB;
    this.textOptionC = textOptionC;
    this.textOptionD = textOptionD;
    this.textQuestion = textQuestion;
    this.textTimeRemaining = textTimeRemaining;
  }

  /**
   * Narrows the View return of ViewBinding to RelativeLayout, which holds because bind casts the
   * root to that type before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and LayoutInflater cannot turn the root's layout_
   * attributes into LayoutParams. Use the three-argument form when those matter.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's LayoutParams, without
    // adding the root to it. Attaching happens below, once, and only if asked.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception propagates with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every id below. Each step assigns id
   * before its lookup, so when a result is null and the block is left, id names exactly the view
   * that was not found.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not layout order, so with several views
      // absent the error names the earliest one here. For example, if both btnNext and textA are
      // missing, id stops at R.id.btnNext.
      id = R.id.bottomButtonsSeparator;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. A view that has the id but is another class fails the assignment with
      // ClassCastException instead of reaching the null check.
      View bottomButtonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsSeparator == null) {
        break missingId;
      }

      id = R.id.btnClearSelection;
      TextView btnClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelection == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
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

      id = R.id.checkBoxA;
      CheckBox checkBoxA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxA == null) {
        break missingId;
      }

      id = R.id.checkBoxB;
      CheckBox checkBoxB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxB == null) {
        break missingId;
      }

      // checkBoxBookmark sits between checkBoxB and checkBoxC because the order is alphabetical by
      // id name.
      id = R.id.checkBoxBookmark;
      CheckBox checkBoxBookmark = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBookmark == null) {
        break missingId;
      }

      id = R.id.checkBoxC;
      CheckBox checkBoxC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxC == null) {
        break missingId;
      }

      id = R.id.checkBoxD;
      CheckBox checkBoxD = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxD == null) {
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

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root itself serves as layoutParent instead of being searched for. The cast throws
      // ClassCastException for a non-RelativeLayout root, but only after the twenty-four lookups
      // above have all succeeded, so a missing view among them is reported first.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.recyclerViewNumber;
      RecyclerView recyclerViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumber == null) {
        break missingId;
      }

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

      // Last lookup. Passing it means all thirty-five looked-up views exist with matching types,
      // and the binding is built.
      id = R.id.textTimeRemaining;
      TextView textTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textTimeRemaining == null) {
        break missingId;
      }

      // The root is cast again here for rootView. The argument order matches the constructor's
      // parameter list one for one.
      return new ActivityTestBinding((RelativeLayout) rootView, bottomButtonsSeparator,
          btnClearSelection, btnExpand, btnFinish, btnInfo, btnNext, btnPrevious,
          btnReportQuestion, checkBoxA, checkBoxB, checkBoxBookmark, checkBoxC, checkBoxD,
          imgOptionA, imgOptionB, imgOptionC, imgOptionD, imgQuestion, layoutA, layoutB,
          layoutBottomAttachedButton, layoutC, layoutD, layoutHeader, layoutParent,
          recyclerViewNumber, textA, textB, textC, textD, textOptionA, textOptionB, textOptionC,
          textOptionD, textQuestion, textTimeRemaining);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a plain NullPointerException, so callers that want to handle a missing view
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
