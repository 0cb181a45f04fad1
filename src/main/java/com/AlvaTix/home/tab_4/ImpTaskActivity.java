/*
 * Hosts one of two task-list fragments, chosen by the "type" intent extra. A value of 0 shows
 * ManageStageWorkFragment with the stage-work title; any other value, including the default of 1
 * when the extra is missing, shows InstantTaskFragment with the same-day title. ButterKnife binds
 * the annotated views first, in initView, because the title, the container and the button are all
 * used right after. The floating button opens the add screen that matches the same typeNum.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.InstantTaskFragment;
import com.AlvaTix.home.tab_1.ManageStageWorkFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ImpTaskActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These four fields are set by ImpTaskActivity_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.ll_task_work_title)
    LinearLayout llTaskWorkTitle;
    @BindView(R.id.fab_task_work)
    FloatingActionButton fabTaskWork;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private ViewPager mVp_task_work;
    /**
     * tab的标题
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<Fragment> dataList = new ArrayList<>();

    /**
     * 0 selects stage work; any other value selects same-day tasks. It is read once in initView
     * and reused by onClick.
     */
    private int typeNum = 0;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();

    }

    private void initView() {
        ButterKnife.bind(this);
        // A missing extra yields 1, so the screen falls into the same-day branch.
        typeNum = getIntent().getIntExtra("type",1);
        if (typeNum==0){
            topBar.getTvTitleText().setText("派发的阶段工作");
        }else {
            topBar.getTvTitleText().setText("派发的即日工作");
        }
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is kept and no second one is stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (typeNum==0){
                ManageStageWorkFragment followFragment = new ManageStageWorkFragment();
                fragmentTransaction.add(R.id.frame_layout, followFragment).commit();
            }else {
                InstantTaskFragment instantTaskFragment = new InstantTaskFragment();
                fragmentTransaction.add(R.id.frame_layout, instantTaskFragment).commit();
            }
        }
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        fabTaskWork.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // typeNum 0 opens AddImpTaskActivvity with no extras; otherwise AddInstantTaskActivity is
        // opened with "age" set to 1.
        if (v.getId()==R.id.fab_task_work){
            if (typeNum==0){
                startActivity(new Intent(ImpTaskActivity.this, AddImpTaskActivvity.class));
            }else {
                Intent intent = new Intent(ImpTaskActivity.this, AddInstantTaskActivity.class);
                intent.putExtra("age",1);
                startActivity(intent);

            }


        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_imp_task;
    }


}
