/*
 * Runs the student home screen: an auto-advancing banner slider, a grid of shortcut buttons, a
 * navigation drawer, and an in-place WebView for drawer pages. onCreate binds views in init, wires
 * listeners in clickEvents, then starts two Retrofit requests. getHome fills the slider, headline,
 * device check and validity labels. getAssignedCourse fills assignedCourseList, which
 * checkAssignedCourse reads when a course button is tapped. The screen switches between two modes,
 * dashboard and web page, through removeDrawer/viewWebView and showDashboard; back presses and the
 * toolbar home button both route through onBackPressed to leave web mode before the activity
 * closes.
 */
package com.nortezo.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.nortezo.R;
import com.nortezo.adapter.SliderAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.AssignedCourse;
import com.nortezo.model.Slider;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both network callbacks, the slider timer and every click handler write to the views and fields
 * below, so they all assume that init has already run.
 */
public class StudentHomeActivity extends AppCompatActivity {
    private static final String TAG = StudentHomeActivity.class.getSimpleName();
    /**
     * ViewPager that hosts the banner slides built from the SLIDER array; pageIndicatorView is
     * attached to it after each adapter is set.
     */
    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private LinearLayout btnEBook, btnWBCS, btnPSC, btnSSC, btnDownloaded,
            btnContactUs, btnQuiz, btnQuestionBank, btnMockTest,
            btnRail, btnWBP, btnOthers, btnCurrentAffairs, btnRecruitment,
            btnVideos, btnExamCalendar, btnDiscussion;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private TextView textMarqueHeadline, textToolbarTitle;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ImageView btnNotification, imgLogo;

