/*
 * Shows one student's details in three swipeable tabs and offers role-dependent shortcuts from a
 * floating button. onCreate copies the id, name, sex, image URL, age and a job string from the
 * intent extras, and the shortcuts later forward these to the screens they open. Each of the three
 * fragments gets the student id through its own arguments Bundle, and they are handed with the
 * titles to MyViewPagerAdapter. Tapping the button builds a bottom sheet whose layout depends on
 * whether the job is 园医. Every entry in the sheet routes back to onClick, where the handled
 * entries dismiss the sheet first and, except the close icons, start an activity.
 */
package com.AlvaTix.activity.sudent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import com.AlvaTix.R;
import com.AlvaTix.adapter.MyViewPagerAdapter;
import com.AlvaTix.fragment.GrowRecord2Fragment;
import com.AlvaTix.fragment.InfantDataFragment;
import com.AlvaTix.fragment.TalkToFatherFragment;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生中心（幼儿详情）
 */
public class StudentDetailsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Created anew on each button tap and kept here so the entry handlers can dismiss it; those
     * handlers run only from views inside a sheet that has been shown.
     */
    private BottomSheetDialog mBottomInterPasswordDialog;
    private MyViewPagerAdapter viewPagerAdapter;
    private FloatingActionButton mFab_task_work;
    private ViewPager viewPager;
    /**
     * Tab titles in pager order; the fragments below are added in the same order.
     */
    private String[] titles = {"幼儿资料","成长档案","家园沟通"};
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    /**
     * The defaults are empty strings, but onCreate overwrites each with getStringExtra, which
     * yields null for an absent extra.
     */
    private String studentId,studentName="",studentSex="",studentUrl="",studentAge="",studentJob="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        studentId = getIntent().getStringExtra("id");
        Log.e("----------------", "--------------studentId" + studentId);
        studentName = getIntent().getStringExtra("name");
        studentSex = getIntent().getStringExtra("sex");
        studentUrl = getIntent().getStringExtra("imgUrl");
        studentAge = getIntent().getStringExtra("age");
        studentJob = getIntent().getStringExtra("job");
        tabLayout = (TabLayout) findViewById(R.id.tab_layou);
        mFab_task_work = (FloatingActionButton) findViewById(R.id.fab_task_work);
        mFab_task_work.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The limit of 4 exceeds the three pages, so once created, every fragment stays loaded
        // instead of being torn down when it is off screen.
        viewPager.setOffscreenPageLimit(4);
        findViewById(R.id.asd_back).setOnClickListener(v -> {
            onBackPressed();
        });
        /**
         * 动态添加tab
         */
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // onTabSelected moves the pager to the tapped tab's position.
        tabLayout.setOnTabSelectedListener(this);



        InfantDataFragment dataFragment = new InfantDataFragment();
        GrowRecord2Fragment growRecordFragment = new GrowRecord2Fragment();
        TalkToFatherFragment talkToFatherFragment = new TalkToFatherFragment();
        // Each fragment gets its own Bundle, all under the key "studentId".
        Bundle bundles1 = new Bundle();
        bundles1.putString("studentId", studentId);
        talkToFatherFragment.setArguments(bundles1);
        Bundle bundle = new Bundle();
        bundle.putString("studentId", studentId);
        dataFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("studentId", studentId);
        growRecordFragment.setArguments(bundle2);
        // Adding in this order keeps data, growth record and communication aligned with the titles
        // array.
        fragments.add(dataFragment);
        fragments.add(growRecordFragment);
        fragments.add(talkToFatherFragment);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter and keeps tab and page selection
        // in step, so the tabs added above are replaced.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        Intent intent4;
        switch (v.getId()) {
            case R.id.fab_task_work:
                mBottomInterPasswordDialog = new BottomSheetDialog(this);
                Display defaultDisplay = StudentDetailsActivity.this.getWindowManager().getDefaultDisplay();
                // The sheet height is two fifths of the display height using integer division,
                // e.g. 1920 px gives 1920 / 5 * 2 = 768 px.
                int screenHeight = defaultDisplay.getHeight();

                // Only the exact string 园医 selects the doctor layout; any other job, including a
                // null extra, gets the teacher layout with its own view ids.
                if("园医".equals(studentJob)){

                    // Zero in and out durations show and hide the sheet without a timed slide.
                    mBottomInterPasswordDialog.contentView(R.layout.student_detail_fl_item_doctor)
                            //设置dialog高度
                            .heightParam(screenHeight / 5 * 2)
                            //设置进入屏幕的动画时长
                            .inDuration(0)
                            //设置出去屏幕的动画时长
                            .outDuration(0)
                            .outInterpolator(new AnticipateInterpolator())
                            .cancelable(true)
                            .show();

                    // Listeners are attached after show(), once the content view is in the dialog
                    // window; each doctor id here has a matching case in this method.
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_doctor_item1).setOnClickListener(this);//家园沟通
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_doctor_item2).setOnClickListener(this);//回访小结
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_doctor_item3).setOnClickListener(this);//晨/午检
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_doctor_item4).setOnClickListener(this);//用药委托
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_doctor_item5).setOnClickListener(this);//园医关怀
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.iv_student_detail_doctor_close).setOnClickListener(this);
                }else {
                    mBottomInterPasswordDialog.contentView(R.layout.student_detail_fl_item)
                            //设置dialog高度
                            .heightParam(screenHeight / 5 * 2)
                            //设置进入屏幕的动画时长
                            .inDuration(0)
                            //设置出去屏幕的动画时长
                            .outDuration(0)
                            .outInterpolator(new AnticipateInterpolator())
                            .cancelable(true)
                            .show();


                    // Teacher-layout counterparts of the doctor entries; only the doctor sheet
                    // offers inspection, medication and care entries.
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_item1).setOnClickListener(this);//家园沟通
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_item2).setOnClickListener(this);//回访小结
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_item3).setOnClickListener(this);
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.ll_student_detail_item4).setOnClickListener(this);//成长档案
                    mBottomInterPasswordDialog.getWindow().findViewById(R.id.iv_student_detail_close).setOnClickListener(this);
                }


                break;
            /**
             * 老师
             */
            case R.id.ll_student_detail_item1:
                // CommunicateActivity receives the image under "img", while CallFeedbackActivity
                // and GrowthFileActivity receive it under "imgUrl".
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, CommunicateActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                intent4.putExtra("age",studentAge);
                intent4.putExtra("img",studentUrl);
                startActivity(intent4);
                break;
            // The close icons only dismiss the sheet.
            case R.id.iv_student_detail_close:
                mBottomInterPasswordDialog.dismiss();
                break;
            case R.id.ll_student_detail_item2:
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, CallFeedbackActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                intent4.putExtra("imgUrl",studentUrl);
                intent4.putExtra("age", studentAge);
                startActivity(intent4);
                break;
            case R.id.ll_student_detail_item4:
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, GrowthFileActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                intent4.putExtra("imgUrl",studentUrl);
                intent4.putExtra("age", studentAge);
                startActivity(intent4);

                break;
            /**
             * 园医
             */
            case R.id.ll_student_detail_doctor_item1:
                // Same target and extras as the teacher's 家园沟通 entry.
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, CommunicateActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                intent4.putExtra("age",studentAge);
                intent4.putExtra("img",studentUrl);
                startActivity(intent4);
                break;
            case R.id.iv_student_detail_doctor_close:
                mBottomInterPasswordDialog.dismiss();
                break;
            // Same target and extras as the teacher's 回访小结 entry.
            case R.id.ll_student_detail_doctor_item2:
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, CallFeedbackActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                intent4.putExtra("imgUrl",studentUrl);
                intent4.putExtra("age", studentAge);
                startActivity(intent4);
                break;
            case R.id.ll_student_detail_doctor_item3:
                mBottomInterPasswordDialog.dismiss();
                // Only id and name are forwarded to the inspection and medication screens.
                intent4 = new Intent(this, MorningInspectionActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);

                startActivity(intent4);

                break;
            case R.id.ll_student_detail_doctor_item4:
                //用药委托
                mBottomInterPasswordDialog.dismiss();
                intent4 = new Intent(this, DrugEntrustmentActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                startActivity(intent4);
                break;
            case R.id.ll_student_detail_doctor_item5:
                //园医关怀
                mBottomInterPasswordDialog.dismiss();
                // InjuryConcernActivity gets sex in addition to id and name, but no age or image.
                intent4 = new Intent(this, InjuryConcernActivity.class);
                intent4.putExtra("id", studentId);
                intent4.putExtra("name",studentName);
                intent4.putExtra("sex", studentSex);
                startActivity(intent4);
                break;
        }
    }
}
