/*
 * Builds the three pages of a ViewPager2 for one course: live classes from the video list, PDF
 * notes, and tests from the set list. Every page receives the same course code, document type and
 * course id held from the constructor, and each fragment is created fresh for its position.
 */
package com.nortezo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nortezo.fragments.LiveClassFragment;
import com.nortezo.fragments.PdfNotesFragment;
import com.nortezo.fragments.TestFragment;
import com.nortezo.model.PdfNotes;
import com.nortezo.model.Set;
import com.nortezo.model.VideoCategory;

import java.util.ArrayList;
import java.util.List;

public class ViewStateAdapter extends FragmentStateAdapter {
    List<Set> setList;
    List<PdfNotes> notesList;
    ArrayList<VideoCategory> videoList;
    String coursecode, documenttype, doctype, courseId;

    /**
     * The lists are passed on to the fragments by reference when each page is created.
     */
    public ViewStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            List<Set> setList, List<PdfNotes> notesList, ArrayList<VideoCategory> videoList,
                            String coursecode, String documenttype, String doctype, String courseId) {
        super(fragmentManager, lifecycle);
        this.setList = setList;
        this.notesList = notesList;
        this.videoList = videoList;
        this.coursecode = coursecode;
        this.documenttype = documenttype;
        this.doctype = doctype;
        this.courseId = courseId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new LiveClassFragment(videoList, coursecode, documenttype, courseId);
            case 1:
                return new PdfNotesFragment(notesList, coursecode, documenttype, courseId);

            default:
                // Position 2, the last of the fixed three pages, lands here and opens the tests
                // page.
                return new TestFragment(setList, coursecode, documenttype, courseId);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the cases above, even when a list is empty.
        return 3;
    }
}
