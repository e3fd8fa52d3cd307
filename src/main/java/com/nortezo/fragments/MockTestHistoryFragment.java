package com.nortezo.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
 * Fetches the user's mock test history from the server and shows it as a list, with a progress
 * layout while loading and a no-record layout when the server returns a code other than 200.
 * onAttach stores the context and activity, onCreateView inflates the layout, init binds the views
 * and the layout manager, and getHistory starts an asynchronous Retrofit call. The callback checks
 * the JSON with ServerResponse, reads the first RESPONSE entry for the code, turns each RESULT
 * entry into a History and hands the list to a HistoryAdapter. showProgress and showNoRecordFound
 * switch the two layouts and need init to have run first.
 */
public class MockTestHistoryFragment extends Fragment {

    private static final String TAG = "MockTestHistoryFragment";

    /**
     * Starts with whatever getContext returns at construction; onAttach replaces it, and the
     * replaced value is what the request credentials, the adapter and the toasts use.
     */
    private Context context = getContext();
    private Activity activity;

    private RelativeLayout layoutProgress, layoutNoTestFound;
    private RecyclerView recyclerView;

    /**
     * Runs before onCreateView, so init and getHistory see the attached context; activity stays
     * null if the context is not an Activity, and it is what showProgress passes to
     * Comm.closeKeyboard.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mock_test_history, container, false);

        init(view);
        // Called on every view creation, so recreating the view sends the request again.
        getHistory();
        return view;
    }

    private void init(View view) {
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutNoTestFound = view.findViewById(R.id.layoutNoTestFound);

        recyclerView = view.findViewById(R.id.recyclerView);

        // Stack-from-end and reverse layout are both false, so the first History item is drawn at
        // the top.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(false);
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
    }

    private void getHistory() {
        showProgress(true);

        // Sends the stored user id and password, a JSON content type, the package name, the
        // languageId field of a new QuizListActivity instance and the fixed category "MockTest".
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getHistory(Comm.userId(context), Comm.password(context),
                        "application/json", "com.nortezo",
                        new QuizListActivity().languageId, "MockTest");

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The body is serialized back to a JSON string so ServerResponse can check it and
                // org.json can parse it; a null body becomes the text "null".
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getHistory -> onResponse: strJson = " + strJson);
                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);

                        JSONArray responseArray = jsonObject.getJSONArray("RESPONSE");
                        // Only the first RESPONSE entry is read; an empty array throws
                        // JSONException and ends in the error toast.
                        String message = responseArray.getJSONObject(0).optString("ResponseMessage");
                        String responseCode = responseArray.getJSONObject(0).optString("ResponseCode");

                        // Only the exact string "200" counts as success; any other code, including
                        // a missing one that optString turns into an empty string, shows the
                        // no-record layout.
                        if (responseCode.equals("200")) {
                            showProgress(false);

                            JSONArray resultArray = jsonObject.getJSONArray("RESULT");

                            ArrayList<History> items = new ArrayList<>();
                            // Each RESULT object must hold ID, EXAMDATE, SetName, FULLMARKS and
                            // MARKSSCORED; one missing key throws, so nothing from that response
                            // is listed and the error toast appears.
                            for (int index = 0; index < resultArray.length(); index++) {
                                JSONObject object = resultArray.getJSONObject(index);

                                History item = new History();

                                item.setId(object.getString("ID"));
                                item.setDate(object.getString("EXAMDATE"));
                                item.setName(object.getString("SetName"));
                                item.setFullMarks(object.getString("FULLMARKS"));
                                item.setMarksObtained(object.getString("MARKSSCORED"));

                                items.add(item);
                            }

                            // A new adapter replaces any earlier one, so an empty RESULT array
                            // gives an empty list rather than the no-record layout.
                            HistoryAdapter adapter = new HistoryAdapter(context, items);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                        } else {
                            showNoRecordFound(true);
                            Log.e(TAG, "getHistory -> onResponse: " + message);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getHistory -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    Log.e(TAG, "getHistory -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getHistory -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });
    }

    /**
     * Showing progress also hides the no-record layout, and showNoRecordFound(true) hides
     * progress; the two methods never loop, because each calls the other only with the argument
     * that skips the cross call.
     */
    private void showProgress(boolean active) {
        Comm.closeKeyboard(activity);
        if (active) {
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean active) {
        if (active) {
            showProgress(false);
            layoutNoTestFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoTestFound.setVisibility(View.GONE);
        }
    }
}
