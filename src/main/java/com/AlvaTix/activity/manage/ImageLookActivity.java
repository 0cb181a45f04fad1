/*
 * Plain AppCompatActivity that only sets the activity_image_look layout in onCreate, without the
 * base activity.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.R;

public class ImageLookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
    }
}
