package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.ActivityUpgradeBinding;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.SystemUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the validity plans (1, 3, 6 and 12 months) with their prices. A tapped plan asks the
 * server to extend the user's validity by the plan's days; the server grants it only for a paid
 * plan and otherwise answers its message.
 */
public class UpgradeActivity extends AppCompatActivity {
    private static final String TAG = UpgradeActivity.class.getSimpleName();
    private static final String[] PLAN_DAYS = {"30", "90", "180", "365"};
    private Context context = this;
    private ActivityUpgradeBinding binding;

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
        LinearLayout[] buttons = {binding.btnMonthly, binding.btnQuarterly, binding.btnHalfYearly, binding.btnYearly};
        TextView[] prices = {binding.textPriceMonthly, binding.textPriceQuarterly, binding.textPriceHalfYearly, binding.textPriceYearly};
        ProgressBar[] progressBars = {binding.progressBarMonthly, binding.progressBarQuarterly, binding.progressBarHalfYearly, binding.progressBarYearly};

        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDataByQuery(Comm.userId(context), Comm.password(context), "com.nortezo",
                        "Select PlanDays,PlanRate from TBLUPGRADEPLAN", "")
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        for (ProgressBar progressBar : progressBars)
                            progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            if (!responseObj.optString("ResponseCode").equals("200")) {
                                Comm.dialog(context, responseObj.optString("ResponseMessage"));
                                return;
                            }
                            JSONArray plans = jsonObject.getJSONArray("Data");
                            for (int i = 0; i < plans.length(); i++) {
                                int index = Arrays.asList(PLAN_DAYS).indexOf(plans.getJSONObject(i).getString("PlanDays"));
                                if (index < 0)
                                    continue;
                                prices[index].setText(getString(R.string.text_rupee_plus_amount, plans.getJSONObject(i).getString("PlanRate")));
                                buttons[index].setEnabled(true);
                                buttons[index].setOnClickListener(v -> upgrade(PLAN_DAYS[index]));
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

    private void upgrade(String validityInDays) {
        if (!NetworkUtil.isConnected(context)) {
            Comm.dialogNoConnection(context);
            return;
        }
        binding.layoutSavingPaymentProgress.setVisibility(View.VISIBLE);
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .updateSubscriptionPlan(Comm.userId(context), Comm.password(context), "com.nortezo", "application/json", validityInDays)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        binding.layoutSavingPaymentProgress.setVisibility(View.GONE);
                        try {
                            JSONObject responseObj = new JSONObject(new Gson().toJson(response.body()))
                                    .getJSONArray("RESPONSE").getJSONObject(0);
                            if (responseObj.optString("ResponseCode").equals("200")) {
                                binding.mainContainer.setVisibility(View.GONE);
                                binding.layoutSuccess.setVisibility(View.VISIBLE);
                            } else {
                                Comm.dialog(context, responseObj.optString("ResponseMessage"));
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "upgrade -> onResponse: " + e.getMessage());
                            Comm.toastError(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        binding.layoutSavingPaymentProgress.setVisibility(View.GONE);
                        Comm.dialogConnectionTimeout(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
