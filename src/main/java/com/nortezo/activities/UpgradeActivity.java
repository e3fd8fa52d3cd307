/*
 * Loads the upgrade plans with a query, puts each known plan's price on its button and enables
 * that button. A tap creates a gateway order for the plan and opens Checkout. The fields
 * razorPayOrderId, validityInDays, amount and amountInSubUnits carry one purchase through its
 * steps: generateRazorPayOrderId sets them, startPayment reads them, and after onPaymentSuccess,
 * savePaymentHistory and then updateSubscriptionPlan send them. Each later step starts only when
 * the one before answered code 200. Failures before payment leave the plans usable, while failures
 * after it hide the plans and finish the screen on OK.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.ActivityUpgradeBinding;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.SystemUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the validity plans (1, 3, 6 and 12 months) with their prices. A tapped plan gets an order
 * at the payment gateway and opens Checkout with it; once paid, the payment is saved and the server
 * is asked to extend the user's validity by the plan's days, which it grants only against that
 * saved payment.
 */
public class UpgradeActivity extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = UpgradeActivity.class.getSimpleName();
    /**
     * Position i here matches position i of the button, price and progress-bar arrays in getPlans,
     * so a plan's days pick its views. For example, "30" is index 0 (monthly) and "365" is index 3
     * (yearly).
     */
    private static final String[] PLAN_DAYS = {"30", "90", "180", "365"};
    private Context context = this;
    private ActivityUpgradeBinding binding;
    /**
     * Set together when a plan is tapped and read after payment, so a second tap before paying
     * replaces all of them.
     */
    private String razorPayOrderId, validityInDays, amount;
    /**
     * The plan rate times 100, used for both the order and Checkout.
     */
    private long amountInSubUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("toolbar_title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.btnOK.setOnClickListener(v -> Comm.finishAfterTransition(this));
        getPlans();
    }

    private void getPlans() {
        if (!NetworkUtil.isConnected(context)) {
            Comm.dialogNoConnection(context);
            return;
        }
        // These three arrays follow PLAN_DAYS order, so reordering one means reordering all of
        // them and PLAN_DAYS.
        LinearLayout[] buttons = {binding.btnMonthly, binding.btnQuarterly, binding.btnHalfYearly, binding.btnYearly};
        TextView[] prices = {binding.textPriceMonthly, binding.textPriceQuarterly, binding.textPriceHalfYearly, binding.textPriceYearly};
        ProgressBar[] progressBars = {binding.progressBarMonthly, binding.progressBarQuarterly, binding.progressBarHalfYearly, binding.progressBarYearly};

        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDataByQuery(Comm.userId(context), Comm.password(context), "com.nortezo",
                        "Select PlanDays,PlanRate from TBLUPGRADEPLAN", "")
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The progress bars are hidden first, so they go away on every answer,
                        // including error codes and parse failures.
                        for (ProgressBar progressBar : progressBars)
                            progressBar.setVisibility(View.GONE);
                        try {
                            // The untyped body is re-serialized with Gson and parsed as JSON. A
                            // null body becomes "null", and a missing "RESPONSE" or "Data" array
                            // also throws; every such JSONException ends in the error toast below.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            if (!responseObj.optString("ResponseCode").equals("200")) {
                                Comm.dialog(context, responseObj.optString("ResponseMessage"));
                                return;
                            }
                            JSONArray plans = jsonObject.getJSONArray("Data");
                            for (int i = 0; i < plans.length(); i++) {
                                // Matching is on the PlanDays text. "30" matches, but "30.0" or an
                                // unlisted count such as "60" gives -1 and is skipped, leaving
                                // that button disabled. A repeated count overwrites the earlier
                                // price and listener.
                                int index = Arrays.asList(PLAN_DAYS).indexOf(plans.getJSONObject(i).getString("PlanDays"));
                                if (index < 0)
                                    continue;
                                String rate = plans.getJSONObject(i).getString("PlanRate");
                                prices[index].setText(getString(R.string.text_rupee_plus_amount, rate));
                                buttons[index].setEnabled(true);
                                // index and rate are new on each loop pass, so each listener keeps
                                // its own plan's days and rate.
                                buttons[index].setOnClickListener(v -> generateRazorPayOrderId(PLAN_DAYS[index], rate));
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "getPlans -> onResponse: " + e.getMessage());
                            Comm.toastError(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        for (ProgressBar progressBar : progressBars)
                            progressBar.setVisibility(View.GONE);
                        Comm.dialogConnectionTimeout(context);
                    }
                });
    }

    /** The plan's order at the payment gateway, as PurchasePackageActivity makes it; Checkout opens with it. */
    private void generateRazorPayOrderId(String days, String rate) {
        if (!NetworkUtil.isConnected(context)) {
            Comm.dialogNoConnection(context);
            return;
        }
        // Stored before the request, so startPayment and the later save calls see this plan's
        // values.
        validityInDays = days;
        amount = rate;
        // Converts rupees to sub-units and rounds away floating error. "499" gives 49900, and
        // "0.29" gives 28.999999999999996, which rounds to 29.
        amountInSubUnits = Math.round(Double.parseDouble(rate) * 100);
        showPaymentMethodLoadingProgress(true);
        try {
            JSONObject orderRequest = new JSONObject();
            orderRequest.put("amount", amountInSubUnits);
            orderRequest.put("currency", "INR");
            // The receipt joins "TR", the current millis, the sub-unit amount, an underscore and
            // the user id, so two orders from one user differ by time.
            orderRequest.put("receipt", "TR" + System.currentTimeMillis() + amountInSubUnits + "_" + Comm.userId(context));
            // 1 asks the gateway to capture the payment automatically once it is authorized.
            orderRequest.put("payment_capture", 1);
            Volley.newRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, "https://api.razorpay.com/v1/orders",
                    orderRequest, response -> {
                // optString gives an empty id when the answer has none, and startPayment runs
                // either way.
                razorPayOrderId = response.optString("id");
                startPayment();
            }, error -> {
                Log.e(TAG, "generateRazorPayOrderId: " + error);
                showErrorWhileGeneratingOrderId();
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> authHeaders = new HashMap<>();
                    authHeaders.put("Content-Type", "application/json");
                    // NO_WRAP keeps the encoded credentials on one line, as an HTTP header value
                    // must be.
                    authHeaders.put("Authorization", "Basic " + Base64.encodeToString("YOUR_RAZORPAY_KEY_ID:YOUR_RAZORPAY_KEY_SECRET".getBytes(), Base64.NO_WRAP));
                    return authHeaders;
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "generateRazorPayOrderId: " + e.getMessage());
            showErrorWhileGeneratingOrderId();
        }
    }

    public void startPayment() {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "TR Solutions");
            options.put("description", "Validity upgrade, " + validityInDays + " days");
            options.put("order_id", razorPayOrderId);
            options.put("currency", "INR");
            // Uses the same sub-unit amount and order id as the created order, so Checkout charges
            // what the order was made for.
            options.put("amount", amountInSubUnits);

            JSONObject preFill = new JSONObject();
            preFill.put("email", Comm.email(context));
            preFill.put("contact", Comm.mobileNum(context));
            options.put("prefill", preFill);

            JSONObject theme = new JSONObject();
            theme.put("color", "#df0024");
            options.put("theme", theme);

            // Checkout reports back through onPaymentSuccess or onPaymentError of this activity,
            // which is the PaymentResultListener.
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e(TAG, "startPayment: Error in starting RazorPay Checkout" + e.getMessage());
            showErrorWhileMakingPayment();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Log.d(TAG, "onPaymentSuccess: paymentId = " + razorpayPaymentID);
        // Nothing is stored on the device. The upgrade depends on savePaymentHistory and then
        // updateSubscriptionPlan both answering 200.
        savePaymentHistory(razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.e(TAG, "onPaymentError: description = " + s);
        switch (i) {
            case Checkout.NETWORK_ERROR:
                Comm.toastShort(this, "Network failure");
                break;
            case Checkout.INVALID_OPTIONS:
                Comm.toastShort(this, "Invalid credential");
                break;
            case Checkout.TLS_ERROR:
                Comm.toastLong(this, "Sorry, your device does not support TLS v1.1 or TLS v1.2.");
                break;
            case Checkout.PAYMENT_CANCELED:
                Comm.toastShort(this, "Payment cancelled");
                break;
            default:
                Comm.toastError(context);
        }
        // Hiding the overlay puts the plans back within reach, so another plan can be tried.
        showPaymentMethodLoadingProgress(false);
    }

    /** Saves the payment for the plan; the server takes it only for an order the gateway has marked paid. */
    private void savePaymentHistory(String paymentId) {
        showSavingPaymentProgress(true);
        // Sends the order and payment ids, the rupee string from the plan (not sub-units), the
        // current server-format date, the gateway name and validityInDays.
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .savePaymentHistory(Comm.userId(context), Comm.password(context), "com.nortezo", "application/json",
                        razorPayOrderId, paymentId, amount, Comm.getCurrentDate(), "RazorPay", "Validity upgrade", "",
                        "Upgrade", "", "", "", validityInDays, "")
                .enqueue(whenAnswered("savePaymentHistory", this::updateSubscriptionPlan,
                        this::showErrorWhileSavingTransactionHistory));
    }

    private void updateSubscriptionPlan() {
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .updateSubscriptionPlan(Comm.userId(context), Comm.password(context), "com.nortezo", "application/json", validityInDays)
                .enqueue(whenAnswered("updateSubscriptionPlan", this::showLayoutSuccess,
                        this::showErrorWhileUpdatingSubscriptionPlan));
    }

    /** Goes on with next when the server answers code 200; any other answer or a failure runs failed. */
    private Callback<Object> whenAnswered(String step, Runnable next, Runnable failed) {
        return new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // A null body becomes the text "null" through Gson. JSONObject rejects that
                    // with a JSONException, so a null body also runs failed.
                    JSONObject responseObj = new JSONObject(new Gson().toJson(response.body()))
                            .getJSONArray("RESPONSE").getJSONObject(0);
                    // Any code other than "200" runs failed, including a missing one, for which
                    // optString gives "".
                    if (responseObj.optString("ResponseCode").equals("200"))
                        next.run();
                    else
                        failed.run();
                } catch (JSONException e) {
                    Log.e(TAG, step + " -> onResponse: " + e.getMessage());
                    failed.run();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, step + " -> onFailure: " + t.getMessage());
                failed.run();
            }
        };
    }

    private void showPaymentMethodLoadingProgress(boolean show) {
        binding.layoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The plans make way for the saving progress, and stay hidden once it hides. */
    private void showSavingPaymentProgress(boolean show) {
        // Shown after payment. The payment overlay and the plan list are hidden, so no plan can be
        // tapped again.
        if (show) {
            showPaymentMethodLoadingProgress(false);
            binding.mainContainer.setVisibility(View.GONE);
            binding.layoutSavingPaymentProgress.setVisibility(View.VISIBLE);
        } else {
            // mainContainer is not restored here, so after a payment the plans never come back.
            binding.layoutSavingPaymentProgress.setVisibility(View.GONE);
        }
    }

    private void showLayoutSuccess() {
        showSavingPaymentProgress(false);
        // Only the success layout stays on screen, and its OK button finishes the screen.
        binding.layoutSuccess.setVisibility(View.VISIBLE);
    }

    private void showErrorWhileGeneratingOrderId() {
        showAlertDialog("Something went wrong while generating new 'Order ID', please try again later.", false);
        showPaymentMethodLoadingProgress(false);
    }

    private void showErrorWhileMakingPayment() {
        showAlertDialog("Something went wrong while making payment, please try again later.", false);
        showPaymentMethodLoadingProgress(false);
    }

    private void showErrorWhileSavingTransactionHistory() {
        // Passes true because the payment already went through, so OK finishes the screen instead
        // of offering the plans again.
        showAlertDialog("Something went wrong while saving transaction history, please try again later.", true);
        showSavingPaymentProgress(false);
    }

    private void showErrorWhileUpdatingSubscriptionPlan() {
        showAlertDialog("Something went wrong while updating subscription plan, please try again later.", true);
        showSavingPaymentProgress(false);
    }

    /** OK finishes the screen after a payment went through (dialogDismissStatus true), else only closes the dialog. */
    private void showAlertDialog(String message, boolean dialogDismissStatus) {
        // setCancelable(false) means only OK closes the dialog, so the finish-or-dismiss choice
        // always runs.
        new AlertDialog.Builder(context)
                .setTitle("Oops!")
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, yes) -> {
                    if (dialogDismissStatus)
                        finish();
                    else
                        dialog.dismiss();
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
