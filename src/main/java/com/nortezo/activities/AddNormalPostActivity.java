/*
 * Lets the user write a post with a subject, a description and an optional photo, then sends it to
 * the server as an insert into the Interaction table. On start it loads subjects into a spinner
 * whose first entry is a Select placeholder. Submit checks the description and subject and asks
 * for confirmation. It then saves at once, or first uploads the attached image as multipart and
 * saves with the returned file name. InsertOrUpdateTask does the save and reports through
 * onPostExecute, and the progress view stays up from confirmation until that callback or a failure
 * hides it.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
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
 * Implements ApiResponse so that InsertOrUpdateTask can deliver the save reply to onPostExecute on
 * this activity.
 */
public class AddNormalPostActivity extends AppCompatActivity implements ApiResponse {
    private static final String TAG = "AddNormalPostActivity";
    /**
     * Request code for the image chooser; onActivityResult acts only on results that carry it.
     */
    private static final int PICK_IMAGE_REQUEST = 400;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult reopens the
     * chooser only for this code.
     */
    private static final int REQ_PERMISSION_READWRITE = 300;
    /**
     * Base URL of the separate Retrofit client that uploadFile builds for the image upload; the
     * subject request goes through RetrofitClientInstance instead.
     */
    private static final String URL_UPLOAD_FILE = "https://uploads.example/";
    /**
     * Compared as a string with the code read from the subject and save replies; the upload reply
     * is checked against the int 200 instead.
     */
    private static final String SUCCESS_CODE = "200";
    private Context context = this;
    private RelativeLayout layoutParent;
    private ImageView imgAttachment;
    /**
     * Holds the compressed picked images; while it is non-empty the attach button removes instead
     * of picking, and submit uploads before saving.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private TextView btnAttachPhoto, btnSubmit;
    /**
     * selectedSubjectName stays empty until the spinner reports a selection, and uploadedFileName
     * stays empty unless an upload succeeds, so a post without a photo sends an empty
     * InteractionFile value.
     */
    private String description, selectedSubjectName = "", uploadedFileName = "";

