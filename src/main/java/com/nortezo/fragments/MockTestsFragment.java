/*
 * Loads mock-test packages from the server with Retrofit and shows them in a two-column grid;
 * tapping a package opens SetsActivity with that package as JSON. When Storage says a purchase
 * filter is required, a spinner drives reloads with a filter position. Otherwise the filter row is
 * hidden and one unfiltered load runs. Each load cancels the previous call and keeps the new one
 * in packagesCall, so callbacks can tell stale requests apart. showProgress and showNoRecordFound
 * share the progress and no-result layouts and never leave both visible. The host must be a
 * MockTestListActivity, whose languageId goes into every request.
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
import com.nortezo.activities.MockTestListActivity;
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

public class MockTestsFragment extends Fragment {

    private static final String TAG = MockTestsFragment.class.getSimpleName();
    /**
     * Set in onAttach from the host context. It is used for the layout manager, the request
     * credentials, the adapter and the error toasts and dialogs.
     */
    private Context context;
    /**
     * Stays null if the attached context is not an Activity; it is passed as is to
     * Comm.closeKeyboard and Comm.animateActivity.
     */
    private Activity activity;
    private RelativeLayout layoutProgress, layoutNoTestFound;
    private RecyclerView recyclerView;

    private MockTestListActivity mockTestListActivity;
    /**
     * The most recently enqueued package request. Both callbacks compare their call against it, so
     * any earlier request's result is ignored.
     */
    private Call<Object> packagesCall;

    public MockTestsFragment() {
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

        // This cast throws ClassCastException if the fragment is hosted by any other activity, and
        // languageId is read from it on every load.
        mockTestListActivity = (MockTestListActivity) getActivity();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mock_tests, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Two spans per row; with reverse layout and stack-from-end both false, items fill
        // top-down from the first row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setReverseLayout(false);
        mLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(mLayoutManager);

        boolean isPackagePurchasedRequire = Storage.isPackagePurchasedRequire(context);
        // In this branch nothing loads here; loading starts from the spinner's selection callback,
        // with the selected position as the filter.
        if (isPackagePurchasedRequire) {
            Spinner spinnerFilter = view.findViewById(R.id.spinnerFilter);
            spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The raw spinner position is passed on; getPackages maps it to the isPurchase
                    // value.
                    getPackages(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            view.findViewById(R.id.layoutFilter).setVisibility(View.GONE);
            // With no filter required, position 0 gives an empty isPurchase, so the request is
            // unfiltered.
            getPackages(0);
        }
    }


    /**
     * Issues one package request per call, cancelling the previous one. Only the latest response
     * replaces the grid's adapter, and the
     * progress layout stays up until a callback hides it.
     */
    private void getPackages(int filterPosition) {
        // Showing progress also hides the no-record layout left by an earlier empty result.
        showProgress(true);

        // Filter position 1 selects purchased, 2 not purchased, anything else no filter
        String isPurchase = "";
        // For example, position 1 sends "1", position 2 sends "0", and position 0 or any other
        // value sends "".
        if (filterPosition == 1) {
            isPurchase = "1";
        } else if (filterPosition == 2) {
            isPurchase = "0";
        }

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The sixth argument is "0" here, where the purchased-list fragment sends "1"; isPurchase
        // carries the spinner filter.
        Call<Object> call = service.getPackages(Comm.userId(context),
                Comm.password(context),
                "application/json",
                "com.nortezo",
                "MockTest",
                "0",
                mockTestListActivity.languageId,
                isPurchase,
                "",
                "");
        if (packagesCall != null) {
            // Retrofit reports a cancelled call to onFailure; because packagesCall already points
            // at the new call by then, that callback returns early.
            packagesCall.cancel();
        }
        packagesCall = call;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A stale response is dropped without touching the views, so the progress shown
                // for the newer request stays up.
                if (call != packagesCall) {
                    return;
                }
                // The body arrives as a generic Object, so it is turned back into a JSON string
                // before validation and parsing.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);

                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // Code and message come from the first RESPONSE element; a missing
                        // RESPONSE array or element throws JSONException, handled below.
                        JSONArray resArray = jsonObject.getJSONArray("RESPONSE");
                        String resMsg = resArray.getJSONObject(0).optString("ResponseMessage");
                        String resCode = resArray.getJSONObject(0).optString("ResponseCode");
                        // Only the string "200" counts as success; any other code shows the
                        // no-record layout and logs the server message.
                        if (resCode.equals("200")) {
                            showProgress(false);

                            // getString and getInt throw when a key is missing, so one bad package
                            // aborts the whole list. The catch block then runs and the previous
                            // adapter stays. An empty PACKAGE array leaves an empty grid rather
                            // than the no-record layout.
                            JSONArray packageArray = jsonObject.getJSONArray("PACKAGE");
                            ArrayList<PackageItem> packageItemArrayList = new ArrayList<>();
                            for (int i = 0; i < packageArray.length(); i++) {
                                JSONObject object = packageArray.getJSONObject(i);

                                PackageItem item = new PackageItem();
                                item.setId(object.getString("ID"));
                                item.setName(object.getString("Name"));
                                item.setDetails(object.getString("Details"));
                                item.setValidity(String.valueOf(object.getInt("Validity")));
                                item.setExpiryDate(String.valueOf(object.getString("ExpiryDate")));
                                item.setCost(object.getString("Cost"));
                                item.setMrp(object.getString("MRP"));
                                item.setDiscount(object.getString("Discount"));
                                item.setTotalSet(object.getInt("TotalSet"));
                                item.setDefaultSetId(object.getString("DefaultSetID"));
                                item.setImageUrl(object.getString("ImageNameURL"));
                                item.setPackageBenefits(object.getString("PackageBenefits"));
                                // Items from this list are always marked not purchased, whatever
                                // the filter.
                                item.setPurchased(false);
                                item.setType("MockTest");
                                packageItemArrayList.add(item);
                            }

                            // A new adapter replaces any earlier one, so each successful load
                            // fully replaces the grid contents.
                            PackageAdapter adapter = new PackageAdapter(context, packageItemArrayList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                            // The chosen item travels to SetsActivity as Gson JSON under the
                            // "data" extra; the transition animation runs after startActivity.
                            adapter.setOnPackageItemSelectedLister((packageItem) -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(packageItem));
                                startActivity(intent);
                                Comm.animateActivity(activity);
                            });


                        } else {
                            // This also hides the progress layout, because showNoRecordFound(true)
                            // calls showProgress(false).
                            showNoRecordFound(true);
                            Log.e(TAG, "getPackages -> onResponse: " + resMsg);
                        }

                    } catch (JSONException e) {
                        // On a parse error the progress is hidden and a generic error toast is
                        // shown; the grid keeps whatever it showed before.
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
                // A call cancelled by a newer getPackages lands here and is ignored.
                if (call != packagesCall) {
                    return;
                }
                Log.e(TAG, "getPackages -> onFailure: " + t.getMessage());
                showProgress(false);
                // Any failure that is not stale ends with the connection-timeout dialog.
                Comm.dialogConnectionTimeout(context);
            }
        });
    }

    private void showProgress(boolean flag) {
        // The keyboard is closed on every progress change, both show and hide.
        Comm.closeKeyboard(activity);
        if (flag) {
            // These two methods call each other only with the flag that takes the other's else
            // branch, so there is no recursion.
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean flag) {
        if (flag) {
            // Hiding progress first keeps the two layouts from showing at once.
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }
}
