/*
 * Shows the child entries of one top-level menu as a four-column grid and opens a screen when an
 * entry is tapped. onProcessor reads the "position" extra into mPosition, sets the title through
 * initTopBar, and builds the adapter from Constant.MENUS.get(mPosition).getChildren(). The click
 * listener looks up the tapped child by index in that same list and switches on its menu code.
 * Codes listed in the switch start a fixed screen; any other code opens ClassMenuTwoActivity with
 * both indexes so it can find that child again in Constant.MENUS.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.ApprovalActivity;
import com.AlvaTix.activity.manage.DayCleanActivity;
import com.AlvaTix.activity.manage.DrugManagementActivity;
import com.AlvaTix.activity.manage.PaymentRecordActivity;
import com.AlvaTix.activity.manage.PromotionPlanningActivity;
import com.AlvaTix.adapter.ClassMenuRVAdapter;
import com.AlvaTix.home.tab_5.ParentschoolActivity;
import com.AlvaTix.widget.TopBarView;

/**
 * 班级的第二个Activity界面
 * 旨在显示对应的二级界面
 */

public class ClassMenuActivity extends BaseActivity {

    private RecyclerView mRv_class_menu;

    /**
     * Index of the selected entry in Constant.MENUS; it is 0 when the starting intent carries no
     * "position" extra, and every later lookup reuses it.
     */
    private int mPosition;
    /**
     * Shared by every case of the click switch and replaced on each tap, so it only ever holds the
     * most recent navigation intent.
     */
    private Intent mIntent;

