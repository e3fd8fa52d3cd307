/*
 * Shows the wallet screen: a balance total and a referral total from the course-details API, plus
 * a list of payment transactions. onCreate binds the views in init, then sends getCourse and
 * getTransactions together. Each request fills its own part of the screen from its Retrofit
 * callback. The two share courseTotalsShown: getCourse sets it after writing the totals, and
 * showNoTransactions reads it so an empty-transactions answer does not overwrite them with zeros.
 * onDestroy cancels the transactions call held in transactionsCall.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.TransactionAdapter;
import com.nortezo.api_response.CourseDetailsResponse;
import com.nortezo.comms.Comm;
import com.nortezo.model.CourseDetails;
import com.nortezo.model.Transaction;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    private static final String TAG = WalletActivity.class.getSimpleName();
    private Context ctx = WalletActivity.this;
    /**
     * Replaced by the server list when getCourse gets code 200; entries 4 and 5 supply the balance
     * and referral totals.
     */
    private List<CourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Set only in getCourse, after both totals are written; stays false on a null body, a non-200
     * code or fewer than six entries.
     */
    private boolean courseTotalsShown;
    /**
     * Kept so onDestroy can cancel the transactions request; the course request is not stored.
     */
    private Call<Object> transactionsCall;
    private TextView textTotalReferral,textTotalBalance;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_wallet);
        init();
        // Both requests are enqueued at once and may answer in either order. If getTransactions
        // gets a non-200 code after getCourse has answered, showNoTransactions keeps the totals
        // that getCourse filled.
        getCourse();
        getTransactions();
    }

    private void init() {
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.textTransaction).setOnClickListener(v ->
                startActivity(new Intent(ctx,TransactionsActivity.class)));
        textTotalReferral=findViewById(R.id.textTotalReferral);
        textTotalBalance=findViewById(R.id.textTotalBalance);
        recyclerView=findViewById(R.id.recyclerView);
        // The third argument true is reverseLayout, so the adapter's first item is drawn at the
        // bottom and the list reads from the last item upward.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,true));
    }

    /**
     * Showing the bar first hides the no-transactions message, so the two never appear together
     * while a request runs.
     */
    private void showProgress(boolean bool) {
        ProgressBar pb = findViewById(R.id.progressBar);
        if (bool) {
            showNoTransactions(false);
            pb.setVisibility(View.VISIBLE);
        } else {
            pb.setVisibility(View.GONE);
        }
    }

    private void getTransactions() {
        showProgress(true);

        // Arguments go as user id, password, content type, package name; getCourse passes package
        // name before content type.
        transactionsCall = RetrofitClientInstance.
                getRetrofitInstance().
                create(GetDataService.class).
                getTransactions(
                        Comm.userId(ctx),
                        Comm.password(ctx), "application/json",
                        "com.nortezo");
        transactionsCall.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The untyped body is serialized back to a JSON string so org.json can
                        // read it; Gson turns a null body into the string "null".
                        String strJson = new Gson().toJson(response.body());


                        Log.d(TAG, "getTransactions -> onResponse: strJson = " + strJson);

                        if (new ServerResponse(ctx).validateJson(strJson)) {
                            try {
                                String responseMessage = "";
                                JSONObject jobj = new JSONObject(strJson);
                                // Status sits in the first object of the RESPONSE array; a missing
                                // key throws JSONException, which the catch below handles.
                                JSONArray responseJsonArray = jobj.getJSONArray("RESPONSE");
                                responseMessage = responseJsonArray.getJSONObject(0).optString("ResponseMessage");
                                String responseCode = responseJsonArray.getJSONObject(0).optString("ResponseCode");

                                // optString turns a numeric 200 into "200" as well, so the code
                                // matches whether the server sends it as text or as a number.
                                if (responseCode.equals("200")) {
                                    showProgress(false);
                                    ArrayList<Transaction> list = new ArrayList<>();
                                    JSONArray jsonArray = jobj.getJSONArray("RESULT");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getString throws on any missing field, which drops the
                                        // whole list and lands in the catch block.
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        Transaction transaction = new Transaction();
                                        transaction.setTransactionId(jsonObject.getString("tran_id"));
                                        transaction.setUserId(jsonObject.getString("UserID"));
                                        transaction.setOrderId(jsonObject.getString("OrderID"));
                                        transaction.setPaymentId(jsonObject.getString("PaymentID"));
                                        transaction.setAmount(jsonObject.getString("Amount"));
                                        transaction.setDate(jsonObject.getString("PaymentDate"));
                                        transaction.setGateway(jsonObject.getString("Gateway"));
                                        // optString gives an empty string for a missing Itemid, so
                                        // a missing or empty id both give "Paid for subscription";
                                        // an id such as "17" gives "Paid for package".
                                        String itemId = jsonObject.optString("Itemid");
                                        transaction.setItemId(itemId);
                                        if (itemId!=null) {
                                            if (!itemId.isEmpty()) {
                                                transaction.setRemarks("Paid for package");
                                            } else {
                                                transaction.setRemarks("Paid for subscription");
                                            }
                                        } else {
                                            transaction.setRemarks("Paid for subscription");
                                        }
                                        list.add(transaction);
                                    }
                                    // A new adapter is built from a fresh list on each response;
                                    // an empty RESULT array shows an empty list and no message,
                                    // since the message follows only a non-200 code.
                                    TransactionAdapter adapter = new TransactionAdapter(ctx, list);
                                    recyclerView.setAdapter(adapter);
                                    showProgress(false);
                                } else {
                                    // Any non-200 code shows the empty message and zero totals;
                                    // responseMessage is only logged.
                                    showNoTransactions(true);
                                    Log.e(TAG, "getTransactions -> onResponse: " + responseMessage);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                Log.e(TAG, "getTransactions -> onResponse: " + e.getMessage());
                                showProgress(false);
                                Comm.toastError(ctx);
                            }
                        } else {
                            Log.e(TAG, "getTransactions -> onResponse: strJson is not valid");
                            Comm.toastError(ctx);
                            showProgress(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A cancel from onDestroy also arrives here; returning early skips the
                        // view updates and the dialog for a closed screen.
                        if (call.isCanceled()) return;
                        Log.e(TAG, "getTransactions -> onFailure: " + t.getMessage());
                        showProgress(false);
                        Comm.dialogConnectionTimeout(ctx);
                    }
                });
    }

    /**
     * Showing the message also hides the progress bar and resets both totals unless getCourse has
     * already filled them. String.valueOf(0.00)
     * gives "0.0", and that string is what goes into the rupee format.
     */
    private void showNoTransactions(boolean bool) {
        TextView textView = findViewById(R.id.textNoTransactions);
        if (bool) {
            showProgress(false);
            textView.setVisibility(View.VISIBLE);
            if (!courseTotalsShown) {
                textTotalBalance.setText(getString(R.string.text_rupee_plus_amount,String.valueOf(0.00)));
                textTotalReferral.setText(getString(R.string.text_rupee_plus_amount,String.valueOf(0.00)));
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * Requests course details with empty strings as the last two arguments. Retrofit parses the
     * reply straight into CourseDetailsResponse, unlike the transactions call.
     */
    private void getCourse() {
        RetrofitClientInstance
                .getRetrofitInstance()
                .create(GetDataService.class)
                .getCourseDetails(Comm.userId(ctx),
                        Comm.password(ctx),
                        "com.nortezo",
                        "application/json",
                        "",
                        "")
                .enqueue(new Callback<CourseDetailsResponse>() {
                    @Override
                    public void onResponse(Call<CourseDetailsResponse> call, Response<CourseDetailsResponse> response) {
                        if (response.body() != null) {
                            CourseDetailsResponse courseDetailsResponse = response.body();
                            // Status is read from the first entry of the common responses.
                            if (courseDetailsResponse.getCommonResponses().get(0).getResponseCode().equals("200")) {
                                courseDetailsList = courseDetailsResponse.getCourseDetailsList();
                                // Indices 4 and 5 are read, so at least six entries are required.
                                if (courseDetailsList.size()>5) {

                                        // Index 5 holds the referral total and index 4 the
                                        // balance, shown as the server sends them; the rupee
                                        // format is applied only to the zero defaults.
                                        textTotalReferral.setText(courseDetailsResponse.getCourseDetailsList().get(5).getValue());
                                        textTotalBalance.setText(courseDetailsResponse.getCourseDetailsList().get(4).getValue());
                                        // Set after both texts so a later showNoTransactions(true)
                                        // leaves them in place.
                                        courseTotalsShown = true;
                                    } else {
                                        Toast.makeText(ctx, "No data available", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ctx, courseDetailsResponse.getCommonResponses().get(0).getResponseMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                    }
                    @Override
                    public void onFailure(Call<CourseDetailsResponse> call, Throwable t) {
                        // A failure only logs, so the totals stay blank, or show zero if
                        // showNoTransactions(true) has run.
                        Log.e("onFailureResponse", String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit report onFailure with a cancelled call, which the isCanceled
        // check there ignores.
        if (transactionsCall != null) transactionsCall.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode = " + requestCode + ",\n & resultCode = " + resultCode);

        // Only request code 15 with RESULT_OK and non-null data reaches the "success" extra; any
        // other result is only logged.
        if (requestCode == 15) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String success = data.getStringExtra("success");
                    success.equals("1");
                }
            }
        }

    }

}