    private Context context;
    /**
     * dialog is reused for the contact sheet and courseDialog for the per-course menu; each click
     * resets the content view, so only one instance of each ever exists.
     */
    private Dialog dialog, courseDialog;
    private Activity activity;
    private WebView webView;
    /**
     * totalSliders is set from the last getHome response; currentSliderPosition is the next page
     * the timer will show and is wrapped back to 0 once it reaches totalSliders.
     */
    private int totalSliders, currentSliderPosition = 0;
    private LinearLayout layoutMainContainer;
    private RelativeLayout layoutProgress;
    /**
     * Only ever appended to by getAssignedCourse. It stays empty until that response arrives, and
     * during that time every course button shows the subscription alert.
     */
    private List<AssignedCourse> assignedCourseList;
    private TextView btnUpgrade, textValidity;
    /**
     * Kept so a second setAutoSlide call or onDestroy can cancel the previous schedule instead of
     * stacking timers.
     */
    private Timer sliderTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the restriction is in force before any content is
        // drawn.
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_student_home);
        context = this;
        activity = this;
        // init must come first because it assigns navigationView and the buttons; setCheckedItem
        // and clickEvents would otherwise dereference null fields.
        init();
        navigationView.setCheckedItem(R.id.navHome);
        clickEvents();
        // Both requests start together and share one progress overlay, so whichever response
        // arrives first hides it.
        getHome();
        getAssignedCourse();
    }

    /**
     * Finds every view, builds the drawer toggle and fills the drawer header from the stored user
     * data. It also creates the two reusable dialogs.
     */
    private void init() {
        assignedCourseList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default title is cleared because the toolbar shows imgLogo on the dashboard and
        // textToolbarTitle only in web mode.
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewPager = findViewById(R.id.viewPager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        textMarqueHeadline = findViewById(R.id.textMarqueHeadline);
        // A TextView marquee only scrolls while it is selected, so selection is set here and again
        // after the headline text changes.
        textMarqueHeadline.setSelected(true);
        drawerLayout = findViewById(R.id.layoutParent);
        actionBarDrawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state right
        // after the listener is added.
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.navigationDrawer);
        View view = navigationView.getHeaderView(0);
        TextView textName = view.findViewById(R.id.textName);
        textName.setText(Comm.name(context));
        TextView textAvatar = view.findViewById(R.id.textAvatar);
        // The first character of the name becomes the avatar letter, so Comm.name must return a
        // non-empty string or substring throws here.
        textAvatar.setText(Comm.name(context).substring(0, 1));
        TextView textEmail = view.findViewById(R.id.textEmail);
        textEmail.setText(Comm.email(context));
        btnUpgrade = view.findViewById(R.id.btnUpgrade);
        textValidity = view.findViewById(R.id.textValidity);
        // The button's current label is passed as the next screen's title. getHome may already
        // have changed that label to the extend-validity text for users with a parsed expiry date.
        btnUpgrade.setOnClickListener((view1) -> {
            Intent intent = new Intent(context, UpgradeActivity.class);
            intent.putExtra("toolbar_title", btnUpgrade.getText().toString());
            // Shared-element transitions need API 21; older devices start the activity without the
            // paired animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(btnUpgrade, "btnUpgrade"));
                startActivity(intent, options.toBundle());
            } else
                startActivity(intent);
        });

        view.findViewById(R.id.layoutHeader).setOnClickListener(view1 ->
                startActivity(new Intent(context, ProfileActivity.class)));
        btnNotification = findViewById(R.id.btnNotification);
        imgLogo = findViewById(R.id.imgLogo);
        textToolbarTitle = findViewById(R.id.textToolbarTitle);
        // Hidden on the dashboard; removeDrawer shows it for web pages and showDashboard hides it
        // again.
        textToolbarTitle.setVisibility(View.GONE);

        btnContactUs = findViewById(R.id.btnContactUsHome);
        btnDownloaded = findViewById(R.id.btnDownloaded);
        btnEBook = findViewById(R.id.btnEBook);
        btnVideos = findViewById(R.id.btnVideos);

        btnMockTest = findViewById(R.id.btnMockTest);
        btnQuiz = findViewById(R.id.btnQuiz);

        btnWBCS = findViewById(R.id.btnWBCS);
        btnPSC = findViewById(R.id.btnPSC);
        btnSSC = findViewById(R.id.btnSSC);
        btnWBP = findViewById(R.id.btnWBP);
        btnRail = findViewById(R.id.btnRail);
        btnOthers = findViewById(R.id.btnOthers);

        btnDiscussion = findViewById(R.id.btnDiscussion);

        layoutMainContainer = findViewById(R.id.mainContainer);
        layoutProgress = findViewById(R.id.layoutProgress);
        webView = findViewById(R.id.webView);
        // Both dialogs are created once here and only have their layouts and listeners replaced on
        // each use.
        dialog = new Dialog(context);
        courseDialog = new Dialog(context);
    }

    /**
     * Loads the home payload. On a "200" ResponseCode it builds the slider, sets the headline,
     * compares device ids, stores the expiry and premium flag, and picks the drawer's validity
     * text and upgrade label.
     */
    private void getHome() {
        showProgress(true);
        retrofit2.Call<Object> call = RetrofitClientInstance
                .getRetrofitInstance()
                .create(GetDataService.class)
                .getHome(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                // The untyped body is re-serialised with Gson so it can be checked by
                // ServerResponse and then walked with org.json.
                String strJson = gson.toJson(response.body());
                Log.d(TAG, "getHome -> onResponse: strJson = " + strJson);
                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // The status object is always read from index 0 of the RESPONSE array; a
                        // missing array or empty array throws JSONException and ends in the catch
                        // below.
                        JSONArray jsonArrayResponse = jsonObject.getJSONArray("RESPONSE");
                        String strMsg = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");
                        // The code is compared as a string, so "200" must arrive exactly in that
                        // form; any other value shows the server's message in a dialog.
                        if (strCode.equals("200")) {
                            showProgress(false);
                            JSONArray jsonArray = jsonObject.getJSONArray("SLIDER");
                            ArrayList<Slider> sliderList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // Each slide needs ID, Title, SUBTitle and URL. getString throws
                                // if any key is absent, which drops the whole response into the
                                // error toast. The last argument is always "1".
                                Slider slider = new Slider(jsonObject1.getString("ID"), jsonObject1.getString("Title"),
                                        jsonObject1.getString("SUBTitle"), jsonObject1.getString("URL"), "1");
                                sliderList.add(slider);
                                // Only the first slide's subtitle feeds the marquee. With an empty
                                // SLIDER array the headline keeps its layout text and totalSliders
                                // becomes 0.
                                if (i == 0) {
                                    textMarqueHeadline.setText(jsonObject1.getString("SUBTitle"));
                                    textMarqueHeadline.setSelected(true);
                                }
                            }
                            SliderAdapter adapter = new SliderAdapter(getLayoutInflater(), sliderList);
                            viewPager.setAdapter(adapter);
                            pageIndicatorView.setViewPager(viewPager);
                            totalSliders = sliderList.size();
                            // Restarted on every successful response so the timer always uses the
                            // latest totalSliders.
                            setAutoSlide();

                            JSONArray jsonArrayUser = jsonObject.getJSONArray("USER");
                            // Device id and expiry come from the first entry of the USER array. A
                            // mismatch with the local id shows the already-logged-in alert but
                            // does not stop the rest of this method.
                            String deviceId = jsonArrayUser.getJSONObject(0).getString("deviceid");
                            Log.d(TAG, "onResponse: deviceId = " + deviceId);
                            if (!deviceId.equals(Comm.getDeviceId(context)))
                                Comm.showUserAlreadyLoggedInAlert(context);

                            String expiryDate = jsonArrayUser.getJSONObject(0).getString("ExpiryDate");
                            Log.d(TAG, "onResponse: expiryDate = " + expiryDate);
                            // Both the raw date and the derived premium flag are saved, so other
                            // screens can read them without repeating this request.
                            new Prefs(context).setExpiryDate(expiryDate);
                            new Prefs(context).setIsPremiumUser(Comm.isValidityNotExpired(expiryDate));
                            // Strings of ten characters or fewer skip formatting and are treated
                            // like no expiry: the validity line is hidden and the button reads
                            // upgrade. Longer values go through Comm.formatDate, whose two parts
                            // fill the "expires on" template.
                            if (expiryDate.length() > 10) {
                                String[] formattedDate = Comm.formatDate(expiryDate);
                                if (formattedDate != null) {
                                    textValidity.setText(getString(R.string.text_expires_on, formattedDate[0], formattedDate[1]));
                                    btnUpgrade.setText(getString(R.string.btn_extend_validity));
                                } else {
                                    Log.e(TAG, "init: formatted date is null");
                                    textValidity.setVisibility(View.GONE);
                                    btnUpgrade.setText(getString(R.string.menu_upgrade));
                                }
                            } else {
                                textValidity.setVisibility(View.GONE);
                                btnUpgrade.setText(getString(R.string.menu_upgrade));
                            }
                        } else {
                            Comm.dialog(context, strMsg);
                            showProgress(false);
                        }
                    } catch (JSONException e) {
                        // Any JSON key or type mismatch anywhere in the success branch lands here.
                        // Views already updated before the failing line keep their new values.
                        Log.e(TAG, "getHome -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    Log.e(TAG, "getHome -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Transport failures, for example a timeout or no route, come here rather than to
                // onResponse and show the connection-timeout dialog.
                Log.e(TAG, "getHome -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });
    }

    /**
     * Fetches the user's course assignments. Each DATA element is mapped to AssignedCourse by Gson
     * and appended to assignedCourseList for checkAssignedCourse.
     */
    private void getAssignedCourse() {
        showProgress(true);
        retrofit2.Call<Object> call = RetrofitClientInstance
                .getRetrofitInstance()
                .create(GetDataService.class)
                .getAssignedCourse(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                String strJson = gson.toJson(response.body());
                // This callback logs under the getHome labels, so log lines from the two requests
                // are told apart only by their payloads.
                Log.d(TAG, "getHome -> onResponse: strJson = " + strJson);
                if (new ServerResponse(context).validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        JSONArray jsonArrayResponse = jsonObject.getJSONArray("RESPONSE");
                        String strMsg = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");
                        if (strCode.equals("200")) {
                            showProgress(false);
                            JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into text and parsed by Gson, so
                                // field names in DATA must match AssignedCourse's fields for
                                // values to be filled.
                                AssignedCourse course = new Gson().fromJson(jsonArray.get(i).toString(), AssignedCourse.class);
                                assignedCourseList.add(course);
                            }
                        } else {
                            Comm.dialog(context, strMsg);
                            showProgress(false);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getHome -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    Log.e(TAG, "getHome -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getHome -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });
    }

    /**
     * Starts or restarts the slider timer. The first advance comes 15000 ms after this call and
     * every 15000 ms after that.
     */
    private void setAutoSlide() {
        // A Handler made with no arguments binds to the calling thread's Looper. Because this is
        // called from the Retrofit callback, page changes run there and not on the Timer's
        // background thread.
        final Handler handler = new Handler();
        // Advances the slider every 15 seconds, wrapping around after the last page
        final Runnable update = () -> {
            // Example with 3 slides: the ticks show pages 0, 1 and 2; at the next tick the
            // position equals 3, is reset to 0, and page 0 is shown again. With 0 slides every
            // tick resets and requests page 0.
            if (currentSliderPosition == totalSliders) {
                currentSliderPosition = 0;
            }
            // The post-increment shows the current position first and then advances it for the
            // next tick.
            viewPager.setCurrentItem(currentSliderPosition++, true);
        };
        // Cancelling the old Timer stops its thread, so repeated getHome successes do not leave
        // several timers advancing the pager at once.
        if (sliderTimer != null)
            sliderTimer.cancel();
        sliderTimer = new Timer();
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 15000, 15000);
    }


    /**
     * Wires every dashboard button and the drawer. Course buttons check the user's assignment
     * first; content buttons go straight to their activities.
     */
    private void clickEvents() {

        btnNotification.setOnClickListener((view) -> startActivity(new Intent(context, NotificationActivity.class)));

        navigationView.setNavigationItemSelectedListener(menuItem -> {
            navigationDrawerItemSelector(menuItem);
            // Returning false means the drawer does not mark the tapped item as selected; the
            // privacy-policy case marks itself explicitly.
            return false;
        });


        btnContactUs.setOnClickListener((view) -> {
            // The layout is set again on each tap, which replaces the previous views, so the
            // listeners are attached to the fresh buttons every time.
            dialog.setContentView(R.layout.costome_dialog);

            dialog.findViewById(R.id.iv_WhatsAppButton).setOnClickListener(view1 -> Comm.openWhatsAppWithSelectedNumber(context, "910000000000"));
            dialog.findViewById(R.id.iv_callButton).setOnClickListener(view1 -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+910000000000"));
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is involved.
                startActivity(intent);
            });

            dialog.show();
        });

        // The first argument must match an assigned course's class name, compared ignoring case,
        // and is also the dialog title. The lowercase code is what gets sent on as coursecode.
        btnWBCS.setOnClickListener(view -> {
            if (checkAssignedCourse("WBCS"))
                courseDial("WBCS", "wbcs");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnPSC.setOnClickListener(view -> {
            if (checkAssignedCourse("PSC"))
                courseDial("PSC", "psc");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnSSC.setOnClickListener(view -> {
            if (checkAssignedCourse("SSC"))
                courseDial("SSC", "ssc");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnRail.setOnClickListener(view -> {
            if (checkAssignedCourse("Rail"))
                courseDial("Rail", "rail");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnWBP.setOnClickListener(view -> {
            if (checkAssignedCourse("WBP"))
                courseDial("WBP", "wbp");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnOthers.setOnClickListener(view -> {
            if (checkAssignedCourse("Others"))
                courseDial("Others", "others");
            else
                new AlertDialog.Builder(context).setMessage("Dear visitor, You have not subscribed to access these course. Please activate your subscription to access all these course.\nFor more details contact Example Academy (Ph. +910000000000)").setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        });

        btnDownloaded.setOnClickListener((view) -> {
                Intent intent = new Intent(context, DownloadedVideoActivity.class);
                startActivity(intent);
                Comm.animateActivity(activity);
        });
        // The e-book entry opens the document list without a course, passing an empty course code.
        btnEBook.setOnClickListener((view) -> startDocsActivity(getString(R.string.item_ebook), "paidebook", ""));


        btnVideos.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/YOUR_CHANNEL_ID"));
            startActivity(intent);
        });

        // The title and icon views are looked up at tap time and paired with the shared transition
        // names, so the next screen can animate them into its header.
        btnQuiz.setOnClickListener((view) -> {
            TextView textDailyQuiz = findViewById(R.id.textDailyQuiz);
            ImageView imgDailyQuiz = findViewById(R.id.imgDailyQuiz);
            Intent intent = new Intent(context, QuizListActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(textDailyQuiz, getString(R.string.transition_title)), Pair.create(imgDailyQuiz, getString(R.string.transition_logo_header)));
                startActivity(intent, options.toBundle());
            } else
                startActivity(intent);
        });

        btnMockTest.setOnClickListener(view -> {
            TextView textMockTest = findViewById(R.id.textMockText);
            ImageView imgMockTest = findViewById(R.id.imgMockText);
            Intent intent = new Intent(context, MockTestListActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(textMockTest, getString(R.string.transition_title)), Pair.create(imgMockTest, getString(R.string.transition_logo_header)));
                startActivity(intent, options.toBundle());
            } else
                startActivity(intent);
        });

        btnDiscussion.setOnClickListener(view -> {
            Intent intent = new Intent(context, DiscussionActivity.class);
            startActivity(intent);
            Comm.animateActivity(activity);
        });
    }

    /**
     * Fills the shared course dialog for one category. Every option inside it carries the category
     * as "Course" and the lowercase code as "coursecode" into the next screen.
     */
    private void courseDial(String category, String course) {
        // Resetting the content view discards the listeners from the last category, so the lambdas
        // below capture only this call's category and course.
        courseDialog.setContentView(R.layout.course_layout);
        TextView dialTitle = courseDialog.findViewById(R.id.dial_title);
        dialTitle.setText(category);
        courseDialog.findViewById(R.id.btnLiveClass).setOnClickListener(view -> {
            Intent intent = new Intent(context, LiveClassActivity.class).putExtra("Course", category).putExtra("coursecode", course);
            startActivity(intent);
            Comm.animateActivity(activity);
        });
        courseDialog.findViewById(R.id.btnOnlineCourse).setOnClickListener(view -> {
            Intent intent = new Intent(context, VideosActivity2.class).putExtra("Course", category).putExtra("coursecode", course);
            startActivity(intent);
            Comm.animateActivity(activity);
        });
        // The four document buttons reuse startDocsActivity, which also dismisses this dialog
        // before starting DocsActivity.
        courseDialog.findViewById(R.id.btnNoticeStudent).setOnClickListener((view) -> startDocsActivity(getString(R.string.item_notice), "Notice", course));
        courseDialog.findViewById(R.id.btnStudyMaterials).setOnClickListener((view) -> startDocsActivity(getString(R.string.item_study_materials), "StudyMaterials", course));
        courseDialog.findViewById(R.id.btnSyllabus).setOnClickListener((view) -> startDocsActivity(getString(R.string.item_syllabus), "Syllabus", course));
        courseDialog.findViewById(R.id.btnQuestionBank).setOnClickListener(view -> startDocsActivity(getString(R.string.item_question_bank), "QuestionBank", course));

        courseDialog.show();
    }

    private void startExamCalendarActivity(String title) {
    }

    /**
     * Opens DocsActivity for one document type. The type selects which tile's text and icon are
     * used for the shared-element transition and which drawable id is sent as resource_id.
     */
    private void startDocsActivity(String title, String documentType, String courseCode) {
        TextView textNotice = courseDialog.findViewById(R.id.textNotice);
        TextView textStudyMaterials = courseDialog.findViewById(R.id.textStudyMaterials);
        TextView textSyllabus = courseDialog.findViewById(R.id.textSyllabus);
        TextView textVideos = findViewById(R.id.textVideos);
        TextView textQuestionBank = courseDialog.findViewById(R.id.textQuestionBank);
        TextView textEBook = findViewById(R.id.textEBook);

        ImageView imgNotice = courseDialog.findViewById(R.id.imgNotice);
        ImageView imgStudyMaterials = courseDialog.findViewById(R.id.imgStudyMaterials);
        ImageView imgSyllabus = courseDialog.findViewById(R.id.imgSyllabus);
        ImageView imgQuestionBank = courseDialog.findViewById(R.id.imgQuestionBank);
        ImageView imgVideos = findViewById(R.id.imgVideos);
        ImageView imgVideos_ = findViewById(R.id.imgVideos);
        ImageView imgEBook_ = findViewById(R.id.imgOnlineCourse);


        int logo = 0;
        // These defaults cover any type not listed below, so "EXAMCALENDER" and unknown types
        // animate from the notice views.
        Pair p1 = Pair.create(textNotice, getString(R.string.transition_title));
        Pair p2 = Pair.create(imgNotice, getString(R.string.transition_logo_header));
        // Example: "Syllabus" pairs textSyllabus and imgSyllabus and sends the syllabus drawable;
        // an unlisted type leaves logo at 0.
        switch (documentType) {
            case "Notice":
                p1 = Pair.create(textNotice, getString(R.string.transition_title));
                p2 = Pair.create(imgNotice, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_notice_24dp;
                break;
            case "StudyMaterials":
                p1 = Pair.create(textStudyMaterials, getString(R.string.transition_title));
                p2 = Pair.create(imgStudyMaterials, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_study_material_24dp;
                break;
            case "Syllabus":
                p1 = Pair.create(textSyllabus, getString(R.string.transition_title));
                p2 = Pair.create(imgSyllabus, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_syllabus_24;
                break;
            case "QuestionBank":
                p1 = Pair.create(textQuestionBank, getString(R.string.transition_title));
                p2 = Pair.create(imgQuestionBank, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_question_bank_24dp;
                break;
            case "Videos":
                p1 = Pair.create(textVideos, getString(R.string.transition_title));
                p2 = Pair.create(imgVideos_, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_videos_24dp;
                break;
            case "paidebook":
                p1 = Pair.create(textEBook, getString(R.string.transition_title));
                p2 = Pair.create(imgVideos, getString(R.string.transition_logo_header));
                logo = R.drawable.ic_item_e_book_24dp;
                break;
            case "EXAMCALENDER":
                logo = R.drawable.ic_item_exam_calendar_24dp;
                break;
        }
        Intent intent = new Intent(context, DocsActivity.class);
        intent.putExtra("title_toolbar", title);
        intent.putExtra("document_type", documentType);
        // The receiver gets a drawable resource id, or 0 when the switch matched nothing.
        intent.putExtra("resource_id", logo);
        intent.putExtra("coursecode", courseCode);

        // Dismissing first keeps the course menu from still being open when the user comes back
        // from DocsActivity.
        if (courseDialog != null && courseDialog.isShowing())
            courseDialog.dismiss();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1, p2);
            startActivity(intent, options.toBundle());
        } else
            startActivity(intent);
    }

    /**
     * Starts VideosActivity with the dashboard's video title and icon as shared elements. Only the
     * pre-API-21 branch applies Comm.animateActivity.
     */
    private void startVideosActivity() {
        TextView textVideos = findViewById(R.id.textVideos);
        ImageView imgVideos = findViewById(R.id.imgVideos);
        Pair p1 = Pair.create(textVideos, getString(R.string.transition_title));
        Pair p2 = Pair.create(imgVideos, getString(R.string.transition_logo_header));
        Intent intent = new Intent(context, VideosActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1, p2);
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
            Comm.animateActivity(activity);
        }
    }

    /**
     * Handles drawer taps; every branch falls through to closeDrawer at the end. Only the
     * privacy-policy item stays inside this activity, switching it into web mode.
     */
    private void navigationDrawerItemSelector(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navTelegram:
                Comm.openTelegramChannel(context);
                break;
            case R.id.navFacebook:
                Comm.openFacebookPage(context);
                break;
            case R.id.navTransactions:
                startActivity(new Intent(context, TransactionsActivity.class));
                break;
            case R.id.navPrivacyPolicy:
                // removeDrawer must run before viewWebView so the drawer is locked and the toolbar
                // shows the page title while loading.
                removeDrawer();
                viewWebView(getString(R.string.menu_privacy_policy), "http://appviewer.example/Customized/Page.aspx?type=PrivacyPolicy&AppID=com.nortezo");
                navigationView.setCheckedItem(R.id.navPrivacyPolicy);
                break;
            // Rate-us and update share the same action because the first case has no break.
            case R.id.navRateUs:
            case R.id.navUpdate:
                Comm.checkForUpdate(context);
                break;
            case R.id.navShare:
                Comm.shareApp(context);
                break;
        }
        closeDrawer();
    }

    /**
     * Shows url inside this activity's WebView, replacing the dashboard. When offline it shows the
     * no-connection dialog and returns to the dashboard.
     */
    private void viewWebView(String documentTitle, String url) {
        if (NetworkUtil.isConnected(context)) {
            WebSettings webSettings = webView.getSettings();
            // The settings are applied again on every call; they are the same each time, so
            // repeated calls are harmless.
            webSettings.setJavaScriptEnabled(true);
            webView.setOnLongClickListener(Comm.falseLongClickListener());
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            closeDrawer();
            showWebView();
            showProgress(true);
            // The toolbar shows a loading label until the first onPageFinished sets the real
            // document title.
            textToolbarTitle.setText(getString(R.string.text_loading));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in this same view and returning true keeps navigation
                    // inside the WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The title is only replaced while the progress overlay is visible. Later page
                    // finishes, or the about:blank load from showDashboard after it hides the
                    // overlay, leave the title unchanged.
                    if (layoutProgress.isShown()) {
                        showProgress(false);
                        textToolbarTitle.setText(documentTitle);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Only reports the failure; the progress overlay stays visible unless a later
                    // onPageFinished hides it.
                    Toast.makeText(context, "Error:" + description, Toast.LENGTH_SHORT).show();
                }
            });
            webView.loadUrl(url);
        } else {
            Comm.dialogNoConnection(this);
            webView.setVisibility(View.GONE);
            showDashboard();
        }
    }

    /**
     * Puts the toolbar in web mode: hides the logo and notification icon, shows the title text,
     * and locks the drawer shut.
     */
    private void removeDrawer() {
        imgLogo.setVisibility(View.GONE);
        btnNotification.setVisibility(View.GONE);
        textToolbarTitle.setVisibility(View.VISIBLE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // With the drawer indicator off the toggle shows the up arrow. It then no longer consumes
        // home taps, so onOptionsItemSelected sends them to onBackPressed.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shared by both requests and the WebView, so the last caller decides whether the overlay is
     * showing.
     */
    private void showProgress(boolean show) {
        if (show)
            layoutProgress.setVisibility(View.VISIBLE);
        else
            layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Hides the dashboard and shows the WebView; it does not change toolbar state, which is left
     * to removeDrawer.
     */
    private void showWebView() {
        layoutMainContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores dashboard mode, the reverse of removeDrawer. It also clears the WebView so the last
     * page is not kept after leaving web mode.
     */
    private void showDashboard() {
        textToolbarTitle.setVisibility(View.GONE);
        imgLogo.setVisibility(View.VISIBLE);
        btnNotification.setVisibility(View.VISIBLE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        closeDrawer();
        navigationView.setCheckedItem(R.id.navHome);
        // Offline, viewWebView would call back into showDashboard
        if (NetworkUtil.isConnected(context))
            viewWebView(getString(R.string.menu_home), "about:blank");
        webView.clearHistory();
        webView.clearCache(true);
        webView.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        layoutMainContainer.setVisibility(View.VISIBLE);
        textToolbarTitle.setText(getString(R.string.menu_home));
    }

    /**
     * Closing an already-closed drawer does nothing, so callers invoke this without checking its
     * state.
     */
    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onDestroy() {
        // Stops further timer ticks so the slider is not driven after the activity is gone.
        if (sliderTimer != null)
            sliderTimer.cancel();
        super.onDestroy();
    }

    /**
     * Back presses first close the drawer, then leave web mode for the dashboard, and only from
     * the dashboard finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            closeDrawer();
        else if (webView.isShown())
            showDashboard();
        else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle consumes the home tap only while its drawer indicator is enabled, in
        // dashboard mode, where it opens or closes the drawer.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) return true;
        int id = item.getItemId();
        // In web mode the home arrow reaches this branch and behaves like back, returning to the
        // dashboard.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // A course is accessible when it is assigned with a user course id other than "0"
    private boolean checkAssignedCourse(String className) {
        // The first case-insensitive match decides, so later duplicates are ignored. Example:
        // "WBCS" with an entry "wbcs"/"12" returns true, with "wbcs"/"0" returns false, and with
        // no entry falls through to false.
        for (AssignedCourse course : assignedCourseList) {
            if (className.equalsIgnoreCase(course.getClassName())) {
                return !course.getUserCourseId().equals("0");
            }
        }
        return false;
    }
}
