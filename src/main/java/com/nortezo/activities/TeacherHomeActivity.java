/*
 * Hosts the teacher dashboard: a toolbar with a navigation drawer, a grid of tiles that open
 * upload, attendance, update and notification screens, and an embedded WebView for pages loaded
 * from a remote viewer with the user id and mobile number as query parameters. The screen switches
 * between two modes: dashboard, with the main container visible and the drawer unlocked, and web
 * view, with the container hidden and, for tile-launched pages, the drawer locked through
 * removeDrawer. showDashboard restores the dashboard and is reached from back press, the toolbar
 * home button and the offline branch of viewWebView. init must run before clickEvents, since the
 * listeners attach to views that init looks up.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.SystemUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class TeacherHomeActivity extends AppCompatActivity {

    private Context ctx = this;

    /**
     * Dashboard tiles; each gets its click handler in clickEvents.
     */
    private RelativeLayout btnNotice, btnAttendance, btnHomeWork, btnUpdate, btnSyllabus, btnStaffAttendance, btnEvents,
            btnVideo, btnQuestionBank, btnLeaveApplication, btnPhotos, btnVideos;
    private WebView webView;

    private RelativeLayout layoutMainContainer;
    private RelativeLayout layoutProgress;
    private View progressBar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Holds the last value produced by convertDate.
     */
    private String mDate;

    private ImageView btnNotif;
    private TextView textToolbarTitle;
    private ProgressBar progressProfileImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_teacher_home);

        // Views are looked up first so the checked drawer item and the click listeners below have
        // non-null targets.
        init();
        navigationView.setCheckedItem(R.id.navHome);
        clickEvents();
    }

    private void init(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null after setSupportActionBar; the toolbar title is cleared because
        // textToolbarTitle shows the screen title instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        drawerLayout = findViewById(R.id.layoutParent);
        // The toggle is registered as a drawer listener and synced so its hamburger icon reflects
        // the drawer's open or closed state from the start.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.navigationDrawer);
        View headerView = navigationView.getHeaderView(0);
        TextView textName = headerView.findViewById(R.id.textName);
        TextView textAvatar = headerView.findViewById(R.id.textAvatar);
        textName.setText(Comm.name(ctx));
        // The first character of the stored name becomes the avatar letter, so the name must be
        // non-empty here.
        textAvatar.setText(Comm.name(ctx).substring(0, 1));



        textToolbarTitle = findViewById(R.id.textToolbarTitle);


        btnNotif = findViewById(R.id.btnNotification);

        btnNotice = findViewById(R.id.btnNotice);
        btnAttendance = findViewById(R.id.btnAttendance);
        btnHomeWork = findViewById(R.id.btnHomeWork);
        btnUpdate = findViewById(R.id.btnUpdate);
        btnSyllabus = findViewById(R.id.btnSyllabus);
        btnStaffAttendance = findViewById(R.id.btnStaffAttendance);
        btnEvents = findViewById(R.id.btnCurrentAffairs);
        btnVideo = findViewById(R.id.btnVideo);
        btnQuestionBank = findViewById(R.id.btnQuestionBank);
        btnLeaveApplication = findViewById(R.id.btnLeaveApplication);
        btnPhotos = findViewById(R.id.btnPhotos);
        btnVideos = findViewById(R.id.btnVideos);

        layoutMainContainer = findViewById(R.id.mainContainer);
        layoutProgress = findViewById(R.id.layoutProgress);
        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        progressProfileImage = findViewById(R.id.progressProfileImage);
        // The profile image spinner is hidden at start and not shown again anywhere in this class.
        progressProfileImage.setVisibility(View.GONE);

    }

    private void clickEvents(){
        btnNotif.setOnClickListener(v -> startActivity(new Intent(ctx, NotificationActivity.class)));

        // Returning false leaves the tapped item unselected by the view itself;
        // navigationDrawerItemSelector sets the checked item explicitly where needed.
        navigationView.setNavigationItemSelectedListener(item -> {
            navigationDrawerItemSelector(item);
            return false;
        });

        // Notice, home work, syllabus, video and question bank all open the same upload screen and
        // differ only in the uploadType extra.
        btnNotice.setOnClickListener(v -> startUploadActivity("NOTICE"));
        btnAttendance.setOnClickListener(v -> startActivity(new Intent(ctx, AttendanceActivity.class)));
        btnHomeWork.setOnClickListener(v -> startUploadActivity("HOME WORK"));
        btnUpdate.setOnClickListener(v -> startActivity(new Intent(ctx, UpdateActivity.class)));
        btnSyllabus.setOnClickListener(v -> startUploadActivity("SYLLABUS"));
        // Web-page tiles lock the drawer first, so the page is shown with an up arrow instead of
        // the hamburger and back or home returns to the dashboard.
        btnStaffAttendance.setOnClickListener(v -> {
            removeDrawer();
            viewWebView("Staff Attendance", "https://appviewer.example/Customized/Download.aspx?type=StaffAttendance&AppID=com.nortezo&userid=" + Comm.userId(ctx) + "&contactno=" + Comm.mobileNum(ctx));
        });
        btnEvents.setOnClickListener(v -> {
            removeDrawer();
            viewWebView("Events", "https://appviewer.example/Customized/Download.aspx?type=Events&AppID=com.trsolutionscom.nortezo&userid=" + Comm.userId(ctx) + "&contactno=" + Comm.mobileNum(ctx));
        });
        btnVideo.setOnClickListener(v -> startUploadActivity("VIDEO"));
        btnQuestionBank.setOnClickListener(v -> startUploadActivity("QUESTION BANK"));
        btnLeaveApplication.setOnClickListener(v -> {
            removeDrawer();
            viewWebView("Leave Application", "https://appviewer.example/Customized/Download.aspx?type=LeaveApplication&AppID=com.trsolutionscom.nortezo&userid=" + Comm.userId(ctx) + "&contactno=" + Comm.mobileNum(ctx));
        });
        btnPhotos.setOnClickListener(v -> {
            removeDrawer();
            viewWebView("Photos", "https://appviewer.example/Customized/Page.aspx?type=Photos&AppID=com.trsolutionscom.nortezo&userid=" + Comm.userId(ctx) + "&contactno=" + Comm.mobileNum(ctx));
        });
        btnVideos.setOnClickListener(v -> {
            removeDrawer();
            viewWebView("Videos", "https://appviewer.example/Customized/Download.aspx?type=video&AppID=com.trsolutionscom.nortezo&userid=" + Comm.userId(ctx) + "&contactno=" + Comm.mobileNum(ctx));
        });
    }

    /**
     * The extra key "uploadType" is what UploadActivity receives to tell which kind of upload was
     * chosen.
     */
    private void startUploadActivity(String uploadType){
        Intent in = new Intent(ctx, UploadActivity.class);
        in.putExtra("uploadType", uploadType);
        startActivity(in);
    }

    private void navigationDrawerItemSelector(MenuItem item){
        switch (item.getItemId()){
            case R.id.navContactUs:
                // Unlike About Us, these drawer pages do not call removeDrawer, so the drawer
                // stays unlocked while they are shown.
                viewWebView("Contact Us", "http://appviewer.example/Customized/Page.aspx?type=ContactUs&AppID=com.nortezo");
                navigationView.setCheckedItem(R.id.navContactUs);
                break;
            case R.id.navAboutUs:
                removeDrawer();
                viewWebView("About Us", "http://appviewer.example/Customized/Page.aspx?Type=AboutUs&AppID=com.nortezo");
                navigationView.setCheckedItem(R.id.navAboutUs);
                break;
            case R.id.navPrivacyPolicy:
                viewWebView("Privacy Policy", "http://appviewer.example/Customized/Page.aspx?type=PrivacyPolicy&AppID=com.nortezo");
                navigationView.setCheckedItem(R.id.navPrivacyPolicy);
                break;
            // Facebook and Telegram only show a toast with their name.
            case R.id.navFacebook:
                Comm.toastShort(ctx, "Facebook");
                break;
            case R.id.navTelegram:
                Comm.toastShort(ctx, "Telegram");
                break;
            case R.id.navShare:
                Comm.shareApp(ctx);
                break;
            // Rate Us falls through to the update branch, so both items run the same update check.
            case R.id.navRateUs:
            case R.id.navUpdate:
                Comm.checkForUpdate(ctx);
                break;

        }
        // Runs after every branch, including items with no case, so any selection closes the
        // drawer.
        closeDrawer();
    }

    /**
     * Online, hides the dashboard, shows the WebView with a spinner and loads the URL; the toolbar
     * reads "loading" on each progress event until progress hits 100, when it shows the given
     * title and hides the spinner.
     */
    private void viewWebView(String title, String url){
        if (NetworkUtil.isConnected(ctx)){
            closeDrawer();
            showWebView();
            webView.setOnLongClickListener(Comm.falseLongClickListener());
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            showProgress();
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    textToolbarTitle.setText(getString(R.string.text_loading));
                    if (newProgress == 100){
                        textToolbarTitle.setText(title);
                        closeProgress();
                    }
                }
            });
            // This load runs with JavaScript enabled and the progress client attached.
            webView.loadUrl(url);
        }else{
            // showDashboard only calls back into this method when connected, so the offline path
            // does not loop.
            Comm.dialogNoConnection(ctx);
            webView.setVisibility(View.GONE);
            showDashboard();
        }
    }
    /**
     * Enters web-page mode: hides the notification bell, locks the drawer shut and turns the
     * hamburger into an up arrow; showDashboard undoes each of these.
     */
    private void removeDrawer(){
        btnNotif.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }
    private void showProgress(){
        layoutProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
    private void closeProgress(){
        progressBar.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
    }
    private void showSnackbar(String message){
        Snackbar.make(drawerLayout, message, Snackbar.LENGTH_LONG).show();
    }
    private void showWebView(){
        layoutMainContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }
    /**
     * Returns to dashboard mode by unlocking the drawer, restoring the hamburger and bell, and
     * re-checking the Home item.
     */
    private void showDashboard(){
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        btnNotif.setVisibility(View.VISIBLE);
        closeDrawer();
        navigationView.setCheckedItem(R.id.navHome);
        // Online, loading about:blank replaces the previous page; the WebView and spinner that
        // viewWebView shows are hidden again by the lines below, and its progress callback later
        // sets the title to "Home".
        if (NetworkUtil.isConnected(ctx))
            viewWebView("Home", "about:blank");
        webView.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        layoutMainContainer.setVisibility(View.VISIBLE);
        textToolbarTitle.setText(getString(R.string.menu_home));
    }
    private void closeDrawer(){
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    /**
     * Parses a timestamp in yyyy-MM-dd'T'HH:mm:ss form and returns it as abbreviated month,
     * two-digit day and year, also storing it in mDate; input that fails to parse returns null and
     * leaves mDate unchanged.
     */
    private String convertDate(String raw){
        Date date;
        String formattedDate;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(raw);
            DateFormat outputFormatDate = new SimpleDateFormat("MMM dd, yyyy");
            DateFormat outputFormatTime = new SimpleDateFormat("h:mm a");
            formattedDate = outputFormatDate.format(date);
            mDate = formattedDate;
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then leaves a shown web page for the dashboard, and
        // only otherwise falls back to the default back behaviour.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            closeDrawer();
        }else if (webView.isShown()){
            showDashboard();
        }else{
            super.onBackPressed();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the drawer indicator is enabled the toggle consumes the home press and opens or
        // closes the drawer; after removeDrawer disables it, the press reaches the
        // android.R.id.home branch and returns to the dashboard.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            showDashboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
