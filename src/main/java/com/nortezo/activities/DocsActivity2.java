/*
 * Lists the first-level items of one entry in a JSON catalogue stored as Prefs temp data. init
 * reads that string, clears it from Prefs, and keeps its own copy in tempData and the saved state
 * so a recreated activity can rebuild the list. getData picks the entry at the "pos" extra, turns
 * each item of its CategoryData_LevelOne array into a Doc and shows them through DocsAdapter2. The
 * toolbar title and logo come from the "title_toolbar" and "resource_id" extras.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.adapter.DocsAdapter2;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocsActivity2 extends AppCompatActivity {

    private static final String TAG = DocsActivity2.class.getSimpleName();
    private Context context = this;

    private RecyclerView recyclerView;
    /**
     * 0 means no logo; the same value is handed on to the adapter.
     */
    private int iconResourceId;
    /**
     * Only surviving copy of the catalogue string once Prefs has been cleared; written to the
     * saved state so recreation does not depend on Prefs.
     */
    private String tempData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_docs2);
        // The bundle is non-null only when the activity is recreated; tempData is restored before
        // init so init prefers it over Prefs.
        if (savedInstanceState != null) {
            tempData = savedInstanceState.getString("temp_data");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("temp_data", tempData);
    }

    private void init() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        if (getIntent() != null) {
            String titleToolbar = getIntent().getStringExtra("title_toolbar");
            Log.d(TAG, "init: titleToolbar = " + titleToolbar);
            textToolbarTitle.setText(titleToolbar);

            ImageView imgLogo = findViewById(R.id.imgLogo);
            // Resource id 0 is never valid, so the default doubles as "no icon" and the logo is
            // hidden.
            iconResourceId = getIntent().getIntExtra("resource_id", 0);
            if (iconResourceId != 0) {
                imgLogo.setImageResource(iconResourceId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }

            // tempData is checked first because the Prefs copy is cleared below on first launch;
            // after recreation Prefs would no longer hold the data.
            String data = tempData != null ? tempData : new Prefs(context).getTempData();
            tempData = data;
            Log.d(TAG, "init: data = " + data);

            // Cleared right after reading, so from here on tempData is the only copy.
            new Prefs(context).saveTempData(null); // clear

            // Defaults to the first entry when no position is passed.
            int position = getIntent().getIntExtra("pos", 0);
            Log.d(TAG, "init: position = " + position);

            getData (data, position);

        } else {
            Log.e(TAG, "init: getIntent() is null");
        }
    }

    /**
     * Any JSONException, including a position outside the array or an unparsable string, shows an
     * error toast and closes the screen.
     */
    private void getData(String data, int position) {
        try {
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            Log.d(TAG, "getData: jsonObject = " + jsonObject);
            JSONArray categoryLevelOneJSONArray = jsonObject.getJSONArray("CategoryData_LevelOne");
            Log.d(TAG, "getData: categoryLevelOneArray = " + categoryLevelOneJSONArray);
            ArrayList<Doc> docs = new ArrayList<>();
            for (int i = 0; i < categoryLevelOneJSONArray.length(); i++) {
                JSONObject categoryLevelOneObject = categoryLevelOneJSONArray.getJSONObject(i);
                Doc doc = new Doc();
                // optString returns an empty string for a missing key, so absent fields leave
                // blanks instead of aborting.
                doc.setCategoryId(categoryLevelOneObject.optString("DocumentCategoryID"));
                doc.setCategoryName(categoryLevelOneObject.optString("DocumentCategoryName"));
                doc.setSubCategoryId(categoryLevelOneObject.optString("DocumentSubCategoryID"));
                doc.setSubCategoryName(categoryLevelOneObject.optString("DocumentSubCategoryName"));
                doc.setId(categoryLevelOneObject.optString("ID"));
                doc.setDate(categoryLevelOneObject.optString("DocumentsDATE"));
                doc.setTitle(categoryLevelOneObject.optString("DocumentsTitle"));
                doc.setText(categoryLevelOneObject.optString("DocumentsTEXT"));
                doc.setName(categoryLevelOneObject.optString("DocumentsName"));
                doc.setDocumentUrl(categoryLevelOneObject.optString("DocumentsURL"));
                doc.setImageName(categoryLevelOneObject.optString("ImageName"));
                doc.setImageUrl(categoryLevelOneObject.optString("ImageURL"));
                doc.setDocumentLinkType(categoryLevelOneObject.optString("DocuementLinkType"));
                doc.setViewType(categoryLevelOneObject.optString("ViewType"));

                // Unlike the fields above, a missing CategoryData_LevelTwo array throws and ends
                // the whole parse.
                JSONArray categoryLevelTwoJSONArray = categoryLevelOneObject.getJSONArray("CategoryData_LevelTwo");
                // An empty array or one whose first entry reads as the text null, such as [null],
                // counts as having no sub-items.
                doc.setHasSubItems(categoryLevelTwoJSONArray.length() > 0 && !categoryLevelTwoJSONArray.getString(0).equals("null"));

                docs.add(doc);
            }

            // Doc keeps only a sub-item flag, so the serialised level-one array, nested arrays
            // included, goes to the adapter alongside the list.
            DocsAdapter2 docsAdapter2 = new DocsAdapter2(context, docs, categoryLevelOneJSONArray.toString(), iconResourceId);
            recyclerView.setAdapter(docsAdapter2);

        } catch (JSONException e) {
            Log.e(TAG, "getData: " + e.getMessage());
            Comm.toastError(context);
            finish();
        }
    }

    /**
     * Parses an alternative layout where the entry holds an "items" array with lower-case keys.
     * getString is used, so any missing key fails the whole parse and leaves through
     * onBackPressed.
     */
    private void getData2(String data, int position) {
        try {
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            JSONArray dataJsonArray = jsonObject.getJSONArray("items");
            ArrayList<Doc> docs = new ArrayList<>();
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);
                Doc doc = new Doc();
                doc.setId(dataJsonObject.getString("id"));
                doc.setDate(dataJsonObject.getString("date"));
                doc.setForWhat(dataJsonObject.getString("forWhat"));
                doc.setSection(dataJsonObject.getString("section"));
                doc.setType(dataJsonObject.getString("type"));
                doc.setTitle(dataJsonObject.getString("title"));
                doc.setText(dataJsonObject.getString("text"));
                doc.setName(dataJsonObject.getString("name"));
                doc.setDocumentUrl(dataJsonObject.getString("documentUrl"));
                doc.setCreatedDate(dataJsonObject.getString("createdDate"));
                doc.setImageName(dataJsonObject.getString("imageName"));
                doc.setImageUrl(dataJsonObject.getString("imageUrl"));
                doc.setCreatedBy(dataJsonObject.getString("createdBy"));

                JSONArray items = dataJsonObject.getJSONArray("items");
                // Here any non-empty nested "items" array counts as having sub-items, with no
                // check for null entries.
                doc.setHasSubItems(items.length() > 0);

                docs.add(doc);
            }

            DocsAdapter2 docsAdapter2 = new DocsAdapter2(context, docs, dataJsonArray.toString(), iconResourceId);
            recyclerView.setAdapter(docsAdapter2);

        } catch (JSONException e) {
            Log.e(TAG, "getData: " + e.getMessage());
            Comm.toastError(context);
            onBackPressed();
        }
    }
}
