/*
 * Lists the mock-test classes and opens a detail screen for the one that is tapped. initView reads
 * the stored user id and password and prepares the RecyclerView. getData then runs a query through
 * getDataByQuery; when the reply's code is "200" and "Data" is non-empty, it refills
 * mockTestItemList through Parser.parseMockTest and installs a new MockTestAdapter with this
 * fragment as its click listener. onClicked reads mockTestItemList by the clicked position, so the
 * list must hold exactly what the adapter shows. Connectivity, server and parsing failures are
 * reported through the progress dialog.
 */
package com.nortezo.activities.acts.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.adapter.MockTestAdapter;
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

public class MockTestFragment extends Fragment implements OnItemClickListener {
    private View view;
    private RecyclerView recyclerView;
    private MockTestAdapter adapter;
    private String password;
    private String userId;
    /**
     * Written by getData and read by onClicked. It is cleared before each refill, so a reload
     * replaces the items instead of appending duplicates.
     */
    List<MockTestItem> mockTestItemList = new ArrayList<>();
    ProgressDialog progressDialog;
    private Parser parser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mock_test, container, false);
        initView();
        getData();
        return view;
    }

    private void initView() {


        parser = new Parser();
        progressDialog = new ProgressDialog(getActivity());

        // The credentials are read once when the view is created and reused by getData, so a later
        // change in Prefs is not picked up until the view is rebuilt.
        userId = new Prefs(getActivity()).getUserDetails().getUserId();
        password = new Prefs(getActivity()).getUserDetails().getPassword();

        recyclerView = view.findViewById(R.id.recyclerView);

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // layout pass on item updates.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager for recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

    }


    private void getData() {
        if (NetworkUtil.isConnected(getActivity())) {
            progressDialog.showProgress();
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            // Concatenating with "" turns a null id or password into the text "null". The query
            // selects classes applicable to "MockTest" or "All", ordered by id converted to int,
            // so "10" sorts after "9" rather than after "1".
            Call<Object> call = service.getDataByQuery("" + userId, "" + password, "com.nortezo", "Select  ID,CLASSNAME,CLASSDESC,ImageName from tblclass where applicablefor='MockTest' or applicablefor ='All' order by convert(int,id)", "");


            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    progressDialog.dismissProgress();
                    // A null body skips everything below: the dialog is closed and no message is
                    // shown.
                    if (response.body() != null) {
                        String strJson = new Gson().toJson(response.body());

                        ServerResponse serverResponse = new ServerResponse(getActivity());
                        if (serverResponse.validateJson(strJson)) {


                            try {
                                JSONObject object = new JSONObject(strJson);
                                JSONArray RESPONSE = object.getJSONArray("RESPONSE");
                                JSONObject obj = RESPONSE.getJSONObject(0);
                                // getString throws when either key is missing, which shows the
                                // exception message through the catch block.
                                String errorMessage = obj.getString("ResponseMessage");
                                String responseCode = obj.getString("ResponseCode");
                                if (responseCode.equals("200")) {

                                    JSONArray array = object.getJSONArray("Data");
                                    // An empty "Data" array keeps the previous list and adapter in
                                    // place and only shows a message.
                                    if (array.length() > 0) {
                                        mockTestItemList.clear();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);

                                            mockTestItemList.add(Parser.parseMockTest(jsonObject));
                                        }

                                        // A fresh adapter is built on every successful load,
                                        // sharing mockTestItemList with onClicked.
                                        adapter = new MockTestAdapter(mockTestItemList,MockTestFragment.this);
                                        recyclerView.setAdapter(adapter);
                                    }else {
                                        progressDialog.showErrorProgress("Data[] is null");
                                    }

                                } else {
                                    progressDialog.showErrorProgress(errorMessage);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.showErrorProgress(e.getMessage());
                            }


                        } else {

                            progressDialog.showErrorProgress("Server is not responding at this moment.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    progressDialog.dismissProgress();
                    // The throwable's own message is shown, which may be null for some failures.
                    progressDialog.showErrorProgress(t.getMessage());
                }
            });


        } else {
            progressDialog.showErrorProgress("No internet connection");
        }
    }

    @Override
    public void onClicked(int position) {
        // position comes from the adapter and indexes the same mockTestItemList. The item is sent
        // both as separate fields and whole under "MockTest", and "Type" 1 is passed alongside.
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        intent.putExtra("class_name", mockTestItemList.get(position).getCLASSNAME());
        intent.putExtra("CourseId", mockTestItemList.get(position).getID());
        intent.putExtra("subscriptionfor", "MockTest");
        // This putExtra compiles only because MockTestItem is Serializable or Parcelable, so the
        // item is marshalled into the Intent.
        intent.putExtra("MockTest", mockTestItemList.get(position));
        intent.putExtra("Type", 1);
        startActivity(intent);
        Comm.animateActivity(requireActivity());
    }
}
