/*
 * Lists the PDF notes handed in through the constructor in a RecyclerView, or shows a no-document
 * layout when the list is null or empty. Clicks are gated on the static
 * CourseDetailsActivity.isPaid flag. The value "1" opens the note in ViewDocActivity as a Doc
 * serialized with Gson, and any other value opens SubscriptionActivity with the course code and
 * id. The layout is reached through view binding created in onCreateView.
 */
package com.nortezo.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.adapter.PdfNotesAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.FragmentPdfNotesBinding;
import com.nortezo.model.Doc;
import com.nortezo.model.PdfNotes;

import java.util.List;

public class PdfNotesFragment extends Fragment {
    /**
     * Created in onCreateView; getData reads it right away to fill the list or show the empty
     * layout.
     */
    private FragmentPdfNotesBinding binding;
    /**
     * This field and the three below are filled only by the four-argument constructor. When the
     * fragment is built with the no-argument constructor they stay null, and getData shows the
     * no-document layout.
     */
    private List<PdfNotes> pdfNotesList ;
    private String documenttype;
    private String coursecode;
    private String courseId;


    public PdfNotesFragment() {
    }

    public PdfNotesFragment(List<PdfNotes> pdfNotesList, String coursecode, String documenttype, String courseId) {
        this.pdfNotesList = pdfNotesList;
        this.coursecode = coursecode;
        this.documenttype = documenttype;
        this.courseId =courseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPdfNotesBinding.inflate(inflater, container, false);
        getData();
        return binding.getRoot();
    }

    private void getData() {
        // The adapter is built even for a null or empty list, but it is attached only when there
        // are notes, so clicks can arrive only for a non-empty list.
        PdfNotesAdapter adapter = new PdfNotesAdapter(pdfNotesList, CourseDetailsActivity.isPaid);
        if (pdfNotesList != null && pdfNotesList.size()>0) {
            binding.rvNoDocFound.layoutNoDocumentFound.setVisibility(View.GONE);
            binding.rvPdfNotes.setAdapter(adapter);
        } else {
            binding.rvNoDocFound.layoutNoDocumentFound.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClickListener(position -> {
            // The paid check runs again on every click, so a change to the static flag after the
            // list is built takes effect on the next tap.
            if (CourseDetailsActivity.isPaid.equals("1")) {
                showPdf(pdfNotesList.get(position));
            }else {
                Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                // Unpaid users go to SubscriptionActivity with the course code and id from the
                // constructor and "Videos" as the subscriptionfor extra.
                intent.putExtra("class_name", coursecode);
                intent.putExtra("CourseId",courseId);
                intent.putExtra("subscriptionfor", "Videos");
                startActivity(intent);
            }
        });
    }

    private void showPdf(PdfNotes model) {
        if (CourseDetailsActivity.isPaid.equals("1")){
            // Copies every PdfNotes field into a Doc, which ViewDocActivity receives as Gson JSON
            // under "data", opened with a scene-transition animation.
            Doc doc = new Doc();
            doc.setId(model.ID);
            doc.setDate(model.DocumentsDATE);
            doc.setForWhat(model.DocumentsFOR);
            doc.setSection(model.Section);
            doc.setType(model.Type);
            doc.setTitle(model.DocumentsTitle);
            doc.setText(model.DocumentsTEXT);
            doc.setName(model.DocumentsName);
            doc.setDocumentUrl(model.DocumentsNameURL);
            doc.setCreatedDate(model.CreatedDate);
            doc.setImageName(model.ImageName);
            doc.setImageUrl(model.ImageNameURL);
            doc.setCreatedBy(model.CreatedbyUser);
            doc.setDocumentLinkType(model.DocuementLinkType);

            Intent intent = new Intent(requireActivity(), ViewDocActivity.class);
            intent.putExtra("data", new Gson().toJson(doc));
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(requireActivity());
            requireActivity().startActivity(intent, activityOptions.toBundle());

        }else if (CourseDetailsActivity.isPaid()) {
            // Passes the note's ID as set_id and its PackageID as id, with a fade in and out.
            Intent inst = new Intent(requireActivity(), ExamInstructionActivity.class);
            inst.putExtra("set_id", model.ID);
            inst.putExtra("id", model.PackageID);
            requireActivity().startActivity(inst);
            requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Course code and id come from CourseDetailsActivity's static getters here, not from
            // this fragment's fields. The new-task flag is set and the host finishes after its
            // transition.
            Intent it = new Intent(requireActivity(), SubscriptionActivity.class);
            it.putExtra("class_name", CourseDetailsActivity.getCourseCode());
            it.putExtra("CourseId",CourseDetailsActivity.getcourseid());
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("subscriptionfor", "MockTest");
            requireActivity().startActivity(it);
            Comm.finishAfterTransition(requireActivity());
        }
    }
}
