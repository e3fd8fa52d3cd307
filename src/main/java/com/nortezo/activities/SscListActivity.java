/*
 * Bare screen that only inflates the activity_ssc_list layout and adds no behaviour.
 */
package com.nortezo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortezo.R;

public class SscListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssc_list);
    }
}
