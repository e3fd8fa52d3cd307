/*
 * Lists quiz packages from the server in a two-column grid, with items flagged as not purchased
 * and carrying MRP and discount. When Storage.isPackagePurchasedRequire is true, a filter spinner
 * drives loading: each selection fetches again with a filter derived from the spinner position.
 * Otherwise the filter row is hidden and one unfiltered fetch runs. The latest Retrofit call is
 * kept in packagesCall, so an older call is cancelled and its late callbacks are ignored.
 * Selecting a package opens SetsActivity with the item as JSON.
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
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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
import com.nortezo.utils.Storage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizzesFragment extends Fragment {

    private static final String TAG = "QuizzesFragment";

    /**
     * Null until onAttach, since the fragment has no host when fields are initialised.
     */
    private Context context = getContext();
    /**
     * Null when the attached context is not an Activity.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private RelativeLayout layoutNoTestFound, layoutProgress;
    /**
     * Set in onCreateView; its languageId goes into every request.
     */
    private QuizListActivity quizListActivity;
    /**
     * The most recent request, or null before the first fetch. The assignment and the callback
     * checks both run on the main thread, so a callback compares against the newest call.
     */
    private Call<Object> packagesCall;

    public QuizzesFragment() {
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
        // Requires a QuizListActivity host; any other activity makes this cast throw.
        quizListActivity = (QuizListActivity) getActivity();
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_quizzes, container, false);
        // No fetch starts here directly; init starts one, either at once or from the spinner
        // listener.
        init(view);
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        // With the flag set, nothing loads until the spinner reports a selection, and that
        // position becomes the flag for getPackages.
        if (Storage.isPackagePurchasedRequire(context)) {
            Spinner spinner = view.findViewById(R.id.spinnerFilter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each fetch cancels the earlier call, and only the latest call's
                    // response updates the adapter.
                    getPackages(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else  { // hide filter spinner
            // Without the filter, position 0 is used, which maps to an empty filter string.
            view.findViewById(R.id.layoutFilter).setVisibility(View.GONE);
            getPackages(0);
        }

    }

    /**
     * flag is a spinner position, and any value other than 1 or 2 sends no filter.
     */
    private void getPackages(int flag) {

        // show progressbar till we fetch the data from server.
        showProgress(true);

        // spinner position 1 -> "1", position 2 -> "0", otherwise no filter
        String pPress = flag == 1 ? "1" : flag == 2 ? "0" : "";
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Positional arguments matching GetDataService.getPackages: view type "0", with the filter
        // in the eighth slot.
        Call<Object> call = service.getPackages(
                Comm.userId(context), // user id
                Comm.password(context), // password
                "application/json",
                "com.nortezo", // package name
                "Quiz", // module name
                "0", // view type
                quizListActivity.languageId, // language id
                pPress, // filter
                "",
                ""
        );
        // The previous call is cancelled before the new one is enqueued; Retrofit then reports it
        // through onFailure, which the identity check there drops.
        if (packagesCall != null) packagesCall.cancel();
        packagesCall = call;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // A response from a superseded call is discarded, so a slow earlier filter cannot
                // overwrite the grid of a later one. For example, picking position 1 and then 2
                // quickly leaves only the result for filter "0" on screen.
                if (call != packagesCall) return;
                // A null body serializes to "null", which is left to validateJson.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);
                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject jObj = new JSONObject(strJson);
                        // A missing RESPONSE key or an empty array throws into the catch; a
                        // missing code reads as "" and shows the no-record layout.
                        JSONArray arrResponse = jObj.getJSONArray("RESPONSE");
                        String responseMessage = arrResponse.getJSONObject(0).optString("ResponseMessage");
                        if (arrResponse.getJSONObject(0).optString("ResponseCode").equals("200")) {
                            showProgress(false);
                            // An empty PACKAGE array gives an empty grid, not the no-record
                            // layout.
                            JSONArray arr = jObj.getJSONArray("PACKAGE");
                            ArrayList<PackageItem> itemArrayList = new ArrayList<>();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.getJSONObject(i);
                                PackageItem item = new PackageItem();
                                // Every listed key, MRP and Discount included, must be present in
                                // each entry, or the whole list goes to the catch.
                                item.setId(jsonObject.getString("ID"));
                                item.setName(jsonObject.getString("Name"));
                                item.setDetails(jsonObject.getString("Details"));
                                // Validity must be numeric; 30 becomes "30".
                                item.setValidity(String.valueOf(jsonObject.getInt("Validity")));
                                item.setExpiryDate(String.valueOf(jsonObject.getString("ExpiryDate")));
                                item.setCost(jsonObject.getString("Cost"));
                                item.setMrp(jsonObject.getString("MRP"));
                                item.setDiscount(jsonObject.getString("Discount"));
                                item.setTotalSet(jsonObject.getInt("TotalSet"));
                                item.setDefaultSetId(jsonObject.getString("DefaultSetID"));
                                item.setImageUrl(jsonObject.getString("ImageNameURL"));
                                item.setPackageBenefits(jsonObject.getString("PackageBenefits"));
                                // Items from this list are always marked not purchased.
                                item.setPurchased(false);
                                item.setType("Quiz");
                                itemArrayList.add(item);
                            }
                            // Each accepted response builds a new adapter and replaces the old
                            // one.
                            PackageAdapter adapter = new PackageAdapter(context, itemArrayList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                            // The chosen item goes to SetsActivity as a Gson JSON string under
                            // "data".
                            adapter.setOnPackageItemSelectedLister(packageItem -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(packageItem));
                                startActivity(intent);
                                Comm.animateActivity(activity);
                            });
                        } else {
                            // Also hides progress, through showProgress(false).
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

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // Skips cancelled or superseded calls, so cancelling on a new spinner selection
                // never raises the timeout dialog.
                if (call != packagesCall) return;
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
        // Closes the keyboard on every show or hide.
        Comm.closeKeyboard(activity);
        if (flag) {
            // Keeps the overlays exclusive; the mutual calls go only one level deep, because each
            // passes false.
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
