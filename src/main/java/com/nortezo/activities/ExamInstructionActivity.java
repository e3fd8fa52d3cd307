/*
 * Shows the instructions screen for one exam set before the test starts. onCreate blocks screen
 * capture, then init reads the set_id extra and calls getInstructions. That method fetches the
 * exam details over Retrofit with the stored user credentials, then fills the text views and a
 * WebView from the JSON reply. The start button stays hidden until a 200 reply reports at least
 * one attempt left. Pressing it calls startTest, which asks for confirmation in a dialog and
 * passes the parsed set name, question count and duration to TestActivity.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamInstructionActivity extends AppCompatActivity {
    private static final String TAG = ExamInstructionActivity.class.getSimpleName();

    private Context ctx = this;
    private TextView textSetName, textAttemptsLeft, textTime, textTotalQuestion, textNegativeMarks, textCorrectMarks, textLanguage, btnStart;
    private String setName, totalQuestion, testDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_exam_instruction);
        init();
    }

    private void init() {
        textSetName = findViewById(R.id.textSetName);
        textAttemptsLeft = findViewById(R.id.textAttemptsLeft);
        textTime = findViewById(R.id.textTime);
        textTotalQuestion = findViewById(R.id.textTotalQuestion);
        textNegativeMarks = findViewById(R.id.textNegativeMarks);
        textCorrectMarks = findViewById(R.id.textCorrectMarks);
        textLanguage = findViewById(R.id.textLanguage);

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        // Without a set_id extra no request is sent, btnStart is never assigned and no start
        // listener is attached. The value passed on as attemptsRemaining comes from the extra
        // named id.
        if (getIntent().hasExtra("set_id")) {
            String setId = getIntent().getStringExtra("set_id");
            String attemptsRemaining = getIntent().getStringExtra("id");
            Log.d(TAG, "init: setId = " + setId);
            getInstructions(setId, attemptsRemaining);
            btnStart = findViewById(R.id.btnStart);
            // Hidden at once so the test cannot start before getInstructions has parsed a reply;
            // the 200 branch later decides whether to show it.
            btnStart.setVisibility(View.GONE);
            btnStart.setOnClickListener(v -> startTest(setId));
        }
    }

    /**
     * Shows the progress overlay, then enqueues the request. On Android, Retrofit runs onResponse
     * and onFailure on the main thread, so both callbacks update views directly. Each handled
     * outcome, whether success, an error code, a JSONException, invalid JSON or a failure, ends by
     * hiding the overlay.
     */
    private void getInstructions(String setId, String attemptsRemaining) {
        showProgress(true);
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getExamInstruction(Comm.userId(ctx), Comm.password(ctx), "application/json", "com.nortezo", setId, attemptsRemaining)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // A non-2xx reply leaves body() null, which Gson writes as the text null,
                        // so validateJson receives that string instead of an exception being
                        // thrown here.
                        String strJson = new Gson().toJson(response.body());
                        Log.d(TAG, "getInstructions -> onResponse: json = " + strJson);
                        if (new ServerResponse(ctx).validateJson(strJson)) {
                            try {
                                JSONObject jsonObj = new JSONObject(strJson);
                                // Only the first element of RESPONSE is read; a missing or empty
                                // RESPONSE array throws JSONException and lands in the catch
                                // below.
                                JSONArray jsonArrayResponse = jsonObj.getJSONArray("RESPONSE");
                                String strResponseMsg = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");

                                String strResponseCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");
                                // The code is compared as text, and optString converts a number,
                                // so ResponseCode 200 sent as a number also becomes "200" and
                                // matches.
                                if (strResponseCode.equals("200")) {
                                    showProgress(false);
                                    JSONArray array = jsonObj.getJSONArray("EXAMINFO");
                                    JSONObject objExamInfo = array.getJSONObject(0);
                                    setName = objExamInfo.getString("SetName");
                                    // getInt accepts a JSON number or a numeric string, so 25 and
                                    // "25" both give 25; any other value throws JSONException. The
                                    // result is stored back as text for the intent extras.
                                    totalQuestion = String.valueOf(objExamInfo.getInt("totalques"));
                                    testDuration = String.valueOf(objExamInfo.getInt("Examtime"));

                                    textSetName.setText(setName);
                                    // getString fills the format arguments of exam_time and
                                    // negative_marks with the raw duration and negativeper text.
                                    textTime.setText(getString(R.string.exam_time, testDuration));
                                    textTotalQuestion.setText(totalQuestion);
                                    textNegativeMarks.setText(getString(R.string.negative_marks, objExamInfo.getString("negativeper")));
                                    textLanguage.setText(objExamInfo.getString("LanguageName"));
                                    // Zero or negative attempts keep the start button hidden and replace
                                    // the attempts text with the exceeded message in red.
                                    int attemptsLeft = objExamInfo.getInt("AvaliableTest");
                                    // Example: an AvaliableTest of 2 formats text_attempts_left
                                    // with "2", and the else branch below makes the start button
                                    // visible.
                                    textAttemptsLeft.setText(getString(R.string.text_attempts_left, String.valueOf(attemptsLeft)));
                                    if (attemptsLeft < 1) {
                                        Log.e(TAG, "onResponse: Maximum attempts exceeded");
                                        btnStart.setVisibility(View.GONE);
                                        textAttemptsLeft.setText(getString(R.string.text_attempts_exceeded));
                                        textAttemptsLeft.setTextColor(getResources().getColor(R.color.colorRed));
                                    } else {
                                        btnStart.setVisibility(View.VISIBLE);
                                    }

                                    // Parsed after the exam info, so a missing EXAMINSTRUCTION
                                    // array throws only after the fields and start button above
                                    // have already been updated.
                                    JSONArray objectArrayInstructions = jsonObj.getJSONArray("EXAMINSTRUCTION");
                                    JSONObject objInstructions = objectArrayInstructions.getJSONObject(0);
                                    String instructionHtmlText = objInstructions.getString("NEWSContent");
                                    Log.d(TAG, "onResponse: instructionHtmlText = " + instructionHtmlText);

                                    loadWebView(instructionHtmlText);
                                    showProgress(false);
                                } else {
                                    Comm.dialog(ctx, strResponseMsg);
                                    showProgress(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e(TAG, "getInstructions -> onResponse: " + e.getMessage());
                                showProgress(false);
                                Comm.toastError(ctx);
                            }
                        } else {
                            Log.e(TAG, "getInstructions -> onResponse: strJson is not valid");
                            Comm.toastError(ctx);
                            showProgress(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Reached when no HTTP reply arrives or the body cannot be converted;
                        // server error statuses go to onResponse instead.
                        Log.e(TAG, "getInstructions -> onFailure: " + t.getMessage());
                        showProgress(false);
                        Comm.dialogConnectionTimeout(ctx);
                    }
                });
    }

    private void loadWebView(String htmlText) {
        WebView webView = findViewById(R.id.webView);
        webView.setOnLongClickListener(Comm.falseLongClickListener());
        // With a null base URL the page gets about:blank as its origin, so relative links and
        // images in the instruction HTML do not resolve.
        webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }

    /**
     * Closes the keyboard on every call, whether showing or hiding, and looks up layoutProgress
     * each time instead of caching it.
     */
    private void showProgress(boolean show) {
        Comm.closeKeyboard(this);
        if (show) {
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    /**
     * setName, totalQuestion and testDuration stay null until a 200 response is parsed. The start
     * button is only shown after that.
     */
    private void startTest(String setId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.drawable.logo)
                .setTitle("Start Exam")
                .setMessage("Press confirm to start the test")
                .setPositiveButton("Confirm", (dialog, which) -> {
                    Intent intent = new Intent(ctx, TestActivity.class);
                    intent.putExtra("set_id", setId);
                    intent.putExtra("set_name", setName);
                    intent.putExtra("total_question", totalQuestion);
                    intent.putExtra("test_duration", testDuration);
                    ctx.startActivity(intent);
                    // Finishing here removes the instruction screen from the back stack, so
                    // leaving TestActivity does not return to it.
                    finish();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
