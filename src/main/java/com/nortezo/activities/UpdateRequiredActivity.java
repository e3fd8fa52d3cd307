/*
 * Tells the user an app update is required and offers two actions: update opens an external page
 * through ACTION_VIEW, and close leaves. Both public methods take a View, matching the signature
 * of layout click handlers. Every exit path, back included, goes through
 * Comm.finishAfterTransition.
 */
package com.nortezo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortezo.R;
import com.nortezo.comms.Comm;

public class UpdateRequiredActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_required);
    }

    public void close(View v){
        close();
    }

    public void update(View v){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://app-link.example/update"));
        startActivity(intent);
        close();
    }

    private void close(){
        Comm.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
