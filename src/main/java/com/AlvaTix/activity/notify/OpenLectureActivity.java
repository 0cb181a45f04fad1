/*
 * Shows the open lecture layout and adds no further behaviour or data loading.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.R;

public class OpenLectureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_lecture);
    }
}
