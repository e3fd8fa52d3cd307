/*
 * Lists the subscription packs for one course and lets the user pick one and check out. onCreate
 * reads the class name, course id, pack type and wallet balance, then getData fetches the packs
 * asynchronously and fills the list. Tapping a pack calls onSubscriptionClick, which stores the
 * pack, its price and the part of the price taken from the wallet. onCheckout then opens the
 * purchase screen, going through a confirmation dialog when the wallet holds at least that part.
 * When online payment is off, it opens WhatsApp with a prepared message instead. benefitActivity
 * reads all of its extras from the stored pack, so a pack must be chosen before it runs.
 */
package com.nortezo.activities.acts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nortezo.R;
import com.nortezo.activities.PurchaseBenefitsActivity;
import com.nortezo.adapter.SubscriptionAdapter;
import com.nortezo.api_response.SubscriptionResponse;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnSubscriptionClick;
import com.nortezo.model.Subscription;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Prefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionActivity extends AppCompatActivity implements OnSubscriptionClick {
    private static final String TAG = "SubscriptionActivity";
    private LinearLayout linList, linNoData, linProgress, linSelectPack;
    /**
     * Static and assigned only when the intent carries "subscriptionfor", so a value from an
     * earlier launch remains when a later intent leaves it out.
     */
    private static String subscriptionfor;

    /* payment accept */
    private static boolean AcceptOnlinePayment = false;
    private Context context = this;
    private TextView tvAmount, tvTitle, tvReadytoCheckout, tvAmounttopay;
    private String CourseId, className, amount;
    private Button btnCheckout;
    private RecyclerView recyclerView;
    private List<Subscription> subscriptionList;
    private SubscriptionAdapter adapter;
    private Subscription subscription;
    /**
     * walletAmount is the wallet balance truncated to whole units. packAmount is the chosen pack's
     * rate, truncated the same way. walletDebit is the part of that rate that the wallet covers.
     */
    private int walletAmount = 0;
    private int walletDebit = 0;
    private int packAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initView();
        getData();
    }

    private void initView() {

        // Each extra is copied only when it is present; a missing one leaves the field at its
        // earlier value, which is null on a fresh instance.
        if (getIntent().getStringExtra("class_name") != null)
            className = getIntent().getStringExtra("class_name");
        if (getIntent().getStringExtra("CourseId") != null)
            CourseId = getIntent().getStringExtra("CourseId");
        if (getIntent().getStringExtra("subscriptionfor") != null)
            subscriptionfor = getIntent().getStringExtra("subscriptionfor");
        try {
            // A balance of "125.75" becomes 125. If reading or parsing fails, a toast shows the
            // exception message and walletAmount stays 0.
            amount = CourseDetailsActivity.getWalletBalance();
            walletAmount = (int) Double.parseDouble(amount);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        linList = findViewById(R.id.linList);
        linNoData = findViewById(R.id.linNoData);
        linProgress = findViewById(R.id.linProgress);
        linSelectPack = findViewById(R.id.linSelectPack);
        tvAmount = findViewById(R.id.tvAmount);
        tvTitle = findViewById(R.id.tvTitle);
        tvReadytoCheckout = findViewById(R.id.tvReadytoCheckout);
        tvAmounttopay = findViewById(R.id.tvAmounttopay);
        btnCheckout = findViewById(R.id.btnCheckout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Without online payment, the amount and checkout-prompt views are hidden and the button
        // is relabelled as a Bengali request to join the class.
        if (!AcceptOnlinePayment) {
            tvAmount.setVisibility(View.GONE);
            tvAmounttopay.setVisibility(View.GONE);
            tvReadytoCheckout.setVisibility(View.GONE);
            btnCheckout.setText("আমি ক্লাসে যুক্ত হতে চাই");
        }

    }

    /**
     * While this is false, the price views stay hidden and checkout sends a WhatsApp request
     * instead of starting a purchase.
     */
    public static boolean getAcceptOnlinePayment() {
        return AcceptOnlinePayment;
    }

    /**
     * The select list and the where condition go as separate arguments, along with the stored user
     * id and password; String.valueOf sends a null CourseId or subscriptionfor as the text "null".
     */
    private void getData() {
        // Single quotes are doubled so the values stay inside their SQL string literals
        Call<SubscriptionResponse> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getSubscription(Comm.userId(context), Comm.password(context), "com.nortezo", "Select convert(varchar,SubsID)SubsID," +
                        "SubsDays,SubsDescription,SubsMRP,SubsRate,SubsSummary,WalletDiscountper,SubsTitle from SubscriptionDetails where 1=1", " courseid='" + String.valueOf(CourseId).replace("'", "''") + "' and SubsFor='" + String.valueOf(subscriptionfor).replace("'", "''") + "'");

        call.enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                // A null body leaves the progress view showing. Only the first common response's
                // code is checked, and "200" is the success case.
                if (response.body() != null) {
                    SubscriptionResponse body = response.body();
                    if (body.getCommonResponses().get(0).getResponseCode().equals("200")) {
                        linProgress.setVisibility(View.GONE);
                        subscriptionList = body.getSubscriptionList();
                        if (subscriptionList != null && subscriptionList.size() > 0) {
                            // The adapter calls onSubscriptionClick on this activity when a pack
                            // is tapped; the screen title comes from the first pack's title, read
                            // as HTML.
                            adapter = new SubscriptionAdapter(context, subscriptionList, SubscriptionActivity.this);
                            recyclerView.setAdapter(adapter);
                            if (subscriptionList != null)
                            if (subscriptionList.get(0).getSubsTitle() != null)
                                tvTitle.setText((Html.fromHtml(subscriptionList.get(0).getSubsTitle(), Html.FROM_HTML_MODE_COMPACT)));
                            linList.setVisibility(View.VISIBLE);
                        } else if (subscriptionList == null || subscriptionList.size() == 0) {
                            Toast.makeText(getApplicationContext(), "NO data found", Toast.LENGTH_SHORT).show();
                            linProgress.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplicationContext(), "NO data found", Toast.LENGTH_SHORT).show();
                            linNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any code other than "200" shows the no-data view without a toast.
                        linProgress.setVisibility(View.GONE);
                        linNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                // On a network failure only a toast is shown; the progress view stays visible.
                Comm.toastShort(context, "Connection error, try after sometime");
            }
        });
    }

    public void onCheckout(View view) {
        // Checkout needs the class name from the intent; TextUtils.isEmpty already counts null as
        // empty.
        if (className == null || TextUtils.isEmpty(className)) {
            Toast.makeText(context, "Class not found, try again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AcceptOnlinePayment) {
            // Together the two tests mean walletAmount < walletDebit. When the wallet holds less
            // than the pack's wallet share, the full price goes straight to the purchase screen;
            // otherwise a dialog offers the price minus that share. Example: with share 49, a
            // balance of 40 sends 499, while a balance of 100 opens the dialog showing 450.
            if (walletAmount <= walletDebit && walletAmount != walletDebit) {
                benefitActivity(packAmount);
            } else {
                showDialog();
            }
        } else {
            String msg = "স্যার ,\n" +
                    "আমার নাম *" + new Prefs(context).getUserDetails().getName() + "* । আমি " + className + " পরীক্ষার জন্য আপনার কাছে অনলাইন ক্লাস করতে চাই । স্যার কি ভাবে আপনার এই ক্লাসে যুক্ত হতে পারবো এবং ক্লাসের সম\u09dfসূচি বিস্তারিত জানাবেন। \n\n" +
                    "\u00a0 \u00a0 \u00a0 \u00a0🌹Thanks🌹\n" +
                    "*Maths With Demo Tutor Sir*";
            // Sends a Bengali message containing the user's name from Prefs and the class name to
            // a fixed WhatsApp number.
            Comm.openWhatsAppWithSelectedNumber(context, "915550100000", msg);
        }
    }

    private void showDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvPayable = dialog.findViewById(R.id.tvPayable);
        TextView tvFromWallet = dialog.findViewById(R.id.tvFromWallet);
        TextView tvTotalAmount = dialog.findViewById(R.id.tvTotalAmount);
        TextView tvClassName = dialog.findViewById(R.id.tvClassName);
        MaterialButton btnProceed = dialog.findViewById(R.id.btnProceed);

        // Example: a 499 pack with a wallet share of 49 leaves 450 to pay in cash; the total
        // copies tvAmount's text, which the last onSubscriptionClick set.
        int CashTobePaid = packAmount - walletDebit;
        tvPayable.setText(" ₹ " + CashTobePaid);
        tvFromWallet.setText(" ₹ " + walletDebit);
        tvTotalAmount.setText(tvAmount.getText().toString());
        tvClassName.setText(className);
        // Proceeding dismisses the dialog and passes only the cash part; benefitActivity sends
        // walletDebit separately as "WalletDebited".
        btnProceed.setOnClickListener(view -> {
            dialog.dismiss();
            benefitActivity(CashTobePaid);
        });
        dialog.show();
    }

    /**
     * Passes the chosen pack's description, id, title and validity days to
     * PurchaseBenefitsActivity, with the payable price and wallet debit as strings. It then
     * finishes, so going back does not return here.
     */
    public void benefitActivity(int payableAmount) {
        Intent intent = new Intent(context, PurchaseBenefitsActivity.class);
        intent.putExtra("data", subscription.getSubsDescription());
        intent.putExtra("type", "document");
        intent.putExtra("id", subscription.getSubsID());
        intent.putExtra("name", subscription.getSubsTitle());
        intent.putExtra("price", String.valueOf(payableAmount));
        intent.putExtra("class_name", className);
        intent.putExtra("WalletDebited", String.valueOf(walletDebit));
        intent.putExtra("Validity", subscription.getSubsDays());
        startActivity(intent);
        Comm.animateActivity(this);
        finish();

    }

    /**
     * onBack and onBackPressed both close through Comm.finishAfterTransition, and onBackPressed
     * skips super.
     */
    public void onBack(View view) {
        Comm.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        Comm.finishAfterTransition(this);
    }

    @Override
    public void onSubscriptionClick(Subscription subscription) {
        try {
            // Stored before any parsing, so benefitActivity still sees this pack even if the
            // number parsing below fails.
            this.subscription = subscription;
            // The pack-selection panel appears on the first tap and stays visible for later taps.
            if (linSelectPack.getVisibility() == View.GONE)
                linSelectPack.setVisibility(View.VISIBLE);

            packAmount = (int) Double.parseDouble(subscription.getSubsRate());
            tvAmount.setText(" ₹ " + (packAmount));
            // Rate and percent are both truncated before multiplying, and the integer division
            // drops the remainder: rate "499.00" with percent "10" gives 4990 / 100 = 49. On a
            // parse failure a toast shows the exception message, and any amount already assigned
            // above keeps its new value.
            walletDebit = ((int) Double.parseDouble(subscription.getSubsRate()) * (int) Double.parseDouble(subscription.getWalletDiscountper())) / 100;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
