/*
 * Fetches the current user's quiz packages from the server as soon as the view is created, turns
 * each entry of the PACKAGE array into a PackageItem flagged as purchased, and shows them in a
 * two-column grid. Selecting a package opens SetsActivity with that item serialized to JSON. The
 * request runs asynchronously through Retrofit, and its callbacks hide the progress overlay and
 * then fill the grid, show the no-record layout or report an error. showProgress and
 * showNoRecordFound keep those two overlays from being visible together.
 */
package com.nortezo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.QuizListActivity;
import com.nortezo.activities.SetsActivity;
import com.nortezo.adapter.PackageAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.PackageItem;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasedQuizzesFragment extends Fragment {

    private static final String TAG = "PurchasedQuizzesFragment";

    /**
     * getContext() returns null while the fragment is not attached, so this holds null until
     * onAttach replaces it with the real context.
     */
    private Context context = getContext();
    /**
     * Stays null when the attached context is not an Activity; it is passed as is to
     * Comm.closeKeyboard and Comm.animateActivity.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private RelativeLayout layoutNoTestFound, layoutProgress;
    private QuizListActivity quizListActivity;

    public PurchasedQuizzesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a QuizListActivity, otherwise this cast throws ClassCastException; its
        // languageId is read when the request is built.
        quizListActivity = (QuizListActivity) getActivity();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchased_quizzes, container, false);
        // init must run first, because getPackages calls showProgress at once, and that needs
        // layoutProgress and layoutNoTestFound already looked up.
        init(view);
        getPackages();
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void getPackages() {

        // show progressbar till we fetch the data from server.
        showProgress(true);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments are positional and must match the order of GetDataService.getPackages; this
        // screen sends view type "1" and leaves the last three parameters empty.
        Call<Object> call = service.getPackages(
                Comm.userId(context), // user id
                Comm.password(context), // password
                "application/json",
                "com.nortezo", // package name
                "Quiz", // module name
                "1", // view type
                quizListActivity.languageId, // language id
                "",
                "",
                ""
        );
        // enqueue returns at once and the request runs in the background; Retrofit delivers
        // onResponse or onFailure later on the main thread, which is why they can touch views
        // directly.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // The converted body is turned back into a JSON string so org.json can walk it; a
                // null body, as on an HTTP error status, becomes the text "null", which
                // validateJson then judges.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);
                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject jObj = new JSONObject(strJson);
                        // A missing RESPONSE key or an empty array throws JSONException and lands
                        // in the catch below; optString gives "" for a missing code, which takes
                        // the else branch. For example, ResponseCode "200" fills the grid, while
                        // "404" shows the no-record layout.
                        JSONArray arrResponse = jObj.getJSONArray("RESPONSE");
                        String responseMessage = arrResponse.getJSONObject(0).optString("ResponseMessage");
                        if (arrResponse.getJSONObject(0).optString("ResponseCode").equals("200")) {
                            showProgress(false);
                            // An empty PACKAGE array still reaches the adapter, giving an empty
                            // grid rather than the no-record layout.
                            JSONArray arr = jObj.getJSONArray("PACKAGE");
                            ArrayList<PackageItem> itemArrayList = new ArrayList<>();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.getJSONObject(i);
                                PackageItem item = new PackageItem();
                                // getString and getInt throw on any missing key, so one incomplete
                                // entry sends the whole response to the catch block.
                                item.setId(jsonObject.getString("ID"));
                                item.setName(jsonObject.getString("Name"));
                                item.setDetails(jsonObject.getString("Details"));
                                // Validity must be numeric or a numeric string; 30 and "30" both
                                // end up as "30".
                                item.setValidity(String.valueOf(jsonObject.getInt("Validity")));
                                item.setExpiryDate(String.valueOf(jsonObject.getString("ExpiryDate")));
                                item.setCost(jsonObject.getString("Cost"));
                                item.setTotalSet(jsonObject.getInt("TotalSet"));
                                item.setDefaultSetId(jsonObject.getString("DefaultSetID"));
                                item.setImageUrl(jsonObject.getString("ImageNameURL"));
                                item.setPackageBenefits(jsonObject.getString("PackageBenefits"));
                                // Every item here is flagged purchased and typed "Quiz", whatever
                                // the server sends.
                                item.setPurchased(true);
                                item.setType("Quiz");
                                itemArrayList.add(item);
                            }
                            // A new adapter replaces any earlier one each time a successful
                            // response arrives.
                            PackageAdapter adapter = new PackageAdapter(context, itemArrayList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                            // The selected item reaches SetsActivity as a Gson JSON string under
                            // the "data" extra.
                            adapter.setOnPackageItemSelectedLister(packageItem -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(packageItem));
                                startActivity(intent);
                                Comm.animateActivity(activity);
                            });
                        } else {
                            // showNoRecordFound(true) also hides the progress overlay, so no
                            // separate call is needed here.
                            showNoRecordFound(true);
                            Log.e(TAG, "getPackages -> onResponse: " + responseMessage);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getPackages -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    Log.e(TAG, "getPackages -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            // Called when the request cannot complete, such as with no connection or on a timeout;
            // progress is hidden before the dialog shows.
            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Log.e(TAG, "getPackages -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });

    }

    /**
     * Show/Hide progressbar.
     *
     * @param flag true to show progressbar, false to hide progressbar.
     */
    private void showProgress(boolean flag) {
        // Every toggle, on or off, closes the soft keyboard first.
        Comm.closeKeyboard(activity);
        if (flag) {
            // Showing progress hides the no-record layout, and showNoRecordFound(true) in turn
            // hides progress; this never loops, since each calls the other only with false, and
            // the false branches call nothing.
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Show/Hide no record/docs/test found message.
     *
     * @param flag true to show no record/docs/test found message, false to hide.
     */
    private void showNoRecordFound(boolean flag) {
        if (flag) {
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }
}
