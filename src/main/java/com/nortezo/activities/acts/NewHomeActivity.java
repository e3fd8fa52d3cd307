/*
 * Runs the main home screen: a navigation drawer, a row of tab buttons that swap fragments inside
 * frameLayout, and a banner slider loaded from the server. onCreate calls initView, setData,
 * getData and clickEvent in that order. Views and the progress dialog therefore exist before the
 * first fragment is placed, the request is sent, and the listeners are attached. A successful home
 * response fills the slider and the marquee headline, then starts a Timer that advances the slider
 * every 15 seconds through a main-thread Handler; onDestroy cancels it. Back presses pop fragments
 * while more than one is stacked, and otherwise need a second press within 2.5 seconds.
 */
package com.nortezo.activities.acts;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.nortezo.R;
import com.nortezo.activities.DocsActivity;
import com.nortezo.activities.DownloadedVideoActivity;
import com.nortezo.activities.NotificationActivity;
import com.nortezo.activities.ProfileActivity;
import com.nortezo.activities.TransactionsActivity;
import com.nortezo.activities.UpgradeActivity;
import com.nortezo.activities.WalletActivity;
import com.nortezo.activities.acts.frag.CurrentAffairsFragment;
import com.nortezo.activities.acts.frag.MockTestFragment;
import com.nortezo.activities.acts.frag.PreviousYearQuestionFragment;
import com.nortezo.activities.acts.frag.VideoFragment;
import com.nortezo.adapter.SliderAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Slider;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.nortezo.comms.Comm.animateActivity;
import static com.nortezo.comms.Comm.checkForUpdate;
import static com.nortezo.comms.Comm.mobileNum;
import static com.nortezo.comms.Comm.name;
import static com.nortezo.comms.Comm.openFacebookPage;
import static com.nortezo.comms.Comm.openTelegramChannel;
import static com.nortezo.comms.Comm.password;
import static com.nortezo.comms.Comm.userId;
import static com.nortezo.utils.SystemUtils.changeFragment;

