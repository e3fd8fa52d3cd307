/*
 * Hosts the quiz screens in one fragment container: a bottom navigation bar switches between the
 * quizzes, purchased and history fragments, and each switch clears the fragment back stack first.
 * Settings from Storage decide whether the purchased tab appears and whether a language must be
 * picked first. When a language is required, onCreate fetches the list from the server and waits
 * to load the quizzes fragment until the user picks a language, which sets languageId. Otherwise
 * the quizzes fragment loads straight away.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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
import com.nortezo.fragments.PurchasedQuizzesFragment;
import com.nortezo.fragments.QuizHistoryFragment;
import com.nortezo.fragments.QuizzesFragment;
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

public class QuizListActivity extends AppCompatActivity {
    private static final String TAG = "QuizListActivity";
    private Context context = this;
    private FragmentManager fragmentManager;
    private RecyclerView recyclerView;
    private TextView textSelectedLanguage;
    private BottomNavigationView bottomNavigationView;
    /**
     * Holds the id of the language the user picked. It is null until a selection is made, and it
     * is never set when language selection is not required.
     */
    public String languageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_quiz_list);

        // init must run first, because getLanguages and showNotPurchasedList use the RecyclerView
        // and the bottom navigation view that it looks up.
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
        // Fixed size lets the RecyclerView skip re-measuring itself when the language adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        View btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> onBackPressed());
        textSelectedLanguage = findViewById(R.id.textSelectedLanguage);
        // The selected language label stays hidden until a language is picked in getLanguages.
        textSelectedLanguage.setVisibility(View.GONE);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // When purchased packages are not required, the purchased tab is hidden, so
        // showPurchasedList cannot be reached from the bar.
        if (!Storage.isPackagePurchasedRequire(context)) {
            MenuItem menuPurchased = bottomNavigationView.getMenu().findItem(R.id.item_purchased);
            menuPurchased.setVisible(false);
        }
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
            // Returning true lets the bar mark the tapped item as selected, including for ids not
            // handled by the switch.
            return true;
        });

        LinearLayout btnSelectLanguage = findViewById(R.id.btnSelectLanguage);
        if (Storage.isPackageLanguageSelectionRequire(context)) {
            btnSelectLanguage.setVisibility(View.VISIBLE);
        } else {
            btnSelectLanguage.setVisibility(View.GONE);
        }

        // The button reopens the language list without fetching it again. The adapter set in
        // getLanguages stays attached to the RecyclerView.
        btnSelectLanguage.setOnClickListener(v -> showLanguageSelectionLayout(true));

    }

    private void getLanguages() {
        // The progress view is shown inside the language selection layout, which covers the screen
        // until a language is chosen or the request fails.
        showProgress(true);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<Object> call = getDataService.getLanguage(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                showProgress(false);
                String json = new Gson().toJson(response.body());
                Log.d(TAG, "getLanguages -> onResponse: json = " + json);
                if (new ServerResponse(context).validateJson(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Each RESULT entry must have LanguageID and LanguageName. A missing key
                        // throws and ends the activity through the catch below.
                        JSONArray jsonArray = jsonObject.getJSONArray("RESULT");

                        ArrayList<Language> languages = new ArrayList<>();
                        Language language;
                        JSONObject obj;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            obj = jsonArray.getJSONObject(i);
                            language = new Language();
                            language.setLanguageId(obj.getString("LanguageID"));
                            language.setLanguageName(obj.getString("LanguageName"));
                            languages.add(language);
                        }
                        final LanguageAdapter adapter = new LanguageAdapter(context, languages);
                        recyclerView.setAdapter(adapter);
                        // Picking a language stores its id and shows its name, then loads the
                        // quizzes fragment and hides the selection layout. Picking again replaces
                        // the fragment with a new one.
                        adapter.setOnLangSelectListener(language1 -> {
                            languageId = language1.getLanguageId();
                            String languageName = language1.getLanguageName();
                            textSelectedLanguage.setText(languageName);
                            textSelectedLanguage.setVisibility(View.VISIBLE);
                            showNotPurchasedList();
                            showLanguageSelectionLayout(false);
                        });
                    } catch (JSONException e) {
                        Log.e(TAG, "loadLanguages: " + e.getMessage());
                        Comm.toastError(context);
                        // A failure to load languages finishes the activity, because without a
                        // language no quiz list is shown.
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
                finish();
            }
        });
    }

    private void showNotPurchasedList() {
        loadFrag(new QuizzesFragment(), getResources().getString(R.string.menu_quizzes), fragmentManager);
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.item_not_purchased);
        // Checking the item directly keeps the bar in step when this method is called from code
        // rather than from a tap.
        item.setChecked(true);
    }

    private void showPurchasedList() {
        loadFrag(new PurchasedQuizzesFragment(), getResources().getString(R.string.menu_purchased_test_list), fragmentManager);
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.item_purchased);
        item.setChecked(true);
    }

    private void showHistory() {
        loadFrag(new QuizHistoryFragment(), getResources().getString(R.string.menu_history), fragmentManager);
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.item_history);
        item.setChecked(true);
    }

    /**
     * popBackStack is asynchronous, so the back stack count stays the same during the loop and one
     * pop is queued for each entry. The replacement is not added to the back stack, so back does
     * not return to the previous tab.
     */
    public void loadFrag(Fragment f, String name, FragmentManager fm) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentContainer, f, name);
        ft.commit();
    }

    private void showProgress(boolean bool) {
        if (bool) {
            // The selection layout is made visible as well, so the progress indicator is visible
            // whenever progress is requested.
            showLanguageSelectionLayout(true);
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.GONE);
        }
    }

    private void showLanguageSelectionLayout(boolean bool) {
        if (bool) {
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.GONE);
        }
    }
}
