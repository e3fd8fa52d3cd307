/*
 * Builds the home screen from two parts: a two-tab pager linked both ways with its TabLayout, and
 * an image slider filled from the home service. onCreateView inflates the layout, finds the views,
 * sets up the tabs and then starts the request. A reply whose ResponseCode is "200" fills the
 * slider, links the page indicator and starts a timer that advances the slider every 15 seconds.
 * sliderTimer is shared between setAutoSlide, which replaces it, and onDestroyView, which cancels
 * it so no more page changes are posted once the view is gone. Errors are shown as messages
 * through the progress dialog.
 */
package com.nortezo.activities.acts.frag;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.nortezo.R;
import com.nortezo.adapter.SliderAdapter;
import com.nortezo.adapter.ViewPagerAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Slider;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.ProgressDialog;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    private View view;
    private TabLayout tabLayout;
    /**
     * viewPager carries the image slider, and vPager carries the tab pages.
     */
    private ViewPager viewPager, vPager;
    private PageIndicatorView pageIndicatorView;
    /**
     * Index of the page the next auto-slide tick will select. It persists across ticks and wraps
     * to 0 once it reaches totalSliders.
     */
    private int currentSliderPosition = 0;
    /**
     * Set from the slider list size just before the timer starts, and used by the tick to know
     * where to wrap.
     */
    private int totalSliders;
    private ProgressDialog progressDialog;
    /**
     * Only one timer exists at a time. setAutoSlide cancels the old one before making a new one,
     * and onDestroyView cancels and clears it.
     */
    private Timer sliderTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run first, because setData and getData use the views and the progress dialog that
        // initView assigns.
        initView();
        setData();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this cancel, the timer thread would keep posting setCurrentItem calls to a pager
        // whose view has been destroyed.
        if (sliderTimer != null) {
            sliderTimer.cancel();
            sliderTimer = null;
        }
        super.onDestroyView();
    }



    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        vPager = view.findViewById(R.id.vPager);
        pageIndicatorView = view.findViewById(R.id.pageIndicatorView);

    }


    private void setData() {
        tabLayout.addTab(tabLayout.newTab().setText("Full Mock Test"));
        tabLayout.addTab(tabLayout.newTab().setText("Video Course"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tab count passed here is the two tabs added just above.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity(), getActivity().getSupportFragmentManager(), tabLayout.getTabCount());
        vPager.setAdapter(adapter);
        // Swiping vPager updates the selected tab, and the listener below moves vPager when a tab
        // is tapped, so the two stay in step in both directions.
        vPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void getData() {
        // When offline, no request is made and only the message is shown.
        if (NetworkUtil.isConnected(getActivity())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Object> call = service.getHome(Comm.userId(getActivity()), Comm.password(getActivity()), "application/json", "com.nortezo");
            progressDialog.showProgress();

            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    progressDialog.dismissProgress();
                    // getView is checked as well, because the success path writes into the slider
                    // and indicator views of this fragment's layout.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    String strJson = new Gson().toJson(response.body());
                    Log.d("TAG", "getHome -> onResponse: strJson = " + strJson);

                    if (new ServerResponse(getActivity()).validateJson(strJson)) {
                        try {
                            JSONObject object = new JSONObject(strJson);
                            // The first element of "RESPONSE" carries the status. Only code "200"
                            // goes on to read the slides; any other code shows the server's
                            // message.
                            JSONArray RESPONSE = object.getJSONArray("RESPONSE");
                            JSONObject obj = RESPONSE.getJSONObject(0);
                            String errorMessage = obj.optString("ResponseMessage");
                            String responseCode = obj.optString("ResponseCode");
                            if (responseCode.equals("200")) {

                                JSONArray arraySlider = object.getJSONArray("SLIDER");

                                ArrayList<Slider> sliderList = new ArrayList<>();
                                for (int i = 0; i < arraySlider.length(); i++) {
                                    JSONObject jsonObject1 = arraySlider.getJSONObject(i);
                                    // getString throws on any missing key, so one incomplete slide
                                    // abandons the whole slider and shows the exception message.
                                    Slider note = new Slider(
                                            jsonObject1.getString("ID"),
                                            jsonObject1.getString("Title"),
                                            jsonObject1.getString("SUBTitle"),
                                            jsonObject1.getString("URL"),
                                            "1"
                                    );
                                    sliderList.add(note);
                                }
                                SliderAdapter sliderAdapter = new SliderAdapter(getActivity().getLayoutInflater(), sliderList);
                                viewPager.setAdapter(sliderAdapter);
                                // The indicator is attached only after the slider adapter has been
                                // set.
                                pageIndicatorView.setViewPager(viewPager);

                                // Must be assigned before setAutoSlide, because the tick compares
                                // the position against this count.
                                totalSliders = sliderList.size();
                                setAutoSlide();
                            } else {
                                progressDialog.showErrorProgress(errorMessage);
                            }
                        } catch (JSONException e) {
                            Log.e("ContentValues", "getHome -> onResponse: " + e.getMessage());
                            progressDialog.showErrorProgress(e.getMessage());
                        }
                    } else {
                        Log.e("ContentValues", "getHome -> onResponse: strJson is not valid");
                        progressDialog.showErrorProgress("Server is not responding at this moment.");
                    }


                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Unlike onResponse, this path does not check whether the fragment is still
                    // attached before using the dialog.
                    Log.e("ContentValues", "getHome -> onFailure: " + t.getMessage());
                    progressDialog.dismissProgress();
                    progressDialog.showErrorProgress("Check Internet Connection");
                }
            });


        } else {
            progressDialog.showErrorProgress("No internet connection");

        }
    }

    private void setAutoSlide() {
        // The Handler binds to the calling thread's looper, which is the main thread because this
        // runs from onResponse. Posting through it moves each page change off the Timer's
        // background thread.
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // With 3 slides, successive ticks select pages 0, 1 and 2. The next tick finds the
            // position equal to 3, resets it to 0 and selects page 0 again.
            if (currentSliderPosition == totalSliders) {
                currentSliderPosition = 0;
            }
            viewPager.setCurrentItem(currentSliderPosition++, true);
        };
        // Cancelling here keeps a second successful reply from stacking two timers that would both
        // advance the slider.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        sliderTimer = new Timer();
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 15000, 15000);
    }

}
