/*
 * Shows the activity_wbcs_list layout and nothing more; it reads no extras and sets no listeners
 * or window flags.
 */
package com.nortezo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortezo.R;

public class WbcsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wbcs_list);
    }
}
