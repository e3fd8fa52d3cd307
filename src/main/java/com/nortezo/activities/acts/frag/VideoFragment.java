/*
 * Lists video courses and opens the details screen for the one tapped. onCreateView inflates the
 * layout, then initView reads the stored user id and password and prepares the RecyclerView. After
 * that, getCourseData sends a query through Retrofit if the network is up. When the first RESPONSE
 * entry has code 200, the Data array fills mockTestItemList and a VideoTestAdapter is attached
 * with this fragment as its listener. onClicked later indexes that same list to build the intent.
 * Failures, bad responses and a missing connection are reported through the progress dialog's
 * error display.
 */
package com.nortezo.activities.acts.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.adapter.VideoTestAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnItemClickListener;
import com.nortezo.model.MockTestItem;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends Fragment implements OnItemClickListener {

    private View view;
    private VideoTestAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * Read once from Prefs in initView and sent with the query.
     */
    private String userId, password;
    private Parser parser;

    // Data list
    List<MockTestItem> mockTestItemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container, false);
        // initView must run first, because getCourseData uses the dialog, the credentials and the
        // RecyclerView that it sets up.
        initView();
        getCourseData();
        return view;
    }

    private void initView() {
        parser = new Parser();
        progressDialog = new ProgressDialog(getActivity());

        userId = new Prefs(getActivity()).getUserDetails().getUserId();
        password = new Prefs(getActivity()).getUserDetails().getPassword();

        recyclerView = view.findViewById(R.id.recyclerView);
        // Lets RecyclerView skip re-measuring its own size when the adapter's content changes.
        recyclerView.setHasFixedSize(true);
    }

    // API call to get the video courses
    private void getCourseData() {
        // Without a connection no call is made and only the error display is shown.
        if (NetworkUtil.isConnected(getActivity())) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            // Appending an empty string turns a null credential into the text "null" rather than
            // passing null. The query selects ID, CLASSNAME, CLASSDESC and ImageName from tblclass
            // for rows meant for Videos or All, ordered by id converted to int.
            Call<Object> call = getDataService.getDataByQuery(userId + "", password + "",
                    "com.nortezo",
                    "Select  ID,CLASSNAME,CLASSDESC,ImageName from tblclass where applicablefor='Videos' or applicablefor ='All' order by convert(int,id)",
                    "");

            // Shown after the call is built and before it is queued; both callbacks dismiss it
            // first.
            progressDialog.showProgress();

            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    progressDialog.dismissProgress();

                    // A null body only dismisses the dialog, so nothing is shown and the list is
                    // left as it was.
                    if (response.body() != null) {
                        String strJson = new Gson().toJson(response.body());

                        if (!new ServerResponse(getActivity()).validateJson(strJson)) {
                            progressDialog.showErrorProgress("Server is not responding at this moment.");
                        } else {
                            try {
                                JSONObject main_jsonObject = new JSONObject(strJson);

                                // Parsing response array data
                                JSONArray respArray = main_jsonObject.getJSONArray("RESPONSE");
                                // Only the first RESPONSE entry decides the outcome, and its code
                                // is compared as text against "200".
                                JSONObject respJsonObject = respArray.getJSONObject(0);
                                String responseMessage = respJsonObject.getString("ResponseMessage");
                                String responseCode = respJsonObject.getString("ResponseCode");

                                // Parsing Data array data
                                if (responseCode.equals("200")) {
                                    JSONArray dataArray = main_jsonObject.getJSONArray("Data");
                                    if (dataArray.length() > 0) {
                                        // The list is cleared only when new data arrived, so an
                                        // empty Data array leaves earlier items in place while the
                                        // error is shown.
                                        mockTestItemList.clear();
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject jsonObject = dataArray.getJSONObject(i);
                                            mockTestItemList.add(Parser.parseMockTest(jsonObject));
                                        }

                                        // Set list to the adapter
                                        adapter = new VideoTestAdapter(mockTestItemList, VideoFragment.this);
                                        recyclerView.setAdapter(adapter);

                                    } else {
                                        progressDialog.showErrorProgress("Data[] is null");
                                    }
                                } else {
                                    progressDialog.showErrorProgress(responseMessage);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.showErrorProgress(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    progressDialog.dismissProgress();
                    // A transport failure shows the same connection message as the offline case.
                    progressDialog.showErrorProgress("Check Your Internet Connection");
                }
            });
        } else {
            progressDialog.showErrorProgress("Check Your Internet Connection");
        }
    }

    @Override
    public void onClicked(int index) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        // Sends the MockTestItem at the tapped index, with Type 2; an index outside the list
        // throws.
        intent.putExtra("MockTest", mockTestItemList.get(index));
        intent.putExtra("Type", 2);
        startActivity(intent);
        Comm.animateActivity(getActivity());
    }
}
