/*
 * Takes an amount typed by the user, shows a proceed button only while the field holds text, and
 * offers a Razorpay checkout launch with its result callbacks and the screen states around it. The
 * proceed click turns the typed rupees into paise in amountInSubUnits, which startPayment sends to
 * checkout together with razorPayOrderId, email and mobile. Checkout reports back through
 * onPaymentSuccess or onPaymentError, because the activity is its PaymentResultListener. Helper
 * methods switch between the input layout, a progress layout while saving, and a success layout
 * that returns RESULT_OK to the caller.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.SystemUtils;

import org.json.JSONObject;

public class AddBalanceActivity extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = "AddBalanceActivity";
    private Context ctx;
    private ImageView btnProceed;
    private LinearLayout layoutInput;
    /**
     * Amount in paise, written by the proceed click as whole rupees times 100, e.g. "250" becomes
     * 25000; startPayment sends it as the checkout "amount".
     */
    private int amountInSubUnits;
    /**
     * Raw text from the amount field; showLayoutSuccess parses it with Double.valueOf, so it must
     * hold numeric text before the success layout is shown.
     */
    private String amount;
    private String mobile;
    private String email;
    /**
     * Sent as the checkout "order_id"; the orderId parameter of startPayment only goes into the
     * "description".
     */
    private String razorPayOrderId;
    EditText fieldAmount;

    public AddBalanceActivity() {
        // The activity keeps a reference to itself, used as the Context for the alert dialog
        // builder and Comm.toastError.
        ctx = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_add_balance);
        // A touch outside the window ends the activity.
        this.setFinishOnTouchOutside(true);

        init();
    }

    private void init() {
        layoutInput = findViewById(R.id.layoutInput);

        fieldAmount = findViewById(R.id.fieldAmount);
        fieldAmount.requestFocusFromTouch();
        btnProceed =  findViewById(R.id.btnProceed);
        // Starts hidden and is shown by the text watcher once the field has at least one
        // character.
        btnProceed.setVisibility(View.GONE);

        fieldAmount.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                   Log.d(TAG, "beforeTextChanged: Called");
                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                   // Visibility follows the text length on every
                                                   // change, so clearing the field hides the button
                                                   // again.
                                                   if (s.length() > 0) {
                                                       btnProceed.setVisibility(View.VISIBLE);
                                                   } else {
                                                       btnProceed.setVisibility(View.GONE);
                                                   }
                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   Log.d(TAG, "afterTextChanged: Called");
                                               }
                                           }
        );

        findViewById(R.id.btnProceed).setOnClickListener(view -> {
            amount = fieldAmount.getText().toString();
            if (amount.length() > 0) {
                // Integer.parseInt expects whole-number text; the result is kept only in
                // amountInSubUnits and amount for a later startPayment call.
                amountInSubUnits = Integer.parseInt(amount) * 100; // converting to paise
            }
        });
    }

    public void startPayment(String orderId) {
        // Checkout opens the Razorpay payment screen for this activity; the outcome arrives later
        // on onPaymentSuccess or onPaymentError, not as a return value.
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "TR Solutions");
            options.put("description", orderId);
            options.put("order_id", razorPayOrderId);
            options.put("currency", "INR");
            options.put("amount", amountInSubUnits);

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", mobile);

            // Prefill is a nested object that puts the stored email and mobile into the checkout
            // form.
            options.put("prefill", preFill);

            JSONObject theme = new JSONObject();
            theme.put("color", "#df0024");
            options.put("theme", theme);

            checkout.open(AddBalanceActivity.this, options);
        } catch (Exception e) {
            // Any exception while building the options or opening checkout is logged, then shown
            // as a dialog that only dismisses, and the proceed button is restored.
            Log.e(TAG, "Error in starting RazorPay" + e.toString());
            showErrorWhileMakingPayment();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Only the payment id is logged here; no layout changes on success.
        Log.d(TAG, "onPaymentSuccess: Payment process is successfully completed \n\n PaymentId = " + s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Result codes 0, 2, 3 and 6 get their own toast messages; any other code falls through to
        // the generic error toast.
        switch (i) {
            case 2:
                Log.e("Description", s);
                Comm.toastShort(this, "Network failure");
                break;
            case 3:
                Log.e("Description", s);
                Comm.toastShort(this, "Invalid credential");
                break;
            case 6:
                Log.e("Description", s);
                Comm.toastLong(this, "Sorry, your device does not support TLS v1.1 or TLS v1.2.");
                break;
            case 0:
                Log.e("Description", s);
                Comm.toastShort(this, "Payment cancelled");
                break;
            default:
                Log.e("Description", s);
                Comm.toastError(ctx);
        }

        // After every error branch the spinner is hidden and the proceed button shown, so the user
        // can try again.
        showPaymentMethodLoadingProgress(false);
    }

    /**
     * Closes the keyboard and clears the field's focus before swapping the proceed button and the
     * progress bar.
     */
    private void showPaymentMethodLoadingProgress(boolean show) {
        Comm.closeKeyboard(this);
        fieldAmount.clearFocus();
        ImageView btnProceed = findViewById(R.id.btnProceed);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        if (show) {
            btnProceed.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            btnProceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding only hides the saving layout; layoutInput stays hidden, because the show branch hid
     * it.
     */
    private void showSavingPaymentProgress(boolean show) {
        RelativeLayout layoutSavingPaymentProgress = findViewById(R.id.layoutSavingPaymentProgress);
        if (show) {
            layoutInput.setVisibility(View.GONE);
            layoutSavingPaymentProgress.setVisibility(View.VISIBLE);
        } else {
            layoutSavingPaymentProgress.setVisibility(View.GONE);
        }
    }

    private void showLayoutSuccess(boolean show) {
        LinearLayout layoutSuccess = findViewById(R.id.layoutSuccess);

        if (show) {
            layoutInput.setVisibility(View.GONE);
            // The saving progress is hidden before the success layout appears, so only the success
            // layout remains on screen.
            showSavingPaymentProgress(false);
            layoutSuccess.setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.textAmount)).setText("₹" + Comm.formatBalance(Double.valueOf(amount)));
            Intent intent = new Intent();
            intent.putExtra("success", "1");
            // The caller receives RESULT_OK with the extra "success" set to "1".
            setResult(RESULT_OK, intent);
            findViewById(R.id.btnOkay).setOnClickListener(view -> finish());
        } else {
            layoutSuccess.setVisibility(View.GONE);
        }
    }

    /**
     * Errors before payment pass false, so the dialog only dismisses and the user stays on the
     * input.
     */
    private void showErrorWhileGeneratingOrderId() {
        showAlertDialog("Something went wrong while generating new 'Order ID', please try again later.", false);
        showPaymentMethodLoadingProgress(false);
    }

    private void showErrorWhileMakingPayment() {
        showAlertDialog("Something went wrong while making payment, please try again later.", false);
        showPaymentMethodLoadingProgress(false);
    }

    /**
     * Errors after payment pass true, so pressing OK ends the activity.
     */
    private void showErrorWhileSavingTransactionHistory() {
        showAlertDialog("Something went wrong while saving transaction history, please try again later.", true);
        showSavingPaymentProgress(false);
    }

    private void showErrorWhileUpdatingSubscriptionPlan() {
        showAlertDialog("Something went wrong while updating subscription plan, please try again later.", true);
        showSavingPaymentProgress(false);
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; the only way out is the OK button,
     * which finishes the activity when dialogDismissStatus is true and otherwise just dismisses.
     */
    private void showAlertDialog(String message, boolean dialogDismissStatus) {
        new AlertDialog.Builder(ctx)
                .setTitle("Oops!")
                .setMessage(message)
                .setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, yes) -> {
                    if (dialogDismissStatus) {
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }).show();
    }


}
