/*
 * Lets a user compose a multiple-choice post with a description, four option texts, a subject
 * picked from a server-loaded list, and optional images for the question and for each option.
 * onCreate sets up the views and listeners in init, then loads subjects through getSubjects, whose
 * spinner listener keeps selectedSubjectName current. Picking an image goes through pickImage, the
 * system chooser and onActivityResult, which compresses the picture and stores its Uri in the
 * images slot whose index was used as the request code. On a confirmed submit, an attached
 * question image is first sent by uploadFile; only when that succeeds is saveNewPost called with
 * the returned file name. Without a question image, saveNewPost runs directly. saveNewPost hands a
 * delimited insert query to InsertOrUpdateTask, whose result arrives in onPostExecute, and that
 * closes the screen on a "200" code.
 */
package com.nortezo.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortezo.R;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.InsertOrUpdateTask;
import com.nortezo.comms.Comm;
import com.nortezo.model.Image;
import com.nortezo.model.ResponseFile;
import com.nortezo.model.Subject;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.PostDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.FileUtils;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.Storage;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ApiResponse so that the InsertOrUpdateTask started in saveNewPost can report its
 * result back through onPostExecute.
 */
public class AddMCQPostActivity extends AppCompatActivity implements ApiResponse {
    private static final String TAG = AddMCQPostActivity.class.getSimpleName();
    /**
     * Kept as a field so that lambdas, anonymous Retrofit callbacks and dialog builders can reach
     * the activity without writing AddMCQPostActivity.this.
     */
    private Context context = this;
    private RelativeLayout layoutParent;
    private ImageView imgQuestion;
    private TextView btnAttachImgQuestion;
    private TextView btnAttachImgA, btnAttachImgB, btnAttachImgC, btnAttachImgD;
    private TextView textImgA, textImgB, textImgC, textImgD;
    private TextView btnSubmit;
    /**
     * Slot indices serve twice: as positions in images and as request codes for the picker, so
     * onActivityResult can route a result by its code alone; the five values must stay distinct.
     */
    private static final int Question = 0; //  index of arraylist
    private static final int A = 1, B = 2, C = 3, D = 4; // index of arraylist
    /**
     * Five slots are created in init, one per index constant; a null Uri means nothing is
     * attached, and every attach button decides between picking and removing by that test.
     */
    private ArrayList<Image> images;
    /**
     * Starts empty and becomes "Select" when the spinner shows its placeholder; submit rejects
     * both values, so a real subject has to be chosen.
     */
    private String selectedSubjectName = "";
    /**
     * Filled from the input fields on each submit tap, with "$" removed, and read later by
     * saveNewPost, which may run only after an upload callback finishes.
     */
    private String description, optA, optB, optC, optD;

