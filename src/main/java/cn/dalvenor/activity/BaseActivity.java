/*
 * Base activity that sets the layout from setContentView() in onCreate, then runs onProcessor,
 * which colors the status bar and wraps the decor view in a StateLayoutManager with a
 * network-error view. Loading, error and back handling all use that manager, so a subclass that
 * overrides onProcessor must call super, or onBackPressed and showNetError find a null manager.
 */
package cn.dalvenor.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.dalvenor.R;
import cn.dalvenor.util.StatusBarUtil;
import cn.dalvenor.view.StateLayoutManager;

public abstract class BaseActivity extends AppCompatActivity{

    private StateLayoutManager stateLayoutManager;

    public <T extends View> T findView(@IdRes int id) {
        return super.findViewById(id);
    }

    public abstract int setContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentView());
        onProcessor(savedInstanceState);
    }

    public void onProcessor(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.main_color);
        initStateLayout();
    }

    private void initStateLayout() {
        stateLayoutManager = StateLayoutManager.newBuilder(this).netWorkErrorView(R.layout.state_network_error).build();
        stateLayoutManager.setContentView(getWindow().getDecorView());
        stateLayoutManager.showContent();
    }

    public StateLayoutManager getStateLayoutManager() {
        return stateLayoutManager;
    }

    public void showLoading() {

    }

    public void dismissLoading() {
        // Posted to the UI thread so it can be called from background callbacks.
        runOnUiThread(() -> stateLayoutManager.dismissLoading());
    }

    public void showNetError() {
        stateLayoutManager.showNetWorkError();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves any state view for the content; only from the content does it close
        // the activity.
        if (stateLayoutManager.isStateLayout()) {
            stateLayoutManager.showContent();
        } else {
            super.onBackPressed();
        }
    }
}
