/*
 * Shows a list of current-affairs documents fetched from the document service. onCreateView
 * inflates the binding, creates the progress dialog and calls getData, which sends the stored user
 * id and password with the "CurrentAffairs" category. When the reply arrives, the
 * "CategoryDataLists" array is turned into Doc objects and handed to a NotesAdapter on rvList. A
 * reply that fails validation or parsing logs the problem and shows an error toast, and a failed
 * call shows a connection-timeout dialog.
 */
package com.nortezo.activities.acts.frag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nortezo.adapter.NotesAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.FragmentCurrentAffairsBinding;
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

public class CurrentAffairsFragment extends Fragment {
    private static final String TAG = "CurrentAffairsFragment";
    private FragmentCurrentAffairsBinding binding;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCurrentAffairsBinding.inflate(inflater, container, false);
        // Created before getData runs, because getData calls showProgress synchronously before the
        // request is sent.
        progressDialog = new ProgressDialog(requireActivity());
        getData();
        return binding.getRoot();
    }

    private void getData() {
        progressDialog.showProgress();
        // The call is enqueued, so the reply comes back later on the callback below and
        // onCreateView returns at once. The "CurrentAffairs" argument selects the category that is
        // listed.
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getDocumentArrayForStudent(Comm.userId(requireActivity()), Comm.password(requireActivity()), "application/json", "com.nortezo", "CurrentAffairs", "", "").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissed before the activity check, so the dialog is closed even when the
                // fragment was detached while the request was in flight.
                progressDialog.dismissProgress();
                // A detached fragment has no activity, and requireActivity below would throw
                // IllegalStateException, so the reply is dropped.
                if (getActivity() == null) return;
                // Retrofit hands back a generic Object, so Gson writes it back out as JSON text
                // for the org.json parser. A null body becomes the text "null".
                String strJson = new Gson().toJson(response.body());
                if (new ServerResponse(requireActivity()).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // getJSONArray throws JSONException when the key is missing, which sends
                        // control to the catch block and shows the error toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("CategoryDataLists");
                        ArrayList<Doc> docList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            Doc document = new Doc();
                            // optString returns an empty string for a missing key, so absent
                            // fields leave blanks in the Doc instead of aborting the whole list.
                            document.setCategoryId(jsonObject1.optString("DocumentCategoryID"));
                            document.setCategoryName(jsonObject1.optString("DocumentCategoryName"));
                            document.setSubCategoryId(jsonObject1.optString("DocumentSubCategoryID"));
                            document.setSubCategoryName(jsonObject1.optString("DocumentSubCategoryName"));
                            document.setId(jsonObject1.optString("ID"));
                            document.setDate(jsonObject1.optString("DocumentsDATE"));
                            document.setTitle(jsonObject1.optString("DocumentsTitle"));
                            document.setText(jsonObject1.optString("DocumentsTEXT"));
                            document.setName(jsonObject1.optString("DocumentsName"));
                            document.setDocumentUrl(jsonObject1.optString("DocumentsURL"));
                            document.setImageName(jsonObject1.optString("ImageName"));
                            document.setImageUrl(jsonObject1.optString("ImageURL"));
                            document.setDocumentLinkType(jsonObject1.optString("DocuementLinkType"));
                            document.setViewType(jsonObject1.optString("ViewType"));

                            // Unlike the fields above, this array must be present; a missing
                            // "CategoryData_LevelOne" throws and abandons the whole list.
                            JSONArray subItems = jsonObject1.getJSONArray("CategoryData_LevelOne");
                            // The fallback "null" covers an empty array, and a JSON null in slot 0
                            // also prints as "null". For example, [] gives "null" and so false,
                            // while [{"ID":"5"}] gives the object's text and so true.
                            String subItemValue = subItems.optString(0, "null");
                            document.setHasSubItems(!subItemValue.equals("null"));

                            docList.add(document);
                        }
                        // A new adapter replaces whatever rvList showed before. It receives the
                        // parsed list together with the raw array text.
                        NotesAdapter adapter = new NotesAdapter(docList, jsonArray.toString());
                        binding.rvList.setAdapter(adapter);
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
                // Same detached-fragment guard as in onResponse, since requireActivity is used for
                // the dialog.
                if (getActivity() == null) return;
                Log.e(TAG, "getDocuments -> onFailure: " + t.getMessage());
                Comm.dialogConnectionTimeout(requireActivity());
            }
        });
    }
}
