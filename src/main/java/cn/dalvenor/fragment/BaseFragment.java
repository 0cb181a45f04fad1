/*
 * Base fragment for screens inside a BaseActivity: onAttach keeps the host activity, onCreateView
 * inflates the id from setContentView without attaching it to the container, and onViewCreated
 * passes the finished view to onProcessor.
 */
package cn.dalvenor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalvenor.activity.BaseActivity;

/**
 * Same setup order as BaseActivity: the layout from setContentView is inflated, then onProcessor
 * runs on it.
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity mContext;

    @LayoutRes
    public abstract int setContentView();

    /**
     * Empty by default. Subclasses override it to find views and wire listeners, and it runs from
     * onViewCreated once the view exists.
     */
    public void onProcessor(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onProcessor(view, savedInstanceState);
    }

    public <T extends View> T findView(View view, @IdRes int id) {
        return view.findViewById(id);
    }
}