public class NewHomeActivity extends AppCompatActivity {
    private Context context = this;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private ImageView btnNotification, btnShare;
    private LinearLayout linDailyQuiz, btnHome, btnEBook, btnDownload, btnDiscussion;
    private TextView textMarqueHeadline, textValidity, btnUpgrade;
    private FrameLayout frameLayout;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ProgressDialog progressDialog;
    /**
     * Set by the first back press at the bottom of the stack and cleared 2500 ms later. While it
     * is true, the next back press exits.
     */
    private boolean doublePress = false;
    /**
     * totalSliders is the size of the last loaded slider list. currentSliderPosition is the page
     * the next timer tick will show, not the page now visible.
     */
    private int totalSliders, currentSliderPosition = 0;
    /**
     * Created only after a successful home response, so it stays null if the request fails or the
     * device is offline.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        initView();
        setData();
        getData();
        clickEvent();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the background timer from posting slide changes after the activity's
        // views are gone. The null check covers the case where no slider was ever loaded.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_person_add_24);

        textMarqueHeadline = findViewById(R.id.textMarqueHeadline);
        // A TextView marquee only scrolls while the view is selected.
        textMarqueHeadline.setSelected(true);
        btnNotification = findViewById(R.id.btnNotification);
        btnShare = findViewById(R.id.btnShare);

        linDailyQuiz = findViewById(R.id.linDailyQuiz);
        btnEBook = findViewById(R.id.btnEBook);
        btnDownload = findViewById(R.id.btnDownload);
        btnDiscussion = findViewById(R.id.btnDiscussion);

        btnHome = findViewById(R.id.btnHome);
        frameLayout = findViewById(R.id.frameLayout);

        drawerLayout = findViewById(R.id.layoutParent);
        // The toggle listens to the drawer's open and close events. syncState then aligns the
        // toolbar indicator with the drawer's current state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.navigationDrawer);
        navigationView.setCheckedItem(R.id.navHome);
        // The drawer header (index 0) carries the user's name, initial, number and the upgrade
        // button.
        View headerView = navigationView.getHeaderView(0);

        TextView textName = headerView.findViewById(R.id.textName);
        textName.setText(name(context));
        TextView textAvatar = headerView.findViewById(R.id.textAvatar);
        // The first character of the stored name serves as the avatar letter, so the stored name
        // must be non-empty or substring throws.
        textAvatar.setText(name(context).substring(0, 1));
        TextView textEmail = headerView.findViewById(R.id.textEmail);
        // Despite the field name, the stored mobile number is shown here.
        textEmail.setText(mobileNum(context));

        btnUpgrade = headerView.findViewById(R.id.btnUpgrade);
        textValidity = headerView.findViewById(R.id.textValidity);
        btnUpgrade.setOnClickListener(v -> {
            Intent intent = new Intent(context, UpgradeActivity.class);
            // The button's current label becomes the next screen's toolbar title.
            intent.putExtra("toolbar_title", btnUpgrade.getText().toString());
            // On Lollipop and later, the button is shared with the started screen under the
            // transition name "btnUpgrade"; older versions start it without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(btnUpgrade, "btnUpgrade")).toBundle());
            else
                startActivity(intent);
        });

        View layoutHeader = headerView.findViewById(R.id.layoutHeader);
        layoutHeader.setOnClickListener(v ->
                startActivity(new Intent(context, ProfileActivity.class))
        );

        // getData relies on this dialog, which is why initView must run before it.
        progressDialog = new ProgressDialog(this);

        viewPager = findViewById(R.id.viewPager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
    }

    // Drawer Item Selector
    private void navigationDrawerItemSelector(MenuItem item) {

        // Each case either starts a screen, opens an external page or runs a Comm helper. Ids with
        // no case fall through to closing the drawer.
        switch (item.getItemId()) {

            case R.id.navDownload:
                startActivity(new Intent(context, DownloadedVideoActivity.class));
                // The cast holds because context is this activity.
                Comm.animateActivity((Activity) context);
                break;

            case R.id.navEBook:
                Intent intent = new Intent(context, DocsActivity.class);
                intent.putExtra("title_toolbar", "eBook");
                intent.putExtra("document_type", "paidebook");
                intent.putExtra("resource_id", R.drawable.ic_item_e_book_24dp);
                intent.putExtra("coursecode", "");
                startActivity(intent);
                Comm.animateActivity((Activity) context);
                break;

            case R.id.navFacebook:
                openFacebookPage(context);
                break;

            case R.id.navLiveClass:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID")));
                break;

            case R.id.navPrivacyPolicy:
                // This entry only marks itself checked. The selection listener returns false, so
                // no item is checked automatically.
                navigationView.setCheckedItem(R.id.navPrivacyPolicy);
                break;

            case R.id.navRateUs:
            // Rate Us and Update share one handler, checkForUpdate.
            case R.id.navUpdate:
                checkForUpdate(context);
                break;

            case R.id.navShare:
                startActivity(new Intent(context, ShareAppActivity.class));
                animateActivity(this);
                break;

            case R.id.navTelegram:
                openTelegramChannel(context);
                break;

            case R.id.navTransactions:
                startActivity(new Intent(context, TransactionsActivity.class));
                break;

            case R.id.navWallet:
                startActivity(new Intent(context, WalletActivity.class));
                break;

            case R.id.navWhatsAppGroup:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://whatsapp.com/channel/CHANNEL_ID")));
                break;
        }

        // The drawer closes after every selection, including ids that match no case.
        closeDrawer();
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void setData() {
        // VideoFragment is the initial content, the same one the Home tab button shows.
        changeFragment(getSupportFragmentManager(), R.id.frameLayout, new VideoFragment());
    }

    private void getData() {
        // When offline, no request is made and the slider stays empty; only an error is shown.
        if (NetworkUtil.isConnected(context)) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Object> call = getDataService.getHome(
                    userId(context),
                    password(context),
                    "application/json",
                    "com.nortezo"
            );
            // Shown just before enqueueing; both callbacks dismiss it first, before any error
            // message replaces it.
            progressDialog.showProgress();
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    progressDialog.dismissProgress();
                    String strJson = new Gson().toJson(response.body());
                    Log.d("TAG", "getHome -> onResponse: strJson = " + strJson);
                    if (new ServerResponse(context).validateJson(strJson)) {

                        try {
                            JSONObject jsonObject = new JSONObject(strJson);

                            JSONObject responseObj;
                            JSONArray jsonArrResponse = jsonObject.getJSONArray("RESPONSE");
                            responseObj = jsonArrResponse.getJSONObject(0);

                            String strResMessage = responseObj.optString("ResponseMessage");
                            String strResCode = responseObj.optString("ResponseCode");

                            // Only the string code "200" loads the slider. Any other code shows
                            // the server's message through the progress dialog.
                            if (strResCode.equals("200")) {

                                JSONArray jsonArrSlider = jsonObject.getJSONArray("SLIDER");
                                JSONObject sliderObj;

                                ArrayList<Slider> listSlider = new ArrayList<>();
                                Slider slider;
                                for (int i = 0; i < jsonArrSlider.length(); i++) {
                                    sliderObj = jsonArrSlider.getJSONObject(i);

                                    // Each slider takes ID, Title, SUBTitle and URL in that order.
                                    // A missing key throws, and the catch shows the exception
                                    // message instead.
                                    slider = new Slider(
                                        sliderObj.getString("ID"),
                                        sliderObj.getString("Title"),
                                        sliderObj.getString("SUBTitle"),
                                        sliderObj.getString("URL"),
                                        "1"
                                    );
                                    listSlider.add(slider);

                                    // The first slider's subtitle feeds the marquee headline.
                                    // Re-selecting the view keeps the marquee running after the
                                    // text changes.
                                    if (i == 0) {
                                        textMarqueHeadline.setText(sliderObj.getString("SUBTitle"));
                                        textMarqueHeadline.setSelected(true);
                                    }
                                }

                                SliderAdapter sliderAdapter = new SliderAdapter(getLayoutInflater(), listSlider);
                                viewPager.setAdapter(sliderAdapter);
                                pageIndicatorView.setViewPager(viewPager);

                                // The count is stored for the wrap-around check in setAutoSlide.
                                totalSliders = listSlider.size();
                                setAutoSlide();

                            } else {
                                progressDialog.showErrorProgress(strResMessage);
                            }
                        } catch (JSONException e) {
                            Log.e("ContentValues", "getHome -> onResponse: " + e.getMessage());
                            progressDialog.showErrorProgress(e.getMessage());
                        }
                    } else {
                        Log.e("ContentValues", "getHome -> onResponse: strJson is not valid");
                        progressDialog.showErrorProgress("Server is not responding at this moment.");
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.e("ContentValues", "getHome -> onFailure: " + t.getMessage());
                    progressDialog.dismissProgress();
                    progressDialog.showErrorProgress("Check Internet Connection");
                }
            });
        } else {
            progressDialog.showErrorProgress("No internet connection");
        }
    }

    private void setAutoSlide() {
        // A no-argument Handler binds to the calling thread's looper. This method runs from
        // onResponse on the main thread, so the posted slide changes run there too.
        final Handler handler = new Handler();
        final Runnable Update = () -> {
            // With 3 sliders, ticks show pages 0, 1 and 2. On the fourth tick the position equals
            // 3 and resets to 0, so the cycle repeats. The first tick re-shows page 0, which is
            // already on screen.
            if (currentSliderPosition == totalSliders) currentSliderPosition = 0;
            viewPager.setCurrentItem(currentSliderPosition++, true);
        };

        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so it only posts; the
                // ViewPager is changed on the Handler's thread.
                handler.post(Update);
            }
        }, 15000, 15000);
    }

    private void clickEvent() {

        btnNotification.setOnClickListener(v -> {
            startActivity(new Intent(context, NotificationActivity.class));
            animateActivity(NewHomeActivity.this);
        });

        btnShare.setOnClickListener(v -> {
            startActivity(new Intent(context, ShareAppActivity.class));
            animateActivity(NewHomeActivity.this);
        });

        navigationView.setNavigationItemSelectedListener(item -> {
            navigationDrawerItemSelector(item);
            // Returning false leaves the tapped item unhighlighted. Actions run from
            // navigationDrawerItemSelector instead.
            return false;
        });

        linDailyQuiz.setOnClickListener(v -> {
            // Each tab button swaps the fragment in frameLayout through changeFragment; only
            // Download starts a separate screen.
            changeFragment(getSupportFragmentManager(), R.id.frameLayout, new MockTestFragment());
        });

        btnHome.setOnClickListener(v -> {
            changeFragment(getSupportFragmentManager(), R.id.frameLayout, new VideoFragment());
        });

        btnEBook.setOnClickListener(v -> {
            changeFragment(getSupportFragmentManager(), R.id.frameLayout, new PreviousYearQuestionFragment());
        });

        btnDownload.setOnClickListener(v -> {
            startActivity(new Intent(context, DownloadedVideoActivity.class));
            animateActivity((Activity) context);
        });

        btnDiscussion.setOnClickListener(v -> {
            changeFragment(getSupportFragmentManager(), R.id.frameLayout, new CurrentAffairsFragment());
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The drawer toggle consumes the home item when it handles it. The up-arrow check below
        // therefore runs only for items the toggle declines.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // A second press while the flag is still set finishes this activity and the activities
        // below it in the task.
        if (doublePress)
            finishAffinity();

        else if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();

        else {
            Snackbar.make(drawerLayout, "Press again to exit", Snackbar.LENGTH_LONG).show();
            // The flag is cleared after 2500 ms, so a later press shows the snackbar again instead
            // of exiting.
            doublePress = true;
            new Handler().postDelayed(() -> doublePress = false, 2500);
        }
    }
}
