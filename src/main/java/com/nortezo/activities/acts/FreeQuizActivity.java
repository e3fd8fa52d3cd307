/*
 * Shows the quiz packages returned by the server's package-list call in a two-column grid, and
 * opens the sets screen for a tapped package. onCreate builds the toolbar and the grid, then sends
 * one asynchronous request. Its callback parses the JSON, fills a PackageAdapter, and passes each
 * selected package to SetsActivity as a Gson-serialised extra. A progress panel and a no-record
 * panel share the content area, and the two show/hide helpers keep at most one of them visible.
 */
package com.nortezo.activities.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.SetsActivity;
import com.nortezo.adapter.PackageAdapter;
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

import static com.nortezo.comms.Comm.animateActivity;
import static com.nortezo.comms.Comm.closeKeyboard;
import static com.nortezo.comms.Comm.dialogConnectionTimeout;
import static com.nortezo.comms.Comm.password;
import static com.nortezo.comms.Comm.toastError;
import static com.nortezo.comms.Comm.userId;

public class FreeQuizActivity extends AppCompatActivity {
    /**
     * Tag for every log line written by the request callback.
     */
    private static final String TAG = "PurchasedQuizzesFragment";

    private RecyclerView recyclerView;
    /**
     * Holds this activity itself, not an application context. It is used for the adapter, intents,
     * stored credentials and the Comm helpers.
     */
    private Context context = this;
    private RelativeLayout layoutProgress, layoutNoTestFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_quiz);
        // init must run before getPackages, because the callback writes into recyclerView and the
        // two panels that init looks up.
        init();
        getPackages();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Free Quiz");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutProgress = findViewById(R.id.layoutProgress);
        layoutNoTestFound = findViewById(R.id.layoutNoTestFound);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Span count 2 lays the package cards out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void getPackages() {
        showProgress(true);

        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<Object> call = getDataService.getPackages(
                userId(context),
                password(context),
                "application/json",
                "com.nortezo",
                "Quiz",
                "2",
                "",
                "1",
                "",
                "");

        // The call runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on
        // the main thread, so the callback can touch views directly.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                // The untyped body is serialised back to a JSON string so that org.json can walk
                // it. ServerResponse.validateJson decides whether parsing is attempted at all.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getPackages -> onResponse: strJson = " + strJson);
                if (new ServerResponse(context).validateJson(strJson)) {

                    try {
                        JSONObject jsonObject = new JSONObject(strJson);

                        JSONObject responseObj;
                        // Only the first RESPONSE entry is read. A missing key or an empty array
                        // throws JSONException, which the catch below turns into a hidden spinner
                        // and an error toast.
                        JSONArray jsonArrResponse = jsonObject.getJSONArray("RESPONSE");
                        responseObj = jsonArrResponse.getJSONObject(0);

                        String strResMessage = responseObj.optString("ResponseMessage");
                        String strResCode = responseObj.optString("ResponseCode");

                        // The status is compared as the string "200". Any other code, including a
                        // missing one (optString yields ""), shows the no-record panel instead of
                        // a list.
                        if (strResCode.equals("200")) {
                            showProgress(false);

                            JSONArray jsonArrPackage = jsonObject.getJSONArray("PACKAGE");

                            PackageItem packageItem;
                            JSONObject packageObj;
                            ArrayList<PackageItem> packageList = new ArrayList<>();
                            // Each field is read with getString or getInt, so one package lacking
                            // a key throws. That aborts the whole list, and nothing is shown.
                            for (int i = 0; i < jsonArrPackage.length(); i++) {
                                packageObj = jsonArrPackage.getJSONObject(i);

                                packageItem = new PackageItem();
                                packageItem.setId(packageObj.getString("ID"));
                                packageItem.setName(packageObj.getString("Name"));
                                packageItem.setDetails(packageObj.getString("Details"));
                                // Validity is read as a number and stored as text. For example, 30
                                // becomes "30"; getInt also accepts a numeric string such as "30".
                                packageItem.setValidity(String.valueOf(packageObj.getInt("Validity")));
                                packageItem.setExpiryDate(String.valueOf(packageObj.getString("ExpiryDate")));
                                packageItem.setCost(packageObj.getString("Cost"));
                                packageItem.setTotalSet(packageObj.getInt("TotalSet"));
                                packageItem.setDefaultSetId(packageObj.getString("DefaultSetID"));
                                packageItem.setImageUrl(packageObj.getString("ImageNameURL"));
                                packageItem.setPackageBenefits(packageObj.getString("PackageBenefits"));
                                // Every package from this call is marked purchased and typed
                                // "Quiz", whatever the server sent.
                                packageItem.setPurchased(true);
                                packageItem.setType("Quiz");

                                packageList.add(packageItem);
                            }

                            PackageAdapter adapter = new PackageAdapter(context, packageList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);

                            // The tapped item is serialised to JSON under the "data" extra, which
                            // SetsActivity receives.
                            adapter.setOnPackageItemSelectedLister(success -> {
                                Intent intent = new Intent(context, SetsActivity.class);
                                intent.putExtra("data", new Gson().toJson(success));
                                startActivity(intent);
                                animateActivity(FreeQuizActivity.this);
                            });

                        } else {
                            // Showing the no-record panel also hides the spinner, through
                            // showProgress(false).
                            showNoRecordFound(true);
                            Log.e(TAG, "getPackages -> onResponse: " + strResMessage);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getPackages -> onResponse: " + e.getMessage());
                        showProgress(false);
                        toastError(context);
                    }
                } else {
                    Log.e(TAG, "getPackages -> onResponse: strJson is not valid");
                    toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getPackages -> onFailure: " + t.getMessage());
                showProgress(false);
                dialogConnectionTimeout(context);
            }
        });
    }

    private void showProgress(boolean show) {

        // The keyboard is closed on every call, whether the spinner is shown or hidden.
        closeKeyboard(this);
        if (show) {
            // Showing the spinner hides the no-record panel, so a reload never shows both at once.
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean show) {
        if (show) {
            // Hides the spinner first. This cannot loop, because showProgress(false) does not call
            // back into this method.
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves as back; the item still goes on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
