/*
 * Loads the result of one test set from the server and shows it as text and four pie charts. init
 * hides the result layout and reads the "set_id" extra. getResult sends that id with the stored
 * credentials through an asynchronous Retrofit call. When the first RESPONSE entry has code "200",
 * the first RESULTDETAILS object goes to showTestResult, which fills the views and only then makes
 * the result layout visible. Every other outcome hides the progress overlay and shows a toast or
 * dialog instead.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultDetailsActivity extends AppCompatActivity {

    private static final String TAG = ResultDetailsActivity.class.getSimpleName();

    /**
     * Holds the activity itself so the anonymous callback and the Comm helpers can use it as a
     * Context.
     */
    private Context ctx = this;
    /**
     * Set in init from the intent extra; getStringExtra gives null when the extra is absent, and
     * that value is sent to the server unchanged.
     */
    private String setId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_result_details);
        init();
    }

    private void init() {

        // The result layout stays hidden until showTestResult has filled every view, so a load
        // that fails never shows empty fields.
        findViewById(R.id.layoutTestResult).setVisibility(View.GONE);
        findViewById(R.id.btnCloseResultLayout).setOnClickListener(v -> onBackPressed());

        // Without an intent there is no set id to request, so the screen reports an error and
        // closes instead of calling the server.
        if (getIntent() != null) {

            setId = getIntent().getStringExtra("set_id");
            getResult();

        } else {

            Comm.toastError(ctx);
            Log.e(TAG, "init: getIntent() is null");
            finish();

        }
    }

    private void getResult() {

        showProgress(true);
        // A service proxy is built from the shared Retrofit instance on each call; nothing is
        // cached in the activity.
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments are positional and must match the parameter order of
        // GetDataService.getResultDetails: user id, password, a content type, the package name
        // string, then the set id.
        Call<Object> call = api.getResultDetails(
                Comm.userId(ctx),
                Comm.password(ctx),
                "application/json",
                "com.nortezo",
                setId
        );

        // Retrofit on Android delivers these callbacks on the main thread by default, which is
        // what lets both branches change views directly.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                // The body is typed as Object, so Gson serialises whatever was parsed back into a
                // JSON string for org.json to read; a null body becomes the text "null" and is
                // left to validateJson to reject.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getResult -> onResponse: json = " + strJson);

                if (new ServerResponse(ctx).validateJson(strJson)) {

                    try {

                        // json is valid
                        JSONObject object = new JSONObject(strJson);
                        // RESPONSE must be a non-empty array: getJSONObject(0) on an empty array
                        // throws JSONException, which lands in the catch below and shows a toast.
                        JSONArray jsonArrayResponse = object.getJSONArray("RESPONSE");
                        String res = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");

                        // The code is compared as a string; optString returns "" for a missing
                        // key, so a missing code takes the failure branch and shows res, which may
                        // also be empty.
                        if (jsonArrayResponse.getJSONObject(0).optString("ResponseCode").equals("200")) {

                            // success
                            showProgress(false);
                            // Only the first RESULTDETAILS entry is shown; any further entries are
                            // ignored.
                            JSONArray jsonArray = object.getJSONArray("RESULTDETAILS");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            showProgress(false);

                            showTestResult(jsonObject);

                        } else {

                            // response received, but operation failed
                            showProgress(false);
                            Comm.dialog(ctx, res);
                            Log.e(TAG, "getResult -> onResponse: " + res);

                        }

                    } catch (JSONException e) {

                        // Reached when a required key is missing or has the wrong type in the
                        // envelope or the result entry.
                        e.printStackTrace();
                        Log.e(TAG, "getResult -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(ctx);

                    }

                } else {

                    // json is not valid
                    Log.e(TAG, "getResult -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    showProgress(false);

                }

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

                // api call failed
                Log.e(TAG, "getResult -> onFailure: " + t.getMessage());
                showProgress(false);
                // Any transport failure, whatever its cause, is reported to the user as a
                // connection timeout dialog.
                Comm.dialogConnectionTimeout(ctx);

            }
        });

    }

    /**
     * Reads one result object and fills the texts and charts. Every lookup uses a get method that
     * throws on a missing key, and the result layout is only made visible as the last step of the
     * try. So an incomplete object leaves the layout hidden and ends in a toast, even when some
     * text views were already set.
     */
    private void showTestResult(JSONObject jsonObject) {

        try {

            // Key spellings such as NotAttemted and CurrectAnswer must match the server exactly.
            // getInt narrows a fractional value, so 12.7 is read as 12. Only MARKSSCORED is read
            // as a double to keep fractions.
            long total_marks = jsonObject.getInt("FULLMARKS");
            Double obtained_marks = jsonObject.getDouble("MARKSSCORED");
            long topper_marks = jsonObject.getInt("TOPPER");
            long avg_marks = jsonObject.getInt("AVG");
            long not_attempted = jsonObject.getInt("NotAttemted");
            long current_answers = jsonObject.getInt("CurrectAnswer");
            long incorrect_answers = jsonObject.getInt("IncorrectAnswer");

            TextView textSetName = findViewById(R.id.textSetName);

            TextView textCorrectAnswers = findViewById(R.id.textCorrectAnswers);
            TextView textIncorrectAnswers = findViewById(R.id.textIncorrectAnswers);
            TextView textNotAttemptedQuestions = findViewById(R.id.textNotAttemptedQuestions);

            TextView textYourRank = findViewById(R.id.textYourRank);
            TextView textTotalRank = findViewById(R.id.textTotalRank);

            TextView textMarksObtained = findViewById(R.id.textMarksObtained);
            TextView textTotalMarks = findViewById(R.id.textTotalMarks);

            PieChartView chartExamAnalysis = findViewById(R.id.chartExamAnalysis);
            PieChartView chartYourScore = findViewById(R.id.chartYourScore);
            PieChartView chartTopperScore = findViewById(R.id.chartTopperScore);
            PieChartView chartAverageScore = findViewById(R.id.chartAverageScore);

            // set values

            textSetName.setText(jsonObject.getString("SetName"));

            // exam analysis
            textCorrectAnswers.setText(getString(R.string.label_correct_answers, String.valueOf(current_answers)));
            textIncorrectAnswers.setText(getString(R.string.label_incorrect_answers, String.valueOf(incorrect_answers)));
            textNotAttemptedQuestions.setText(getString(R.string.label_not_attempted_questions, String.valueOf(not_attempted)));

            // ranks
            textYourRank.setText(jsonObject.getString("YOURRANK"));
            // The total rank is formatted with the same text_total_marks string used for the total
            // marks line below.
            textTotalRank.setText(getString(R.string.text_total_marks, jsonObject.getString("TOTALRANK")));

            // marks
            textMarksObtained.setText(String.valueOf(obtained_marks));
            // Obtained marks go through Double.toString, so a score of 42 is displayed as "42.0".
            textTotalMarks.setText(getString(R.string.text_total_marks, String.valueOf(total_marks)));


            // exam analysis graph
            List<SliceValue> pieExamLabels = new ArrayList<>();
            // Slice sizes are proportional to their values. For example, 30 correct, 10 incorrect
            // and 10 not attempted give half, a quarter and a quarter of the circle.
            pieExamLabels.add(new SliceValue(current_answers, getResources().getColor(R.color.colorGreen)).setLabel(getString(R.string.label_correct_answers)));
            pieExamLabels.add(new SliceValue(incorrect_answers, getResources().getColor(R.color.colorRed)).setLabel(getString(R.string.label_incorrect_answers)));
            pieExamLabels.add(new SliceValue(not_attempted, getResources().getColor(R.color.colorLightGray)).setLabel(getString(R.string.label_not_attempted_questions)));

            PieChartData pieExamData = new PieChartData(pieExamLabels);
            // Slice labels are turned off, so the label strings set on each SliceValue are not
            // drawn; this chart also has no centre circle, so its centre text settings have no
            // visible text to style.
            pieExamData.setHasLabels(false);
            pieExamData.setHasCenterCircle(false).setCenterText1FontSize(20).setCenterText1Color(getResources().getColor(R.color.colorForeground));

            chartExamAnalysis.setPieChartData(pieExamData);

            // your score graph
            List<SliceValue> pieYourLabels = new ArrayList<>();
            // The double is turned into a float through its string form. The second slice is the
            // remainder of the full marks: with FULLMARKS 100 and MARKSSCORED 42.5, the slices are
            // 42.5 and 57.5 and the centre shows "42.5".
            pieYourLabels.add(new SliceValue(Float.parseFloat(String.valueOf(obtained_marks)), getResources().getColor(R.color.colorBlue)).setLabel(getString(R.string.label_correct_answers)));
            pieYourLabels.add(new SliceValue(total_marks - Float.parseFloat(String.valueOf(obtained_marks)), getResources().getColor(R.color.colorLightGray)).setLabel(getString(R.string.label_incorrect_answers)));

            PieChartData pieYourData = new PieChartData(pieYourLabels);
            pieYourData.setHasLabels(false);
            pieYourData.setHasCenterCircle(true).setCenterText1(String.valueOf(obtained_marks)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));

            chartYourScore.setPieChartData(pieYourData);

            // topper score graph
            List<SliceValue> pieTopperLabels = new ArrayList<>();
            // Topper and average charts follow the same score-versus-remainder pattern, using the
            // integer values read above. For example, a topper score of 90 out of 100 gives slices
            // of 90 and 10.
            pieTopperLabels.add(new SliceValue(topper_marks, getResources().getColor(R.color.colorBlue)).setLabel(getString(R.string.label_correct_answers)));
            pieTopperLabels.add(new SliceValue(total_marks - topper_marks, getResources().getColor(R.color.colorLightGray)).setLabel(getString(R.string.label_incorrect_answers)));

            PieChartData pieTopperData = new PieChartData(pieTopperLabels);
            pieTopperData.setHasLabels(false);
            pieTopperData.setHasCenterCircle(true).setCenterText1(String.valueOf(topper_marks)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));

            chartTopperScore.setPieChartData(pieTopperData);

            // average score graph
            List<SliceValue> pieAverageLabels = new ArrayList<>();
            pieAverageLabels.add(new SliceValue(avg_marks, getResources().getColor(R.color.colorBlue)).setLabel(getString(R.string.label_correct_answers)));
            pieAverageLabels.add(new SliceValue(total_marks - avg_marks, getResources().getColor(R.color.colorLightGray)).setLabel(getString(R.string.label_incorrect_answers)));

            PieChartData pieAverageData = new PieChartData(pieAverageLabels);
            pieAverageData.setHasLabels(false);
            pieAverageData.setHasCenterCircle(true).setCenterText1(String.valueOf(avg_marks)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));

            chartAverageScore.setPieChartData(pieAverageData);


            // show the layout
            findViewById(R.id.layoutTestResult).setVisibility(View.VISIBLE);
            // hide view answers button
            findViewById(R.id.btnViewAnswers).setVisibility(View.GONE);


        } catch (JSONException e) {
            // Unlike the parse errors in getResult, this path does not touch the progress overlay;
            // the caller has already hidden it before calling in.
            Log.e(TAG, "showTestResult: " + e.getMessage());
            Comm.toastError(ctx);
        }

    }

    /**
     * Closes the soft keyboard on every call, whether showing or hiding, then toggles the
     * full-screen progress layout.
     */
    private void showProgress(boolean show) {
        Comm.closeKeyboard(this);
        if (show) {
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }
}
