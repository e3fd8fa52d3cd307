/*
 * Shows the test sets of a course and, when one is tapped, either starts the exam or sends the
 * user to subscribe. The choice rests on CourseDetailsActivity.isPaid, read at tap time: "1" leads
 * through startTest to ExamInstructionActivity, and any other value opens SubscriptionActivity.
 * The set list and course identifiers come only from the four-argument constructor.
 */
package com.nortezo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.adapter.SetNotesAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.FragmentTestBinding;
import com.nortezo.model.Set;

import java.util.List;

public class TestFragment extends Fragment {
  private FragmentTestBinding binding;
  /**
   * Null when the fragment is built with the no-argument constructor, which is also the one the
   * system uses to recreate a fragment; the empty layout then shows.
   */
  private List<Set> setList;
  private String coursecode, documenttype, courseId;

  public TestFragment() {
  }

  public TestFragment(List<Set> setList, String coursecode, String documenttype, String courseId) {
    this.setList = setList;
    this.coursecode = coursecode;
    this.documenttype = documenttype;
    this.courseId = courseId;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentTestBinding.inflate(inflater, container, false);
    getData();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared here so the fragment holds no view after it is destroyed; onCreateView builds a new
    // binding.
    binding = null;
  }

  private void getData() {

    // The adapter is built and given a click listener even when the list is empty, but it is
    // attached to the view only when there is at least one set.
    SetNotesAdapter adapter = new SetNotesAdapter(setList, CourseDetailsActivity.isPaid);
    if (setList != null && setList.size() > 0) {
      binding.rvLiveClass.setAdapter(adapter);
      binding.rvNoDocFound.layoutNoDocumentFound.setVisibility(View.GONE);
    } else {
      binding.rvNoDocFound.layoutNoDocumentFound.setVisibility(View.VISIBLE);
    }

    adapter.setOnItemClickListener(position -> {
      Set item = setList.get(position);
      // isPaid must be non-null here, or equals throws; because it is read at tap time, a change
      // made after the view was built still applies.
      if (CourseDetailsActivity.isPaid.equals("1")) {
        startTest(item);
      } else {
        // Unpaid taps go to subscription with this fragment's course code and id, and "Videos" as
        // the subscription target.
        Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
        intent.putExtra("class_name", coursecode);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("subscriptionfor", "Videos");
        startActivity(intent);
      }
    });
  }

  private void startTest(Set set) {
    // Tries the string flag first, then CourseDetailsActivity.isPaid(); both branches open
    // ExamInstructionActivity with the set id, its package id and a fade transition.
    if (CourseDetailsActivity.isPaid.equals("1")) {
      Intent intent = new Intent(requireActivity(), ExamInstructionActivity.class);
      intent.putExtra("set_id", set.getID());
      intent.putExtra("id", set.getPackageID());
      requireActivity().startActivity(intent);
      requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    } else if (CourseDetailsActivity.isPaid()) {
      Intent intent = new Intent(requireActivity(), ExamInstructionActivity.class);
      intent.putExtra("set_id", set.getID());
      intent.putExtra("id", set.getPackageID());
      requireActivity().startActivity(intent);
      requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    } else {
      // Otherwise starts SubscriptionActivity in a new task, with course data from
      // CourseDetailsActivity and "MockTest" as the target, then passes the host activity to
      // Comm.finishAfterTransition.
      Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
      intent.putExtra("class_name", CourseDetailsActivity.getCourseCode());
      intent.putExtra("CourseId", CourseDetailsActivity.getcourseid());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("subscriptionfor", "MockTest");
      requireActivity().startActivity(intent);
      Comm.finishAfterTransition(requireActivity());
    }
  }
}
