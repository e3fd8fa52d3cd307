/*
 * Fetches the user's purchased mock-test packages once, when the view is created, and shows them
 * in a two-column grid; tapping one opens SetsActivity with the package as JSON. The request
 * matches the unfiltered package request but with "1" as the sixth argument. Every parsed item is
 * marked purchased. showProgress and showNoRecordFound share the progress and no-result layouts
 * and never leave both visible. The host must be a MockTestListActivity, whose languageId is sent
 * with the request.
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
import com.nortezo.activities.MockTestListActivity;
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

public class PurchasedMockTestsFragment extends Fragment {

    private static final String TAG = PurchasedMockTestsFragment.class.getSimpleName();
    /**
     * Set in onAttach; used for the layout manager, credentials, adapter, toasts and dialogs.
     */
    private Context context;
    /**
     * Stays null unless the attached context is an Activity; passed as is to Comm.closeKeyboard
     * and Comm.animateActivity.
     */
    private Activity activity;
    private RelativeLayout layoutProgress, layoutNoTestFound;
    private RecyclerView recyclerView;

    private MockTestListActivity mockTestListActivity;

    public PurchasedMockTestsFragment() {
        // The field is set again in onAttach, which receives the host context.
        context = getContext();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This cast throws ClassCastException under any other host; its languageId is read when
        // the request is built.
        mockTestListActivity = (MockTestListActivity) getActivity();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchased_mock_tests, container, false);
        init(view);
        // init must run first, because getPackages calls showProgress, which uses the layouts init
        // looks up. Each new view starts a fresh request.
        getPackages();
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Two spans per row, filled top-down from the first row since reverse layout and
        // stack-from-end are both off.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setReverseLayout(false);
        mLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(mLayoutManager);
    }


    private void getPackages() {
        // Showing progress also hides any no-record layout.
        showProgress(true);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // No request handle is kept, so a response is applied even if a newer view has started
        // another request.
        Call<Object> call = service.getPackages(Comm.userId(context),
                Comm.password(context),
                "application/json",
                "com.nortezo",
                "MockTest",
                "1",
                mockTestListActivity.languageId,
                "",
                "",
                "");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The generic Object body is turned back into a JSON string so ServerResponse can
                // validate it and org.json can parse it.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);

                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // The first RESPONSE element holds code and message; if it is missing,
                        // JSONException goes to the catch below.
                        JSONArray resArray = jsonObject.getJSONArray("RESPONSE");
                        String resMsg = resArray.getJSONObject(0).optString("ResponseMessage");
                        String resCode = resArray.getJSONObject(0).optString("ResponseCode");
                        // Any code other than the string "200" shows the no-record layout and logs
                        // the server message.
                        if (resCode.equals("200")) {
                            showProgress(false);

                            JSONArray packageArray = jsonObject.getJSONArray("PACKAGE");
                            ArrayList<PackageItem> packageItemArrayList = new ArrayList<>();
                            // A missing key in any package throws and skips the whole list. An
                            // empty PACKAGE array gives an empty grid, not the no-record layout.
                            for (int i = 0; i < packageArray.length(); i++) {
                                JSONObject object = packageArray.getJSONObject(i);

                                // Unlike the unfiltered list, MRP and Discount are not read here.
                                PackageItem item = new PackageItem();
                                item.setId(object.getString("ID"));
                                item.setName(object.getString("Name"));
                                item.setDetails(object.getString("Details"));
                                item.setValidity(String.valueOf(object.getInt("Validity")));
                                item.setExpiryDate(String.valueOf(object.getString("ExpiryDate")));
                                item.setCost(object.getString("Cost"));
                                item.setTotalSet(object.getInt("TotalSet"));
                                item.setDefaultSetId(object.getString("DefaultSetID"));
                                item.setImageUrl(object.getString("ImageNameURL"));
                                item.setPackageBenefits(object.getString("PackageBenefits"));
                                // Every item from this request is marked purchased.
                                item.setPurchased(true);
                                item.setType("MockTest");
                                packageItemArrayList.add(item);
                            }

                            // The adapter is built from this response's list and replaces any
                            // earlier adapter.
                            PackageAdapter adapter = new PackageAdapter(context, packageItemArrayList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                            // The tapped package is sent to SetsActivity as Gson JSON under
                            // "data", and the transition animation runs after startActivity.
                            adapter.setOnPackageItemSelectedLister((packageItem) -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(packageItem));
                                startActivity(intent);
                                Comm.animateActivity(activity);
                            });

                        } else {
                            // showNoRecordFound(true) hides the progress layout before showing the
                            // empty one.
                            showNoRecordFound(true);
                            Log.e(TAG, "onResponse: " + resMsg);
                        }

                    } catch (JSONException e) {
                        // On a parse error the progress is hidden and a generic error toast is
                        // shown.
                        e.printStackTrace();
                        Log.e(TAG, "getPackages -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    // Reached when ServerResponse rejects the JSON string.
                    Log.e(TAG, "getPackages -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Any failure hides progress and shows the connection-timeout dialog.
                Log.e(TAG, "getPackages -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });
    }


    private void showProgress(boolean flag) {
        // The keyboard is closed on every progress change.
        Comm.closeKeyboard(activity);
        if (flag) {
            // The two helpers call each other only with the flag that takes the other's else
            // branch, so neither recurses.
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean flag) {
        if (flag) {
            // Hides the progress layout first so only the empty layout is visible.
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }


}
