/*
 * Loads the user's quiz history from the server when the view is created and lists it top to
 * bottom, one History row per entry of the RESULT array with exam date, set name, full marks and
 * marks scored. The request runs asynchronously through Retrofit, and its callbacks hide the
 * progress overlay and then fill the list, show the no-record layout or report an error. Rows get
 * no click handling here. showProgress and showNoRecordFound keep the two overlays from being
 * visible at once.
 */
package com.nortezo.fragments;

import android.app.Activity;
import android.content.Context;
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
import com.nortezo.R;
import com.nortezo.activities.QuizListActivity;
import com.nortezo.adapter.HistoryAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.History;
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

public class QuizHistoryFragment extends Fragment {

    private static final String TAG = "QuizHistoryFragment";

    /**
     * Null at construction because the fragment is not attached yet; onAttach sets it before
     * onCreateView uses it.
     */
    private Context ctx = getContext();
    private RecyclerView recyclerView;
    private RelativeLayout layoutNoTestFound, layoutProgress;
    /**
     * Left null if the attached context is not an Activity.
     */
    private Activity activity;

    public QuizHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ctx = context;
        if (this.ctx instanceof Activity)
            this.activity = (Activity) this.ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_quiz_history, container, false);
        // init has to come before getHistory, whose first step shows progress through
        // layoutProgress.
        init(view);
        getHistory();
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Single column, first item at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void getHistory() {

        // show progressbar till we fetch the data from server.
        showProgress(true);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Parameters are positional and must follow the order of GetDataService.getHistory; the
        // module name "Quiz" comes last here.
        Call<Object> call = service.getHistory(
                Comm.userId(ctx),
                Comm.password(ctx),
                "application/json",
                "com.nortezo",
                new QuizListActivity().languageId,
                "Quiz"
        );
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // The body goes back to a JSON string for org.json parsing; a null body becomes
                // "null" and is left to validateJson.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getHistory -> onResponse: strJson = " + strJson);
                ServerResponse serverResponse = new ServerResponse(ctx);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject jObj = new JSONObject(strJson);
                        // A missing RESPONSE key or an empty array throws and goes to the catch; a
                        // missing ResponseCode reads as "" and shows the no-record layout.
                        JSONArray arrResponse = jObj.getJSONArray("RESPONSE");
                        String responseMessage = arrResponse.getJSONObject(0).optString("ResponseMessage");
                        if (arrResponse.getJSONObject(0).optString("ResponseCode").equals("200")) {
                            showProgress(false);
                            // An empty RESULT array yields an empty list, not the no-record
                            // layout.
                            JSONArray arr = jObj.getJSONArray("RESULT");
                            ArrayList<History> itemArrayList = new ArrayList<>();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.getJSONObject(i);
                                History item = new History();
                                // All five keys are required, and one missing key in any entry
                                // sends the whole response to the catch block.
                                item.setId(jsonObject.getString("ID"));
                                item.setDate(jsonObject.getString("EXAMDATE"));
                                item.setName(jsonObject.getString("SetName"));
                                // Marks are stored as strings as received, so a numeric 20 becomes
                                // "20".
                                item.setFullMarks(jsonObject.getString("FULLMARKS"));
                                item.setMarksObtained(jsonObject.getString("MARKSSCORED"));
                                itemArrayList.add(item);
                            }
                            // Each successful response replaces the adapter rather than adding to
                            // it.
                            HistoryAdapter adapter = new HistoryAdapter(ctx, itemArrayList);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                        } else {
                            // Also hides the progress overlay, through showProgress(false).
                            showNoRecordFound(true);
                            Log.e(TAG, "getHistory -> onResponse: " + responseMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "getHistory -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(ctx);
                    }
                } else {
                    Log.e(TAG, "getHistory -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // Network errors and timeouts end here, with no list update.
                Log.e(TAG, "getHistory -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(ctx);
            }
        });

    }

    /**
     * Show/Hide progressbar.
     *
     * @param flag true to show progressbar, false to hide progressbar.
     */
    private void showProgress(boolean flag) {
        // The keyboard is closed on every call, whichever way the flag goes.
        Comm.closeKeyboard(activity);
        if (flag) {
            // Keeps the overlays exclusive; the mutual calls stop after one step, because both
            // pass false and the false branch only changes visibility.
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
