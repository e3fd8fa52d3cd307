/*
 * Searches student admission records by one chosen column and lists the matches. Picking a spinner
 * entry sets columnName and sets up the search field. Pressing Search with non-empty text closes
 * the search panel, sets SEARCHED and calls loadData. loadData builds a WHERE clause from the
 * column and text, sends it with the stored credentials, and turns the "Data" rows into
 * StudentDetail items for a SearchedStudentAdatper. SEARCHED, together with the last columnName
 * and inputData, makes onResume repeat the query and makes back or up close an open search panel
 * before leaving. disableFields and enableFields swap the progress bar and the list around each
 * request.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.SearchedStudentAdatper;
import com.nortezo.model.StudentDetail;
import com.nortezo.model.User;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.AppState;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateActivity extends AppCompatActivity {

    private EditText fieldSearch;
    private Button btnSearch;
    private ImageView btnSearchDemo;
    private RelativeLayout layoutSearch;
    /**
     * Server column to search. It is set by the spinner and is empty while the placeholder entry
     * is selected.
     */
    private String columnName="";
    /**
     * Last submitted search text, kept so onResume can re-run the same query.
     */
    private String inputData = "";
    private RelativeLayout parentLayout;
    private RecyclerView recyclerView;
    /**
     * Becomes true after the first accepted search and stays true, enabling the refresh in
     * onResume and the panel-closing back behaviour.
     */
    private boolean SEARCHED = false;
    private Spinner spinnerSearchOption;
    private Parser parser = new Parser();
    private Toolbar toolbar;
    private Context ctx = this;
    private String userId;
    private Prefs prefs;
    private User user;
    private String password;
    private View progressBar;
    private AppState appState;
    private ArrayList<StudentDetail> studentDetailArrayList;
    private SearchedStudentAdatper searchedStudentAdatper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_update);
        init();
        // The search panel starts hidden in init and is opened here right away, so the screen
        // opens ready to pick a search option.
        showSearchLayout();
        clickEvents();
    }

    private void init(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Feedback");
            toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        parentLayout = findViewById(R.id.parentLayout);

        layoutSearch = findViewById(R.id.layoutSearch);
        // Hidden by default; the demo search icon and the panel are always toggled as a pair by
        // showSearchLayout and closeSearchLayout.
        layoutSearch.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout with stack-from-end shows the rows in reverse order from the top, so the
        // last row returned by the server appears first.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        fieldSearch = findViewById(R.id.fieldSearch);
        btnSearch = findViewById(R.id.btnSearch);
        btnSearchDemo = findViewById(R.id.btnSearchDemo);
        spinnerSearchOption = findViewById(R.id.spinnerSearchOption);

        //populate spinner
        List<String> strings = new ArrayList<>();
        // Entry 0 is a placeholder. Choosing it clears the column and hides the text field and
        // button, leaving only the spinner.
        strings.add("Select option");
        strings.add("MOBILE NUMBER");
        strings.add("STUDENT NAME");
        strings.add("FATHER NAME");
        strings.add("MOTHER NAME");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, strings);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSearchOption.setAdapter(arrayAdapter);
        spinnerSearchOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner positions map onto server column names, for example position 2 ("STUDENT
                // NAME") gives "NAME" and a name-style input field, and position 1 gives "MOBILE"
                // with a phone keypad.
                if (position == 0){
                    columnName = "";
                    hideAllSearchOption();
                }

                else if (position == 1){
                    columnName = "MOBILE";
                    showSearchByNameOrMobile("mobile");
                }

                else if (position == 2){
                    columnName = "NAME";
                    showSearchByNameOrMobile("name");
                }

                else if (position == 3){
                    columnName = "FNAME";
                    showSearchByNameOrMobile("name");
                }

                else if (position == 4){
                    columnName = "MNAME";
                    showSearchByNameOrMobile("name");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //for using userId and password
        prefs = new Prefs(this);
        // Credentials are read once here and reused for every search for the life of the activity.
        appState = new AppState();
        user = prefs.getUserDetails();
        userId = user.getUserId();
        password = user.getPassword();
    }

    private void clickEvents(){
        btnSearchDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The focus listener is only attached after the icon is first tapped; from then
                // on, moving focus away from the text field collapses the panel back to the icon.
                // Each tap installs a fresh listener in place of the old one.
                showSearchLayout();
                fieldSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (!b){
                            closeSearchLayout();
                        }
                    }
                });
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyBoard();
                validateSearch();
            }
        });
    }

    private void validateSearch(){
        // An empty query keeps the panel open and puts focus back in the field, without sending a
        // request.
        String searchData = fieldSearch.getText().toString();
        inputData = fieldSearch.getText().toString();
        if (!searchData.isEmpty()){
            closeSearchLayout();
            SEARCHED = true;
            loadData(columnName, inputData);
        }
        else{
            fieldSearch.requestFocus();
        }
    }

    private void loadData(String columnName, String contentForColumn){
        // When offline, only a snackbar is shown and the current list is left as it was.
        if (appState.isNetworkAvailable(ctx)){
            disableFields();

            String packageName = "com.nortezo";
            String TableName = "tblstdadmission";
            String selectFields = "*";
            // quotes in the search text are doubled so they stay inside the SQL string literal
            String sqlWhereFields = columnName+"='"+contentForColumn.replace("'", "''")+"'";
            // All columns ("*") are requested from the admission table, filtered by the clause
            // above.
            retrofit2.Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getData(userId, password, packageName, TableName, selectFields, sqlWhereFields);
            call.enqueue(new Callback<Object>(){
                @Override
                public void onResponse(retrofit2.Call<Object> call, final Response<Object> response) {
                    // The list is replaced on every response, so results from earlier searches
                    // never pile up.
                    studentDetailArrayList = new ArrayList<StudentDetail>();
                    if (response != null){
                        String strJson = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(strJson);

                            JSONArray jsonArrayRESPONSE = jsonObject.getJSONArray("RESPONSE");
                            JSONObject jsonObjectRESPONSEFeedback = jsonArrayRESPONSE.getJSONObject(0);
                            // getString throws when either key is missing, which is reported
                            // through the catch block as a snackbar showing the exception message.
                            String responseMessage = jsonObjectRESPONSEFeedback.getString("ResponseMessage");
                            String responseCode = jsonObjectRESPONSEFeedback.getString("ResponseCode");
                            if (responseCode.equals("200")){
                                enableFields();

                                //Data[]
                                JSONArray jsonArraydata = jsonObject.getJSONArray("Data");

                                // getJSONArray throws if RowCountTable is absent, so a reply
                                // without it is reported as an error even when Data is present.
                                JSONArray jsonArrayRowCountTable = jsonObject.getJSONArray("RowCountTable");

                                if (jsonArraydata.length() > 0){
                                    for (int i = 0; i < jsonArraydata.length(); i++){
                                        JSONObject jsonObjectData = jsonArraydata.getJSONObject(i);

                                        //inserting into ArrayList<StudentDetail>
                                        studentDetailArrayList.add(parser.convertJSONtoStudentData(jsonObjectData));
                                    }

                                    //setting adapter
                                    searchedStudentAdatper = new SearchedStudentAdatper(studentDetailArrayList);
                                    recyclerView.setAdapter(searchedStudentAdatper);
                                }
                                else{
                                    enableFields();
                                    // Removing the adapter clears the previous matches, so an
                                    // empty result does not leave stale rows on screen.
                                    recyclerView.setAdapter(null);
                                    showSnackbar("Data[] is null");
                                }
                            }
                            else{
                                enableFields();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            enableFields();
                            showSnackbar(e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<Object> call, Throwable t) {
                    enableFields();
                    showSnackbar(t.getMessage());
                }
            });
        }
        else{
            showSnackbar("No Internet!");
        }
    }

    /**
     * Hides the list and shows the progress bar while a request is running; enableFields reverses
     * this.
     */
    private void disableFields() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void enableFields() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the text field and search button but keeps the panel open, so the spinner stays
     * reachable.
     */
    private void hideAllSearchOption(){
        fieldSearch.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        showSearchLayout();
    }

    private void showSearchLayout(){
        btnSearchDemo.setVisibility(View.GONE);
        layoutSearch.setVisibility(View.VISIBLE);
    }

    private void closeSearchLayout(){
        layoutSearch.setVisibility(View.GONE);
        btnSearchDemo.setVisibility(View.VISIBLE);
    }

    private void showSearchByNameOrMobile(String type){
        btnSearch.setVisibility(View.VISIBLE);
        fieldSearch.setVisibility(View.VISIBLE);
        fieldSearch.requestFocus();
        // setFilters replaces every earlier filter, so switching from a name column to mobile
        // drops the 200-character limit to 10, and switching back raises it again.
        if (type.equals("name")){
            fieldSearch.setHint("Type name here");
            fieldSearch.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            fieldSearch.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
        }
        if (type.equals("mobile")){
            fieldSearch.setHint("Type mobile number here");
            fieldSearch.setInputType(InputType.TYPE_CLASS_PHONE);
            fieldSearch.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        }
    }

    //show a Snackbar message
    private void showSnackbar(String text){
        Snackbar.make(parentLayout, text, Snackbar.LENGTH_LONG).show();
    }

    //hiding soft keyboard
    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while it is accepting text, using the window token of the
        // focused view.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        // Re-runs the last accepted search each time the screen resumes, so the list is refreshed
        // after returning from another screen. Before any search, nothing is requested.
        if (SEARCHED) loadData(columnName, inputData);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // After a search, up first closes an open search panel and only finishes when the
            // panel is already closed. Before any search, up always finishes.
            if (SEARCHED){
                if (layoutSearch.isShown()){
                    closeSearchLayout();
                }
                else{
                    finish();
                }
            }
            else{
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back mirrors the up-arrow rule: an open search panel is closed first, but only once a
        // search has been made.
        if (SEARCHED && layoutSearch.isShown()){
            closeSearchLayout();
        }
        else{
            super.onBackPressed();
        }
    }
}
