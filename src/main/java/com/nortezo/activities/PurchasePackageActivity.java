/*
 * Runs the package purchase flow in order: init reads the package and price from the launching
 * intent, generateRazorPayOrderId creates a Razorpay order over Volley, startPayment opens
 * Checkout for that order, and the PaymentResultListener callbacks take it from there. A
 * successful payment is recorded by savePaymentHistory, and only a "200" result there leads to
 * savePackageAllotment, whose own "200" shows the success panel. The fields razorPayOrderId,
 * amountInPaisa and packageId are shared across these asynchronous steps. Most failures show a
 * toast and finish the activity; with no connection, a dialog is shown instead.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PurchasePackageActivity extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = "PurchasePackageActivity";
    private Context context = this;
    private GetDataService getDataService;
    /**
     * razorPayOrderId stays null until the order request succeeds, and startPayment is only called
     * after it has been set.
     */
    private String razorPayOrderId, purchaseType, packageId, packageName;
    /**
     * amountInRupees goes to the payment history call and amountInPaisa to Razorpay, which takes
     * amounts in the smallest currency unit.
     */
    private double amountInRupees, amountInPaisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the purchase screen is never shown without this
        // protection.
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_purchase_package);

        init();
    }

    private void init() {
        // The Retrofit service is kept in a field because both savePaymentHistory and
        // savePackageAllotment use it later, after payment.
        getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        purchaseType = getIntent().getStringExtra("purchase_type");
        packageId = getIntent().getStringExtra("id");
        packageName = getIntent().getStringExtra("package_name");
        // The "mrp" extra must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric input. For example, "499" gives 499.0 rupees and 49900.0 paisa on the next
        // line.
        amountInRupees = Double.parseDouble(getIntent().getStringExtra("mrp"));
        amountInPaisa = amountInRupees * 100;
        // The order is requested as soon as the screen opens, so the user goes straight into
        // payment without a further tap.
        generateRazorPayOrderId();
    }

    private void generateRazorPayOrderId() {
        if (NetworkUtil.isConnected(context)) {
            showProgress(true);
            try {
                JSONObject orderRequest = new JSONObject();
                JSONObject notes = new JSONObject();
                notes.put("note1", packageName);
                orderRequest.put("amount", amountInPaisa);
                orderRequest.put("currency", "INR");
                // Because amountInPaisa is a double, the receipt carries its decimal form, for
                // example "TR" + millis + "49900.0" + "_" + userId. The millisecond time keeps
                // receipts for the same user and amount apart.
                String receipt = "TR" + System.currentTimeMillis() + amountInPaisa + "_" + Comm.userId(context);
                orderRequest.put("receipt", receipt);
                // A payment_capture value of 1 asks Razorpay to capture the payment automatically
                // once it is authorised.
                orderRequest.put("payment_capture", 1);
                orderRequest.put("notes", notes);
                String postUrl = "https://api.razorpay.com/v1/orders";
                // The success listener runs on the main thread. It saves the order id and then
                // opens Checkout at once, so the order and the payment are chained with no user
                // step in between.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, postUrl, orderRequest, response -> {
                    Log.d(TAG, "generateRazorPayOrderId: response " + response.toString());
                    try {
                        razorPayOrderId = response.getString("id");
                        startPayment();
                    } catch (JSONException e) {
                        Log.e(TAG, "generateRazorPayOrderId: " + e.getMessage());
                        Alerts.toastShort(context, e.getMessage());
                    }
                }, error -> {
                    // For a ServerError with a body, the body is decoded using the charset from
                    // the response headers (falling back to utf-8) and parsed only so it can be
                    // logged. The toast uses the error message, or toString when there is no
                    // message, and the activity then closes.
                    if (error != null) {
                        NetworkResponse response = error.networkResponse;
                        if (error instanceof ServerError && response != null) {
                            try {
                                String res = new String(response.data,
                                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                                JSONObject obj = new JSONObject(res);
                                Log.e(TAG, "generateRazorPayOrderId: obj = " + obj.toString());
                            } catch (UnsupportedEncodingException | JSONException e1) {
                                // Couldn't decode or parse the error body
                                e1.printStackTrace();
                            }
                        }

                        if (error.getMessage() != null) {
                            Log.e(TAG, "generateRazorPayOrderId: " + error.getMessage());
                            Alerts.toastShort(context, error.getMessage());
                        } else {
                            Log.e(TAG, "onErrorResponse: " + error.toString());
                            Alerts.toastShort(context, error.toString());
                        }
                        close();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> authHeaders = new HashMap<>();
                        // NO_WRAP keeps the Base64 output on one line, because a line break would
                        // corrupt the header value.
                        String auth = "Basic " + android.util.Base64.encodeToString("YOUR_RAZORPAY_KEY_ID:YOUR_RAZORPAY_KEY_SECRET".getBytes(), android.util.Base64.NO_WRAP);
                        authHeaders.put("Content-Type", "application/json");
                        authHeaders.put("Authorization", auth);
                        // Only the header names are logged, so the Authorization value is not
                        // written to the log.
                        Log.d(TAG, "getHeaders: authHeaders = " + authHeaders.keySet());
                        return authHeaders;
                    }
                };

                // A new request queue is created for each call. The request runs asynchronously,
                // so this method returns before any listener fires.
                Volley.newRequestQueue(context).add(request);
            } catch (JSONException e) {
                Log.e(TAG, "generateRazorPayOrderId: " + e.getMessage());
                Alerts.toastShort(context, e.getMessage());
                close();
            }
        } else {
            Comm.dialogNoConnection(context);
        }
    }

    public void startPayment() {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "TR Solutions");
            options.put("description", packageName);

            options.put("order_id", razorPayOrderId);
            options.put("currency", "INR");
            options.put("amount", amountInPaisa);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Comm.email(context));
            preFill.put("contact", Comm.mobileNum(context));

            options.put("prefill", preFill);

            JSONObject theme = new JSONObject();
            theme.put("color", "#df0024");
            options.put("theme", theme);

            // Checkout is opened over this activity, and its result comes back through
            // onPaymentSuccess or onPaymentError below.
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e(TAG, "startPayment: Error in starting RazorPay Checkout" + e.getMessage());
            showError(e.getMessage(), true);
        }
    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Log.d(TAG, "onPaymentSuccess: paymentId = " + razorpayPaymentID);
        savePaymentHistory(razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.e(TAG, "onPaymentError: description = " + s);
        // Maps Checkout's error codes to toasts. Every branch, including cancellation by the user,
        // passes exit=true, so any payment error closes the screen.
        switch (i) {
            case Checkout.INVALID_OPTIONS:
                showError("Invalid credential", true);
                break;
            case Checkout.NETWORK_ERROR:
                showError("Network failure", true);
                break;
            case Checkout.TLS_ERROR:
                showError("Sorry, your device does not support TLS v1.1 or TLS v1.2.", true);
                break;
            case Checkout.PAYMENT_CANCELED:
                showError("Payment cancelled", true);
                break;
            default:
                showError("An unknown error occurred", true);
        }
    }

    private void savePaymentHistory(String paymentId) {
        Call<Object> call = getDataService.savePaymentHistory(
                Comm.userId(context),
                Comm.password(context),
                "com.nortezo",
                "application/json",
                razorPayOrderId,
                paymentId,
                String.valueOf(amountInRupees),
                Comm.getCurrentDate(),
                "RazorPay",
                "Package purchase",
                packageId,
                purchaseType.equals("Quiz") ? "Quiz" : "MockTest",
                "", "", "", "", "");

        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Gson turns the untyped Retrofit body back into a JSON string so that
                // ServerResponse can validate it and org.json can parse it.
                String json = new Gson().toJson(response.body());
                Log.d(TAG, "savePaymentHistory -> onResponse: json = " + json);
                if (new ServerResponse(context).validateJson(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                        // The empty-array check keeps getJSONObject(0) from throwing, and an empty
                        // result is shown as an invalid server response.
                        if (jsonArray.length() > 0) {
                            String responseCode = jsonArray.getJSONObject(0).getString("ResponseCode");
                            if (responseCode.equals("200")) {
                                Log.d(TAG, "Transaction history saved successfully");
                                // The package is allotted only after the payment history is saved
                                // with ResponseCode "200"; any other code stops the flow.
                                savePackageAllotment();
                            } else {
                                Log.e(TAG, "savePaymentHistory ->onResponse: error server response");
                                showError("Invalid server response", true);
                            }
                        } else {
                            Log.e(TAG, "savePaymentHistory ->onResponse: error server response");
                            showError("Invalid server response", true);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "savePaymentHistory -> onResponse: " + e.getMessage());
                        showError(e.getMessage(), true);
                    }
                } else {
                    Log.e(TAG, "savePaymentHistory -> onResponse: invalid response");
                    showError("Invalid server response", true);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "savePaymentHistory ->  onFailure: " + t.getMessage());
                showError(t.getMessage(), true);
            }

        });
    }

    private void savePackageAllotment() {
        Call<Object> call = getDataService.savePackageAllotment(Comm.userId(context), Comm.password(context),
                "application/json",
                "com.nortezo",
                packageId);
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String json = new Gson().toJson(response.body());
                Log.d(TAG, "savePackageAllotment -> onResponse: json = " + json);
                if (new ServerResponse(context).validateJson(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                        // Here index 0 is read without a length check. An empty RESPONSE array
                        // throws JSONException, which the catch below turns into a toast and an
                        // exit.
                        String responseCode = jsonArray.getJSONObject(0).getString("ResponseCode");
                        if (responseCode.equals("200")) {
                            // Showing the success panel also hides the progress view. The user
                            // then leaves through the OK button instead of the activity finishing
                            // by itself.
                            showLayoutSuccess(true);
                        } else {
                            Log.e(TAG, "savePackageAllotment -> onResponse: error server response");
                            showError("Invalid server response", true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "savePackageAllotment -> onResponse: " + e.getMessage());
                        showError(e.getMessage(), true);
                    }
                } else {
                    Log.e(TAG, "savePackageAllotment -> onResponse: invalid response");
                    showError("Invalid server response", true);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "savePackageAllotment -> onFailure: " + t.getMessage());
                showError(t.getMessage(), true);
            }
        });
    }

    /**
     * Showing progress hides the success panel first. The hide branch of each helper does not call
     * the other helper, so the mutual calls between showProgress and showLayoutSuccess always end.
     */
    private void showProgress(boolean bool) {
        RelativeLayout layoutProgress = findViewById(R.id.layoutProgress);
        if (bool) {
            showLayoutSuccess(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showLayoutSuccess(boolean bool) {
        RelativeLayout layoutSuccess = findViewById(R.id.layoutSuccess);
        if (bool) {
            showProgress(false);
            layoutSuccess.setVisibility(View.VISIBLE);
            TextView btnOK = findViewById(R.id.btnOK);
            // The listener is attached only when the panel is shown, so OK is only active after a
            // successful allotment.
            btnOK.setOnClickListener(v -> finish());
        } else {
            layoutSuccess.setVisibility(View.GONE);
        }
    }

    /**
     * Every call in this class passes exit=true, so each error toast is followed by finishing the
     * activity with its transition.
     */
    private void showError(String message, boolean exit) {
        Comm.toastShort(context, message);
        if (exit) {
            Comm.finishAfterTransition(this);
        }
    }

    private void close() {
        Comm.finishAfterTransition(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button acts like the system back key. The call then still falls through
        // to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
