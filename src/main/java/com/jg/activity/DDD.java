/*
 * Shows the activity_ddd layout and nothing else; it has no state and no listeners.
 */
package com.jg.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jg.R;

public class DDD extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddd);
    }
}
