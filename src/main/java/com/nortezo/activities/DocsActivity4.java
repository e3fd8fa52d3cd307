/*
 * Shows a list of documents taken from one element of a JSON array stored as temporary data in
 * Prefs. The "pos" extra picks that element. onCreate takes the JSON back from saved state if
 * there is any, and init sets up the list, toolbar title and logo. init then reads the JSON,
 * overwrites the Prefs copy with null and keeps the text in tempData, so onSaveInstanceState can
 * carry it into a recreated activity. getData turns each entry of the element's
 * "CategoryData_LevelThree" array into a Doc, marks whether it has level-four entries, and hands
 * the list to DocsAdapter4. Malformed JSON shows an error toast and leaves the screen.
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
import com.nortezo.adapter.DocsAdapter3;
import com.nortezo.adapter.DocsAdapter4;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the level-three entries of one element of the JSON array handed over through Prefs temp
 * data. The "pos" extra picks the element.
 */
public class DocsActivity4 extends AppCompatActivity {

    /**
     * The activity itself, used as the Context for Prefs, the layout manager, the adapters and
     * toasts.
     */
    private Context context = this;
    private static final String TAG = "DocsActivity3";
    private RecyclerView recyclerView;
    private int iconResourceId;
    /**
     * JSON array text this screen shows. The Prefs copy is overwritten once read, so after
     * recreation the bundle is the only place this text comes back from.
     */
    private String tempData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_docs4);
        // On a first launch savedInstanceState is null and tempData stays null, so init falls back
        // to Prefs.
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
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        if (getIntent() != null) {
            String titleToolbar = getIntent().getStringExtra("title_toolbar");
            Log.d(TAG, "init: titleToolbar = " + titleToolbar);
            textToolbarTitle.setText(titleToolbar);

            ImageView imgLogo = findViewById(R.id.imgLogo);
            // A value of 0 means no icon was passed, and the logo is hidden. The same id also goes
            // to the adapter.
            iconResourceId = getIntent().getIntExtra("resource_id", 0);
            if (iconResourceId != 0) {
                imgLogo.setImageResource(iconResourceId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }

            // Saved state wins over Prefs. After the first read the Prefs copy is overwritten with
            // null, so only the first launch can load the data from there. tempData is set next so
            // a later onSaveInstanceState stores what was actually used.
            String data = tempData != null ? tempData : new Prefs(context).getTempData();
            Log.d(TAG, "init: data = " + data);
            new Prefs(context).saveTempData(null);
            tempData = data;
            // With no "pos" extra the first element, index 0, is shown.
            int position = getIntent().getIntExtra("pos", 0);
            Log.d(TAG, "init: position = " + position);
            getData(data, position);
        } else {
            Log.e(TAG, "init: getIntent() is null");
        }
    }

    private void getData(String data, int position) {
        try {
            // A "pos" past the end of the array, or a missing "CategoryData_LevelThree" key, throws
            // JSONException and closes the screen through the catch below.
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            Log.d(TAG, "getData: jsonObject = " + jsonObject);

            JSONArray categoryLevelTwoArray = jsonObject.getJSONArray("CategoryData_LevelThree");
            Log.d(TAG, "getData: categoryLevelTwoArray = " + categoryLevelTwoArray);

            ArrayList<Doc> docArrayList = new ArrayList<>();
            // optString yields an empty string for a missing key, so absent text fields are
            // tolerated. An entry that is not an object, or that lacks the level-four array,
            // throws and closes the screen.
            for (int j = 0; j < categoryLevelTwoArray.length(); j++) {
                JSONObject jsonObject3 = categoryLevelTwoArray.getJSONObject(j);
                Doc doc = new Doc();
                doc.setCategoryId(jsonObject3.optString("DocumentCategoryID"));
                doc.setCategoryName(jsonObject3.optString("DocumentCategoryName"));
                doc.setSubCategoryId(jsonObject3.optString("DocumentSubCategoryID"));
                doc.setSubCategoryName(jsonObject3.optString("DocumentSubCategoryName"));
                doc.setId(jsonObject3.optString("ID"));
                doc.setDate(jsonObject3.optString("DocumentsDATE"));
                doc.setTitle(jsonObject3.optString("DocumentsTitle"));
                doc.setText(jsonObject3.optString("DocumentsTEXT"));
                doc.setName(jsonObject3.optString("DocumentsName"));
                doc.setDocumentUrl(jsonObject3.optString("DocumentsURL"));
                doc.setImageName(jsonObject3.optString("ImageName"));
                doc.setImageUrl(jsonObject3.optString("ImageURL"));
                doc.setDocumentLinkType(jsonObject3.optString("DocuementLinkType"));
                doc.setViewType(jsonObject3.optString("ViewType"));
                // The level-four array is required. An empty array means no sub-items, as [null]
                // does.
                JSONArray categoryDataLevelFour = jsonObject3.getJSONArray("CategoryData_LevelFour");
                // For example, [] gives false, and [null] gives false because getString(0) returns
                // the text "null". A string element "null" is also false. [{"ID":"7"}] gives true,
                // because its first element's text is the object's JSON.
                boolean hasSubItem = categoryDataLevelFour.length() > 0 && !categoryDataLevelFour.getString(0).equals("null");
                doc.setHasSubItems(hasSubItem);
                docArrayList.add(doc);
            }

            // Each array entry adds exactly one Doc in order, so row j of the adapter lines up
            // with index j of the array text passed alongside.
            DocsAdapter4 adapter4 = new DocsAdapter4(context, docArrayList, categoryLevelTwoArray.toString(), iconResourceId);
            recyclerView.setAdapter(adapter4);
        } catch (JSONException e) {
            Log.e(TAG, "getData: " + e.getMessage());
            Comm.toastError(context);
            // Leaves through the back handling rather than finish(), after the error toast.
            onBackPressed();
        }
    }

    /**
     * Parses a different layout. It reads the element's "items" array with lowercase keys and
     * requires every field through getString, so a single missing key aborts the whole list.
     * Unlike getData, any non-empty sub-array counts as having sub-items, [null] included.
     * DocsAdapter3 receives the full source JSON rather than just the inner array.
     */
    private void getData2(String jsonString, int position) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            jsonArray = jsonObject.getJSONArray("items");
            ArrayList<Doc> docArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);

                Doc doc = new Doc();
                doc.setId(jsonObject.getString("id"));
                doc.setDate(jsonObject.getString("date"));
                doc.setForWhat(jsonObject.getString("forWhat"));
                doc.setSection(jsonObject.getString("section"));
                doc.setType(jsonObject.getString("type"));
                doc.setTitle(jsonObject.getString("title"));
                doc.setText(jsonObject.getString("text"));
                doc.setName(jsonObject.getString("name"));
                doc.setDocumentUrl(jsonObject.getString("documentUrl"));
                doc.setCreatedDate(jsonObject.getString("createdDate"));
                doc.setImageName(jsonObject.getString("imageName"));
                doc.setImageUrl(jsonObject.getString("imageUrl"));
                doc.setCreatedBy(jsonObject.getString("createdBy"));
                JSONArray subArray = jsonObject.getJSONArray("items");
                boolean hasSubItem = subArray.length() > 0;
                doc.setHasSubItems(hasSubItem);
                docArrayList.add(doc);
            }

            DocsAdapter3 adapter = new DocsAdapter3(context, docArrayList, jsonString, iconResourceId);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Log.e(TAG, "getData: " + e.getMessage());
            Comm.toastError(context);
            // Closes directly with finish(), unlike getData's onBackPressed().
            finish();
        }
    }
}
