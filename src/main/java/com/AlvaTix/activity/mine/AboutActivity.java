package com.AlvaTix.activity.mine;

import android.support.v7.app.AppCompatActivity;

/**
 * The "关于" (about) screen that the Mine menu entry "6" starts. It shows nothing yet.
 */
public class AboutActivity extends AppCompatActivity {
}
