/*
 * Lists the questions, options, correct answers and solutions for one item, fetched from the
 * server by the id of a Doc passed in the launching intent.
 * SystemUtils.disableScreenRecordingOrCapturing is called before the layout is set. The Doc JSON
 * is read from the data extra and course material is requested for its id. Each QUESTION entry
 * becomes an Answer, flagged multiple choice when any option text is non-empty, and the list goes
 * to AnswerAdapter. A progress layout and a no-record layout are toggled so that showing one hides
 * the other.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.AnswerAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Answer;
import com.nortezo.model.Doc;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerListActivity extends AppCompatActivity {
    private static final String TAG = "AnswerListActivity";
    private Context context = this;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_answer_list);
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.toolbar_answer_list_activity));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Neither stacking from the end nor reversed, so the first question sits at the top.
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        // Extras must carry a data string holding a Doc as JSON; only its id is used.
        if (getIntent().getExtras() != null) {
            String json = getIntent().getStringExtra("data");
            Log.d(TAG, "init: json = " + json);
            Doc doc = new Gson().fromJson(json, Doc.class);
            getData(doc.getId());
        } else {
            Log.e(TAG, "onCreate: intentData is null");
            // Without extras the screen shows an error and closes at once.
            Comm.toastError(context);
            finish();
        }
    }

    /**
     * Fetches course material for the given id and builds a fresh adapter from the QUESTION array
     * on each reply.
     */
    private void getData(String id) {
        showProgress(true);
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getCourseMaterial(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo", id)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        showProgress(false);
                        // The untyped body is re-serialized so ServerResponse can check it and
                        // org.json can parse it.
                        String json = new Gson().toJson(response.body());
                        Log.d(TAG, "getData -> onResponse: json = " + json);
                        ServerResponse serverResponse = new ServerResponse(context);
                        // A body that ServerResponse rejects shows an error toast and leaves the
                        // list unchanged.
                        if (serverResponse.validateJson(json)) {
                            showProgress(false);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // An empty QUESTION array yields an empty list and the no-record
                                // layout.
                                JSONArray arrQuestions = jsonObject.getJSONArray("QUESTION");
                                ArrayList<Answer> answers = new ArrayList<>();
                                for (int i = 0; i < arrQuestions.length(); i++) {
                                    JSONObject object = arrQuestions.getJSONObject(i);
                                    Answer answer = new Answer();
                                    // getString throws for any missing key, so one incomplete
                                    // entry drops the whole list and shows an error.
                                    answer.setSlNo(object.getString("SlNo"));
                                    answer.setId(object.getString("ID"));
                                    answer.setQuestion(object.getString("QUESTION"));
                                    answer.setOpA(object.getString("ANSA"));
                                    answer.setOpB(object.getString("ANSB"));
                                    answer.setOpC(object.getString("ANSC"));
                                    answer.setOpD(object.getString("ANSD"));
                                    // CANSWER fills the correct answer and Solution fills the
                                    // explanation.
                                    answer.setCorrectAnswer(object.getString("CANSWER"));
                                    answer.setExplanation(object.getString("Solution"));
                                    // Any non-empty option marks the question as multiple choice
                                    int optionsLength = answer.getOpA().length() + answer.getOpB().length() + answer.getOpC().length() + answer.getOpD().length();
                                    // For example options "", "", "" and "" sum to 0 and give a
                                    // written-answer item, while "4", "", "" and "" sum to 1 and
                                    // give multiple choice.
                                    if (optionsLength > 0) {
                                        answer.setMCQ(true);
                                    } else {
                                        answer.setMCQ(false);
                                    }
                                    answers.add(answer);
                                }
                                AnswerAdapter adapter = new AnswerAdapter(context, answers);
                                recyclerView.setAdapter(adapter);
                                // An empty list shows the no-record layout, which also hides
                                // progress.
                                showNoRecordFound(answers.isEmpty());
                            } catch (JSONException e) {
                                Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                                Comm.toastError(context);
                            }
                        } else {
                            Log.e(TAG, "getData -> onResponse: strJson is not valid");
                            Comm.toastError(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Every failure, whatever its cause, hides progress and shows the timeout
                        // dialog.
                        showProgress(false);
                        Log.e(TAG, "getDocuments -> onFailure: " + t.getMessage());
                        Comm.dialogConnectionTimeout(context);
                    }
                });
    }

    /**
     * Each call also closes the keyboard; the calls between this and showNoRecordFound stop after
     * one step, because showNoRecordFound(false) and showProgress(false) call nothing back.
     */
    private void showProgress(boolean show) {
        Comm.closeKeyboard(this);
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

    /**
     * Builds ten sample answers with ids 0 to 9, where even indexes are written-answer items and
     * odd ones are multiple choice, and shows them.
     */
    private void loadAnswers() {
        ArrayList<Answer> answers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Answer answer = new Answer();
            answer.setId(String.valueOf(i));
            answer.setQuestion("Question " + i);
            answer.setOpA("Options A");
            answer.setOpB("Options B");
            answer.setOpC("Options C");
            answer.setOpD("Options D");
            answer.setAnswer("Answer " + i);
            answer.setExplanation("Explanation " + i);
            if (i % 2 == 0)
                answer.setMCQ(false);
            else
                answer.setMCQ(true);
            answers.add(answer);
        }

        AnswerAdapter adapter = new AnswerAdapter(context, answers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow exits the same way as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back finishes with a fade in and fade out transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