    @Override
    protected void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        setContentView(R.layout.activity_add_normal_post);
        FileUtils.deleteUploads();
        init();
        // Subjects load asynchronously; until they arrive selectedSubjectName is empty and submit
        // only asks for a subject.
        getSubjects();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.toolbar_normal_post));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        layoutParent = findViewById(R.id.layoutParent);
        imgAttachment = findViewById(R.id.imgAttachment);
        btnAttachPhoto = findViewById(R.id.btnAttachImg);
        // One button both picks and removes, so through this button a new image is picked only
        // after the current one is removed.
        btnAttachPhoto.setOnClickListener(view -> {
            if (!images.isEmpty())
                clearImage();
            else
                pickImage();
        });

        TextInputEditText fieldDescription = findViewById(R.id.fieldDescription);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> {
            // requireNonNull fails fast if the field has no text object; for example "5$ off" is
            // stored as "5 off".
            description = Objects.requireNonNull(fieldDescription.getText()).toString().replace("$", "");
            // The "Select" placeholder, in any case, and the empty starting value of
            // selectedSubjectName are both rejected.
            if (!description.isEmpty() && !selectedSubjectName.isEmpty() && !selectedSubjectName.toLowerCase().equals("select")) {
                // Confirming routes on images: with none it goes straight to saveNewPost,
                // otherwise uploadFile runs first and calls saveNewPost once the file name is
                // known.
                new AlertDialog.Builder(this)
                        .setMessage("Press confirm to submit")
                        .setPositiveButton("Confirm", (dialog, i) -> {
                            if (images.isEmpty())
                                saveNewPost();
                            else
                                uploadFile();
                        })
                        .setNegativeButton("Cancel", (dialog, i) -> dialog.dismiss())
                        .show();
            } else if (selectedSubjectName.isEmpty() || selectedSubjectName.toLowerCase().equals("select")) {
                // Reached whenever no real subject is chosen, even if the description is also
                // empty, so a missing subject is reported ahead of a missing description.
                Alerts.snackBar(layoutParent, "Please select Subject");
            } else {
                // Only reached with a valid subject and an empty description.
                fieldDescription.requestFocus();
                Alerts.snackBar(layoutParent, "Description required");
            }
        });
    }

    private void getSubjects() {
        // Offline, only the no-connection dialog shows and the spinner stays empty, so submit
        // keeps asking for a subject.
        if (NetworkUtil.isConnected(context)) {
            showProgressSubject(true);
            // Uses the shared Retrofit client with credentials from Comm; the body arrives untyped
            // as Object.
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getSubjects(Comm.userId(context), Comm.password(context), "application/json", "com.nortezo", "")
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            showProgressSubject(false);
                            // Gson turns the parsed body back into a JSON string for org.json; a
                            // null body becomes the text null, which the JSONObject constructor
                            // rejects, so it lands in the JSONException catch.
                            String json = new Gson().toJson(response.body());
                            Log.d(TAG, "onResponse: getSubjects -> json = " + json);

                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String message = NetworkUtil.responseMessage(jsonObject);
                                // Only a 200 code is read further; any other code shows the
                                // server's message.
                                if (NetworkUtil.responseCode(jsonObject).equals(SUCCESS_CODE)) {
                                    JSONArray arrResult = jsonObject.getJSONArray("RESULT");
                                    // An empty RESULT array shows a toast and leaves the spinner
                                    // without entries.
                                    if (arrResult.length() > 0) {
                                        ArrayList<Subject> subjects = new ArrayList<>();
                                        // Index -1 adds the "Select" placeholder entry first
                                        for (int i = -1; i < arrResult.length(); i++) {
                                            if (i == -1) {
                                                Subject subjectObj = new Subject();
                                                subjectObj.setId("");
                                                subjectObj.setName("Select");
                                                subjects.add(subjectObj);
                                            } else {
                                                JSONObject object = arrResult.getJSONObject(i);
                                                Subject subjectObj = new Subject();
                                                subjectObj.setId(object.getString("ID"));
                                                subjectObj.setName(object.getString("NAME"));
                                                subjects.add(subjectObj);
                                            }
                                        }
                                        Spinner spinnerSubject = findViewById(R.id.spinnerSubject);
                                        // ArrayAdapter labels each row with the Subject's
                                        // toString.
                                        ArrayAdapter<Subject> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, subjects);
                                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerSubject.setAdapter(arrayAdapter);
                                        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Only the name is kept, not the ID; choosing the
                                                // placeholder stores Select, which the submit check
                                                // rejects like an empty name.
                                                Subject subject = (Subject) parent.getSelectedItem();
                                                selectedSubjectName = subject.getName();
                                                Log.d(TAG, "onItemSelected: selectedSubjectId = " + selectedSubjectName);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });
                                    } else {
                                        Comm.toastShort(context, "Empty server response");
                                    }
                                } else {
                                    Log.e(TAG, "onResponse: getSubjects -> " + message);
                                    Comm.toastShort(context, message);
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "onResponse: getSubjects -> " + e.getMessage());
                                Comm.toastShort(context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            // Network or conversion failures hide the progress bar and toast the
                            // throwable's message.
                            showProgressSubject(false);
                            Log.e(TAG, "onFailure: getSubjects -> " + t.getMessage());
                            Comm.toastShort(context, t.getMessage());
                        }
                    });
        } else
            Comm.dialogNoConnection(context);
    }

    private void showProgressSubject(boolean show) {
        ProgressBar progressBarSubject = findViewById(R.id.progressBarSubject);
        if (show)
            progressBarSubject.setVisibility(View.VISIBLE);
        else
            progressBarSubject.setVisibility(View.GONE);
    }

    private void pickImage() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both read and write storage are asked for together; if Comm.hasPermissions reports
        // false, the prompt shows and the chooser is opened later from onRequestPermissionsResult.
        if (Comm.hasPermissions(context, permissions)) {
            Intent intent = new Intent();
            // ACTION_GET_CONTENT with an image type lets any app that supplies images answer,
            // wrapped in a titled chooser.
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select image"), PICK_IMAGE_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQ_PERMISSION_READWRITE);
        }
    }

    /**
     * Removal only changes local state, because nothing is uploaded until submit.
     */
    private void clearImage() {
        new AlertDialog.Builder(context)
                .setMessage("Do you want to remove this photo?")
                .setPositiveButton("Yes", (dialog, i) -> {
                    imgAttachment.setVisibility(View.GONE);
                    // Emptying the list sends the next submit down the no-upload path, and the
                    // button text returns to attach.
                    images.clear();
                    btnAttachPhoto.setText(getString(R.string.btn_attach_img));
                })
                .setNegativeButton("No", (dialog, i) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_PERMISSION_READWRITE) {
            // Only the first result is checked, which is the read permission given the order used
            // in pickImage.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                // pickImage checks both permissions again before opening the chooser.
                pickImage();
            } else {
                Log.e(TAG, "onRequestPermissionsResult: Permission denied");
                Alerts.toastShort(context, "Permission denied");
            }
        } else {
            // Any other request code is only logged.
            Log.e(TAG, "onRequestPermissionsResult: Permission request was canceled");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // FileUtils resolves the picked content Uri to a file path, which is what
                // Compressor reads.
                String filePath = FileUtils.getFilePathFromURI(context, data.getData(), ".png");
                File imgFile = new File(filePath);
                // The image is bounded to 640 by 480, re-encoded as WEBP at quality 100, and
                // turned back into a Uri that serves both the preview and the later upload.
                Bitmap compressedBitmap = new Compressor(context)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .compressToBitmap(imgFile);
                Uri compressedUri = FileUtils.getUriFromBitmap(context, compressedBitmap);
                imgAttachment.setImageURI(compressedUri);
                imgAttachment.setVisibility(View.VISIBLE);
                btnAttachPhoto.setText(getString(R.string.btn_remove_photo));
                Image imageObj = new Image();
                imageObj.setUri(compressedUri);
                // The stored Uri points to the compressed copy, which uploadFile resolves to a
                // file again.
                images.add(imageObj);
                Log.d(TAG, "onActivityResult: images.size() = " + images.size());
            } catch (IOException ex) {
                // On failure nothing is added, so the button stays in attach mode.
                Log.e(TAG, "onActivityResult: " + ex.toString());
                Alerts.toastError(context);
            }
        }
    }

    /**
     * Sends every image plus counts and ids as one multipart request, and on a 200 reply takes the
     * file name from the first entry of the data array and continues with saveNewPost; each
     * failure path hides the progress view and shows a dialog or toast.
     */
    private void uploadFile() {
        showProgress(true);
        // Form fields go as text/plain parts; total_videos is always 0 and total_images equals the
        // number of image parts added below.
        RequestBody totalVideos = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
        RequestBody totalImages = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(images.size()));
        RequestBody mpid = RequestBody.create(MediaType.parse("text/plain"), "com.nortezo");
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Comm.userId(context));
        RequestBody destination = RequestBody.create(MediaType.parse("text/plain"), "/nortezo/UserDocuments/");

        Map<String, RequestBody> params = new HashMap<>();
        params.put("total_videos", totalVideos);
        params.put("total_images", totalImages);
        params.put("mpid", mpid);
        params.put("uid", uid);
        params.put("destination", destination);
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(FileUtils.getFilePathFromURI(context, images.get(i).getUri(), ".png"));
                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
                // The key closes the quoted part name and appends a filename, so a header written
                // as name="key" reads name="image1"; filename="MyImage1.png" for the first image,
                // numbering from 1.
                params.put("image" + (i + 1) + "\"; filename=\"MyImage" + (i + 1) + ".png\"", image);
            }
        }

        Log.d(TAG, "uploadFile: params = " + params.toString());

        // A dedicated Retrofit client targets the upload host with lenient Gson, though this call
        // returns a raw ResponseBody.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_UPLOAD_FILE)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        PostDataService service = retrofit.create(PostDataService.class);
        Call<ResponseBody> call = service.uploadFile(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // string() reads the whole body once and may throw IOException, handled by
                        // the outer catch.
                        String json = response.body().string();
                        Log.d(TAG, "onResponse: uploadFile -> json = " + json);

                        try {
                            JSONObject mainObject = new JSONObject(json);
                            // The upload reply has its own code helper and is compared as an int,
                            // not as SUCCESS_CODE.
                            int responseCode = NetworkUtil.responseCodeFileUpload(mainObject);
                            if (responseCode == 200) {
                                // The key looked up is data in lower case.
                                JSONArray dataArray = mainObject.getJSONArray("Data".toLowerCase());
                                //Getting first element
                                if (dataArray.length() > 0) {
                                    String data = dataArray.getJSONObject(0).toString();
                                    ResponseFile responseFile = new Gson().fromJson(data, ResponseFile.class);
                                    uploadedFileName = responseFile.getFile();
                                    // The progress view is left showing; saveNewPost shows it
                                    // again and onPostExecute hides it.
                                    saveNewPost();
                                } else {
                                    showProgress(false);
                                    Log.e(TAG, "onResponse: dataArray.length() = " + dataArray.length());
                                    Alerts.toastError(context);
                                }
                            } else {
                                showProgress(false);
                                Log.e(TAG, "onResponse: responseCode = " + responseCode);
                                Alerts.toastError(context);
                            }
                        } catch (JSONException ex) {
                            showProgress(false);
                            Log.e(TAG, "onResponse: uploadFile -> " + ex.getMessage());
                            Comm.dialog(context, ex.getMessage());
                        }
                    } catch (IOException ex) {
                        showProgress(false);
                        Log.e(TAG, "onResponse: uploadFile -> " + ex.getMessage());
                        Comm.dialog(context, ex.getMessage());
                    }
                } else {
                    showProgress(false);
                    Log.e(TAG, "onResponse: uploadFile -> response.body is null");
                    Comm.dialog(context, "Response body is null");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "onFailure: uploadFile -> " + t.getMessage());
                Comm.dialog(context, t.getMessage());
            }
        });
    }

    /**
     * Builds the insert request for the Interaction table and starts InsertOrUpdateTask; the reply
     * comes back in onPostExecute.
     */
    private void saveNewPost() {
        showProgress(true);
        try {
            Parser parser = new Parser();
            // convertStringToJSON receives alternating names and values after the leading empty
            // string; the columns send an empty InteractionID with AutoGeneratePrimaryColumnValue
            // 1, the literal NOWDateTime for both dates, InteractionType 0 and empty quiz fields,
            // and the last column has no trailing separator.
            String tableName = "Interaction";
            // Columns are joined as Name^value and separated by $, for example
            // "InteractionSubject^Maths$InteractionDetails^Hello$". A $ in a value would split the
            // string, so the description drops it when read; a ^ stays part of its value.
            String json = parser.convertStringToJSON(
                    "", "TableName", tableName, "PrimaryColumnName", "InteractionID", "InsertOrUpdate", "Insert", "ColumnNameVaues",
                    "InteractionID" + "^$" + "InteractionSubject" + "^" + selectedSubjectName + "$"
                            + "InteractionDetails" + "^" + description + "$"
                            + "StudentID" + "^" + Storage.userId(context) + "$"
                            + "TeacherID" + "^" + "$"
                            + "CreatedDate" + "^" + "NOWDateTime" + "$"
                            + "UpdatedDate" + "^" + "NOWDateTime" + "$"
                            + "LocationX" + "^" + "$"
                            + "LocationY" + "^" + "$"
                            + "InteractionFile" + "^" + uploadedFileName + "$"
                            + "InteractionType" + "^" + 0 + "$"
                            + "QUESTION" + "^" + "$"
                            + "ANSA" + "^" + "$"
                            + "ANSB" + "^" + "$"
                            + "ANSC" + "^" + "$"
                            + "ANSD" + "^" + "$"
                            + "ANSWER" + "^" + "$"
                            + "Solution" + "^" + "$"
                            + "SolutionFile" + "^",
                    "ColumnNameSeperator", "$",
                    "ColumnValueSeperator", "^",
                    "AutoGeneratePrimaryColumnValue", "1"
            );
            // The callback is set before execute; the task runs with credentials from Storage,
            // while the subject request used Comm.
            InsertOrUpdateTask task = new InsertOrUpdateTask();
            task.apiResponse = this;
            task.execute(Storage.userId(context), Storage.password(context), json);
        } catch (JSONException e) {
            Log.e(TAG, "saveNewPost: " + e.getMessage());
            Alerts.toastShort(context, e.getMessage());
        }
    }

    /**
     * Swaps the submit button for the progress indicator, so submit cannot be pressed again while
     * a request runs.
     */
    private void showProgress(boolean show) {
        if (show) {
            layoutParent.clearFocus();
            btnSubmit.setVisibility(View.GONE);
            findViewById(R.id.aviProgressBar).setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            findViewById(R.id.aviProgressBar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostExecute(String response) {
        // Hiding progress first restores the submit button on every outcome.
        showProgress(false);
        Log.d(TAG, "onPostExecute: result = " + response);
        if (NetworkUtil.isValidResponse(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responseCode = NetworkUtil.responseCode(jsonObject);
                String responseMessage = NetworkUtil.responseMessage(jsonObject);
                if (responseCode.equals(SUCCESS_CODE)) {
                    Alerts.toastShort(context, "Submitted Successfully");
                    // On success the data-changed flag is set in Prefs before the screen closes;
                    // any other code shows the server message and keeps the form for another try.
                    new Prefs(context).setDataChanged(true);
                    Comm.finishAfterTransition(this);
                } else {
                    Alerts.toastShort(context, responseMessage);
                }
            } catch (Exception e) {
                // Any exception while parsing the reply shows its message and keeps the form.
                Log.e(TAG, "onPostExecute: " + e.getMessage());
                Alerts.toastShort(context, e.getMessage());
            }
        } else {
            Log.e(TAG, "onPostExecute: Invalid server response");
            Alerts.toastShort(context, "Invalid server response");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow takes the same exit as the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back closes through Comm.finishAfterTransition, the same call used after a successful
        // save.
        Comm.finishAfterTransition(this);
    }
}
