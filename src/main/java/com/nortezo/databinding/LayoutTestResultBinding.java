/*
 * Binds layout_test_result, a LinearLayout root carrying a close ImageView, a view-answers text
 * button, four PieChartView charts from the hellocharts library, and eight text views for marks,
 * answer counts, set name and ranks. inflate hands the inflated root to bind. bind resolves the
 * fourteen children by id in alphabetical field order, casting the root itself in place of a
 * lookup. If all are found it builds the binding; otherwise it throws with the first missing id.
 * No chart is configured here, so callers must supply chart data after binding.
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

import lecho.lib.hellocharts.view.PieChartView;

/**
 * All view fields are final and assigned only by the private constructor, so each binding keeps
 * the views from one inflation.
 */
public final class LayoutTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseResultLayout;

  @NonNull
  public final TextView btnViewAnswers;

  @NonNull
  public final PieChartView chartAverageScore;

  @NonNull
  public final PieChartView chartExamAnalysis;

  @NonNull
  public final PieChartView chartTopperScore;

  @NonNull
  public final PieChartView chartYourScore;

  /**
   * This is the same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final LinearLayout layoutTestResult;

  @NonNull
  public final TextView textCorrectAnswers;

  @NonNull
  public final TextView textIncorrectAnswers;

  @NonNull
  public final TextView textMarksObtained;

  @NonNull
  public final TextView textNotAttemptedQuestions;

  @NonNull
  public final TextView textSetName;

  @NonNull
  public final TextView textTotalMarks;

  @NonNull
  public final TextView textTotalRank;

  @NonNull
  public final TextView textYourRank;

  private LayoutTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseResultLayout, @NonNull TextView btnViewAnswers,
      @NonNull PieChartView chartAverageScore, @NonNull PieChartView chartExamAnalysis,
      @NonNull PieChartView chartTopperScore, @NonNull PieChartView chartYourScore,
      @NonNull LinearLayout layoutTestResult, @NonNull TextView textCorrectAnswers,
      @NonNull TextView textIncorrectAnswers, @NonNull TextView textMarksObtained,
      @NonNull TextView textNotAttemptedQuestions, @NonNull TextView textSetName,
      @NonNull TextView textTotalMarks, @NonNull TextView textTotalRank,
      @NonNull TextView textYourRank) {
    this.rootView = rootView;
    this.btnCloseResultLayout = btnCloseResultLayout;
    this.btnViewAnswers = btnViewAnswers;
    this.chartAverageScore = chartAverageScore;
    this.chartExamAnalysis = chartExamAnalysis;
    this.chartTopperScore = chartTopperScore;
    this.chartYourScore = chartYourScore;
    this.layoutTestResult = layoutTestResult;
    this.textCorrectAnswers = textCorrectAnswers;
    this.textIncorrectAnswers = textIncorrectAnswers;
    this.textMarksObtained = textMarksObtained;
    this.textNotAttemptedQuestions = textNotAttemptedQuestions;
    this.textSetName = textSetName;
    this.textTotalMarks = textTotalMarks;
    this.textTotalRank = textTotalRank;
    this.textYourRank = textYourRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, and the optional addView below does. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestResultBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first required view that was not found.
    int id;
    // Because lookups stop at the first gap, a layout missing both chartYourScore and textYourRank
    // reports only chartYourScore. The views found before the gap are discarded.
    missingId: {
      id = R.id.btnCloseResultLayout;
      ImageView btnCloseResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseResultLayout == null) {
        break missingId;
      }

      id = R.id.btnViewAnswers;
      TextView btnViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswers == null) {
        break missingId;
      }

      id = R.id.chartAverageScore;
      // The expected type comes from the variable. A view with this id that is not a PieChartView
      // throws ClassCastException on assignment rather than being reported as missing.
      PieChartView chartAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (chartAverageScore == null) {
        break missingId;
      }

      id = R.id.chartExamAnalysis;
      PieChartView chartExamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (chartExamAnalysis == null) {
        break missingId;
      }

      id = R.id.chartTopperScore;
      PieChartView chartTopperScore = ViewBindings.findChildViewById(rootView, id);
      if (chartTopperScore == null) {
        break missingId;
      }

      id = R.id.chartYourScore;
      PieChartView chartYourScore = ViewBindings.findChildViewById(rootView, id);
      if (chartYourScore == null) {
        break missingId;
      }

      // This cast sits between the chart and text lookups. A root that is not a LinearLayout
      // aborts bind here with ClassCastException, and no missing-view message is produced.
      LinearLayout layoutTestResult = (LinearLayout) rootView;

      id = R.id.textCorrectAnswers;
      TextView textCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.textIncorrectAnswers;
      TextView textIncorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textIncorrectAnswers == null) {
        break missingId;
      }

      id = R.id.textMarksObtained;
      TextView textMarksObtained = ViewBindings.findChildViewById(rootView, id);
      if (textMarksObtained == null) {
        break missingId;
      }

      id = R.id.textNotAttemptedQuestions;
      TextView textNotAttemptedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textNotAttemptedQuestions == null) {
        break missingId;
      }

      id = R.id.textSetName;
      TextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.textTotalMarks;
      TextView textTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (textTotalMarks == null) {
        break missingId;
      }

      id = R.id.textTotalRank;
      TextView textTotalRank = ViewBindings.findChildViewById(rootView, id);
      if (textTotalRank == null) {
        break missingId;
      }

      id = R.id.textYourRank;
      TextView textYourRank = ViewBindings.findChildViewById(rootView, id);
      if (textYourRank == null) {
        break missingId;
      }

      // Sixteen arguments are passed in the constructor's parameter order. Nine are TextViews and
      // four are PieChartViews, so a swap within either group would compile yet wire the wrong
      // view to a field.
      return new LayoutTestResultBinding((LinearLayout) rootView, btnCloseResultLayout,
          btnViewAnswers, chartAverageScore, chartExamAnalysis, chartTopperScore, chartYourScore,
          layoutTestResult, textCorrectAnswers, textIncorrectAnswers, textMarksObtained,
          textNotAttemptedQuestions, textSetName, textTotalMarks, textTotalRank, textYourRank);
    }
    // For example, if every view up to textMarksObtained is found but textNotAttemptedQuestions is
    // absent, id is R.id.textNotAttemptedQuestions. The message then ends with
    // package:id/textNotAttemptedQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
