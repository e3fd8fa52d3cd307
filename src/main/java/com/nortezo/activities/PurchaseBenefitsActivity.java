/*
 * Reads the "type" and "data" extras and closes with an error toast when either is missing. From
 * them it builds the title, the HTML benefits text and the next screen's intent. The toolbar gets
 * the title and an up arrow, the web view renders the benefits, and the buy button starts the
 * prepared intent.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.ActivityPurchaseBenefitsBinding;
import com.nortezo.model.PackageItem;
import com.nortezo.utils.SystemUtils;

/**
 * Shows what a purchase gives before buying. Extra "type" tells the caller: "package" (PackageAdapter,
 * "data" = Gson PackageItem) goes on to PurchaseAlertActivity; "document" (SubscriptionActivity,
 * "data" = plan description, with id, name and price) goes on to PurchasePackageActivity.
 */
public class PurchaseBenefitsActivity extends AppCompatActivity {
    private static final String TAG = "PurchaseBenefitsActivity";
    private Context ctx = this;
    private ActivityPurchaseBenefitsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        binding = ActivityPurchaseBenefitsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        String type = getIntent().getStringExtra("type");
        String data = getIntent().getStringExtra("data");
        // Either extra missing ends the screen before any view is set up, so nothing below runs
        // with null input.
        if (type == null || data == null) {
            Log.e(TAG, "init: extras = null");
            Comm.toastError(ctx);
            finish();
            return;
        }

        String title, benefits;
        Intent next;
        // Only "package" is tested. Every other type, not just "document", takes the else branch
        // and is passed on as purchase_type.
        if (type.equals("package")) {
            PackageItem packageItem = new Gson().fromJson(data, PackageItem.class);
            title = packageItem.getName();
            benefits = packageItem.getPackageBenefits();
            next = new Intent(ctx, PurchaseAlertActivity.class);
            // The package JSON goes forward unchanged, so PurchaseAlertActivity parses the same
            // PackageItem again.
            next.putExtra("data", data);
        } else {
            title = getIntent().getStringExtra("name");
            benefits = data;
            next = new Intent(ctx, PurchasePackageActivity.class);
            next.putExtra("purchase_type", type);
            next.putExtra("id", getIntent().getStringExtra("id"));
            next.putExtra("package_name", title);
            next.putExtra("mrp", getIntent().getStringExtra("price"));
        }

        setSupportActionBar(binding.toolbar.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A null base URL is allowed, and null benefits become an empty string, so a plan without
        // benefits shows a blank page.
        binding.webView.loadDataWithBaseURL(null, benefits == null ? "" : benefits, "text/html", "utf-8", null);

        // The intent is built once above, so every tap starts the same extras.
        binding.btnBuy.setOnClickListener(v -> {
            startActivity(next);
            Comm.animateActivity(this);
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back, and the super call still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
