/*
 * Binds the list_item_set layout, rooted at a CardView, to seven final child views: six TextViews
 * and one LinearLayout. Callers get an instance from inflate, which builds the tree, or from bind
 * on an existing tree. bind looks up each id in field order, throws on the first one not found,
 * and calls the private constructor only when all are present. The root itself is kept separately
 * and exposed through getRoot.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ListItemSetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textCorrectMarks;

  @NonNull
  public final TextView textExamTime;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNegativeMarks;

  @NonNull
  public final TextView textTotalQuestion;

  private ListItemSetBinding(@NonNull CardView rootView, @NonNull TextView btnTry,
      @NonNull LinearLayout layoutTop, @NonNull TextView textCorrectMarks,
      @NonNull TextView textExamTime, @NonNull TextView textName,
      @NonNull TextView textNegativeMarks, @NonNull TextView textTotalQuestion) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.layoutTop = layoutTop;
    this.textCorrectMarks = textCorrectMarks;
    this.textExamTime = textExamTime;
    this.textName = textName;
    this.textNegativeMarks = textNegativeMarks;
    this.textTotalQuestion = textTotalQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card itself, not parent. When a parent is
    // given, it only shapes the card's layout params until addView attaches it. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnTry;
      // The declared type decides the cast applied to the looked-up view. A view of another class
      // here throws ClassCastException, which bind does not turn into the missing-view message.
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textCorrectMarks;
      TextView textCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectMarks == null) {
        break missingId;
      }

      id = R.id.textExamTime;
      TextView textExamTime = ViewBindings.findChildViewById(rootView, id);
      if (textExamTime == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNegativeMarks;
      TextView textNegativeMarks = ViewBindings.findChildViewById(rootView, id);
      if (textNegativeMarks == null) {
        break missingId;
      }

      id = R.id.textTotalQuestion;
      TextView textTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textTotalQuestion == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root is cast to CardView here.
      return new ListItemSetBinding((CardView) rootView, btnTry, layoutTop, textCorrectMarks,
          textExamTime, textName, textNegativeMarks, textTotalQuestion);
    }
    // Example: if btnTry, layoutTop and textCorrectMarks are found but textExamTime is not, id is
    // R.id.textExamTime and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
