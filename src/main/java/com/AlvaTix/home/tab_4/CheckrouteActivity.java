/*
 * Only inflates the checkroute layout; it extends AppCompatActivity directly and wires no views or
 * actions.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.R;

public class CheckrouteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkroute);
    }
}
