/*
 * Shows the signed-in user's payment history as a scrolling list. onCreate blocks screen capture,
 * and init wires the toolbar and list. getTransactions then sends one asynchronous request with
 * the stored credentials. Its callback turns the RESULT array into Transaction objects for a
 * TransactionAdapter, or shows the no-records panel, an error toast or a timeout dialog. The
 * pending call is kept in transactionsCall so onDestroy can cancel it. showProgress and
 * showNoRecordFound switch the progress and empty panels, and each only ever hides the other, so
 * they never call each other in a loop.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.TransactionAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Transaction;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionsActivity extends AppCompatActivity {
    private static final String TAG = TransactionsActivity.class.getSimpleName();
    /**
     * Activity context captured for the anonymous callback, which needs a Context for
     * ServerResponse, toasts and dialogs.
     */
    private Context ctx = this;

    private RecyclerView recyclerView;
    private RelativeLayout layoutProgress, layoutNoTransactions;
    /**
     * Kept only so onDestroy can cancel the request while it is still in flight.
     */
    private Call<Object> transactionsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_transactions);
        init();
        getTransactions();
    }

    private void init(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.toolbar_transactions_activity));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        layoutProgress = findViewById(R.id.layoutProgress);
        layoutNoTransactions = findViewById(R.id.layoutNoTransactions);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        // With both reverse layout and stack-from-end on, the list is drawn in reverse order
        // starting from the top, so the last entry of the RESULT array is shown first.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void getTransactions(){
        // Showing progress also hides the no-records panel, so a stale empty message never sits
        // under the spinner.
        showProgress(true);

        String userId = Comm.userId(this);
        String password = Comm.password(this);
        String contentType = "application/json";
        String packageName = "com.nortezo";
        retrofit2.Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getTransactions(userId, password, contentType, packageName);
        transactionsCall = call;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<Object> call, Response<Object> response) {
                // The body arrives as an untyped Object, so Gson re-serialises it to a JSON string
                // that org.json can walk; the string is logged and then validated before any
                // parsing.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getTransactions -> onResponse: strJson = " + strJson);

                ServerResponse serverResponse = new ServerResponse(ctx);
                if (serverResponse.validateJson(strJson)){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        JSONArray jsonArrayRESPONSE = jsonObject.getJSONArray("RESPONSE");

                        // optString falls back to an empty string when a key is absent, so a reply
                        // without ResponseCode fails the "200" test below and ends up in the
                        // no-records branch instead of throwing.
                        String responseMessage = jsonArrayRESPONSE.getJSONObject(0).optString("ResponseMessage");
                        String responseCode = jsonArrayRESPONSE.getJSONObject(0).optString("ResponseCode");
                        if (responseCode.equals("200")){
                            showProgress(false);

                            JSONArray jsonArrayRESULT = jsonObject.getJSONArray("RESULT");
                            ArrayList<Transaction> transactions = new ArrayList<>();

                            // Each getString below throws JSONException if its key is missing,
                            // which aborts the whole list and lands in the catch block, so one
                            // malformed row shows the error toast and no rows at all.
                            for (int i = 0; i < jsonArrayRESULT.length(); i++) {
                                JSONObject jsonObjectTransaction = jsonArrayRESULT.getJSONObject(i);

                                Transaction transaction = new Transaction();
                                transaction.setTransactionId(jsonObjectTransaction.getString("tran_id"));
                                transaction.setUserId(jsonObjectTransaction.getString("UserID"));
                                transaction.setOrderId(jsonObjectTransaction.getString("OrderID"));
                                transaction.setPaymentId(jsonObjectTransaction.getString("PaymentID"));
                                transaction.setAmount(jsonObjectTransaction.getString("Amount"));
                                transaction.setDate(jsonObjectTransaction.getString("PaymentDate"));
                                transaction.setGateway(jsonObjectTransaction.getString("Gateway"));

                                // A non-empty Itemid marks a package payment. An empty one,
                                // including a missing key, since optString then yields an empty
                                // string, marks a subscription payment; for example, Itemid "12"
                                // gives "Paid for package".
                                String Itemid = jsonObjectTransaction.optString("Itemid");
                                transaction.setItemId(Itemid);
                                String remarks;
                                if (Itemid != null){
                                    if (!Itemid.isEmpty()){
                                        remarks = "Paid for package";
                                    }
                                    else{
                                        remarks = "Paid for subscription";
                                    }
                                }
                                else{
                                    remarks = "Paid for subscription";
                                }
                                transaction.setRemarks(remarks);

                                transactions.add(transaction);
                            }

                            // A new adapter is built per response rather than updating an existing
                            // one.
                            TransactionAdapter adapter = new TransactionAdapter(ctx, transactions);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);
                        }
                        else{
                            // Any code other than "200" is treated as having no transactions. The
                            // server message is only logged, not shown to the user.
                            showNoRecordFound(true);
                            Log.e(TAG, "getTransactions -> onResponse: " + responseMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "getTransactions -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(ctx);
                    }
                }
                else{
                    Log.e(TAG, "getTransactions -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Object> call, Throwable t) {
                // A cancelled call here comes from onDestroy, so it returns before touching views
                // or opening a dialog on a finished activity.
                if (call.isCanceled()) return;
                Log.e(TAG, "getTransactions -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(ctx);
            }
        });
    }

    private void showProgress(boolean status){
        // The keyboard is closed on every progress change, whether showing or hiding.
        Comm.closeKeyboard(this);
        if (status){
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        }
        else{
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean status){
        if (status){
            showProgress(false);
            layoutNoTransactions.setVisibility(View.VISIBLE);
        }
        else{
            layoutNoTransactions.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onResponse from running after the activity is gone; onFailure then sees
        // isCanceled and returns early.
        if (transactionsCall != null) transactionsCall.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is handled the same as the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