    @Override
    public int setContentView() {
        return R.layout.activity_class_menu;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        // The base class's processing runs first, before this screen reads its extras and looks up
        // its views.
        super.onProcessor(savedInstanceState);

        //接收传递过来的Position
        mPosition = getIntent().getIntExtra("position", 0);

        // Must come after mPosition is read, because the title is taken from
        // Constant.MENUS.get(mPosition).
        initTopBar();

        mRv_class_menu = findView(R.id.rv_class_menu);

        // The adapter's items are the children of the selected menu; the click listener indexes
        // into this same list, so the two must stay in the same order.
        ClassMenuRVAdapter adapter = new ClassMenuRVAdapter(this, Constant.MENUS.get(mPosition).getChildren(), R.layout.item_class_menu);
        // Four tiles per row; for example, ten children fill rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRv_class_menu.setLayoutManager(manager);
        mRv_class_menu.setAdapter(adapter);

        // The callback's position is the tile index within the children list, so tapping the third
        // tile gives 2 and reads getChildren().get(2).
        adapter.setOnItemClickListener(position -> {
            //跳转界面

            Log.d("ClassMenuTwo", "onProcessor: -----MenuCode11 = " + Constant.MENUS.get(mPosition).getChildren().get(position).getMenuCode());

            // A Java switch on a String compares with equals, and a null menu code would throw
            // NullPointerException here before any case runs.
            switch (Constant.MENUS.get(mPosition).getChildren().get(position).getMenuCode()) {


                // This code is matched but nothing happens, so the tap neither opens a screen nor
                // falls into the default submenu route.
                case "2000005"://招生宣传

                    break;

                case "2000007"://招生广告
                    mIntent = new Intent(this, AdmissionsAdvertisementActivity.class);
                    startActivity(mIntent);
                    break;



                case "1100109"://课程资料夹
                    mIntent = new Intent(this, MusicAlbumActivity.class);
                    startActivity(mIntent);
                    break;

                case "1100110"://课程内容计划
                    mIntent = new Intent(this, YoungchildActivity.class);
                    startActivity(mIntent);
                    break;


                case "1100114"://基础知识
                    mIntent = new Intent(this, EssentialKnowledgeActivity.class);
                    startActivity(mIntent);
                    break;
                case "8000123"://课前指导
                    mIntent = new Intent(this, PreclassGuidanceActivity.class);
                    startActivity(mIntent);
                    break;
                //班级管理数据库基础知识
                case "1100113":
                    mIntent = new Intent(this, EssentialKnowledgeActivity.class);
                    startActivity(mIntent);
                    break;
                case "1100116"://课程宣传活动

                    // Unlike most cases, this screen gets both the parent and child indexes, so it
                    // can find its own entry in Constant.MENUS.
                    mIntent = new Intent(this, PromotionPlanningActivity.class);
                    mIntent.putExtra("parentPosition", mPosition);
                    mIntent.putExtra("position", position);
                    startActivity(mIntent);
                    break;


                case "1100118"://数据收集
                    mIntent = new Intent(this, CollectMessageActivity.class);
                    startActivity(mIntent);
                    break;

                case "8000200"://国学诵读
                    mIntent = new Intent(this, DatabaseActivity.class);
                    startActivity(mIntent);
                    break;
                case "1100018"://玩具检修计划
                    mIntent = new Intent(this, ThreePatrolActivity.class);
                    startActivity(mIntent);
                    break;
                case "1100014"://日常卫生管理

                    mIntent = new Intent(this, DayCleanActivity.class);
                    startActivity(mIntent);
                    break;
                case "1000048":
                    mIntent = new Intent(this, DrugManagementActivity.class);
                    startActivity(mIntent);
                    break;

                case "1100102"://家长记录

                    mIntent = new Intent(this, PaymentRecordActivity.class);
                    startActivity(mIntent);
                    break;
                case "7000001":


                    mIntent = new Intent(this, FamilyCommitteeActivity.class);
                    startActivity(mIntent);
                    break;

                case "7000002":
                    mIntent = new Intent(this, ParentschoolActivity.class);
                    startActivity(mIntent);
                    break;
                case "7000006":
                    mIntent = new Intent(this, ParentalCommunicationActivity.class);
                    startActivity(mIntent);
                    break;
                case "7000007":
                    mIntent = new Intent(this, ComplaintProposalsActivity.class);
                    startActivity(mIntent);
                    break;
                case "7000004":
                    mIntent = new Intent(this, CateringSurveyActivity.class);
                    startActivity(mIntent);
                    break;

                case "1000038":
                    mIntent = new Intent(this, PersonnelManagementActivity.class);
                    startActivity(mIntent);
                    break;
                case "8000001":
                    mIntent = new Intent(this, PlanSummaryActivity.class);
                    startActivity(mIntent);
                    break;
                case "1100127":
                    mIntent = new Intent(this, ApprovalActivity.class);
                    startActivity(mIntent);
                    break;

                case "1000006":
                    mIntent = new Intent(this, SupervisoryTemplateActivity.class);
                    startActivity(mIntent);
                    break;
                case "1000007":
                    mIntent = new Intent(this, SupervisoryProgressActivity.class);
                    startActivity(mIntent);
                    break;
                case "1000008":
                    mIntent = new Intent(this, SupervisoryLibraryActivity.class);
                    startActivity(mIntent);
                    break;
                case "1000009":
                    mIntent = new Intent(this, SupervisoryFileActivity.class);
                    startActivity(mIntent);
                    break;


                // Any code not listed above is treated as a nested menu rather than a leaf screen.
                default:

                    // Passes parentPosition (this screen's mPosition) and position (the tapped
                    // child index); for example, parent 1 and tile 3 let the next screen read
                    // Constant.MENUS.get(1).getChildren().get(3).
                    mIntent = new Intent(this, ClassMenuTwoActivity.class);
                    mIntent.putExtra("parentPosition", mPosition);
                    mIntent.putExtra("position", position);
                    Log.e("ClassMenuTwo", "----------------gggggggggggmPosition = " + mPosition);
                    startActivity(mIntent);

                    break;
            }

        });

    }

    /**
     * Sets up the top bar; it relies on mPosition already being set.
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The top bar's left action closes this screen and returns to the one that started it.
        topBar.setLeftListener(this::finish);
        TextView title = topBar.getTvTitleText();
        // The title is the selected parent menu's name, the same entry whose children fill the
        // grid.
        title.setText(Constant.MENUS.get(mPosition).getMenuName());
        Log.e("ClassMenuTwo", "initTopBar: --------MenuName = "

                + Constant.MENUS.get(mPosition).getMenuName());
    }

}
