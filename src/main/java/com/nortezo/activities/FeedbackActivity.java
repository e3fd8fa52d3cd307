/*
 * Collects a subject and a message and hands them to an email app through a mailto intent. init
 * sets up the toolbar and prefills the name and email fields from the user stored in Prefs. The
 * submit button runs validateInputs, which calls proceedToSave only when both the subject and the
 * message are non-empty. The mail body adds the stored name, the contact number and device details
 * after the typed message.
 */
package com.nortezo.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortezo.R;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

public class FeedbackActivity extends AppCompatActivity {


    private Toolbar toolbar;
    private EditText fieldName,fieldEmail,fieldSubject,fieldMessage;
    private FrameLayout btnSubmit;
    private String name,email,mobile,subject,message;
    private ConstraintLayout layoutFeedback;
    private RelativeLayout layoutParent;
    private Prefs prefs;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_feedback);
        init();
        clickEvents();

    }

    private void init() {
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Feedback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        fieldName=findViewById(R.id.fieldName);
        fieldEmail=findViewById(R.id.fieldEmail);
        fieldSubject=findViewById(R.id.fieldSubject);
        fieldMessage=findViewById(R.id.fieldMessage);
        btnSubmit=findViewById(R.id.btnSubmit);

        prefs=new Prefs(this);
        // name, email and mobile are read once here, so the mail body uses these stored values
        // even if the prefilled name or email fields are edited.
        user=prefs.getUserDetails();
        name=user.getName();
        email=user.getEmail();
        mobile=user.getContactNumber();

        fieldName.setText(name);
        fieldEmail.setText(email);

    }

    private void clickEvents() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInputs();
            }
        });
    }

    private void validateInputs() {
        subject=fieldSubject.getText().toString();
        message=fieldMessage.getText().toString();


        // When both fields are empty only the subject gets an error; the message error appears on
        // a later press, once a subject has been entered.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message) ){

            if(subject.isEmpty()) { fieldSubject.requestFocus(); fieldSubject.setError("Subject required"); }
            else if (message.isEmpty()) { fieldMessage.requestFocus(); fieldMessage.setError("Message required"); }
        }
        else{
            proceedToSave();
        }
    }

    private void proceedToSave() {

        try {
            String message = this.message;
            String subject = this.subject;
            String version = Build.MODEL;
            String brand = Build.MANUFACTURER;
            String release = Build.VERSION.RELEASE;

            // ACTION_VIEW with a mailto URI opens whatever app handles that scheme; if none is
            // installed, startActivity throws ActivityNotFoundException and its message is shown
            // as a toast.
            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Example: the message Hello gives Hello, three line breaks, then name, mobile,
            // Build.MODEL, Build.MANUFACTURER and the Android release, one per line.
            emailIntent.putExtra(Intent.EXTRA_TEXT, message +
                    "\n\n\n"+name+"\n"+mobile + "\n" + version+"\n"+brand+"\n"+release);
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar up arrow closes this screen instead of going to a parent activity.
            case android.R.id.home: finish(); return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