    /**
     * Stays empty unless uploadFile got a file name back; saveNewPost writes it into the
     * InteractionFile column either way.
     */
    private String uploadedFileName ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mcqpost);
        // Runs before init and before any picker opens, so it cannot remove an image that this
        // screen has already attached.
        FileUtils.deleteUploads();
        init();
        // Called after init because the subject callback uses views and fields set up there, such
        // as the progress bar and selectedSubjectName.
        getSubjects();

    }

    private void init() {
        // Must be filled before any listener runs, since every attach and label listener calls
        // images.get with a fixed index.
        images = new ArrayList<>();
        // one slot for the question and one for each option
        for (int i = 0; i < 5; i++) {
            Image image = new Image();
            image.setUri(null);
            // Because i always equals the current size, add(i, ...) simply appends, which leaves
            // slot i at list position i.
            images.add(i, image);
        }
        Log.d(TAG, "init: images.size() = " + images.size());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.toolbar_add_mcq_post));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        layoutParent = findViewById(R.id.layoutParent);
        imgQuestion = findViewById(R.id.imgQuestion);
        btnAttachImgQuestion = findViewById(R.id.btnAttachImgQuestion);
        // Acts as a toggle: with an image attached, a tap asks to remove it; otherwise it opens
        // the picker. onActivityResult and clearImage switch the button label to match.
        btnAttachImgQuestion.setOnClickListener(v -> {
            if (images.get(Question).getUri() != null)
                clearImage(Question);
            else
                pickImage(Question);
        });

        btnAttachImgA = findViewById(R.id.btnAttachImgA);
        btnAttachImgB = findViewById(R.id.btnAttachImgB);
        btnAttachImgC = findViewById(R.id.btnAttachImgC);
        btnAttachImgD = findViewById(R.id.btnAttachImgD);

        textImgA = findViewById(R.id.textImgA);
        textImgB = findViewById(R.id.textImgB);
        textImgC = findViewById(R.id.textImgC);
        textImgD = findViewById(R.id.textImgD);

        btnAttachImgA.setOnClickListener(view -> {
            if (images.get(A).getUri() != null)
                clearImage(A);
            else
                pickImage(A);
        });

        btnAttachImgB.setOnClickListener(view -> {
            if (images.get(B).getUri() != null)
                clearImage(B);
            else
                pickImage(B);
        });

        btnAttachImgC.setOnClickListener(view -> {
            if (images.get(C).getUri() != null)
                clearImage(C);
            else
                pickImage(C);
        });

        btnAttachImgD.setOnClickListener(view -> {
            if (images.get(D).getUri() != null)
                clearImage(D);
            else
                pickImage(D);
        });

        // The option labels open the full-screen viewer only when their slot holds a Uri; the Uri
        // is passed as a string under the "url" extra, and a tap does nothing otherwise.
        textImgA.setOnClickListener(view -> {
            if (images.get(A).getUri() != null) {
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putExtra("url", images.get(A).getUri().toString());
                startActivity(intent);
            }
        });

        textImgB.setOnClickListener(view -> {
            if (images.get(B).getUri() != null) {
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putExtra("url", images.get(B).getUri().toString());
                startActivity(intent);
            }
        });

        textImgC.setOnClickListener(view -> {
            if (images.get(C).getUri() != null) {
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putExtra("url", images.get(C).getUri().toString());
                startActivity(intent);
            }
        });

        textImgD.setOnClickListener(view -> {
            if (images.get(D).getUri() != null) {
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putExtra("url", images.get(D).getUri().toString());
                startActivity(intent);
            }
        });

        EditText fieldDescription = findViewById(R.id.fieldDescription);
        EditText fieldOptionA = findViewById(R.id.fieldOptionA);
        EditText fieldOptionB = findViewById(R.id.fieldOptionB);
        EditText fieldOptionC = findViewById(R.id.fieldOptionC);
        EditText fieldOptionD = findViewById(R.id.fieldOptionD);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> {
            // "$" is stripped because saveNewPost joins columns with "$", and one typed into a
            // value would split it into a false column; for example "costs $5" is sent as "costs
            // 5".
            description = Objects.requireNonNull(fieldDescription.getText()).toString().replace("$", "");
            optA = fieldOptionA.getText().toString().replace("$", "");
            optB = fieldOptionB.getText().toString().replace("$", "");
            optC = fieldOptionC.getText().toString().replace("$", "");
            optD = fieldOptionD.getText().toString().replace("$", "");

            // All five texts must be non-empty and the subject must be neither empty nor the
            // placeholder; the placeholder is compared case-insensitively against "select".
            if (!description.isEmpty() && !optA.isEmpty() && !optB.isEmpty() && !optC.isEmpty() && !optD.isEmpty() && !selectedSubjectName.isEmpty() && !selectedSubjectName.toLowerCase().equals("select")) {
                new AlertDialog.Builder(AddMCQPostActivity.this)
                        .setMessage("Press confirm to submit")
                        .setPositiveButton("Confirm", (dialog, which) -> {
                            // Only the question slot picks the path. With an image, the upload
                            // runs first and chains into saveNewPost; option images do not change
                            // which path is taken.
                            if (images.get(Question).getUri() == null)
                                saveNewPost();
                            else
                                uploadFile();
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                // When validation fails, only the first problem is reported, in this order:
                // subject, then description, and last a general message about the options.
                if (selectedSubjectName.isEmpty() || selectedSubjectName.toLowerCase().equals("select")) {
                    Alerts.snackBar(layoutParent, "Please select Subject");
                    return;
                }
                if (description.isEmpty()) {
                    fieldDescription.requestFocus();
                    Alerts.snackBar(layoutParent, "Description required");
                    return;
                }
                Alerts.snackBar(layoutParent, "Please provide all the option");
            }
        });

    }

    private void getSubjects() {

        // With no connection, no request is sent and the spinner never gets an adapter, so
        // selectedSubjectName stays empty and submit keeps asking for a subject.
        if (NetworkUtil.isConnected(context)) {
            showProgressSubject(true);
            RetrofitClientInstance
                    .getRetrofitInstance()
                    .create(GetDataService.class)
                    .getSubjects(Comm.userId(context),
                            Comm.password(context),
                            "application/json",
                            "com.nortezo", "")
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                            showProgressSubject(false);
                            // The untyped body is turned back into a JSON string and parsed with
                            // org.json. A null body becomes the text "null", which JSONObject
                            // rejects, so it ends in the JSONException branch below.
                            String json = new Gson().toJson(response.body());
                            Log.d(TAG, "onResponse: getSubjects -> json = " + json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String responseMessage = NetworkUtil.responseMessage(jsonObject);
                                // Here the response code is compared as the string "200", not as a
                                // number.
                                if (NetworkUtil.responseCode(jsonObject).equals("200")) {

                                    JSONArray dataArray = jsonObject.getJSONArray("RESULT");
                                    // An empty RESULT array leaves the spinner without an adapter,
                                    // which has the same effect as no connection: submit cannot
                                    // pass the subject check.
                                    if (dataArray.length() > 0) {
                                        List<Subject> subjects = new ArrayList<>();

                                        // Starting at -1 puts a "Select" placeholder with an empty
                                        // id at position 0 before the server entries; for example,
                                        // 3 subjects give 4 spinner items with the placeholder
                                        // first and selected at the start.
                                        for (int i = -1; i < dataArray.length(); i++) {
                                            if (i == -1) {
                                                Subject subject = new Subject();
                                                subject.setId("");
                                                subject.setName("Select");
                                                subjects.add(subject);
                                            } else {
                                                JSONObject dataObject = dataArray.getJSONObject(i);
                                                Subject subject = new Subject();
                                                subject.setId(dataObject.getString("ID"));
                                                subject.setName(dataObject.getString("NAME"));
                                                subjects.add(subject);
                                            }
                                        }

                                        Spinner spinner = findViewById(R.id.spinnerSubject);
                                        // ArrayAdapter shows each item through its toString, so
                                        // what the spinner displays depends on how Subject
                                        // implements that method.
                                        ArrayAdapter<Subject> dataAdapter = new ArrayAdapter<Subject>(context, android.R.layout.simple_spinner_item, subjects);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner.setAdapter(dataAdapter);
                                        // On selecting a spinner item
                                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                                // Only the name is kept, not the id, because the
                                                // name is what saveNewPost writes into
                                                // InteractionSubject; choosing the placeholder sets
                                                // it to "Select".
                                                Subject subject = (Subject) (adapter.getSelectedItem());
                                                selectedSubjectName = subject.getName();
                                                Log.d(TAG, "onItemSelected: selectedSubjectId = " + selectedSubjectName);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> arg0) {
                                                // Do nothing
                                            }
                                        });

                                    } else
                                        Comm.toastShort(context, "Empty server response");
                                } else {
                                    Log.e(TAG, "onResponse: getSubjects -> " + responseMessage);
                                    Comm.toastShort(context, responseMessage);
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "onResponse: getSubjects -> " + e.getMessage());
                                Comm.toastShort(context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                            showProgressSubject(false);
                            Log.e(TAG, "onFailure: getSubjects -> " + t.getMessage());
                            Comm.toastShort(context, t.getMessage());
                        }
                    });
        } else {
            Comm.dialogNoConnection(context);
        }
    }

    /**
     * Drives the small progress bar beside the subject spinner; it is separate from
     * aviProgressBar, which covers submitting and uploading.
     */
    private void showProgressSubject(boolean visible) {
        ProgressBar progressBarSubject = findViewById(R.id.progressBarSubject);
        if (visible)
            progressBarSubject.setVisibility(View.VISIBLE);
        else
            progressBarSubject.setVisibility(View.GONE);
    }

    private void pickImage(int imageType) {
        String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions are required. If either is missing, a request with code 300 is
        // made and the picker does not open, so the user must tap attach again after granting.
        if (Comm.hasPermissions(context, requiredPermissions)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            int requestCode = 0;
            Log.d(TAG, "pickImage: type = " + imageType);
            // Maps each slot index to the same request code; any other value keeps the default 0,
            // which onActivityResult treats as the question slot.
            switch (imageType) {
                case Question:
                    requestCode = Question;
                    break;
                case A:
                    requestCode = A;
                    break;
                case B:
                    requestCode = B;
                    break;
                case C:
                    requestCode = C;
                    break;
                case D:
                    requestCode = D;
                    break;
            }
            // The chooser result comes back to onActivityResult with this request code, and that
            // code alone decides which slot receives the image.
            startActivityForResult(Intent.createChooser(intent, "Select image"), requestCode);
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 300);
        }
    }

    /**
     * Asks first; choosing Yes nulls the slot's Uri and restores the default label and colour,
     * while choosing No leaves the image attached.
     */
    private void clearImage(int imageIndex) {
        new AlertDialog.Builder(context)
                .setMessage("Do you want to remove this photo?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Log.d(TAG, "clearImage: type = " + imageIndex);
                    switch (imageIndex) {
                        case Question:
                            imgQuestion.setVisibility(View.GONE);
                            images.get(Question).setUri(null);
                            btnAttachImgQuestion.setText(getString(R.string.btn_attach_img));
                            break;
                        case A:
                            textImgA.setText(getString(R.string.str_no_image_selected));
                            textImgA.setTextColor(getResources().getColor(R.color.colorForeground));
                            images.get(A).setUri(null);
                            btnAttachImgA.setText(getString(R.string.btn_attach_img));
                            break;
                        case B:
                            textImgB.setText(getString(R.string.str_no_image_selected));
                            textImgB.setTextColor(getResources().getColor(R.color.colorForeground));
                            images.get(B).setUri(null);
                            btnAttachImgB.setText(getString(R.string.btn_attach_img));
                            break;
                        case C:
                            textImgC.setText(getString(R.string.str_no_image_selected));
                            textImgC.setTextColor(getResources().getColor(R.color.colorForeground));
                            images.get(C).setUri(null);
                            btnAttachImgC.setText(getString(R.string.btn_attach_img));
                            break;
                        case D:
                            textImgD.setText(getString(R.string.str_no_image_selected));
                            textImgD.setTextColor(getResources().getColor(R.color.colorForeground));
                            images.get(D).setUri(null);
                            btnAttachImgD.setText(getString(R.string.btn_attach_img));
                            break;
                    }
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 300, sent by pickImage, is handled, and only the first grant result is
        // checked; granting shows a hint but does not reopen the picker.
        if (requestCode == 300) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted, yay!
                Alerts.snackBar(findViewById(R.id.layoutParent), "Now you can attach image");
            } else {
                // permission denied !
                Log.e(TAG, "onRequestPermissionsResult: Permission denied");
                Comm.toastShort(context, "Permission denied");
            }
        } else {
            Log.e(TAG, "onRequestPermissionsResult: Permission request was canceled");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data is ignored, so the slot and its labels keep
        // their previous state.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The picked content is resolved to a file path with a ".png" suffix and scaled
                // down to fit within 640 by 480. getUriFromBitmap then produces a new Uri, so the
                // slot holds the reduced copy rather than the picked original.
                File file = new File(FileUtils.getFilePathFromURI(context, data.getData(), ".png"));

                Bitmap imageBitmap = new Compressor(context)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .compressToBitmap(file);


                Uri uri = FileUtils.getUriFromBitmap(context, imageBitmap);
                Log.d(TAG, "onActivityResult: requestCode = " + requestCode);
                // The request code, which equals the slot index, selects which preview or label to
                // update and which slot gets the new Uri; the button label switches to remove.
                switch (requestCode) {
                    case Question:
                        imgQuestion.setImageURI(uri);
                        imgQuestion.setVisibility(View.VISIBLE);
                        btnAttachImgQuestion.setText(getString(R.string.btn_remove_photo));
                        images.get(Question).setUri(uri);
                        break;
                    case A:
                        textImgA.setText(getString(R.string.str_one_image_selected));
                        textImgA.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btnAttachImgA.setText(getString(R.string.btn_remove_photo));
                        images.get(A).setUri(uri);
                        break;
                    case B:
                        textImgB.setText(getString(R.string.str_one_image_selected));
                        textImgB.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btnAttachImgB.setText(getString(R.string.btn_remove_photo));
                        images.get(B).setUri(uri);
                        break;
                    case C:
                        textImgC.setText(getString(R.string.str_one_image_selected));
                        textImgC.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btnAttachImgC.setText(getString(R.string.btn_remove_photo));
                        images.get(C).setUri(uri);
                        break;
                    case D:
                        textImgD.setText(getString(R.string.str_one_image_selected));
                        textImgD.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btnAttachImgD.setText(getString(R.string.btn_remove_photo));
                        images.get(D).setUri(uri);
                        break;
                }
                Log.d(TAG, "onActivityResult: images.size() = " + images.size());
            } catch (IOException e) {
                Log.e(TAG, "onActivityResult: " + e.toString());
                Comm.toastError(context);
            }
        }
    }

    /**
     * Sends the question image as a multipart form. The text parts state 0 videos and 1 image, the
     * user id and a destination folder; the count of 1 matches because submit only calls this when
     * the question slot holds a Uri.
     */
    private void uploadFile() {
        showProgress(true);
        RequestBody total_videos = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
        RequestBody total_images = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody mpid = RequestBody.create(MediaType.parse("text/plain"), "com.nortezo");
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Comm.userId(context));
        RequestBody destination = RequestBody.create(MediaType.parse("text/plain"), "/nortezo/UserDocuments/");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("total_videos", total_videos);
        map.put("total_images", total_images);
        map.put("mpid", mpid);
        map.put("uid", uid);
        map.put("destination", destination);

        if (images.get(Question).getUri() != null) {
            File image = new File(FileUtils.getFilePathFromURI(context, images.get(Question).getUri(), ".png"));
            // Retrofit writes a part-map key into the header as name="key", so this key ends up as
            // name="image1"; filename="MyImage1.png", which gives the part a file name. The file
            // is resolved again from the stored Uri.
            map.put("image1\"; filename=\"MyImage1.png\"", RequestBody.create(MediaType.parse("image/png"), image));
        }

        Log.d(TAG, "uploadFile: params = " + map.toString());

        // Builds its own Retrofit instance with its own base address and a lenient Gson, instead
        // of the shared RetrofitClientInstance used for subjects.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        PostDataService apiInterface = retrofit.create(PostDataService.class);
        Call<ResponseBody> call = apiInterface.uploadFile(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // The body can be read only once; a read failure falls into the
                        // IOException branch, which hides the progress and shows a dialog.
                        String json = response.body().string();
                        Log.d(TAG, "onResponse: uploadFile -> json = " + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Unlike the other responses, the upload code is read as an int
                            // through responseCodeFileUpload and compared with 200.
                            int responseCode = NetworkUtil.responseCodeFileUpload(jsonObject);
                            if (responseCode == 200) {
                                // The array is looked up under the key "data". Only its first
                                // entry is used, and the file name taken from it is stored before
                                // saveNewPost so the insert query includes it.
                                JSONArray dataArray = jsonObject.getJSONArray("Data".toLowerCase());
                                if (dataArray.length() > 0) {
                                    JSONObject dataObject = dataArray.getJSONObject(0);
                                    ResponseFile responseFile = new Gson().fromJson(dataObject.toString(), ResponseFile.class);
                                    uploadedFileName = responseFile.getFile();
                                    // The progress indicator stays visible across the hand-over;
                                    // saveNewPost shows it again, and onPostExecute hides it.
                                    saveNewPost();
                                } else {
                                    // Each failure branch hides the progress so the submit button
                                    // comes back and the user can retry.
                                    showProgress(false);
                                    Log.e(TAG, "onResponse: dataArray.length() = " + dataArray.length());
                                    Alerts.toastError(context);
                                }
                            } else {
                                showProgress(false);
                                Log.e(TAG, "onResponse: responseCode = " + responseCode);
                                Alerts.toastError(context);
                            }
                        } catch (JSONException e) {
                            showProgress(false);
                            Log.e(TAG, "onResponse: uploadFile -> " + e.getMessage());
                            Comm.dialog(context, e.getMessage());
                        }
                    } catch (java.io.IOException e) {
                        showProgress(false);
                        Log.e(TAG, "onResponse: uploadFile -> " + e.getMessage());
                        Comm.dialog(context, e.getMessage());
                    }
                } else {
                    showProgress(false);
                    Log.e(TAG, "onResponse: uploadFile -> response.body is null");
                    Comm.dialog(context, "Response body is null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showProgress(false);
                Log.e(TAG, "onFailure: uploadFile -> " + t.getMessage());
                Comm.dialog(context, t.getMessage());
            }
        });
    }

    /**
     * Builds an insert request for the Interaction table through Parser. Columns are sent as
     * Name^value pairs joined by "$", with "$" and "^" named as the separators. For example,
     * description "What is 2+2" becomes "$QUESTION^What is 2+2". The primary key column is left
     * empty because AutoGeneratePrimaryColumnValue is "1".
     */
    private void saveNewPost() {
        showProgress(true);
        try {
            String queryString = new Parser()
                    .convertStringToJSON("",
                            "TableName", "Interaction",
                            "PrimaryColumnName", "InteractionID",
                            "InsertOrUpdate", "Insert",
                            "ColumnNameVaues", "InteractionID^" +
                                    "$InteractionSubject^" + selectedSubjectName +
                                    "$InteractionDetails^" + description +
                                    "$StudentID^" + Storage.userId(context) +
                                    "$TeacherID^" +
                                    "$CreatedDate^NOWDateTime" +
                                    "$UpdatedDate^NOWDateTime" +
                                    "$LocationX^" +
                                    "$LocationY^" +
                                    "$InteractionFile^"+uploadedFileName +
                                    "$InteractionType^1" +
                                    "$QUESTION^" + description +
                                    "$ANSA^" + optA +
                                    "$ANSB^" + optB +
                                    "$ANSC^" + optC +
                                    "$ANSD^" + optD +
                                    "$ANSWER^" +
                                    "$Solution^" +
                                    "$SolutionFile^",
                            "ColumnNameSeperator", "$",
                            "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "1");

            // apiResponse must be assigned before execute so that the task's result reaches
            // onPostExecute on this activity.
            InsertOrUpdateTask insertOrUpdateTask = new InsertOrUpdateTask();
            insertOrUpdateTask.apiResponse = this;
            insertOrUpdateTask.execute(Storage.userId(context), Storage.password(context), queryString);
        } catch (JSONException e) {
            Log.e(TAG, "saveNewPost: " + e.getMessage());
            Alerts.toastShort(context, e.getMessage());
        }
    }

    /**
     * Hides submit while a request is running, which keeps a second tap from starting another
     * upload or insert.
     */
    private void showProgress(boolean visible) {
        if (visible) {
            // Clearing focus moves it away from the text field being edited when the request
            // starts.
            layoutParent.clearFocus();
            btnSubmit.setVisibility(View.GONE);
            findViewById(R.id.aviProgressBar).setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            findViewById(R.id.aviProgressBar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostExecute(String result) {
        showProgress(false);
        Log.d(TAG, "onPostExecute: result = " + result);
        // The result is checked with isValidResponse before parsing. Any failure, whether an
        // invalid result, a non-"200" code or a parse error, shows a toast and leaves the form
        // filled in for another try.
        if (NetworkUtil.isValidResponse(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = NetworkUtil.responseCode(jsonObject);
                String responseMessage = NetworkUtil.responseMessage(jsonObject);
                if (responseCode.equals("200")) {
                    Alerts.toastShort(context, "Submitted Successfully");
                    // On success the data-changed flag in Prefs is set before the screen closes.
                    new Prefs(context).setDataChanged(true);
                    Comm.finishAfterTransition(this);
                } else {
                    Alerts.toastShort(context, responseMessage);
                }
            } catch (Exception e) {
                Log.e(TAG, "onPostExecute: " + e.getMessage());
                Alerts.toastShort(context, e.getMessage());
            }
        } else {
            Log.e(TAG, "onPostExecute: Invalid server response");
            Alerts.toastShort(context, "Invalid server response");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed to onBackPressed, so both ways of leaving end with the
        // same fade transition.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish, so the fade is used for leaving
        // this screen.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
