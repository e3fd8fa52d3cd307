/*
 * Shows the packages for one category tab of a mock test and opens SetsActivity for the package
 * chosen. newInstance stores the tab position, mock-test item and category list in fields and also
 * writes them as Gson JSON into the arguments. onCreate restores them from the arguments when the
 * fields are empty, as happens when the system recreates the fragment. onCreateView prepares the
 * list and calls getPackages, which requests packages for the mock test's ID and the tab's
 * category ID, builds PackageItems from "PACKAGE" and installs a PackageAdapter whose selection
 * starts SetsActivity. showProgress and showNoRecordFound switch two overlay layouts, and each
 * hides the other when it shows its own.
 */
package com.nortezo.activities.acts.frag;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortezo.R;
import com.nortezo.activities.SetsActivity;
import com.nortezo.adapter.PackageAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Category;
import com.nortezo.model.MockTestItem;
import com.nortezo.model.PackageItem;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockTestPortalFragment extends Fragment {
    private static final String TAG = "PurchasedMockTestsFragment";
    private View view;
    private RecyclerView recyclerView;
    private RelativeLayout layoutProgress, layoutNoTestFound;
    /**
     * Static, so a single list is shared by every instance. Each newInstance call replaces it, and
     * each instance picks its own entry by tabPosition.
     */
    private static List<Category> categoryLists;
    private MockTestItem mockTestItem;
    private int tabPosition = 0;
    /**
     * getContext returns null while the constructor runs, so this stays null until onAttach
     * replaces it.
     */
    private Context context = getContext();
    private Activity activity;

    public static MockTestPortalFragment newInstance(int position, List<Category> categoryList, MockTestItem mockTestItem, String comeFrom) {

        MockTestPortalFragment fragment = new MockTestPortalFragment();
        // These fields are set directly so a fragment used right away does not need to parse its
        // arguments. The arguments below cover recreation.
        fragment.tabPosition = position;
        fragment.mockTestItem = mockTestItem;
        categoryLists = categoryList;
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Despite the key name "className", the whole MockTestItem is stored as JSON.
        args.putString("className", new Gson().toJson(mockTestItem));
        args.putString("categories", new Gson().toJson(categoryList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // mockTestItem is null only when this instance was not set up by newInstance in this
        // process, so that is when the arguments are decoded. The shared list is restored only if
        // no other instance has set it already.
        if (mockTestItem == null && args != null) {
            tabPosition = args.getInt("position");
            mockTestItem = new Gson().fromJson(args.getString("className"), MockTestItem.class);
            if (categoryLists == null) {
                // A TypeToken keeps the List<Category> element type, which Gson would otherwise
                // lose to erasure.
                categoryLists = new Gson().fromJson(args.getString("categories"), new TypeToken<List<Category>>() {}.getType());
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // activity is only set when the context is an Activity. It is later passed to
        // closeKeyboard and animateActivity.
        if (context instanceof Activity){
            activity=(Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_purchased, container, false);
        initView();
        getPackages();
        return view;
    }

    private void initView() {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // context is already the attached one here, because onAttach runs before onCreateView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Neither reversed nor stacked from the end, so the first package appears at the top.
        manager.setReverseLayout(false);
        manager.setStackFromEnd(false);
        recyclerView.setLayoutManager(manager);

    }


    private void getPackages() {
        showProgress(true);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // tabPosition must be a valid index into categoryLists, or get throws
        // IndexOutOfBoundsException before the request is sent.
        Call<Object> call = service.getPackages(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo", "MockTest", "2", "", "", mockTestItem.getID(), categoryLists.get(tabPosition).getID());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // There is no attachment check here; the callback relies on the context and
                // activity captured in onAttach.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);
                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject object = new JSONObject(strJson);
                        JSONArray RESPONSE = object.getJSONArray("RESPONSE");
                        JSONObject obj = RESPONSE.getJSONObject(0);
                        String errorMessage = obj.optString("ResponseMessage");
                        String responseCode = obj.optString("ResponseCode");
                        if (responseCode.equals("200")) {
                            showProgress(false);
                            // A missing "PACKAGE" key or any missing field below throws and
                            // abandons the whole list through the catch block.
                            JSONArray arrayPackage = object.getJSONArray("PACKAGE");
                            ArrayList<PackageItem> list = new ArrayList<>();
                            for (int i = 0; i < arrayPackage.length(); i++) {
                                JSONObject jsonObject = arrayPackage.getJSONObject(i);
                                PackageItem packageItem = new PackageItem();
                                packageItem.setId(jsonObject.getString("ID"));
                                packageItem.setName(jsonObject.getString("Name"));
                                packageItem.setDetails(jsonObject.getString("Details"));
                                // getInt also accepts a numeric string, so both 30 and "30" become
                                // "30". A non-numeric value throws JSONException.
                                packageItem.setValidity(String.valueOf(jsonObject.getInt("Validity")));
                                packageItem.setExpiryDate(jsonObject.getString("ExpiryDate"));
                                packageItem.setCost(jsonObject.getString("Cost"));
                                packageItem.setTotalSet(jsonObject.getInt("TotalSet"));
                                packageItem.setDefaultSetId(jsonObject.getString("DefaultSetID"));
                                packageItem.setImageUrl(jsonObject.getString("ImageNameURL"));
                                packageItem.setPackageBenefits(jsonObject.getString("PackageBenefits"));
                                // Every package from this call is marked as purchased and typed
                                // "MockTest", whatever the reply says.
                                packageItem.setPurchased(true);
                                packageItem.setType("MockTest");
                                packageItem.setIsaccessible(jsonObject.getString("isaccessible"));
                                list.add(packageItem);
                            }
                            PackageAdapter adapter = new PackageAdapter(context, list);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                            // The selected item is serialized to JSON under "data" for
                            // SetsActivity to read.
                            adapter.setOnPackageItemSelectedLister(selectedPackageItem -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(selectedPackageItem));
                                startActivity(intent);
                                Comm.animateActivity(activity);
                            });
                        } else {
                            // A non-200 code shows the empty-state layout, which also hides the
                            // progress layout, and logs the server message.
                            showNoRecordFound(true);
                            Log.e(TAG, "onResponse: " + errorMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getPackages -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);

            }
        });
    }


    /**
     * showProgress(true) first hides the empty state, so only one overlay shows at a time.
     */
    private void showProgress(boolean show) {
        Comm.closeKeyboard(activity);
        if (show) {
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * showNoRecordFound(true) hides the progress layout first. There is no endless mutual
     * recursion, because neither method calls the other from its false branch.
     */
    private void showNoRecordFound(boolean show) {
        if (show) {
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }

}
