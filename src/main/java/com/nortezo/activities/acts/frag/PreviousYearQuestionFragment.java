/*
 * Loads the student's question-paper documents from the server and lists them in the view's
 * RecyclerView. onCreateView inflates the binding, shows a progress dialog and starts the request.
 * The Retrofit callback dismisses the dialog, turns the body back into JSON text with Gson and
 * checks it with ServerResponse. Each entry of CategoryDataLists then becomes a Doc for
 * NotesAdapter. Parse errors and invalid responses end in an error toast, and a failed call opens
 * the connection timeout dialog.
 */
package com.nortezo.activities.acts.frag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nortezo.adapter.NotesAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.FragmentPreviousYearQuestionBinding;
import com.nortezo.model.Doc;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousYearQuestionFragment extends Fragment {
    public static final String TAG = PreviousYearQuestionFragment.class.getSimpleName();
    /**
     * Created in onCreateView; the callback sets the adapter on its rvList, so it must exist
     * before any response arrives.
     */
    private FragmentPreviousYearQuestionBinding binding;
    /**
     * Shown before the request starts and dismissed first in both callbacks, whatever the outcome.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPreviousYearQuestionBinding.inflate(inflater, container, false);
        progressDialog = new ProgressDialog(requireActivity());
        // getData never shows the dialog itself, so it is shown here to cover the whole request.
        progressDialog.showProgress();
        getData();
        return binding.getRoot();
    }

    private void getData() {
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Credentials come from Comm for the current activity. The fixed arguments are the JSON
        // content type, the package name and the QuestionPaper category, followed by two empty
        // strings.
        Call<Object> call = getDataService.getDocumentArrayForStudent(Comm.userId(requireActivity()), Comm.password(requireActivity()), "application/json", "com.nortezo", "QuestionPaper", "", "");

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                progressDialog.dismissProgress();
                // Returns when the fragment is no longer attached, because requireActivity below
                // would then throw IllegalStateException. The dialog is still dismissed first.
                if (getActivity() == null) return;
                // The body is typed Object, so Gson serialises it back to text that org.json can
                // read.
                String strJson = new Gson().toJson(response.body());

                if (new ServerResponse(requireActivity()).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // getJSONArray throws JSONException if the key is missing, which lands in
                        // the catch below and shows the error toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("CategoryDataLists");

                        ArrayList<Doc> docList = new ArrayList<>();
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(index);
                            Doc doc = new Doc();
                            // optString yields an empty string for an absent key, so a missing
                            // field leaves a blank instead of failing.
                            doc.setCategoryId(jsonObject1.optString("DocumentCategoryID"));
                            doc.setCategoryName(jsonObject1.optString("DocumentCategoryName"));
                            doc.setSubCategoryId(jsonObject1.optString("DocumentSubCategoryID"));
                            doc.setSubCategoryName(jsonObject1.optString("DocumentSubCategoryName"));
                            doc.setId(jsonObject1.optString("ID"));
                            doc.setDate(jsonObject1.optString("DocumentsDATE"));
                            doc.setTitle(jsonObject1.optString("DocumentsTitle"));
                            doc.setText(jsonObject1.optString("DocumentsTEXT"));
                            doc.setName(jsonObject1.optString("DocumentsName"));
                            doc.setDocumentUrl(jsonObject1.optString("DocumentsURL"));
                            doc.setImageName(jsonObject1.optString("ImageName"));
                            doc.setImageUrl(jsonObject1.optString("ImageURL"));
                            doc.setDocumentLinkType(jsonObject1.optString("DocuementLinkType"));
                            doc.setViewType(jsonObject1.optString("ViewType"));
                            // True only when the first entry of CategoryData_LevelOne exists and
                            // is not JSON null. An empty array or a null first entry yields the
                            // fallback "null", so [] gives false while [{...}] gives true. A
                            // missing array throws and aborts the whole list.
                            doc.setHasSubItems(!jsonObject1.getJSONArray("CategoryData_LevelOne").optString(0, "null").equals("null"));
                            docList.add(doc);
                        }
                        // The adapter gets both the parsed list and the raw array text, with
                        // entries in the same order.
                        NotesAdapter notesAdapter = new NotesAdapter(docList, jsonArray.toString());
                        binding.rvList.setAdapter(notesAdapter);
                    } catch (JSONException e) {
                        Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                        Comm.toastError(requireActivity());
                    }
                } else {
                    Log.e(TAG, "getData -> onResponse: strJson is not valid");
                    Comm.toastError(requireActivity());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                progressDialog.dismissProgress();
                if (getActivity() == null) return;
                Log.e(TAG, "getDocuments -> onFailure: " + t.getMessage());
                Comm.dialogConnectionTimeout(requireActivity());
            }
        });

    }

}
