/*
 * Shows a course's content in three tabs, Live Class, PDF Notes and Test, backed by a ViewPager2
 * and a ViewStateAdapter. onCreate blocks screen capture, reads the course and category ids from
 * intent extras, and starts a category request whose results fill the public static videoList.
 * When that request ends, successfully or not, a second request fetches document sets and notes,
 * and its response builds the tabs from all three lists. The ids and the paid flag also come from
 * static members of CourseDetailsActivity.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.adapter.VideoCategoryAdapter;
import com.nortezo.adapter.ViewStateAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.ActivityVideos2Binding;
import com.nortezo.model.PdfNotes;
import com.nortezo.model.Set;
import com.nortezo.model.VideoCategory;
import com.nortezo.repone.DocumentListResponse;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosActivity2 extends AppCompatActivity {
    private static final String TAG = VideosActivity2.class.getSimpleName();
    private Context context = this;
    /**
     * An empty title means the toolbar falls back to the online-course string resource.
     */
    private String toolbarTitle = "";
    private String doctype = "";
    /**
     * Stays empty unless the intent carries a doctype extra, while doctype defaults to Online
     * Course; the two requests use different ones of these.
     */
    private String documenttype = "";
    private String courseId;
    private String coursecode;
    private String categoryId;
    /**
     * Static, so it is shared across instances; init replaces it per launch, getData appends to
     * it, and setTab hands the same list to the tab adapter.
     */
    public static ArrayList<VideoCategory> videoList = new ArrayList<>();
    private VideoCategoryAdapter adapter;


    private ActivityVideos2Binding binding;
    private ProgressDialog progressDialog;
    /**
     * Start empty so setTab still has lists to pass when the document response has no body.
     */
    private List<Set> setList = new ArrayList<>();
    private List<PdfNotes> notesList = new ArrayList<>();
    private boolean AcceptOnlinePayment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVideos2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        SystemUtils.disableScreenRecordingOrCapturing(VideosActivity2.this);
        // getIntentVal must run before init, which reads toolbarTitle for the toolbar and
        // categoryId for the first request.
        getIntentVal();
        init();
        clickEvent();

    }

    /**
     * Requests sets and notes for documenttype, categoryId and coursecode. The progress dialog
     * shown in init is dismissed in both callbacks, and on a response the tabs are built even when
     * the body is null, using the lists already held.
     */
    private void getDocumentListData() {
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<DocumentListResponse> call = api.getDocumentListByChapterID(Comm.userId(context),
                Comm.password(context), "com.nortezo", "application/json",
                documenttype, categoryId, coursecode, "0");

        call.enqueue(new Callback<DocumentListResponse>() {
            @Override
            public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                progressDialog.dismissProgress();
                DocumentListResponse documentListResponse = response.body();
                if (documentListResponse != null) {
                    setList = documentListResponse.getSetList();
                    notesList = documentListResponse.getNoteList();
                }
                // The getData loop has already run before this callback, because the request was
                // only enqueued from inside it.
                setTab();

            }

            @Override
            public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                progressDialog.dismissProgress();
                // On failure no tabs are created; only the error text is shown.
                Toast.makeText(VideosActivity2.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The three tabs are added in a fixed order matching pager positions 0, 1 and 2. The two
     * listeners keep tabs and pages in step: choosing a tab moves the pager, and swiping selects
     * the tab. Selecting the tab that is already current only fires onTabReselected, which does
     * nothing, so the two never loop.
     */
    private void setTab() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ViewStateAdapter viewStateAdapter = new ViewStateAdapter(fragmentManager, getLifecycle(), setList, notesList,
                videoList, coursecode, documenttype, doctype, courseId);
        binding.viewPager2.setAdapter(viewStateAdapter);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Live Class"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("PDF Notes"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Test"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
    }

    private void clickEvent() {

    }

    /**
     * With both id and toolbar_title present, course code, category id and title are taken;
     * otherwise only the course code. For example, extras holding just coursecode C1 leave
     * categoryId null, and the first request is sent with a null chapter id. A missing bundle
     * leaves everything but doctype unset.
     */
    private void getIntentVal() {
        Bundle bundle = getIntent().getExtras();
        doctype = "Online Course";
        if (bundle != null) {
            if (bundle.getString("id") != null && bundle.getString("toolbar_title") != null) {
                coursecode = bundle.getString("coursecode");
                categoryId = bundle.getString("id");
                toolbarTitle = bundle.getString("toolbar_title");
            } else if (bundle.getString("coursecode") != null) {
                coursecode = bundle.getString("coursecode");
            }

            if (bundle.getString("doctype") != null) {
                doctype = bundle.getString("doctype");
                // One doctype extra sets both fields, replacing the Online Course default.
                documenttype = bundle.getString("doctype");

            }
            // A course id held by CourseDetailsActivity wins over the one in the extras.
            courseId = CourseDetailsActivity.getcourseid() != null ? CourseDetailsActivity.getcourseid() : bundle.getString("courseId");

        }
    }

    private void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle((toolbarTitle.length() > 0) ? toolbarTitle : getString(R.string.item_online_course));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressDialog = new ProgressDialog(context);
        // Shown before the requests start and dismissed only when the document-list request
        // completes.
        progressDialog.showProgress();

        // A new list per launch keeps earlier categories out, because getData only appends.
        videoList = new ArrayList<>();

        // The adapter wraps the same list object, so notifyDataSetChanged after the loop reflects
        // the appended items.
        adapter = new VideoCategoryAdapter(videoList);
        getData(categoryId);

    }

    private void getData(String chapterId) {
        showProgress(true);

        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The arguments are credentials, app id, content type, doctype, chapter id, course code
        // and the paid flag read from CourseDetailsActivity.
        Call<Object> call = api.getDocumentListByCategory(
                Comm.userId(context),
                Comm.password(context),
                "com.nortezo",
                "application/json",
                doctype,
                chapterId,
                coursecode,
                CourseDetailsActivity.isPaid);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The second request starts on every response, before this body is checked, so the
                // tabs load even when the category data is rejected.
                getDocumentListData();
                showProgress(false);
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getData -> onResponse: strJson = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {

                    try {
                        JSONObject jsonObject = new JSONObject(strJson);

                        JSONArray RESPONSE = jsonObject.getJSONArray("RESPONSE");
                        String ResponseMessage = RESPONSE.getJSONObject(0).optString("ResponseMessage");

                        if (RESPONSE.getJSONObject(0).optString("ResponseCode").equals("200")) {

                            JSONArray RESULT = jsonObject.getJSONArray("RESULT");
                            for (int i = 0; i < RESULT.length(); i++) {
                                JSONObject resultObject = RESULT.getJSONObject(i);
                                // Each RESULT object goes back through Gson into a VideoCategory,
                                // so the model's field mapping decides which keys are read.
                                VideoCategory videoCategory=new Gson().fromJson(resultObject.toString(), VideoCategory.class);
                                videoList.add(videoCategory);

                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            Log.e(TAG, "getData -> onResponse: " + ResponseMessage);
                            // Unlike a network failure, a non-200 status only shows the server's
                            // message, and the screen stays open.
                            Comm.toastShort(context, ResponseMessage);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                        Comm.toastShort(context, e.getMessage());
                    }
                } else {
                    Log.e(TAG, "getData -> onResponse: strJson is not valid");
                    Comm.toastShort(context, "Invalid server response");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "getData -> onFailure: " + t.getMessage());
                Comm.dialogConnectionTimeout(context);
                // Documents are still fetched after a failed category request, so the tabs can
                // appear with an empty category list.
                getDocumentListData();
            }
        });
    }


    /**
     * Each helper calls the other only with false, so showing one layout hides the other without
     * recursion.
     */
    private void showProgress(boolean show) {
        if (show) {
            showNoRecordFound(false);
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean show) {
        if (show) {
            showProgress(false);
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow goes through the same back handling as the hardware key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
