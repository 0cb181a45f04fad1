/*
 * Hosts five bottom tabs in one FrameLayout, creating each tab fragment the first time it is
 * chosen and afterwards only showing and hiding it. On start it binds views and registers with
 * EventBus, so that a FinishMainActivityEvent can close the screen. It also stores an upload token
 * and domain link in shared preferences and asks for notification counts. If a count is positive,
 * a NotificationDialog offers to open NotifyListActivity, and either button calls geCount before
 * the dialog is dismissed. onDestroy removes the EventBus registration made in onProcessor.
 */
package com.AlvaTix.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.response.NotifyCountBean;
import com.AlvaTix.bean.response.QNToken;
import com.AlvaTix.dialog.NotificationDialog;
import com.AlvaTix.event.FinishMainActivityEvent;
import com.AlvaTix.home.tab_1.TaskFragment;
import com.AlvaTix.home.tab_2.DynamicFragment;
import com.AlvaTix.home.tab_3.PerformanceFragment;
import com.AlvaTix.home.tab_4.ManageFragment;
import com.AlvaTix.home.tab_5.MineFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.utils.SPUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.tabContent)
    RadioGroup tabContent;
    private FragmentManager mFragmentManager;
    /**
     * Tab currently shown; switchMenu hides it when another tab is chosen and returns early when
     * asked for it again.
     */
    private Fragment mCurrentFragment;
    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        ButterKnife.bind(this);
        //注册eventBus
        EventBus.getDefault().register(this);
        // Binding must come before initData, because initTabs uses tabContent and rb1.
        initData();
        qnToken();
        getNotifyCount();

    }

    @Override
    protected void onDestroy() {
        //反注册eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int setContentView() {
        return R.layout.activity_main;
    }

    /**
     * Returns the root container looked up by id.
     */
    public View containerView() {
        return findViewById(R.id.container);
    }

    public void initData() {
        initTabs();
    }


    /**
     * 初始化底部tab
     */
    private void initTabs() {
        mFragmentManager = getSupportFragmentManager();

        // Each radio id maps to the simple class name of its fragment, and that name also serves
        // as the fragment's tag.
        tabContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        switchMenu(TaskFragment.class.getSimpleName());
                        break;
                    case R.id.rb_2:
                        switchMenu(DynamicFragment.class.getSimpleName());
                        break;
                    case R.id.rb_3:
                        switchMenu(PerformanceFragment.class.getSimpleName());
                        break;
                    case R.id.rb_4:
                        switchMenu(ManageFragment.class.getSimpleName());
                        break;
                    case R.id.rb_5:
                        switchMenu(MineFragment.class.getSimpleName());
                        break;
                }
            }
        });
        // Set after the listener is attached, so a change of check here goes through switchMenu.
        rb1.setChecked(true);
    }


    /**
     * 切换底部菜单
     */
    private void switchMenu(String tag) {
        //在 mFragmentManager 中找到 tag 为 tag 的 fragment
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);

        // A tab that was added before is only shown again, which keeps its state.
        if (fragment != null) {
            if (fragment == mCurrentFragment) {
                return;
            }
            //mFragmentManager 开启事务
            mFragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss(); //允许丢失状态提交
        } else {
            //if 用于判断新建的 fragment 是否为主界面中的五个界面中的一个。
            if (tag.equals(TaskFragment.class.getSimpleName())) {
                // Only the five tags passed by the tab listener reach this chain.
                fragment = new TaskFragment();
            } else if (tag.equals(DynamicFragment.class.getSimpleName())) {
                fragment = new DynamicFragment();
            } else if (tag.equals(PerformanceFragment.class.getSimpleName())) {
                fragment = new PerformanceFragment();
            } else if (tag.equals(ManageFragment.class.getSimpleName())) {
                fragment = new ManageFragment();
            } else if (tag.equals(MineFragment.class.getSimpleName())) {
                fragment = new MineFragment();
            }
            // Added under its tag so that findFragmentByTag finds it on the next switch; tabs are
            // added but never removed.
            mFragmentManager.beginTransaction()
                    .add(R.id.flContent, fragment, tag)
                    .commitAllowingStateLoss();
        }
        // The old tab is hidden in its own transaction. For example, going from Task to Mine the
        // first time adds Mine, then hides Task, then makes Mine current. commitAllowingStateLoss
        // does not throw if the activity state is already saved.
        if (mCurrentFragment != null)
            mFragmentManager.beginTransaction()
                    .hide(mCurrentFragment)
                    .commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }


    /**
     * Delivered on the main thread, where finish closes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishMainActivityEvent event) {
        //事件总线相应页面关闭
        finish();
    }

    //初始化时候请求用户七牛云的一些信息
    private void qnToken() {
        // Posts an empty body. On success it saves the upload token as "qn_token" and the domain
        // link as "qn_path" in the "qn_sp" preference file.
        new HttpRequster(MainActivity.this, EduApplication.getContext())
                .post(Constant.URL.QN_TOKEN, "", new HttpCallback<QNToken>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String result) {
                        QNToken bean = new Gson().fromJson(result, QNToken.class);
                        String token = bean.getData().getUptoken();
                        String path = bean.getData().getQn_domain_link();
                        //七牛token就存在了本地了，可以直接作为参数传入七牛
                        SPUtil.putStringValue("qn_sp", "qn_token", token);
                        SPUtil.putStringValue("qn_sp", "qn_path", path);
                    }

                    @Override
                    public void onSuccessTrue(QNToken result) {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

    private void getNotifyCount() {
        LogUtil.e("--------------","-------------main");
        // Posts the body "1" to NITIFY_STATE; the dialog work runs on the UI thread only when the
        // response holds data.
        new HttpRequster(MainActivity.this, EduApplication.getContext())
                .post(Constant.URL.NITIFY_STATE, "1", new HttpCallback<NotifyCountBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String result) {
                        Logger.json(result);
                        NotifyCountBean bean = new Gson().fromJson(result, NotifyCountBean.class);
                        if (bean.getData() != null)
                            runOnUiThread(() -> {
                                // One dialog serves every entry. Each entry with a positive count
                                // calls show and replaces the listener, so several positive
                                // entries still produce one dialog.
                                NotificationDialog dialog = new NotificationDialog(MainActivity.this);

                                List<NotifyCountBean.DataEntity> data = bean.getData();
                                LogUtil.e("-----", "-----dddddddddd" + data.size());

                                for (int i = 0; i < data.size(); i++) {
                                    int noticeNewCount = data.get(i).getNoticeNewCount();
                                    LogUtil.e("-----", "-----countcount" + noticeNewCount);
                                    if (noticeNewCount > 0) {
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                        dialog.setmNotificationDialogClickListener(new NotificationDialog.NotificationDialogClickListener() {
                                            @Override
                                            public void clickLook() {
                                                // In both buttons, geCount is called before
                                                // navigating or dismissing.
                                                geCount();
                                                Intent intent = new Intent(MainActivity.this, NotifyListActivity.class);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void cancanLook() {
                                                geCount();
                                                dialog.dismiss();

                                            }
                                        });
                                    } else {
                                        // For an entry with a zero count, a key listener is set
                                        // that dismisses the dialog on the search key and consumes
                                        // that key. It returns false for other keys, so they are
                                        // handled normally.
                                        LogUtil.e("-----", "-----countcountaaaaaooooooooooooooooo" + noticeNewCount);
                                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                                                    LogUtil.e("-----", "-----fffffffffffffffffffff" + noticeNewCount);
                                                    dialog.dismiss();
                                                    return true;
                                                } else {
                                                    return false;
                                                }

                                            }
                                        });

                                    }
                                }
                            });
                    }

                    @Override
                    public void onSuccessTrue(NotifyCountBean result) {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }
    /**
     * Posts "{}" to SETNEWCONFIRM and logs the parsed response.
     */
    final void geCount() {
        LogUtil.e("--------------","-------------main");
        new HttpRequster(MainActivity.this, EduApplication.getContext())
                .post(Constant.URL.SETNEWCONFIRM, "{}", new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String result) {
                        Logger.json(result);
                        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                        if (bean.getCode()!=20001){
                            runOnUiThread(() -> {

                            });
                        }
                    }
                    @Override
                    public void onSuccessTrue(BaseBean result) {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

}
