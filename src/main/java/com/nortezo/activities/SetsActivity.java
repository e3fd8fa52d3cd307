/*
 * Lists the test sets of one package. init reads a PackageItem serialised as JSON in the "data"
 * extra and sets up a vertical RecyclerView. getSetList then requests that package's sets with the
 * stored credentials. A "200" response is turned field by field into SetItem objects for a new
 * SetAdapter; any other outcome shows the no-record layout with a message. showProgress and
 * showNoRecordFound each hide the other's layout, so the spinner and the message never show
 * together.
 */
package com.nortezo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.SetAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.PackageItem;
import com.nortezo.model.SetItem;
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

public class SetsActivity extends AppCompatActivity {

    private static final String TAG = SetsActivity.class.getSimpleName();

    private Context context = this;
    private Activity activity = this;

    private RecyclerView recyclerView;
    /**
     * Must hold a parsed item before getSetList runs, because its id is dereferenced when building
     * the request.
     */
    private PackageItem packageItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sets);
        init();
    }

    private void init() {

        findViewById(R.id.btnBack).setOnClickListener((View v) -> {
            onBackPressed();
        });

        // init recycler list to view data
        recyclerView = findViewById(R.id.recyclerView);
        // Tells the list that adapter changes do not alter its own size, so it can skip relayout
        // of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // With both flags false, sets appear top to bottom in the order the server returned them.
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);

        // get the data
        Intent intent = getIntent();
        Gson gson = new Gson();
        String strPackageItem = intent.getStringExtra("data");
        // Gson returns null for a null string, so a missing "data" extra leaves packageItem null.
        packageItem = gson.fromJson(strPackageItem, PackageItem.class);

        // get sets
        getSetList();

    }

    private void getSetList() {

        showProgress(true);
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<Object> call = api.getSetList(
                Comm.userId(context),
                Comm.password(context),
                "application/json",
                "com.nortezo",
                packageItem.getId()
        );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                // hide progress
                showProgress(false);

                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getSetList -> onResponse: json = " + strJson);

                if (new ServerResponse(context).validateJson(strJson)) {

                    try {

                        // json is valid
                        JSONObject object = new JSONObject(strJson);
                        JSONArray jsonArrayResponse = object.getJSONArray("RESPONSE");
                        String res = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");

                        if (jsonArrayResponse.getJSONObject(0).optString("ResponseCode").equals("200")) {

                            // success
                            showProgress(false);

                            // Every field is read with getString, so a single entry missing any
                            // key throws and the whole list is replaced by the no-record message
                            // with the exception text.
                            JSONArray jsonArray = object.getJSONArray("SET");

                            ArrayList<SetItem> setItems = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                SetItem setItem = new SetItem();
                                setItem.setPackageId(jsonObject.getString("PackageID"));
                                setItem.setPackageName(jsonObject.getString("PackageName"));
                                setItem.setId(jsonObject.getString("ID"));
                                setItem.setSetName(jsonObject.getString("SetName"));
                                setItem.setExamTime(jsonObject.getString("Examtime"));
                                setItem.setPassingPercentage(jsonObject.getString("Passper"));
                                setItem.setNegativePercentage(jsonObject.getString("negativeper"));
                                setItem.setTotalQuestion(jsonObject.getString("totalques"));
                                setItem.setEachSetAllowed(jsonObject.getString("NoExamEachSetAllowed"));
                                setItem.setTestGiven(jsonObject.getString("TestGiven"));
                                setItem.setAvailableTest(jsonObject.getString("AvaliableTest"));
                                setItem.setIsaccessible(jsonObject.getString("isaccessible"));
                                setItem.setLangCode(jsonObject.getString("LangCode"));

                                setItems.add(setItem);

                            }

                            // A new adapter is attached on each successful load rather than
                            // updating an existing one.
                            SetAdapter adapter = new SetAdapter(context, setItems);
                            recyclerView.setAdapter(adapter);

                        } else {

                            // response received, but operation failed
                            Log.e(TAG, "getSetList -> onResponse: " + res);
                            showNoRecordFound(true, res);

                        }

                    } catch (JSONException e) {

                        Log.e(TAG, "getSetList -> onResponse: " + e.getMessage());
                        // The raw JSONException message is what the user sees in the status text.
                        showNoRecordFound(true, e.getMessage());

                    }

                } else {

                    // json is not valid
                    Log.e(TAG, "getSetList -> onResponse: Invalid server response");
                    showNoRecordFound(true, "Invalid server response");

                }

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

                // api call failed
                Log.e(TAG, "getSetList -> onFailure: " + t.getMessage());
                // The transport error message is shown as is; it may be null, which setText
                // displays as empty.
                showNoRecordFound(true, t.getMessage());

            }
        });

    }

    /**
     * Showing progress also clears the no-record message. The two helpers call each other only in
     * one direction per flag: showProgress(true) calls showNoRecordFound(false), and
     * showNoRecordFound(true) calls showProgress(false). So the mutual calls always end after one
     * step.
     */
    private void showProgress(boolean s) {
        Comm.closeKeyboard(activity);
        if (s) {
            showNoRecordFound(false, "");
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    /**
     * With show false the status text is cleared as well as hidden, so an old message cannot
     * reappear when the layout is shown again.
     */
    private void showNoRecordFound(boolean show, String message) {

        // retrieve views
        RelativeLayout layoutNoRecordFound = findViewById(R.id.layoutNoTestFound);
        TextView textStatus = findViewById(R.id.textStatus);

        if (show) {

            // stop progress, if any and show no list message
            showProgress(false);
            layoutNoRecordFound.setVisibility(View.VISIBLE);
            textStatus.setText(message);

        } else {

            textStatus.setText("");
            layoutNoRecordFound.setVisibility(View.GONE);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item goes through the same overridden onBackPressed as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing is done only through
        // Comm.finishAfterTransition.
        Comm.finishAfterTransition(this);

    }
}
