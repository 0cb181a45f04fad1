/*
 * Registered as activity lifecycle callbacks, it tracks each created BaseActivity, gives it an
 * edge-to-edge window with dark status-bar text, and attaches a new FragmentLifecycleImpl to that
 * activity's fragment manager. The callbacks map lets onActivityDestroyed unregister the same
 * instance that was registered for that activity. The fragmentLifecycle and manager fields point
 * only at the most recently created activity's pair and are cleared when that activity is
 * destroyed. Activities that are not BaseActivity are ignored on both create and destroy.
 */
package cn.dalvenor.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.dalvenor.fragment.FragmentLifecycleImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Created BaseActivity instances not yet destroyed; clearActvity empties this without
     * unregistering any fragment callbacks.
     */
    private final Set<Activity> activities = new HashSet<>();
    /**
     * Keyed by activity, so destruction still finds its own callback after a later activity has
     * overwritten fragmentLifecycle.
     */
    private final Map<Activity, FragmentLifecycleImpl> callbacks = new HashMap<>();
    private FragmentLifecycleImpl fragmentLifecycle;
    private FragmentManager manager;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseActivity) {
            activities.add(activity);
            try {
                // Only the window is set up here for a BaseActivity, which sets its own layout
                // and runs onProcessor in onCreate.
                initLayout(activity, savedInstanceState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fragmentLifecycle = new FragmentLifecycleImpl();
            callbacks.put(activity, fragmentLifecycle);
            manager = ((BaseActivity) activity).getSupportFragmentManager();
            manager.registerFragmentLifecycleCallbacks(fragmentLifecycle, false);
        }
    }

    private void initLayout(Activity activity, Bundle savedInstanceState) throws JSONException {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // setSystemUiVisibility replaces every flag, so the light-status-bar step below ORs onto
        // the value read back instead of setting it alone.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加透明栏使windows布局铺满整个屏幕
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is available only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏文字黑色
        }

        if (activity instanceof ActivityLifecycleProcessor && !(activity instanceof BaseActivity)) {
            ActivityLifecycleProcessor processor = (ActivityLifecycleProcessor) activity;
            activity.setContentView(processor.setContentView());
            processor.onProcessor(savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseActivity) {
            activities.remove(activity);
            FragmentManager activityManager = ((BaseActivity) activity).getSupportFragmentManager();
            // remove both drops the map entry and returns the callback to unregister; it returns
            // null for an activity that was never recorded.
            activityManager.unregisterFragmentLifecycleCallbacks(callbacks.remove(activity));
            // Clears the latest-activity fields only when this activity owns them; destroying an
            // older activity leaves them in place.
            if (activityManager == manager) {
                manager = null;
                fragmentLifecycle = null;
            }
        }
    }

    public void clearActvity() {
        activities.clear();
    }

}
