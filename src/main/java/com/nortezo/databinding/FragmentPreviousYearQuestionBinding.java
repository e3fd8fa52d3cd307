/*
 * Gives typed access to fragment_previous_year_question, whose only bound child is rvList. The two
 * inflate overloads delegate to bind. bind performs the id lookup and is the only place that calls
 * the private constructor, so a returned binding never carries a missing list.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

/**
 * Binding for fragment_previous_year_question, rooted at a RelativeLayout that holds the document list rvList.
 */
public final class FragmentPreviousYearQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPreviousYearQuestionBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousYearQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousYearQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters on root. The
    // following lines add root to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_previous_year_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousYearQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: a null lookup breaks out, and id then holds
    // the id that was not found.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting rootView requires the inflated or supplied root to be a RelativeLayout.
      return new FragmentPreviousYearQuestionBinding((RelativeLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
