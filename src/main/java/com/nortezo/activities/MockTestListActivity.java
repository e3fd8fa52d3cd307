/*
 * Hosts the mock test screens behind a bottom navigation bar and, when a stored flag requires it,
 * a language picker shown before the test list. onCreate sets up the views in init, then either
 * fetches languages from the server and waits for a pick, or loads the test list fragment straight
 * away. Picking a language stores its id in languageId, shows its name, loads the test list and
 * hides the picker. Every tab change goes through loadFrag, which empties the fragment back stack
 * and replaces the one container, so each change leaves a single tab fragment there. Screen
 * capture is disabled before the layout is set.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.LanguageAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.fragments.MockTestHistoryFragment;
import com.nortezo.fragments.MockTestsFragment;
import com.nortezo.fragments.PurchasedMockTestsFragment;
import com.nortezo.model.Language;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.Storage;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockTestListActivity extends AppCompatActivity {
    private static final String TAG = "MockTestListActivity";

    /**
     * Holds the activity itself so callbacks and lambdas can pass a Context directly.
     */
    private Context context = this;
    private BottomNavigationView bottomNavigationView;
    private FragmentManager fragmentManager;
    private RecyclerView recyclerView;
    private TextView textSelectedLanguage;
    /**
     * Set only by the language picker's listener, so it stays null when no language selection is
     * required.
     */
    public String languageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_mock_test_list);

        // init must run first because the branches below rely on recyclerView, fragmentManager and
        // bottomNavigationView, which it assigns.
        init();

        if (Storage.isPackageLanguageSelectionRequire(context)) {
            getLanguages();
        } else {
            showNotPurchasedList();
            showLanguageSelectionLayout(false);
        }
    }

    private void init() {
        fragmentManager = getSupportFragmentManager();

        recyclerView = findViewById(R.id.recyclerViewLanguage);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        textSelectedLanguage = findViewById(R.id.textSelectedLanguage);
        textSelectedLanguage.setVisibility(View.GONE);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // The purchased tab is hidden unless the stored flag requires it, so item_purchased can
        // only be picked when that flag is set.
        if (!Storage.isPackagePurchasedRequire(context))
            bottomNavigationView.getMenu().findItem(R.id.item_purchased).setVisible(false);

        // Each case calls a show method that also marks its own menu item checked, so calls made
        // from code keep the highlight in step with the shown fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_history:
                    showHistory();
                    break;
                case R.id.item_not_purchased:
                    showNotPurchasedList();
                    break;
                case R.id.item_purchased:
                    showPurchasedList();
                    break;
            }

            // Returning true for every item lets the bar select it, including ids the switch does
            // not handle.
            return true;
        });

        LinearLayout btnSelectLanguage = findViewById(R.id.btnSelectLanguage);
        // Uses the same stored flag as onCreate, so the button to reopen the picker is visible
        // exactly when a language list was fetched.
        if (Storage.isPackageLanguageSelectionRequire(context)) {
            btnSelectLanguage.setVisibility(View.VISIBLE);
        } else {
            btnSelectLanguage.setVisibility(View.GONE);
        }

        // Reopens the picker over the current fragment without refetching; the adapter set in
        // getLanguages stays in place.
        btnSelectLanguage.setOnClickListener(view -> showLanguageSelectionLayout(true));
    }

    private void getLanguages() {
        // Showing progress also reveals the picker layout, so the spinner appears inside it while
        // languages load.
        showProgress(true);

        Call<Object> call = RetrofitClientInstance
                .getRetrofitInstance()
                .create(GetDataService.class)
                .getLanguage(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo");

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                showProgress(false);

                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getLanguages -> onResponse: json = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        // No ResponseCode is checked here; only RESULT is read, and a missing
                        // RESULT array throws into the catch below, which closes the screen.
                        JSONArray array = new JSONObject(strJson).getJSONArray("RESULT");
                        ArrayList<Language> items = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Language item = new Language();
                            // getString throws on a missing LanguageID or LanguageName, which
                            // aborts the whole list rather than skipping that entry.
                            item.setLanguageId(object.getString("LanguageID"));
                            item.setLanguageName(object.getString("LanguageName"));

                            items.add(item);
                        }

                        LanguageAdapter adapter = new LanguageAdapter(context, items);
                        recyclerView.setAdapter(adapter);

                        // Selecting a language both commits the test list fragment and hides the
                        // picker, so the choice takes effect at once.
                        adapter.setOnLangSelectListener(item -> {
                            languageId = item.getLanguageId();
                            String languageName = item.getLanguageName();
                            textSelectedLanguage.setText(languageName);
                            textSelectedLanguage.setVisibility(View.VISIBLE);

                            showNotPurchasedList();
                            showLanguageSelectionLayout(false);
                        });

                    } catch (JSONException e) {
                        Log.e(TAG, "loadLanguages: " + e.getMessage());
                        Comm.toastError(context);
                        // Without a usable language list the user cannot go on, so parse errors
                        // close the screen after a generic error toast.
                        finish();
                    }
                } else {
                    Log.e(TAG, "getDocuments -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getLanguages -> onFailure: " + t.getMessage());
                Comm.toastShort(context, "Connection failure");
                // A network failure also closes the screen, after a short toast.
                finish();
            }
        });
    }

    private void showNotPurchasedList() {
        MockTestsFragment fragment = new MockTestsFragment();
        loadFrag(fragment, getString(R.string.menu_test_list), fragmentManager);
        bottomNavigationView.getMenu().findItem(R.id.item_not_purchased).setChecked(true);
    }

    private void showPurchasedList() {
        PurchasedMockTestsFragment fragment = new PurchasedMockTestsFragment();
        loadFrag(fragment, getString(R.string.menu_purchased_test_list), fragmentManager);
        bottomNavigationView.getMenu().findItem(R.id.item_purchased).setChecked(true);
    }

    private void showHistory() {
        MockTestHistoryFragment fragment = new MockTestHistoryFragment();
        loadFrag(fragment, getString(R.string.menu_history), fragmentManager);
        bottomNavigationView.getMenu().findItem(R.id.item_history).setChecked(true);
    }

    /**
     * Requests one pop for each back stack entry, then replaces the container with f1 under the
     * tag name; the replacement is not added to the back stack, so it cannot be popped back to the
     * previous tab.
     */
    public void loadFrag(Fragment f1, String name, FragmentManager fm) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentContainer, f1, name);
        ft.commit();
    }

    /**
     * Showing progress forces the picker layout visible; hiding progress leaves the picker as it
     * is.
     */
    private void showProgress(boolean show) {
        if (show) {
            showLanguageSelectionLayout(true);
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.GONE);
        }
    }

    private void showLanguageSelectionLayout(boolean show) {
        if (show) {
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.GONE);
        }
    }


}
