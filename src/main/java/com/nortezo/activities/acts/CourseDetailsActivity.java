/*
 * Shows one course's details screen from the course item passed in the launching intent. initView
 * must run first, because the three asynchronous requests that follow read the item, the type and
 * the document type it sets. The course-details request fills the stat rows, the paid flag, the
 * wallet balance and the banner. The category request builds one ViewPager2 page and tab per
 * category. For type 2 the live-class request fills a dialog that shows a once-a-second countdown
 * and a join button. Course code, id, document type, paid flag and wallet balance are held in
 * static fields so other classes can read them through the static getters.
 */
package com.nortezo.activities.acts;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.adapter.MockTestViewPagerAdapter;
import com.nortezo.api_response.CommonResponse;
import com.nortezo.api_response.CourseDetailsResponse;
import com.nortezo.comms.Comm;
import com.nortezo.model.Category;
import com.nortezo.model.CourseDetails;
import com.nortezo.model.Doc;
import com.nortezo.model.MockTestItem;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsActivity extends AppCompatActivity {

    private static final String TAG = "CourseDetailsActivity";
    /**
     * Holds this activity, so anonymous callbacks and lambdas can pass it where a Context is
     * needed.
     */
    private final Context context = this;
    private ImageView ivBanner, ivLiveClass, joinButton;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private CardView cardLiveClass;
    private boolean AcceptOnlinePayment = false;
    private MockTestItem mockTestItem;
    private ArrayList<String> tabName = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private TextView tvTitle, index1Value, index2Value, index3Value, tvIndex1, tvIndex2, tvIndex3,  tvValidityDay, tvEnroll;
    private TextView tvTime, tvTimeTable;
    private Dialog dialog;
    private List<CourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Static, so these values are shared by every instance and stay readable through the static
     * getters after this screen closes; a later launch overwrites them.
     */
    private static String courseCode, courseid, liveClassUrl, tableName, docType, walletBalance;
    /**
     * type comes from the "Type" intent extra: 1 selects mock tests, 2 selects videos plus the
     * live-class card, and it stays 0 when the extra or the item is absent.
     */
    private int type, tabPosition;
    /**
     * Holds the server's paid flag as text; isPaid() treats only "1" as paid, and the default "0"
     * is in force until the course-details response arrives.
     */
    public static String isPaid = "0";
    /**
     * Set from the live-class document's title and parsed by countDownStart with DATE_FORMAT as
     * the class start time.
     */
    private String EVENT_DATE_TIME;
    /**
     * Created on the main thread, so the countdown runnable posted here updates tvTime on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test);
        // initView must come first, since both requests read mockTestItem and getCourse also sends
        // docType.
        initView();
        getCourse();
        getCategory();
        if (type == 2) {
            // The live-class request is only enqueued here; showLiveDialog runs right after it and
            // assigns tvTimeTable before the response callback can run on the main thread.
            getLiveClassData();
            showLiveDialog();
            clickEvent();
        }
    }

    private void initView() {
        progressDialog = new ProgressDialog(context);
        cardLiveClass = findViewById(R.id.cardLiveClass);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.viewPager);
        ivLiveClass = findViewById(R.id.ivLiveClass);
        tvTitle = findViewById(R.id.tvTitle);
        index1Value = findViewById(R.id.index1Value);
        index2Value = findViewById(R.id.index2Value);
        index3Value = findViewById(R.id.index3Value);
        tvIndex1 = findViewById(R.id.tvIndex1);
        tvIndex2 = findViewById(R.id.tvIndex2);
        tvIndex3 = findViewById(R.id.tvIndex3);
        tvValidityDay = findViewById(R.id.tvValidityDay);
        tvEnroll = findViewById(R.id.tvEnroll);
        // Only when the "MockTest" extra is present are the item, course code, id, type and
        // document type set.
        if (getIntent().getParcelableExtra("MockTest") != null) {
            mockTestItem = getIntent().getParcelableExtra("MockTest");
            courseCode = mockTestItem.getCLASSNAME();
            courseid = mockTestItem.getID();
            tvTitle.setText(courseCode);
            type = getIntent().getIntExtra("Type", 0);
            // Type 1 hides the live-class card; type 2 keeps it and asks for "Videos" documents.
            if (type == 1) {
                docType = "MockTest";
                cardLiveClass.setVisibility(View.GONE);
            } else if (type == 2)
                docType = "Videos";
        }
    }

    private void getCourse() {
         String PACKAGE_NAME= "com.nortezo";
        String CONTENT_TYPE="application/json";
        ProgressDialog mProgressDialog= new ProgressDialog(context);
        mProgressDialog.showProgress();
        // Sends the stored user id and password, the package name, the content type, the course's
        // class name and docType, which selects mock-test or video details.
        Call<CourseDetailsResponse> call = RetrofitClientInstance
                .getRetrofitInstance()
                .create(GetDataService.class)
                .getCourseDetails(Comm.userId(context),Comm.password(context),PACKAGE_NAME,CONTENT_TYPE,mockTestItem.getCLASSNAME(),docType);
        call.enqueue(new Callback<CourseDetailsResponse>() {
            @Override
            public void onResponse(Call<CourseDetailsResponse> call, Response<CourseDetailsResponse> response) {
                mProgressDialog.dismissProgress();
                if (response.body() != null) {
                    CourseDetailsResponse commonResponse = response.body();
                    // Only the first entry of the common-response list is checked, and the code is
                    // compared as the text "200".
                    if (commonResponse.getCommonResponses().get(0).getResponseCode().equals("200")) {
                        courseDetailsList = commonResponse.getCourseDetailsList();
                        // The rows are read by position: 0 is validity (shown twice), 1 the second
                        // stat, 2 the enrolment count, 3 the paid flag and 4 the wallet balance.
                        // At least five rows are needed; with four or fewer, only the "No data
                        // available" toast is shown.
                        if (courseDetailsList.size() > 4) {
                            tvIndex1.setText(courseDetailsList.get(0).getName());
                            index1Value.setText(courseDetailsList.get(0).getValue());
                            tvValidityDay.setText(getString(R.string.validity_remaining,courseDetailsList.get(0).getValue()));
                            tvIndex2.setText(courseDetailsList.get(1).getName());
                            index2Value.setText(courseDetailsList.get(1).getValue());
                            tvIndex3.setText(courseDetailsList.get(2).getName());
                            index3Value.setText(courseDetailsList.get(2).getValue());
                            tvEnroll.setText(getString(R.string.enroll, courseDetailsList.get(2).getValue()));
                            isPaid = commonResponse.getCourseDetailsList().get(3).getValue();
                            walletBalance = commonResponse.getCourseDetailsList().get(4).getValue();
                            // The banner URL sits at position 6, so it is loaded only when at
                            // least seven rows arrived; with exactly five or six rows the banner
                            // stays as laid out.
                            if (courseDetailsList.size() > 6) {
                                if (courseDetailsList.get(6) != null) {
                                    ImageView imageView = findViewById(R.id.ivBanner);
                                    Picasso.get().load(courseDetailsList.get(6).getValue()).into(imageView);
                                }
                            }
                        } else {
                            Toast.makeText(CourseDetailsActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String responseMessage = commonResponse.getCommonResponses().get(0).getResponseMessage();
                        Toast.makeText(CourseDetailsActivity.this, responseMessage, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseDetailsResponse> call, Throwable t) {
                mProgressDialog.dismissProgress();
                // A transport failure only hides the spinner and logs; no message reaches the
                // user.
                Log.e("onFailureResponse", "" + t.getMessage());
            }
        });
    }

    private void getCategory() {
        if (NetworkUtil.isConnected(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            progressDialog.showProgress();

            String query = "";
            // Quotes are doubled so the class id cannot break out of the SQL string literal
            String classId = String.valueOf(mockTestItem.getID()).replace("'", "''");

            // The category type in the query follows the screen type, so mock-test and video
            // courses get different tab sets. Rows come back ordered by CatIndex, which becomes
            // the tab order.
            if (type == 1) {
                query = "Select ID,Name,Class as ClassID,CatIndex from TblCategory where isvisible =1 and CatIndexType=1 and Class='" + classId + "' order by CatIndex";
            } else if (type == 2) {
                query = "Select ID,Name,Class as ClassID,CatIndex from TblCategory where isvisible =1 and  CatIndexType=2 and Class='" + classId + "' order by CatIndex";
            } else {
                // Any type other than 1 or 2 sends no request and leaves the pager without tabs.
                Toast.makeText(context, "Type not found", Toast.LENGTH_SHORT).show();
                progressDialog.dismissProgress();
                return;
            }


            // The response body is requested as a plain Object and re-serialised with Gson below,
            // so it can be read with org.json.
            Call<Object> call = service.getDataByQuery("" + new Prefs(context).getUserDetails().getUserId(), "" + new Prefs(context).getUserDetails().getPassword(), "com.nortezo", "" + query, "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    progressDialog.dismissProgress();
                    if (response.body() != null) {

                        String strJson = new Gson().toJson(response.body());
                        if (new ServerResponse(context).validateJson(strJson)) {
                            try {
                                // Expected shape: a "RESPONSE" array whose first object has
                                // ResponseCode and ResponseMessage, plus a "Data" array of
                                // category rows when the code is "200".
                                JSONObject rootObj = new JSONObject(strJson);   // Initial object holding all data
                                JSONArray arrayRESPONSE = rootObj.getJSONArray("RESPONSE");   // Array holding all the server response details
                                JSONObject objRESPONSE = arrayRESPONSE.getJSONObject(0);
                                String strRespMsg = objRESPONSE.getString("ResponseMessage");   // this string may be error message or success noti.
                                String strRespCode = objRESPONSE.getString("ResponseCode");
                                if (strRespCode.equals("200")) {  // if server response is success
                                    // Parse the array of categories
                                    JSONArray arrayData = rootObj.getJSONArray("Data");
                                    if (arrayData.length() > 0) {
                                        // tabName and categoryList are appended in step, so
                                        // tabName.get(i) is always the name of
                                        // categoryList.get(i); the tab mediator relies on this.
                                        for (int i = 0; i < arrayData.length(); i++) {
                                            JSONObject data = arrayData.getJSONObject(i);
                                            tabName.add(Parser.parseCategory(data).getName());
                                            categoryList.add(Parser.parseCategory(data));
                                        }
                                        // The adapter is built only after every row is parsed, so
                                        // the tabs are created once with the full list.
                                        setTableData();
                                    } else {
                                        // An empty Data array is shown as an error, and no tabs
                                        // are created.
                                        progressDialog.showErrorProgress("Data[] is null");
                                    }
                                } else {  // invalid server response.
                                    progressDialog.showErrorProgress(strRespMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.showErrorProgress(e.getMessage());
                            }
                        } else {
                            progressDialog.showErrorProgress("Server is not responding at this moment.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    progressDialog.dismissProgress();
                    progressDialog.showErrorProgress(t.getMessage());
                }
            });
        } else {
            progressDialog.showErrorProgress("No internet connection");
        }
    }

    private void getLiveClassData() {
        if (NetworkUtil.isConnected(context)) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Asks for the student's "Videos" documents of this course; only the first RESULT
            // entry is used as the live class.
            Call<Object> call = getDataService.getDocumentListForStudent(Comm.userId(context), Comm.password(context), "application/json",
                    "com.nortezo", "Videos", courseCode);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String strJson = new Gson().toJson(response.body());
                    Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);
                    if (new ServerResponse(context).validateJson(strJson)) {   // if json structure is correct
                        try {
                            JSONObject rootObj = new JSONObject(strJson);   // Initial object holding all data
                            JSONArray arrayRESPONSE = rootObj.getJSONArray("RESPONSE");   // Array holding all the server response details
                            // optString gives an empty string for a missing field, so a missing
                            // code falls through to the failure branch and closes the screen.
                            String strRespMsg = arrayRESPONSE.getJSONObject(0).optString("ResponseMessage");   // this string may be error message or success noti.
                            String strRespCode = arrayRESPONSE.getJSONObject(0).optString("ResponseCode");
                            if (strRespCode.equals("200")) {  // if server response is success
                                JSONArray arrayResult = rootObj.getJSONArray("RESULT");
                                JSONObject jobjResult = arrayResult.getJSONObject(0);
                                Doc doc = new Doc();
                                doc.setId(jobjResult.getString("ID"));
                                doc.setDate(jobjResult.getString("DocumentsDATE"));
                                doc.setForWhat(jobjResult.getString("DocumentsFOR"));
                                doc.setSection(jobjResult.getString("Section"));
                                doc.setType(jobjResult.getString("DocumentsType"));
                                doc.setTitle(jobjResult.getString("DocumentsTitle"));
                                doc.setText(jobjResult.getString("DocumentsTEXT"));
                                doc.setName(jobjResult.getString("DocumentsName"));
                                doc.setDocumentUrl(jobjResult.getString("DocumentsNameURL"));
                                doc.setCreatedDate(jobjResult.getString("CreatedDate"));
                                doc.setImageName(jobjResult.getString("ImageName"));
                                doc.setImageUrl(jobjResult.getString("ImageNameURL"));
                                doc.setCreatedBy(jobjResult.getString("CreatedbyUser"));
                                doc.setPrice(jobjResult.getString("UDF1"));
                                doc.setSize(jobjResult.getString("UDF2"));
                                doc.setViewType("html");
                                // The document's title carries the class start time for the
                                // countdown, and its text carries the timetable shown in the
                                // dialog.
                                EVENT_DATE_TIME = doc.getTitle();
                                tableName = doc.getText();
                                tvTimeTable.setText(tableName);
                                // Starts the countdown chain; onStart and onStop can pause and
                                // restart it from here on.
                                countDownStart();
                                // An empty URL is stored as "", which the join button reports as
                                // no live class available.
                                if (doc.getDocumentUrl().isEmpty())
                                    liveClassUrl = "";
                                else liveClassUrl = doc.getDocumentUrl();
                            } else if (!strRespCode.equals("404")) {  // if server response is fail
                                Log.e(TAG, "getExamCalendar -> onResponse: " + strRespMsg);
                                Comm.toastShort(context, strRespMsg);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "getExamCalendar -> onResponse: " + e.getMessage());
                            Comm.toastError(context);
                            // A malformed payload, an invalid JSON structure and a connection
                            // failure all close the activity after a message.
                            finish();
                        }
                    } else {  // invalid json structure
                        Log.e(TAG, "getExamCalendar -> onResponse: strJson is not valid");
                        Comm.toastShort(context, "Invalid server response");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.e(TAG, "getExamCalendar -> onFailure: " + t.getMessage());
                    Comm.toastShort(context, "Connection failure");
                    finish();
                }
            });
        }
    }

    private void setTableData() {
        // The adapter receives whatever isPaid value is held when the categories arrive, which is
        // "0" if the course details have not come back yet.
        MockTestViewPagerAdapter mockTestViewPagerAdapter = new MockTestViewPagerAdapter(this, categoryList, mockTestItem, type, isPaid);
        viewPager.setAdapter(mockTestViewPagerAdapter);
        // Tab labels are looked up by page position in tabName, which lines up with categoryList,
        // the source of the adapter's pages.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabName.get(position))).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Records the page the user picked; nothing else in this class reads it.
                tabPosition = tab.getPosition();
                tabLayout.selectTab(tabLayout.getTabAt(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Only the exact text "1" counts as paid; any other value, including "0", means not paid.
     */
    public static boolean isPaid() {
        return isPaid.equals("1");
    }

    /**
     * Returns "MockTest" or "Videos" as set by initView; it stays null if no instance has set it
     * yet.
     */
    public static String getType() {
        return docType;
    }

    public static String getCourseCode() {
        return courseCode;
    }

    public static String getcourseid() {
        return courseid;
    }

    public static String getWalletBalance() {
        return walletBalance;
    }

    private void clickEvent() {

        // Paid users get the live-class dialog. Others see a toast and are sent to
        // SubscriptionActivity with the class name, the course id and "Videos" as the subscription
        // target.
        ivLiveClass.setOnClickListener(v -> {
            if (isPaid()) {
                dialog.show();
            } else {
                Toast.makeText(context, "Unable to access", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), SubscriptionActivity.class);
                intent.putExtra("class_name", mockTestItem.getCLASSNAME());
                intent.putExtra("CourseId", mockTestItem.getID());
                intent.putExtra("subscriptionfor","Videos");
                startActivity(intent);
            }
        });

    }

    private void showLiveDialog() {
        // The dialog is built once and reused on each tap; its tvTime and tvTimeTable views are
        // the ones the countdown and the live-class response write to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.live_class);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTime = dialog.findViewById(R.id.tvTime);
        joinButton = dialog.findViewById(R.id.joinButton);
        tvTimeTable = dialog.findViewById(R.id.tvTimeTable);
        // The dialog closes before the check, so tapping join with no URL leaves only the toast.
        joinButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (liveClassUrl == null || TextUtils.isEmpty(liveClassUrl)) {
                Toast.makeText(context, "Don't have any live class available", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_VIEW hands the URL to whatever app handles it, such as a browser or
                // meeting app.
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(liveClassUrl));
                startActivity(webIntent);
            }
        });


    }

    private void countDownStart() {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is queued before the work, so a parse failure still retries
                    // every second and keeps showing "Coming soon".
                    handler.postDelayed(this, 1000);
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    // EVENT_DATE_TIME must match yyyy-MM-dd HH:mm:ss; a null or differently
                    // formatted title throws and lands in the catch below.
                    Date futureDate = dateFormat.parse(EVENT_DATE_TIME);
                    Date currentDate = new Date();
                    if (!currentDate.after(futureDate)) {
                        // Splits the remaining milliseconds into days, hours, minutes and seconds.
                        // Example: 90,061,000 ms gives 1 day, leaving 3,661,000, which gives 1
                        // hour, leaving 61,000, which gives 1 minute and 1 second, shown as "01 :
                        // 01 : 01 : 01".
                        long diff = futureDate.getTime() - currentDate.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000) % 24;
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000) % 60;
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000 % 60;
                        tvTime.setText(String.format(Locale.getDefault(), "%02d", days) + " : " + String.format("%02d", hours) + " : " + String.format("%02d", minutes) + " : " + String.format("%02d", seconds));

                    } else {
                        // Once the start time has passed, this removes the tick queued at the top
                        // of this run, which ends the chain and leaves the last text shown.
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvTime.setText("Coming soon");
                }
            }
        };
        // A zero delay runs the first tick right away, so the countdown appears without a
        // one-second blank.
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing before posting keeps a single tick chain running when the screen returns to the
        // foreground; runnable is null until the live-class response arrives.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticks while the screen is not visible; onStart restarts them.
        handler.removeCallbacks(runnable);
    }


}
