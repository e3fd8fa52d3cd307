/*
 * Runs a timed multiple-choice test for one question set: the questions are fetched from the
 * server, cached in a local table that is recreated on every start, and shown one at a time, with
 * each question or option rendered as an image when its value is a valid URL and as text
 * otherwise. Next, Previous, tapping a number in the strip, Finish and timer expiry all call
 * saveQuestion for the current number before doing anything else, so the choice on screen is
 * written to the table with a state code. displayQuestion then reads the target row back, and
 * getQuestionList rebuilds the number strip from the table. Until a save, the option checkboxes
 * are the only record of the current choice, and getAnswer reads them. Submitting builds a JSON
 * array of ID and ANSWER from the table and runs SubmitQuestionTask. The activity, as ApiResponse,
 * gets the result in onPostExecute and draws marks and pie charts; overlay layouts are toggled by
 * visibility, and onBackPressed closes them one at a time.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.adapter.QuestionNoAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.SubmitQuestionTask;
import com.nortezo.comms.Comm;
import com.nortezo.database.DatabaseManager;
import com.nortezo.model.Question;
import com.nortezo.model.QuestionNo;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Objects;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApiResponse so that SubmitQuestionTask can deliver its result string to onPostExecute
 * below.
 */
public class TestActivity extends AppCompatActivity implements ApiResponse {

