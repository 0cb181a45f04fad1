/*
 * Screen that only inflates the audit notice layout; it reads no intent extras and loads no data.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.R;

public class AuditNoticeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_notice);
    }
}
