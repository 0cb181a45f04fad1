/*
 * Contract for an activity to supply its layout resource and a setup step.
 */
package cn.dalvenor.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

public interface ActivityLifecycleProcessor {

    @LayoutRes
    int setContentView();

    void onProcessor(Bundle savedInstanceState);
}