    private static final String TAG = "TestActivity";
    /**
     * The activity itself, used as the Context for toasts, dialogs, the database helper and layout
     * managers.
     */
    private Context ctx = this;
    private LinearLayout layoutTestDetails, layoutTestResult;
    private RelativeLayout layoutSubmitDialog, layoutReportDialog;
    private TextView btnNext, btnPrevious, textQuestion, textOptionA, textOptionB, textOptionC, textOptionD;
    /**
     * setId comes from the intent and is sent with both the fetch and the submit. questionId is
     * the ID of the question on screen: displayQuestion sets it and reportQuestion sends it.
     * testDuration is the test length in minutes as text, parsed by startTest.
     */
    private String setId, questionId, testDuration;
    /**
     * The SlNo of the question on screen, starting at 1. Navigation changes it only after
     * saveQuestion has stored the previous number.
     */
    private int currentNo = 1;
    /**
     * Set only by the timer's onFinish. While it is true, submitAnswers(false) leaves the submit
     * dialog open, so only Confirm can close it, and Confirm clears the flag first.
     */
    private boolean timeOver = false;
    private LinearLayout layoutA, layoutB, layoutC, layoutD;
    private ImageView imgQuestion, imgOptionA, imgOptionB, imgOptionC, imgOptionD;
    private CheckBox checkBoxBookmark, checkBoxA, checkBoxB, checkBoxC, checkBoxD;
    private DatabaseManager databaseManager;
    /**
     * Stays null until startTest runs after a successful fetch, which is why onDestroy and the
     * Confirm handler check for null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_test);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks, so onFinish cannot call saveQuestion and submitAnswers after
        // the activity has been destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void init() {
        // The helper is created before anything else because the table recreation below and every
        // save and lookup depend on it.
        databaseManager = new DatabaseManager(ctx);


        // Delete the questions table and then recreate it
        databaseManager.reCreateQuestionsTable();

        // Layouts
        layoutTestDetails = findViewById(R.id.layoutTestDetails);
        layoutTestResult = findViewById(R.id.layoutTestResult);
        // The result, submit and report overlays start hidden. layoutTestDetails is not touched
        // here and keeps the visibility the layout gives it.
        layoutTestResult.setVisibility(View.GONE);
        findViewById(R.id.btnCloseResultLayout).setOnClickListener(v -> onBackPressed());
        layoutSubmitDialog = findViewById(R.id.layoutSubmitDialog);
        layoutSubmitDialog.setVisibility(View.GONE);
        layoutReportDialog = findViewById(R.id.layoutReportDialog);
        layoutReportDialog.setVisibility(View.GONE);

        TextView textSetName = findViewById(R.id.textSetNameInfo);
        TextView textTotalQuestion = findViewById(R.id.textTotalQuestionInfo);
        TextView textTime = findViewById(R.id.textTestDurationInfo);

        // Question & Options
        textQuestion = findViewById(R.id.textQuestion);
        imgQuestion = findViewById(R.id.imgQuestion);
        textOptionA = findViewById(R.id.textOptionA);
        textOptionB = findViewById(R.id.textOptionB);
        textOptionC = findViewById(R.id.textOptionC);
        textOptionD = findViewById(R.id.textOptionD);
        imgOptionA = findViewById(R.id.imgOptionA);
        imgOptionB = findViewById(R.id.imgOptionB);
        imgOptionC = findViewById(R.id.imgOptionC);
        imgOptionD = findViewById(R.id.imgOptionD);
        checkBoxBookmark = findViewById(R.id.checkBoxBookmark);
        // A bookmark is refused when no option is ticked: the box is unticked again and a toast is
        // shown. So a bookmarked state is only stored together with an answer.
        checkBoxBookmark.setOnClickListener(v -> {
            if (getAnswer().isEmpty()) {
                checkBoxBookmark.setChecked(false);
                Comm.toastShort(ctx, "You need to select an answer first");
            }
        });
        checkBoxA = findViewById(R.id.checkBoxA);
        checkBoxB = findViewById(R.id.checkBoxB);
        checkBoxC = findViewById(R.id.checkBoxC);
        checkBoxD = findViewById(R.id.checkBoxD);
        layoutA = findViewById(R.id.layoutA);
        layoutB = findViewById(R.id.layoutB);
        layoutC = findViewById(R.id.layoutC);
        layoutD = findViewById(R.id.layoutD);
        // Tapping anywhere on an option row selects it. Each checkX clears every row first, so at
        // most one option box is ticked, and changing the option also drops the bookmark.
        layoutA.setOnClickListener(v -> checkA());
        layoutB.setOnClickListener(v -> checkB());
        layoutC.setOnClickListener(v -> checkC());
        layoutD.setOnClickListener(v -> checkD());

        // Clearing unticks the bookmark as well. Nothing changes in the table until the next
        // saveQuestion, which then stores an empty answer with state 1.
        findViewById(R.id.btnClearSelection).setOnClickListener(v -> clearSelection());

        // Info button
        findViewById(R.id.btnInfo).setOnClickListener(v -> showTestDetails(true));

        // FINISH button
        findViewById(R.id.btnFinish).setOnClickListener(v -> {
            // The current question is saved before the dialog opens, so the counts and payload
            // include the choice on screen.
            saveQuestion(currentNo);
            submitAnswers(true);
        });

        // NEXT and PREVIOUS button
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(v -> {
            // The order matters: saveQuestion reads the checkboxes before displayQuestion
            // overwrites them with the next question's stored answer. getQuestionList hides Next
            // on the last number, which keeps currentNo inside the range of stored questions.
            saveQuestion(currentNo);
            ++currentNo;
            displayQuestion(currentNo);
            getQuestionList();
        });
        btnPrevious = findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(v -> {
            // Mirrors Next. Previous is hidden when currentNo is 1, so the number never drops
            // below 1.
            saveQuestion(currentNo);
            --currentNo;
            displayQuestion(currentNo);
            getQuestionList();
        });

        findViewById(R.id.btnReportQuestion).setOnClickListener(v -> showReportLayout(true));

        if (getIntent() != null) {
            // All extras are read as strings. test_duration must parse as an integer in startTest,
            // and set_id selects the questions to fetch.
            setId = getIntent().getStringExtra("set_id");
            testDuration = getIntent().getStringExtra("test_duration");
            String totalQuestion = getIntent().getStringExtra("total_question");
            textSetName.setText(getIntent().getStringExtra("set_name"));
            textTotalQuestion.setText(totalQuestion);
            textTime.setText(getString(R.string.exam_time, testDuration));
            getQuestions();
        }
    }

    // MARK: - Get Questions
    // ================================================================================
    private void getQuestions() {
        // On a "200" response the progress view is hidden. Every other path finishes the activity,
        // so the view does not need hiding there.
        showProgress(true);

        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getQuestions(Comm.userId(ctx), Comm.password(ctx), "application/json", "com.nortezo", setId);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // The body is parsed by Retrofit as a generic Object. Gson turns it back into JSON
                // text so it can be read with org.json.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getQuestions -> onResponse: strJson = " + strJson);

                if (new ServerResponse(ctx).validateJson(strJson)) {
                    try {
                        JSONObject mJsonObj = new JSONObject(strJson);
                        // The first element of the RESPONSE array carries the status. Only the
                        // exact string "200" counts as success, and anything else finishes the
                        // activity.
                        JSONArray mJsonArrResponse = mJsonObj.getJSONArray("RESPONSE");
                        String responseMsg = mJsonArrResponse.getJSONObject(0).optString("ResponseMessage");
                        String responseCode = mJsonArrResponse.getJSONObject(0).optString("ResponseCode");

                        if (responseCode.equals("200")) {
                            showProgress(false);
                            JSONArray questionJSONArray = mJsonObj.getJSONArray("QUESTION");
                            // Any missing key makes getString or getInt throw. The catch below
                            // then finishes the activity, even if earlier rows were already
                            // inserted in this loop.
                            for (int r = 0; r < questionJSONArray.length(); r++) {
                                JSONObject questionObj = questionJSONArray.getJSONObject(r);

                                Question question = new Question();
                                question.setId(questionObj.getString("ID"));
                                question.setQuestionNo(questionObj.getInt("SlNo"));
                                question.setQuestion(questionObj.getString("QUESTION"));
                                question.setOption_a(questionObj.getString("ANSA"));
                                question.setOption_b(questionObj.getString("ANSB"));
                                question.setOption_c(questionObj.getString("ANSC"));
                                question.setOption_d(questionObj.getString("ANSD"));
                                question.setAnswer(questionObj.getString("ANSWER"));
                                question.setCorrectAnswer(questionObj.getString("CANSWER"));
                                question.setSolution(questionObj.getString("Solution"));
                                // 0 = unseen
                                question.setState(0);

                                // An ID of 0 or less counts as a failed insert. It is logged and
                                // toasted, but the loop goes on with the next question.
                                long insertID = databaseManager.insertOrUpdateQuestion(question);
                                if (insertID > 0) {
                                    Log.d(TAG, "loadQuestions: Question inserted");
                                } else {
                                    Log.e(TAG, "loadQuestions: Question failed to insert");
                                    Comm.toastError(ctx);
                                }
                            }

                            showProgress(false);

                            // The first question is displayed, then the number strip is built,
                            // then the timer starts. Because of this order the clock only runs
                            // once questions are loaded and on screen.
                            displayQuestion(currentNo);

                            // Load questions into the recyclerView
                            getQuestionList();
                            // Start the test
                            startTest();
                        }

                        else {
                            Log.e(TAG, "onResponse: responseMsg = " + responseMsg);
                            Comm.toastError(ctx);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "getQuestions -> onResponse: " + e.getMessage());
                        Comm.toastError(ctx);
                        finish();
                    }
                }

                else {
                    Log.e(TAG, "getQuestions -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Log.e(TAG, "getQuestions -> onFailure: " + t.getMessage());
                // A network failure ends the activity before the timer has been created.
                Comm.toastShort(ctx, "Connection timeout");
                finish();
            }
        });
    }

    // MARK: - Display Questions
    // ================================================================================

    private boolean listExpanded = false;

    /**
     * Rebuilds the whole strip on each call: a new layout manager, expand listener and adapter
     * filled with (number, state) pairs read from the table. It also sets Previous, Next and the
     * separator for currentNo.
     */
    private void getQuestionList() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewNumber);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // These layout params are captured by the expand listener and changed in place, so the
        // margin switches together with the layout manager.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        ImageView btnExpand = findViewById(R.id.btnExpand);
        listExpanded = false;
        btnExpand.setImageResource(R.drawable.ic_expand_24dp);
        // Collapsed mode is a single horizontal row with no margin. Expanded mode is a 6-column
        // grid with a 12dp right margin.
        btnExpand.setOnClickListener(v -> {
            if (listExpanded) {
                layoutParams.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                listExpanded = false;
                btnExpand.setImageResource(R.drawable.ic_expand_24dp);
            }

            else {
                layoutParams.setMargins(0, 0, Comm.dpToPx(ctx, 12), 0);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                listExpanded = true;
                btnExpand.setImageResource(R.drawable.ic_contract_24dp);
            }
        });

        ArrayList<QuestionNo> arrayList = new ArrayList<>();
        // getQuestions(null) returns every stored row, in the order the database gives. The last
        // row's number is treated below as the final question number.
        ArrayList<Question> questions = databaseManager.getQuestions(null);
        for (Question question : questions) {
            arrayList.add(new QuestionNo(question.getQuestionNo(), question.getState()));
        }

        QuestionNoAdapter questionNoAdapter = new QuestionNoAdapter(ctx, arrayList, currentNo, true);
        recyclerView.setAdapter(questionNoAdapter);
        // With nothing selected, the jump happens at once and saves state 1. With an option
        // selected, a dialog that cannot be cancelled asks first. "Save" keeps the answer. "Don't
        // Save" clears the selection before saving, which stores an empty answer with state 1.
        questionNoAdapter.onQuestionClick(index -> {
            String currentAnswer = getAnswer();
            if (currentAnswer.isEmpty()) {
                saveQuestion(currentNo);
                currentNo = index;
                displayQuestion(index);
                getQuestionList();
            }

            else {
                new AlertDialog.Builder(ctx)
                        .setCancelable(false)
                        .setIcon(R.drawable.logo)
                        .setTitle("Save answer")
                        .setMessage("Do you want to save your selection?")
                        .setPositiveButton("Save", (dialog, which) -> {
                            saveQuestion(currentNo);
                            currentNo = index;
                            displayQuestion(index);
                            getQuestionList();
                        })
                        .setNegativeButton("Don't Save", (dialog, which) -> {
                            clearSelection();
                            saveQuestion(currentNo);
                            currentNo = index;
                            displayQuestion(index);
                            getQuestionList();
                        })
                        .show();
            }
        });

        // Adapter positions start at 0 and question numbers at 1. For example, question 5 is
        // scrolled to position 4, which matches only when the stored numbers run from 1 without
        // gaps.
        recyclerView.scrollToPosition(currentNo - 1);

        // With 10 questions: at 1, Previous is hidden and Next is shown; at 10, Previous is shown
        // and Next is hidden; at 5, both buttons and the separator are shown. A single question
        // matches the first branch and hides both buttons.
        if (currentNo == 1) {
            btnPrevious.setVisibility(View.GONE);
            findViewById(R.id.bottomButtonsSeparator).setVisibility(View.GONE);
            btnNext.setVisibility(currentNo == questions.get(questions.size() - 1).getQuestionNo() ? View.GONE : View.VISIBLE);
        }

        else if (currentNo == questions.get(questions.size() - 1).getQuestionNo()) {
            btnPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bottomButtonsSeparator).setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }

        else {
            btnPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bottomButtonsSeparator).setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }

    }

    private void displayQuestion(int number) {
        // The row is looked up by its number. get(0) needs at least one match, otherwise an
        // IndexOutOfBoundsException is thrown.
        ArrayList<Question> questions = databaseManager.getQuestions(String.valueOf(number));
        Question question = questions.get(0);

        // Display question
        String ques = question.getQuestion();
        Log.d(TAG, "displayQuestion: ques = " + ques);
        // A value that URLUtil accepts as a URL is loaded as an image and the text view is hidden.
        // Otherwise the text is parsed as HTML and prefixed with the question number. A failed
        // image load is only logged, and the image view stays visible.
        if (URLUtil.isValidUrl(ques)) {
            textQuestion.setVisibility(View.GONE);
            imgQuestion.setVisibility(View.VISIBLE);
            Picasso.get().load(ques).into(imgQuestion, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: imgQuestion -> " + e.getMessage());
                }
            });
        }

        else {
            textQuestion.setVisibility(View.VISIBLE);
            imgQuestion.setVisibility(View.GONE);
            textQuestion.setText(getString(R.string.text_question,
                    String.valueOf(question.getQuestionNo()),
                    Html.fromHtml(ques, Html.FROM_HTML_MODE_COMPACT)));
        }
        // Kept here so a report always refers to the question currently displayed.
        questionId = question.getId();

        // Display options
        String optionA = question.getOption_a();
        Log.d(TAG, "displayQuestion: optionA = " + optionA);
        // Options follow the same URL-or-text rule as the question. Option text is set as plain
        // text, without HTML parsing.
        if (URLUtil.isValidUrl(optionA)) {
            textOptionA.setVisibility(View.GONE);
            imgOptionA.setVisibility(View.VISIBLE);
            Picasso.get().load(optionA).into(imgOptionA, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: imgOptionA -> " + e.getMessage());
                }
            });
        }

        else {
            imgOptionA.setVisibility(View.GONE);
            textOptionA.setVisibility(View.VISIBLE);
            textOptionA.setText(optionA);
        }

        String optionB = question.getOption_b();
        Log.d(TAG, "displayQuestion: optionB = " + optionB);
        if (URLUtil.isValidUrl(optionB)) {
            textOptionB.setVisibility(View.GONE);
            imgOptionB.setVisibility(View.VISIBLE);
            Picasso.get().load(optionB).into(imgOptionB, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: imgOptionB -> " + e.getMessage());
                }
            });
        }

        else {
            imgOptionB.setVisibility(View.GONE);
            textOptionB.setVisibility(View.VISIBLE);
            textOptionB.setText(optionB);
        }

        String optionC = question.getOption_c();
        Log.d(TAG, "displayQuestion: optionC = " + optionC);
        if (URLUtil.isValidUrl(optionC)) {
            textOptionC.setVisibility(View.GONE);
            imgOptionC.setVisibility(View.VISIBLE);
            Picasso.get().load(optionC).into(imgOptionC, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: imgOptionC -> " + e.getMessage());
                }
            });
        }

        else {
            imgOptionC.setVisibility(View.GONE);
            textOptionC.setVisibility(View.VISIBLE);
            textOptionC.setText(optionC);
        }

        String optionD = question.getOption_d();
        Log.d(TAG, "displayQuestion: optionD = " + optionD);
        if (URLUtil.isValidUrl(optionD)) {
            textOptionD.setVisibility(View.GONE);
            imgOptionD.setVisibility(View.VISIBLE);
            Picasso.get().load(optionD).into(imgOptionD, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: imgOptionD -> " + e.getMessage());
                }
            });
        }

        else {
            imgOptionD.setVisibility(View.GONE);
            textOptionD.setVisibility(View.VISIBLE);
            textOptionD.setText(optionD);
        }

        // This restores the stored answer. Any value other than A to D, including "", shows no
        // selection. Every branch goes through clearSelection, so the bookmark box is ticked again
        // afterwards for a question stored as bookmarked.
        switch (question.getAnswer()) {
            case "A":
                checkA();
                break;
            case "B":
                checkB();
                break;
            case "C":
                checkC();
                break;
            case "D":
                checkD();
                break;
            default:
                clearSelection();
        }
        checkBoxBookmark.setChecked(question.getState() == 3);
    }

    /**
     * Also used by displayQuestion to restore a stored "A". The clearSelection call first resets
     * every row and the bookmark before this row is highlighted and ticked.
     */
    private void checkA() {
        clearSelection();
        textOptionA.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutA.setBackgroundResource(R.drawable.bg_question_selected);
        checkBoxA.setChecked(true);
    }

    private void checkB() {
        clearSelection();
        textOptionB.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutB.setBackgroundResource(R.drawable.bg_question_selected);
        checkBoxB.setChecked(true);
    }

    private void checkC() {
        clearSelection();
        textOptionC.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutC.setBackgroundResource(R.drawable.bg_question_selected);
        checkBoxC.setChecked(true);
    }

    private void checkD() {
        clearSelection();
        textOptionD.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutD.setBackgroundResource(R.drawable.bg_question_selected);
        checkBoxD.setChecked(true);
    }

    /**
     * Resets only the screen: the colours, the four option boxes, the bookmark and the row
     * backgrounds. The stored answer stays unchanged until the next saveQuestion.
     */
    private void clearSelection() {
        textOptionA.setTextColor(getResources().getColor(R.color.colorForeground));
        textOptionB.setTextColor(getResources().getColor(R.color.colorForeground));
        textOptionC.setTextColor(getResources().getColor(R.color.colorForeground));
        textOptionD.setTextColor(getResources().getColor(R.color.colorForeground));
        checkBoxA.setChecked(false);
        checkBoxB.setChecked(false);
        checkBoxC.setChecked(false);
        checkBoxD.setChecked(false);
        checkBoxBookmark.setChecked(false);
        layoutA.setBackgroundResource(R.drawable.bg_question_default);
        layoutB.setBackgroundResource(R.drawable.bg_question_default);
        layoutC.setBackgroundResource(R.drawable.bg_question_default);
        layoutD.setBackgroundResource(R.drawable.bg_question_default);
    }


    // MARK: - Question selection
    // ================================================================================
    private void saveQuestion(int questionNo) {
        // Same lookup rule as displayQuestion: a row with this number must exist before it can be
        // updated.
        ArrayList<Question> questions = databaseManager.getQuestions(String.valueOf(questionNo));
        Question question = questions.get(0);

        int state;

        String answer = getAnswer();
        if (!answer.isEmpty()) {
            if (checkBoxBookmark.isChecked()) {
                // Bookmarked
                state = 3;
            }

            else {
                // Answered
                state = 2;
            }
        }

        else {
            // Not answered
            state = 1;
        }

        question.setAnswer(getAnswer());
        question.setState(state);

        // A failed save is toasted, but the caller goes on navigating or submitting anyway.
        long insertID = databaseManager.insertOrUpdateQuestion(question);
        if (insertID > 0) {
            Log.d(TAG, "saveQuestion: Current question is saved");
        } else {
            Log.e(TAG, "saveQuestion: Current question is failed to save");
            Comm.toastError(ctx);
        }
    }

    /**
     * Checks the boxes in A to D order and returns the first ticked letter. An empty string means
     * no selection, and callers use that as the "nothing chosen" test.
     */
    private String getAnswer() {
        if (checkBoxA.isChecked()) return "A";
        else if (checkBoxB.isChecked()) return "B";
        else if (checkBoxC.isChecked()) return "C";
        else if (checkBoxD.isChecked()) return "D";
        else return "";
    }


    // MARK: - Test details and timer
    // ================================================================================
    private void showTestDetails(boolean show) {
        // While the details overlay is shown, tapping it calls this method again with false, which
        // hides it.
        if (show) {
            layoutTestDetails.setVisibility(View.VISIBLE);
            layoutTestDetails.setOnClickListener(v -> showTestDetails(false));
        }

        else {
            layoutTestDetails.setVisibility(View.GONE);
        }
    }

    private void startTest() {
        TextView textTimer = findViewById(R.id.textTimeRemaining);
        // Minutes are turned into milliseconds with one tick per second: "30" gives 30*60*1000 =
        // 1,800,000 ms. Integer.parseInt throws NumberFormatException if the extra is missing or
        // not a number.
        countDownTimer = new CountDownTimer(Integer.parseInt(testDuration)*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are rounded down to whole seconds. For example, 125,400
                // ms gives 125 s, which shows as "2m 5s", and 42,000 ms shows as " 42s".
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                // Minutes are left out when less than one minute remains
                String strMinutes = minutes < 1 ? "" : minutes + "m";
                String strSeconds = seconds + "s";

                // The FONT tag is parsed by Html.fromHtml, so only the remaining time is drawn in
                // red.
                String str = "Time left <font color='red'>" + strMinutes + " " + strSeconds + "</font>";
                textTimer.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);
                if (millisUntilFinished == 1) {
                    textTimer.setText(getString(R.string.text_time_over));
                }
            }

            @Override
            public void onFinish() {
                // timeOver is set before the dialog opens, so Cancel, Back and tapping outside
                // cannot dismiss it. The current choice is saved first so it is counted and
                // submitted.
                timeOver = true;
                textTimer.setText(getString(R.string.text_time_over));
                Comm.toastLong(ctx, "Time over");
                saveQuestion(currentNo);
                submitAnswers(true);
            }
        }.start();
    }


    // MARK: - Submit answers
    // ================================================================================
    private void submitAnswers(boolean show) {
        // true fills the counts and wires the dialog buttons. false hides the dialog, unless time
        // is over, in which case it only toasts.
        if (show) {
            layoutSubmitDialog.setVisibility(View.VISIBLE);

            TextView textAnswered = findViewById(R.id.textAnsweredDialog);
            TextView textBookmarked = findViewById(R.id.textBookmarkedDialog);
            TextView textNotAttempted = findViewById(R.id.textNotAttemptedDialog);
            TextView textUnseen = findViewById(R.id.textUnseenDialog);

            int answered = 0;
            int notAnswered = 0;
            int marked = 0;
            int unseen = 0;

            try {
                // The counts and the payload come only from the database; Finish stores the
                // selection on screen first.
                ArrayList<Question> questions = databaseManager.getQuestions(null);
                JSONArray jsonArray = new JSONArray();

                for (Question question : questions) {
                    JSONObject mJsonObj = new JSONObject();
                    mJsonObj.put("ID", question.getId());
                    mJsonObj.put("ANSWER", question.getAnswer());
                    jsonArray.put(mJsonObj);

                    // Each row adds to exactly one count by state. A state outside 0 to 3 is sent
                    // in the payload but not counted.
                    switch (question.getState()) {
                        case 0: // unseen
                            unseen++;
                            break;

                        case 2: // answered
                            answered++;
                            break;

                        case 1: // not answered
                            notAnswered++;
                            break;

                        case 3: // bookmarked
                            marked++;
                            break;
                    }
                }

                textUnseen.setText(String.valueOf(unseen));
                textAnswered.setText(String.valueOf(answered));
                textNotAttempted.setText(String.valueOf(notAnswered));
                textBookmarked.setText(String.valueOf(marked));

                // The payload has the form [{"ID":…,"ANSWER":"B"},…], and unanswered rows send "".
                // Confirm captures this string, so it reflects the table at the moment the dialog
                // opened.
                String strJson = jsonArray.toString();
                Log.d(TAG, "submitAnswers: strJson = " + strJson);

                findViewById(R.id.btnDialogConfirm).setOnClickListener(v -> {
                    showProgress(true);
                    // The timer is cancelled so that onFinish cannot open the dialog or submit a
                    // second time.
                    if (countDownTimer != null) countDownTimer.cancel();
                    // Submit questions to the server
                    SubmitQuestionTask submitQuestionTask = new SubmitQuestionTask();
                    submitQuestionTask.apiResponse = this;
                    // The arguments are user ID, password, set ID and payload, in that order. The
                    // result comes back through onPostExecute.
                    submitQuestionTask.execute(Comm.userId(ctx), Comm.password(ctx), setId, strJson);
                    // Must be cleared before submitAnswers(false), otherwise the dialog would stay
                    // open and show the time-over toast.
                    timeOver = false;
                    submitAnswers(false);
                });

                // Cancel and taps on the dialog background both try to close it. After time is
                // over, they only toast.
                findViewById(R.id.btnDialogCancel).setOnClickListener(v -> submitAnswers(false));
                layoutSubmitDialog.setOnClickListener(v -> submitAnswers(false));

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "submitAnswers: " + e.getMessage());
                Comm.toastError(ctx);
            }
        }

        else {
            if (!timeOver) {
                layoutSubmitDialog.setVisibility(View.GONE);
            }
            else {
                Comm.toastShort(ctx, "Time over");
            }
        }
    }


    /**
     * The report views are looked up on every call. Hiding also unticks the reasons and empties
     * the text field, so each report starts blank.
     */
    private void showReportLayout(boolean show) {
        CheckBox checkBoxSpellingMistake = findViewById(R.id.checkBoxSpellingMistake);
        CheckBox checkBoxIncomplete = findViewById(R.id.checkBoxInComplete);
        CheckBox checkBoxOthers = findViewById(R.id.checkBoxOtherIssues);
        TextInputEditText fieldOthers = findViewById(R.id.fieldOthers);
        if (show) {
            layoutReportDialog.setVisibility(View.VISIBLE);
            layoutReportDialog.setOnClickListener(v -> showReportLayout(false));
            findViewById(R.id.btnReportDialogCancel).setOnClickListener(v -> showReportLayout(false));
            findViewById(R.id.btnReportDialogSubmit).setOnClickListener(v -> {
                // requireNonNull throws if the field returns null text. A non-null Editable is
                // passed on as its string.
                String others = Objects.requireNonNull(fieldOthers.getText()).toString();
                reportQuestion(checkBoxSpellingMistake.isChecked(), checkBoxIncomplete.isChecked(), checkBoxOthers.isChecked(), others);
            });
        }

        else {
            checkBoxSpellingMistake.setChecked(false);
            checkBoxIncomplete.setChecked(false);
            checkBoxOthers.setChecked(false);
            fieldOthers.setText("");
            layoutReportDialog.setVisibility(View.GONE);
        }
    }

    private void reportQuestion(boolean spellingMistake, boolean incomplete, boolean others, String desc) {
        // With no reason ticked, the method returns without any message. With "others" ticked and
        // an empty description, it asks for text. Otherwise the flags are sent as "1"/"0":
        // spelling plus others with "typo" sends "1","0","1","typo".
        if (!(spellingMistake | incomplete | others)) {
            return;
        }

        else if (others && desc.isEmpty()) {
            Comm.toastShort(ctx, "Please write down the issue");
            return;
        }

        showProgress(true);

        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .reportQuestion(Comm.userId(ctx), Comm.password(ctx), "application/json","com.nortezo",
                        questionId, spellingMistake ? "1" : "0", incomplete ? "1" : "0", others ? "1" : "0", desc);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "reportQuestion -> onResponse: json = " + strJson);

                if (new ServerResponse(ctx).validateJson(strJson)) {
                    showProgress(false);
                    try {
                        JSONObject mJsonObject = new JSONObject(strJson);
                        JSONArray mJsonArrayResponse = mJsonObject.getJSONArray("RESPONSE");
                        String responseMsg = mJsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String responseCode = mJsonArrayResponse.getJSONObject(0).optString("ResponseCode");

                        // On success the overlay is closed and reset. On any other code the
                        // server's message is shown and the overlay stays open with its input.
                        if (responseCode.equals("200")) {
                            showReportLayout(false);
                            Comm.toastLong(ctx, "Reported successfully");
                        }
                        else {
                            Comm.toastLong(ctx, responseMsg);
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, "reportQuestion: " + e.getMessage());
                        Comm.toastError(ctx);
                    }
                }
                else {
                    Log.e(TAG, "reportQuestion -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Log.e(TAG, "reportQuestion -> onFailure: " + t.getMessage());
                Comm.toastShort(ctx, "Connection failure");
                showProgress(false);
            }
        });

    }

    /**
     * This is the callback from SubmitQuestionTask. Every failure, including a missing key, hides
     * the progress view and shows an error toast.
     */
    @Override
    public void onPostExecute(String result) {

        Log.d(TAG, "onPostExecute: result = " + result);
        try {

            // isValidResult decides whether the result is parsed at all. If it fails, the progress
            // view is hidden and an error toast is shown.
            if (new ServerResponse(ctx).isValidResult(result)) {

                JSONObject mJsonObjRes = new JSONObject(result);
                JSONArray mJsonArrResponse = mJsonObjRes.getJSONArray("RESPONSE");
                JSONObject mJsonObjRes2 = mJsonArrResponse.getJSONObject(0);
                String responseStatus = mJsonObjRes2.getString("ResponseCode");
                String responseMsg = mJsonObjRes2.getString("ResponseMessage");

                // A parsed result with a code other than "200" shows the server message in a
                // dialog rather than a toast.
                if (!responseStatus.equals("200")) {
                    showProgress(false);
                    Comm.dialog(ctx, responseMsg);
                }

                else {
                    // Only the first entry of TBLRESULT is used to build the result screen.
                    JSONArray mJsonArrLoginResult = mJsonObjRes.getJSONArray("TBLRESULT");

                    JSONObject tblResultObj = mJsonArrLoginResult.getJSONObject(0);
                    showProgress(false);
                    showTestResult(tblResultObj);

                }

            } else {
                showProgress(false);
                Log.e(TAG, "onPostExecute: invalid output");
                Comm.toastError(ctx);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            showProgress(false);
            Comm.toastError(ctx);
        }

    }


    private void showTestResult(JSONObject tblResultObj) {
        try {
            // Every count is read with getInt and widened to long, and only marks scored is read
            // as a double. Any missing key throws before the overlay is made visible, so a bad
            // result leaves the result screen hidden.
            long fullMarks = tblResultObj.getInt("FULLMARKS");
            Double marksScored = tblResultObj.getDouble("MARKSSCORED");
            long topperScore = tblResultObj.getInt("TOPPER");
            long averageScore = tblResultObj.getInt("AVG");
            long notAttempted = tblResultObj.getInt("NotAttemted");
            long correctAnswers = tblResultObj.getInt("CurrectAnswer");
            long incorrectAnswers = tblResultObj.getInt("IncorrectAnswer");

            // TextViews
            TextView textSetName = findViewById(R.id.textSetName);
            TextView textCorrectAnswers = findViewById(R.id.textCorrectAnswers);
            TextView textIncorrectAnswers = findViewById(R.id.textIncorrectAnswers);
            TextView textNotAttemptedQuestions = findViewById(R.id.textNotAttemptedQuestions);
            TextView textRank = findViewById(R.id.textYourRank);
            TextView textTotalRank = findViewById(R.id.textTotalRank);
            TextView textObtainedMarks = findViewById(R.id.textMarksObtained);
            TextView textTotalMarks = findViewById(R.id.textTotalMarks);

            textSetName.setText(tblResultObj.getString("SetName"));
            textCorrectAnswers.setText(getString(R.string.label_correct_answers, String.valueOf(correctAnswers)));
            textIncorrectAnswers.setText(getString(R.string.label_incorrect_answers, String.valueOf(incorrectAnswers)));
            textNotAttemptedQuestions.setText(getString(R.string.label_not_attempted_questions, String.valueOf(notAttempted)));
            textRank.setText(tblResultObj.getString("YOURRANK"));
            textTotalRank.setText(getString(R.string.text_total_marks, tblResultObj.getString("TOTALRANK")));
            textObtainedMarks.setText(String.valueOf(marksScored));
            textTotalMarks.setText(getString(R.string.text_total_marks, String.valueOf(fullMarks)));

            // Exam Analysis chart
            final PieChartView chartExamAnalysis = findViewById(R.id.chartExamAnalysis);
            ArrayList<SliceValue> analysisValues = new ArrayList<>();
            // The exam analysis chart has three slices: correct, incorrect and not attempted, each
            // with its own colour and label.
            analysisValues.add(new SliceValue(correctAnswers, getResources().getColor(R.color.colorGreen))
                    .setLabel(getString(R.string.label_correct_answers)));
            analysisValues.add(new SliceValue(incorrectAnswers, getResources().getColor(R.color.colorRed))
                    .setLabel(getString(R.string.label_incorrect_answers)));
            analysisValues.add(new SliceValue(notAttempted, getResources().getColor(R.color.colorLightGray))
                    .setLabel(getString(R.string.label_not_attempted_questions)));
            PieChartData analysisData = new PieChartData(analysisValues);
            analysisData.setHasLabels(false);
            analysisData.setHasCenterCircle(false).setCenterText1FontSize(20).setCenterText1Color(getResources().getColor(R.color.colorForeground));
            chartExamAnalysis.setPieChartData(analysisData);

            // Your score
            final PieChartView chartYourScore = findViewById(R.id.chartYourScore);
            ArrayList<SliceValue> scoreValues = new ArrayList<>();
            // The double is turned into a float by going through its text. With 100 full marks and
            // 62.5 scored, the slices are 62.5 and 37.5, and "62.5" is shown in the centre.
            scoreValues.add(new SliceValue(Float.parseFloat(String.valueOf(marksScored)), getResources().getColor(R.color.colorBlue))
                    .setLabel(getString(R.string.label_correct_answers)));
            scoreValues.add(new SliceValue((float) fullMarks - Float.parseFloat(String.valueOf(marksScored)), getResources().getColor(R.color.colorLightGray))
                    .setLabel(getString(R.string.label_incorrect_answers)));
            PieChartData scoreData = new PieChartData(scoreValues);
            scoreData.setHasLabels(false);
            scoreData.setHasCenterCircle(true).setCenterText1(String.valueOf(marksScored)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));
            chartYourScore.setPieChartData(scoreData);

            // Topper score
            final PieChartView chartTopperScore = findViewById(R.id.chartTopperScore);
            ArrayList<SliceValue> topperValues = new ArrayList<>();
            topperValues.add(new SliceValue(topperScore, getResources().getColor(R.color.colorBlue))
                    .setLabel(getString(R.string.label_correct_answers)));
            // The topper chart follows the same pattern with whole numbers. A topper score of 90
            // out of 100 gives slices of 90 and 10.
            topperValues.add(new SliceValue(fullMarks - topperScore, getResources().getColor(R.color.colorLightGray))
                    .setLabel(getString(R.string.label_incorrect_answers)));
            PieChartData topperData = new PieChartData(topperValues);
            topperData.setHasLabels(false);
            topperData.setHasCenterCircle(true).setCenterText1(String.valueOf(topperScore)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));
            chartTopperScore.setPieChartData(topperData);

            // Average score
            final PieChartView chartAverageScore = findViewById(R.id.chartAverageScore);
            ArrayList<SliceValue> averageValues = new ArrayList<>();
            averageValues.add(new SliceValue(averageScore, getResources().getColor(R.color.colorBlue))
                    .setLabel(getString(R.string.label_correct_answers)));
            // The average chart is built like the topper chart: the average as one slice and full
            // marks minus the average as the other.
            averageValues.add(new SliceValue(fullMarks - averageScore, getResources().getColor(R.color.colorLightGray))
                    .setLabel(getString(R.string.label_incorrect_answers)));
            PieChartData averageData = new PieChartData(averageValues);
            averageData.setHasLabels(false);
            averageData.setHasCenterCircle(true).setCenterText1(String.valueOf(averageScore)).setCenterText1FontSize(16).setCenterText1Color(getResources().getColor(R.color.colorChocoGray));
            chartAverageScore.setPieChartData(averageData);

            // The overlay is shown only after every view is filled. From then on, Back leaves the
            // activity.
            layoutTestResult.setVisibility(View.VISIBLE);

            findViewById(R.id.btnViewAnswers).setVisibility(View.VISIBLE);
            // Opens ViewAnswersActivity with no extras added to the intent.
            findViewById(R.id.btnViewAnswers).setOnClickListener(v -> startActivity(new Intent(ctx, ViewAnswersActivity.class)));


        } catch (JSONException e) {
            Log.e(TAG, "showTestResult: " + e.getMessage());
            Comm.toastError(ctx);
        }
    }

    private void showProgress(boolean show) {
        if (show) {
            // The keyboard is closed when the progress view appears.
            Comm.closeKeyboard(this);
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the top overlay in this order: details, submit, report. The activity is left only
        // when the result screen is showing, so Back does nothing during the test itself.
        if (layoutTestDetails.isShown()) {
            showTestDetails(false);
        }

        else if (layoutSubmitDialog.isShown()) {
            submitAnswers(false);
        }

        else if (layoutReportDialog.isShown()) {
            showReportLayout(false);
        }

        else if (layoutTestResult.isShown()) {
            super.onBackPressed();
        }
    }
}
