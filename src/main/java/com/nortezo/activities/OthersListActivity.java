/*
 * Inflates the others list layout when created and adds no logic beyond the default activity
 * lifecycle.
 */
package com.nortezo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortezo.R;

public class OthersListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_list);
    }

}
