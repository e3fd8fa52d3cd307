/*
 * Shows a list of VideoCategory items passed in through the constructor and sends each tap to a
 * screen chosen by the item's access flag and type. onCreateView inflates the binding and calls
 * getData, which attaches a VideoCategoryAdapter and a click listener. The listener sends
 * accessible items to playVideo and all others to SubscriptionActivity. playVideo picks the target
 * screen from the item's type and file URL, and the fields coursecode, documenttype and courseId
 * are only read when those intents are built.
 */
package com.nortezo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.VideoDetailsActivity;
import com.nortezo.activities.VideosActivity2;
import com.nortezo.activities.WebViewActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.adapter.VideoCategoryAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.FragmentLiveClassBinding;
import com.nortezo.model.Doc;
import com.nortezo.model.VideoCategory;
import com.nortezo.utils.FileUtils;

import java.util.ArrayList;

/**
 *  this fragment use for list of live classes
 */

public class LiveClassFragment extends Fragment {

    private FragmentLiveClassBinding binding;
    private ArrayList<VideoCategory> videoList;
    private String coursecode;
    private String documenttype;
    private String courseId;


    /**
     * Leaves every field null, so getData attaches no adapter to the list and a fragment built
     * this way shows nothing.
     */
    public LiveClassFragment() {
    }

    /**
     * Keeps the list in a field, and the click listener reads the clicked item from this same
     * field by adapter position.
     */
    public LiveClassFragment(ArrayList<VideoCategory> videoList, String coursecode, String documenttype, String courseId) {
        this.videoList = videoList;
        this.coursecode = coursecode;
        this.documenttype = documenttype;
        this.courseId = courseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentLiveClassBinding.inflate(inflater, container, false);

        getData();
        return binding.getRoot();
    }

    private void getData() {
        // The adapter is built even for a null list, but it is attached to the RecyclerView only
        // when the list exists.
        VideoCategoryAdapter adapter = new VideoCategoryAdapter(videoList);
        if (videoList != null) {
            binding.rvLiveClass.setHasFixedSize(true);
            binding.rvLiveClass.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(position -> {
            // An item counts as accessible only when getIsAccessible returns exactly "1"; null or
            // any other value opens the subscription screen with the course code, the course id
            // and the fixed target "Videos".
            VideoCategory videoCategory = videoList.get(position);
            if ("1".equals(videoCategory.getIsAccessible())) {
                playVideo(videoCategory);
            } else {
                if (videoCategory.getIsAccessible() != null && videoCategory.getIsAccessible().equals("1")) {
                    playVideo(videoCategory);
                } else {
                    Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
                    intent.putExtra("class_name", coursecode);
                    intent.putExtra("CourseId", courseId);
                    intent.putExtra("subscriptionfor", "Videos");
                    startActivity(intent);
                }
            }
            // Runs after either branch, so the transition animation plays whether the item opened
            // or the subscription screen did.
            Comm.animateActivity(requireActivity());
        });
    }

    private void playVideo(VideoCategory videoCategory) {

        // Type "1" items open a single file or document; every other type opens VideosActivity2
        // with the item's id and title, the fragment's course code and document type, and the
        // static CourseDetailsActivity.isPaid flag.
        if (videoCategory.getType().equals("1")) {
            // without a file url the item is opened as a document, a pdf url goes to the web view
            boolean isVideoUrl = false, hasNoFileUrl = true;

            if (videoCategory.getFileUrl() != null && !TextUtils.isEmpty(videoCategory.getFileUrl())) {
                // For example, a URL that FileUtils maps to a mime type containing "pdf" leaves
                // both flags false and reaches the web view branch, while a null mime type is
                // treated as a video.
                String fileMimeType = FileUtils.getMimeType(videoCategory.getFileUrl());
                if (fileMimeType != null && fileMimeType.contains("pdf")) {
                    isVideoUrl = false;
                } else isVideoUrl = true;
                hasNoFileUrl = false;
            }
            if (isVideoUrl) {
                // The whole item is serialized to JSON with Gson under the "data" extra.
                startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                        .putExtra("data", new Gson().toJson(videoCategory)));
            } else if (hasNoFileUrl) {
                // Only the item id is copied into the Doc, so AnswerListActivity receives a JSON
                // object with just that field set.
                Doc doc = new Doc();
                doc.setId(videoCategory.getId());
                Intent intent = new Intent(getContext(), AnswerListActivity.class);
                intent.putExtra("data", new Gson().toJson(doc));
                getContext().startActivity(intent);
                Comm.animateActivity((Activity) getContext());
            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title_toolbar", "");
                // The address is the thumb URL with the file URL appended to it, and the toolbar
                // title is left empty.
                intent.putExtra("data", videoCategory.getThumbUrl() + videoCategory.getFileUrl());
                getContext().startActivity(intent);
            }
        } else {
            startActivity(new Intent(getActivity(), VideosActivity2.class)
                    .putExtra("id", videoCategory.getId())
                    .putExtra("toolbar_title", videoCategory.getTitle())
                    .putExtra("coursecode", coursecode)
                    .putExtra("isAccessible", CourseDetailsActivity.isPaid)
                    .putExtra("doctype", documenttype));
        }
    }
}
