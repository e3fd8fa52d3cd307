/*
 * Shows the videos of one category tab for one course and sends a tap to playback, a document
 * view, an answer list or the subscription screen. newInstance keeps the tab position, course item
 * and category list in fields and also writes them into the arguments as JSON. onCreate rebuilds
 * them from the arguments when the fields are empty. onCreateView then prepares the list, picks an
 * adapter icon from the tab's category name, requests that category's documents for the course and
 * attaches the click listener. Access comes from the item's own flag or from the static
 * CourseDetailsActivity.isPaid, which several paths read.
 */
package com.nortezo.activities.acts.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.VideoDetailsActivity;
import com.nortezo.activities.VideosActivity2;
import com.nortezo.activities.WebViewActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.adapter.VideoCategoryAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Category;
import com.nortezo.model.Doc;
import com.nortezo.model.MockTestItem;
import com.nortezo.model.VideoCategory;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.FileUtils;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPurchasedFragment extends Fragment {

    private View view;
    private LinearLayout linProgress;
    private ImageView ivNoDataFound;
    private RecyclerView listData;
    private VideoCategoryAdapter adapter;
    /**
     * The same list instance backs the adapter: getData appends to it and getVideo replaces it
     * together with the adapter.
     */
    private ArrayList<VideoCategory> items;
    private static final String TAG = VideoPurchasedFragment.class.getSimpleName();
    /**
     * Index into categoryLists; every lookup assumes it is below the list's size.
     */
    private int tabPosition = 0;
    /**
     * Static, so all instances of this class share one list, and each newInstance call replaces it
     * for every tab already created.
     */
    private static List<Category> categoryLists;
    /**
     * The course being browsed. Its CLASSNAME becomes the course code for the request, and its ID
     * goes to the next screens.
     */
    private MockTestItem mockTestItem;

    public static VideoPurchasedFragment newInstance(int position, List<Category> categoryLists, MockTestItem mockTestItem, String userId) {
        VideoPurchasedFragment fragment = new VideoPurchasedFragment();
        fragment.tabPosition = position;
        fragment.mockTestItem = mockTestItem;
        VideoPurchasedFragment.categoryLists = categoryLists;
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Stored as JSON strings so that onCreate can rebuild the objects with Gson when the
        // system recreates the fragment from its arguments alone.
        args.putString("className", new Gson().toJson(mockTestItem));
        args.putString("categories", new Gson().toJson(categoryLists));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fields are set only on instances made by newInstance; a recreated instance starts
        // with null fields and reads the arguments. The category list is restored only if the
        // shared static is still null.
        if (mockTestItem == null && args != null) {
            tabPosition = args.getInt("position");
            mockTestItem = new Gson().fromJson(args.getString("className"), MockTestItem.class);
            if (categoryLists == null) {
                // A TypeToken carries the element type List<Category>, which a plain class literal
                // cannot express.
                categoryLists = new Gson().fromJson(args.getString("categories"), new TypeToken<List<Category>>() {}.getType());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_test_portal, container, false);
        initView();
        getVideo();
        // clickEvent has to follow getVideo, since it sets the listener on the adapter that
        // getVideo creates.
        clickEvent();
        return view;
    }
    private void initView() {
        linProgress = view.findViewById(R.id.linProgress);
        ivNoDataFound = view.findViewById(R.id.ivNoDataFound);
        ivNoDataFound.setVisibility(View.GONE);
        listData = view.findViewById(R.id.listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        listData.setLayoutManager(linearLayoutManager);
    }
    private void getVideo() {
        items = new ArrayList<>();

        // The icon comes from an exact, case-sensitive match on the tab's category name. "Math"
        // gets math_icon, while "math" or any unmatched name falls to the adapter built without an
        // icon.
        if (categoryLists != null && categoryLists.get(tabPosition).getName().equals("Math")) {
            adapter = new VideoCategoryAdapter(items, R.drawable.math_icon);
        } else if (categoryLists != null && categoryLists.get(tabPosition).getName().equals("Reasoning")) {
            adapter = new VideoCategoryAdapter(items, R.drawable.reasoning_icon);
        } else if (categoryLists != null && categoryLists.get(tabPosition).getName().equals("English")) {
            adapter = new VideoCategoryAdapter(items, R.drawable.english_icon);
        } else if (categoryLists != null && categoryLists.get(tabPosition).getName().equals("Practice")) {
            adapter = new VideoCategoryAdapter(items, R.drawable.practice_icon);
        } else {
            adapter = new VideoCategoryAdapter(items);
        }
        // The empty adapter is attached before the request, so the response only has to append and
        // notify.
        listData.setAdapter(adapter);

        // With no class name no request is sent, and the list stays empty.
        if (mockTestItem.getCLASSNAME() != null) {
            // The class name is lowercased to form the course code, so "ABC" is sent as "abc".
            getData(mockTestItem.getCLASSNAME().toLowerCase());
        }

    }
    private void getData(String coursecode) {
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments in order: credentials from Comm, the package name, the JSON content type, the
        // tab's category name, an empty string, the course code and "0".
        Call<Object> call = getDataService.getDocumentListByCategory(Comm.userId(getActivity())
                , Comm.password(getActivity())
                , "com.nortezo"
                , "application/json"
                , categoryLists.get(tabPosition).getName()
                , ""
                , coursecode
                , "0");

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                linProgress.setVisibility(View.GONE);
                if (getActivity() == null) return;

                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getData -> onResponse: strJson = " + strJson);

                if (new ServerResponse(getActivity()).validateJson(strJson)) {
                    ivNoDataFound.setVisibility(View.GONE);
                    try {
                        ivNoDataFound.setVisibility(View.GONE);
                        JSONObject jsonObject = new JSONObject(strJson);
                        JSONArray jArrResp = jsonObject.getJSONArray("RESPONSE");
                        JSONObject jsonObjResp = jArrResp.getJSONObject(0);
                        String resFirstStatus = jsonObjResp.optString("ResponseMessage");
                        String respFirstCode = jArrResp.getJSONObject(0).optString("ResponseCode");
                        // Only the first RESPONSE entry's code decides whether RESULT is read.
                        if (respFirstCode.equals("200")) {
                            ivNoDataFound.setVisibility(View.GONE);
                            JSONArray jArrResult = jsonObject.getJSONArray("RESULT");
                            for (int index = 0; index < jArrResult.length(); index++) {
                                JSONObject jsonObject1 = jArrResult.getJSONObject(index);
                                // Gson maps each RESULT entry by field name into a VideoCategory,
                                // which is appended after any existing items.
                                VideoCategory videoCategory = new Gson().fromJson(jsonObject1.toString(), VideoCategory.class);
                                items.add(videoCategory);
                            }
                            // A full refresh, since the items went into the list the adapter
                            // already holds.
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.e(TAG, "getData -> onResponse: " + resFirstStatus);
                            Comm.toastShort(getActivity(), resFirstStatus);
                            ivNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                        // A missing RESPONSE or RESULT key ends here, and the raw exception
                        // message is toasted.
                        Comm.toastShort(getActivity(), e.getMessage());
                        ivNoDataFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e(TAG, "getData -> onResponse: strJson is not valid");
                    Comm.toastShort(getActivity(), "Invalid server response");
                    ivNoDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                linProgress.setVisibility(View.GONE);
                if (getActivity() == null) return;
                Log.e(TAG, "getData -> onFailure: " + t.getMessage());
                Comm.dialogConnectionTimeout(getActivity());
                ivNoDataFound.setVisibility(View.VISIBLE);
            }
        });
    }
    private void clickEvent() {
        adapter.setOnItemClickListener(position -> {
            // position comes from the adapter, so it indexes items directly.
            VideoCategory mItem = items.get(position);

            // An item flagged "1" plays without any payment check. Otherwise the course-wide
            // isPaid value, when "1", grants the same access.
            if (mItem.getIsAccessible().equals("1")) {
                playVideo(mItem);
            } else {
                if(CourseDetailsActivity.isPaid != null && CourseDetailsActivity.isPaid.equals("1")) {
                    playVideo(mItem);
                } else {
                    // Without access, the subscription screen opens for this course's Videos and
                    // the host activity is finished.
                    Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
                    intent.putExtra("class_name", mockTestItem.getCLASSNAME());
                    intent.putExtra("CourseId", mockTestItem.getID());
                    intent.putExtra("subscriptionfor", "Videos");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
            // Runs after every branch, including the subscription redirect that follows finish.
            Comm.animateActivity(getActivity());
        });

    }
    private void playVideo(VideoCategory mItem) {
        // Without a file URL the answer list opens; a PDF file opens in the web view
        boolean isVideo = false, isAnswerList = true;

        // Type "1" items are single files, and any other type opens the video list screen. For a
        // file, getMimeType decides: a null result, or one without "pdf" in it, counts as video
        // and opens VideoDetailsActivity.
        if (mItem.getType().equals("1")) {
            if (mItem.getFileUrl() != null && !TextUtils.isEmpty(mItem.getFileUrl())) {
                String mimeType = FileUtils.getMimeType(mItem.getFileUrl());

                if (mimeType == null || !mimeType.contains("pdf")) {
                    isVideo = true;
                }
                // Any non-empty file URL rules out the answer list, whether the file turns out to
                // be video or PDF.
                isAnswerList = false;
            }

            if (isVideo) {
                startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                        .putExtra("data", new Gson().toJson(mItem)));

            } else if (isAnswerList) {
                Doc doc = new Doc();
                // Only the id is copied, so AnswerListActivity receives a Doc with every other
                // field unset.
                doc.setId(mItem.getId());

                Intent intent = new Intent(getContext(), AnswerListActivity.class);
                intent.putExtra("data", new Gson().toJson(doc));
                getContext().startActivity(intent);
                Comm.animateActivity((Activity) getContext());

            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title_toolbar", "");
                // The viewer gets the two values joined directly, so a thumb URL of "a/" and a
                // file URL of "b.pdf" become "a/b.pdf".
                intent.putExtra("data", mItem.getThumbUrl() + mItem.getFileUrl());
                getContext().startActivity(intent);
            }
        } else {
            // Non-file items need isPaid to be set; while it is null a toast asks the user to
            // retry and nothing opens.
            if(CourseDetailsActivity.isPaid == null) {
                Toast.makeText(requireActivity(), "Not accessible, try again", Toast.LENGTH_SHORT).show();
                return;
            }

            // The video list receives the item id and title, the course's class name (not
            // lowercased) and id, isPaid as the access flag and the tab's category name as
            // doctype.
            startActivity(new Intent(getActivity(), VideosActivity2.class)
                    .putExtra("id", mItem.getId())
                    .putExtra("toolbar_title", mItem.getTitle())
                    .putExtra("coursecode", mockTestItem.getCLASSNAME())
                    .putExtra("courseId", mockTestItem.getID())
                    .putExtra("isAccessible", CourseDetailsActivity.isPaid)
                    .putExtra("doctype", categoryLists.get(tabPosition).getName()));
        }
    }
}
