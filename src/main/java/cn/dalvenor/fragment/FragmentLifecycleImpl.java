package cn.dalvenor.fragment;

import android.support.v4.app.FragmentManager;

/**
 * Fragment lifecycle callback registered for each BaseActivity; BaseFragment sets itself up, so
 * nothing is overridden here.
 */
public class FragmentLifecycleImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
