/*
 * Shows a dialog-style prompt for one package that arrives as a Gson JSON string in the "data"
 * extra, with its price, struck-through MRP and discount. The purchase button forwards the
 * package's type, id, name and cost to PurchasePackageActivity and closes this screen. Add-balance
 * starts AddBalanceActivity with request code 15, and onActivityResult checks that result. The
 * premium alert, confirmation, add-balance and success sections are switched by visibility, and
 * two helpers swap buttons for progress bars.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.model.PackageItem;
import com.nortezo.utils.SystemUtils;

public class PurchaseAlertActivity extends AppCompatActivity {

    private static final String TAG = "PurchaseAlertActivity";
    private Context ctx;
    private PackageItem packageItem;
    private TextView textWalletBalance, textWalletBalance2, textBtnConfirm, textBtnPurchase;
    private LinearLayout layoutPremiumAlert, layoutPurchaseConfirmation, layoutAddBal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        // The no-title feature is requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_purchase_alert);
        // Touching outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        init();
    }

    private void init() {
        ctx = this;

        // Without the extra there is nothing to show, so the screen finishes; the return keeps
        // init from using a null packageItem.
        if (getIntent().hasExtra("data")) {

            packageItem = new Gson().fromJson(getIntent().getStringExtra("data"), PackageItem.class);

        } else {
            Log.e(TAG, "init: extras = null");
            Comm.toastError(ctx);
            finish();
            return;
        }

        layoutPremiumAlert = findViewById(R.id.layoutPremiumAlert);
        layoutPurchaseConfirmation = findViewById(R.id.layoutPurchaseConfirmation);
        layoutAddBal = findViewById(R.id.layoutAddBal);

        TextView textPrice = findViewById(R.id.textPrice);
        TextView textPrevPrice = findViewById(R.id.textPrevPrice);
        TextView textDiscount = findViewById(R.id.textDiscount);

        // Strings are parsed as double and truncated, so "499.99" shows 499; a non-numeric value
        // throws NumberFormatException.
        int price = (int) Double.parseDouble(packageItem.getCost());
        int discount = (int) Double.parseDouble(packageItem.getDiscount());
        int prevPrice = (int) Double.parseDouble(packageItem.getMrp());

        textPrice.setText(getString(R.string.text_rupee_plus_amount, String.valueOf(price)));
        textDiscount.setText(getString(R.string.text_discount, discount + "%"));
        // Wrapping the MRP in a strike tag makes Html.fromHtml render it struck through.
        String mrp = "<strike>" + getString(R.string.text_rupee_plus_amount, String.valueOf(prevPrice)) + "</strike>";
        textPrevPrice.setText(Html.fromHtml(mrp));

        textBtnPurchase = findViewById(R.id.textBtnPurchase);
        textBtnPurchase.setOnClickListener(v -> {

            Intent intent = new Intent(ctx, PurchasePackageActivity.class);
            intent.putExtra("purchase_type", packageItem.getType());
            intent.putExtra("id", packageItem.getId());
            intent.putExtra("package_name", packageItem.getName());
            // The "mrp" extra carries the package cost, not its MRP.
            intent.putExtra("mrp", packageItem.getCost());
            startActivity(intent);
            finish();

        });

        textWalletBalance2 = findViewById(R.id.textWalletBalance2);
        findViewById(R.id.textBtnAddBal).setOnClickListener(v -> startActivityForResult(new Intent(ctx, AddBalanceActivity.class), 15));

        textWalletBalance = findViewById(R.id.textWalletBalance);
        TextView textPurchaseConfirmation = findViewById(R.id.textPurchaseConfirmation);

        textBtnConfirm = findViewById(R.id.textBtnConfirm);

        // The confirmation text uses the raw cost string, unlike the truncated price shown above.
        textPurchaseConfirmation.setText(getString(R.string.text_purchase_confirmation, packageItem.getCost()));
    }

    /**
     * The progress bar is looked up on each call; true hides the purchase button.
     */
    private void showProgressLoadingBalance(boolean state) {

        ProgressBar progressBarLoadingBal = findViewById(R.id.progressBarLoadingBal);

        if (state) {

            textBtnPurchase.setVisibility(View.GONE);
            progressBarLoadingBal.setVisibility(View.VISIBLE);
        } else {
            progressBarLoadingBal.setVisibility(View.GONE);
            textBtnPurchase.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress(boolean state) {

        ProgressBar progressBar = findViewById(R.id.progressBar);

        if (state) {

            textBtnConfirm.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            textBtnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the other three sections and makes the OK button finish the activity.
     */
    private void showLayoutSuccess() {

        layoutPremiumAlert.setVisibility(View.GONE);
        layoutPurchaseConfirmation.setVisibility(View.GONE);
        layoutAddBal.setVisibility(View.GONE);

        findViewById(R.id.layoutSuccess).setVisibility(View.VISIBLE);

        findViewById(R.id.textBtnOkay).setOnClickListener(v -> finish());
    }

    /**
     * Add-balance and the premium alert are both hidden before confirmation is shown.
     */
    private void showPurchaseConfirmationAlert() {

        showLayoutAddBal(false);

        layoutPremiumAlert.setVisibility(View.GONE);
        layoutPurchaseConfirmation.setVisibility(View.VISIBLE);
    }

    /**
     * False hides only the add-balance section and leaves the others as they were.
     */
    private void showLayoutAddBal(boolean state) {

        if (state) {

            layoutPremiumAlert.setVisibility(View.GONE);
            layoutPurchaseConfirmation.setVisibility(View.GONE);
            layoutAddBal.setVisibility(View.VISIBLE);
        } else {
            layoutAddBal.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: requestCode = " + requestCode + ",\n & resultCode = " + resultCode);

        // Only request code 15 with RESULT_OK and non-null data is handled.
        if (requestCode == 15 && resultCode == RESULT_OK && data != null) {

            data.getStringExtra("success").equals("1");

        }
    }
}
