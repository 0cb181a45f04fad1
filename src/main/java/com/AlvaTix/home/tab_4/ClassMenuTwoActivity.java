/*
 * Shows one third-level page of the app's menu tree as a three-column grid, and opens a feature
 * screen when a cell is tapped. The launching intent supplies a title and two indices,
 * parentPosition and position, which pick a branch of the shared Constant.MENUS tree:
 * MENUS[parentPosition].children[position].children is the list shown. A tap looks up the same
 * list again by the tapped index, parses that entry's menu code as an int and switches on it to
 * choose the activity to start. Many codes have an empty case and do nothing, as does any code not
 * listed.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AttendanceActivity;
import com.AlvaTix.activity.manage.AttendanceStatisticsActivity;
import com.AlvaTix.activity.manage.CanteenInventoryActivity;
import com.AlvaTix.activity.manage.DayCleanActivity;
import com.AlvaTix.activity.manage.DiseaseControlActivity;
import com.AlvaTix.activity.manage.DrugManagementActivity;
import com.AlvaTix.activity.manage.HealthAndEducationActivity;
import com.AlvaTix.activity.manage.InterestClassActivity;
import com.AlvaTix.activity.manage.ListeningToClassActivity;
import com.AlvaTix.activity.manage.MorningCheckActivity;
import com.AlvaTix.activity.manage.MorningToolInspectionActivity;
import com.AlvaTix.activity.manage.OneLookActivity;
import com.AlvaTix.activity.manage.PaymentRecordActivity;
import com.AlvaTix.activity.manage.SafeCheckActivity;
import com.AlvaTix.activity.manage.SickBabyManagerActivity;
import com.AlvaTix.activity.manage.SpecialChildrenActivity;
import com.AlvaTix.activity.sudent.InterestclassstatisticsActivity;
import com.AlvaTix.activity.sudent.MorningInspectionActivity;
import com.AlvaTix.adapter.ClassMenuTwoRVAdapter;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.widget.TopBarView;

/**
 * Reads its navigation state once in onCreate and keeps it in fields, so the click lambda can
 * rebuild the same child list on each tap without being given it.
 */
public class ClassMenuTwoActivity extends BaseActivity {


    /**
     * Title for the top bar, taken from the "title_name" extra before initTopBar runs.
     */
    private String title_name = "";
    private RecyclerView mRv_class_menu_two;
    /**
     * Shared by every switch case; each handled tap overwrites it with a new Intent, so it only
     * ever holds the most recent target.
     */
    private Intent mIntent;
    /**
     * Index of the second-level entry under mParentPosition; read from the "position" extra.
     */
    private int mPosition;
    /**
     * Index of the top-level entry in Constant.MENUS; read from the "parentPosition" extra.
     */
    private int mParentPosition;

    /**
     * The layout returned here must contain the rv_class_menu_two list and the topBar view,
     * because onCreate and initTopBar look both up by id after super.onCreate.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_class_menu_two;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before initTopBar is called below, since that method copies this field into
        // the title view.
        title_name = getIntent().getStringExtra("title_name");

         // A missing "position" extra falls back to 0, so the first second-level entry is used
         // rather than failing at this point.
         mPosition = getIntent().getIntExtra("position", 0);

         // Same fallback for the top-level index: without the extra, Constant.MENUS.get(0) is the
         // branch used.
         mParentPosition = getIntent().getIntExtra("parentPosition", 0);
        // Debug logging of the two indices used for the tree lookup; it has no effect on what is
        // displayed.
        Log.e("------------", "----------mPositionmPosition" + mPosition);
        Log.e("------------", "----------mParentPositionmParentPosition" + mParentPosition);

        // Runs after the title is read and before the list is built; it only touches the top bar,
        // so it does not depend on the grid.
        initTopBar();


        mRv_class_menu_two = findView(R.id.rv_class_menu_two);
        // Both indices must be in range for Constant.MENUS and its children, or get throws. For
        // example, parentPosition 1 and position 2 show the children of MENUS[1].children[2], and
        // each child becomes one cell drawn with item_class_menu.
        ClassMenuTwoRVAdapter classMenuTwoRVAdapter = new ClassMenuTwoRVAdapter(this, Constant.MENUS.get(mParentPosition).getChildren().get(mPosition).getChildren(), R.layout.item_class_menu);
        // Span count 3 puts three cells in each row, so seven children fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRv_class_menu_two.setLayoutManager(gridLayoutManager);

        mRv_class_menu_two.setAdapter(classMenuTwoRVAdapter);
        // The listener receives the adapter position, and indexes the same child list the adapter
        // was built from, so position 0 is the first cell. The menu code is a string parsed with
        // Integer.valueOf before the switch, so it must hold a decimal integer for any case to
        // match.
        classMenuTwoRVAdapter.setOnItemClickListener(position ->

        {
            // Open the screen that belongs to the clicked item's menu code
            switch (Integer.valueOf(Constant.MENUS.get(mParentPosition).getChildren().get(mPosition).getChildren().get(position).getMenuCode())) {


                // The cases are not in numeric order; what matters is only which code maps to
                // which activity, and each code appears in at most one case label.
                case 30001:
                    mIntent = new Intent(this, AttendanceStatisticsActivity.class);
                    startActivity(mIntent);

                    break;

                case 30002:
                    mIntent = new Intent(this, ClassStatisticsActivity.class);
                    startActivity(mIntent);

                    break;


                case 30011:
                    mIntent = new Intent(this, CollectMessageActivity.class);
                    startActivity(mIntent);
                    break;
                case 30012:
                    mIntent = new Intent(this, PatrolStatisticsActivity.class);
                    startActivity(mIntent);
                    break;
                case 30013:
                    mIntent = new Intent(this, WorkStatisticsActivity.class);
                    startActivity(mIntent);
                    break;
                // These codes are recognised but have no screen attached here: the tap falls
                // through to break and nothing opens.
                case 1000001:
                case 1000002:
                case 1000003:
                case 1000005:
                case 1000006:
                case 1000007:
                case 1000008:
                case 1000009:
                case 1000030:
                case 1000031:
                    break;
                // A single case can start an activity from this package or one imported from
                // another; either way the intent carries no extras.
                case 1000032:
                    mIntent = new Intent(this, SafeCheckActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000038:
                    mIntent = new Intent(this, PersonnelManagementActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000039:
                case 1000042:
                    break;
                case 1000040:
                    mIntent = new Intent(this, RulesRegulationsActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000041:
                    mIntent = new Intent(this, JobResponsibilitiesActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000043:
                    mIntent = new Intent(this, HealthAndEducationActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000045:
                    mIntent = new Intent(this, TeacherTrainingActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000046:
                    mIntent = new Intent(this, DiseaseControlActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100011:
                case 1100015:
                case 1100016:
                case 1100017:
                case 1100019:
                    break;
                // This group mixes handled codes with the empty ones listed just above it; each
                // handled code starts its own activity with a bare intent.
                case 1100012:
                    mIntent = new Intent(this, AttendanceActivity.class);
                    startActivity(mIntent);

                    break;
                case 1100013:
                    mIntent = new Intent(this, ClassCheckActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100014:
                    mIntent = new Intent(this, DayCleanActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100018:
                    mIntent = new Intent(this, ThreePatrolActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100101:
                case 1100105:
                case 1100106:
                case 1100108:
                case 1100111:
                case 1100112:
                case 1100113:
                case 1100114:
                case 1100115:
                case 1100116:
                case 1100117:
                case 1100118:
                    break;

                // 1100102 through 1100110 map to separate screens, while the codes skipped in this
                // run are in the empty group above.
                case 1100102:
                    mIntent = new Intent(this, PaymentRecordActivity.class);
                    startActivity(mIntent);
                    break;

                case 1100103:
                    mIntent = new Intent(this, FoodListActivity.class);
                    startActivity(mIntent);

                    break;

                case 1100104:
                    mIntent = new Intent(this, ParentalCommunicationActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100107:
                    // SpecialChildrenActivity is also the target of code 6000005 further down, so
                    // two different menu entries open the same screen.
                    mIntent = new Intent(this, SpecialChildrenActivity.class);
                    startActivity(mIntent);

                    break;

                case 1100109:
                    mIntent = new Intent(this, MusicAlbumActivity.class);
                    startActivity(mIntent);

                    break;

                case 1100110:
                    mIntent = new Intent(this, YoungchildActivity.class);
                    startActivity(mIntent);

                    break;
                case 1100123:
                case 1100124:
                case 1100126:
                case 1100127:
                case 1100129:
                    break;
                case 1100125:
                    mIntent = new Intent(this, TeachingResearchActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100128:
                    mIntent = new Intent(this, MorningToolInspectionActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100131:
                    mIntent = new Intent(this, MorningInspectionActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100132:
                    mIntent = new Intent(this, OneLookActivity.class);
                    startActivity(mIntent);
                    break;
                case 2000002:
                case 2000003:
                case 2000004:
                case 2000005:
                case 2000006:
                    break;
                case 2000007:
                    mIntent = new Intent(this, AdmissionsPromotionActivity.class);
                    startActivity(mIntent);

                    break;
                case 2000619:
                    mIntent = new Intent(this, AdmissionsGuideActivity.class);
                    startActivity(mIntent);
                    break;
                case 2000620:
                    mIntent = new Intent(this, InformationfollowupActivity.class);
                    startActivity(mIntent);
                    break;
                case 3000001:
                case 3000002:
                    break;
                case 3000003:
                    mIntent = new Intent(this, NoticeActivity.class);
                    startActivity(mIntent);

                    break;
                case 3100002:
                    mIntent = new Intent(this, StudyplanActivity.class);
                    startActivity(mIntent);
                    break;

                case 3100003:
                    mIntent = new Intent(this, TeachingProgressActivity.class);
                    startActivity(mIntent);

                    break;

                case 3100004:
                    mIntent = new Intent(this, PreclassGuidanceActivity.class);
                    startActivity(mIntent);

                    break;

                case 4000003:
                    mIntent = new Intent(this, BigEventActivity.class);
                    startActivity(mIntent);

                    break;
                case 4000004:
                    mIntent = new Intent(this, InterestClassActivity.class);
                    startActivity(mIntent);
                    break;

                case 5000002:
                    mIntent = new Intent(this, ShuttleBabyActivity.class);
                    startActivity(mIntent);

                    break;


                // Unlike most cases, this one passes indices on. This screen's position becomes
                // the "parentPosition" extra and the tapped cell's index becomes "position". With
                // mPosition 2 and the third cell tapped, the new screen receives parentPosition 2
                // and position 2; mParentPosition is not passed.
                case 5000003:
                    mIntent = new Intent(this, SafetypreventionActivity.class);
                    // Logs the tapped entry's menu name; it repeats the same tree lookup and has
                    // no other effect.
                    Log.e("------------", "----------fffffffffffffffffffffffConstant.MENUS" + Constant.MENUS.get(mParentPosition).getChildren().get(mPosition).getChildren().get(position).getMenuName());
                    mIntent.putExtra("parentPosition", mPosition);
                    mIntent.putExtra("position", position);

                    startActivity(mIntent);

                    break;


                case 5000004:
                    mIntent = new Intent(this, MaterialmanagementActivity.class);
                    startActivity(mIntent);

                    break;

                // Passes the same pair of extras as the 5000003 case: mPosition as
                // "parentPosition" and the tapped index as "position", so tapping the first cell
                // while mPosition is 1 sends parentPosition 1, position 0.
                case 6000001:
                    mIntent = new Intent(this, CanteenManagementActivity.class);
                    Log.e("------------", "----------gggggggggggggConstant.MENUS" + Constant.MENUS.get(mParentPosition).getChildren().get(mPosition).getChildren().get(position).getMenuName());
                    mIntent.putExtra("parentPosition", mPosition);
                    mIntent.putExtra("position", position);

                    startActivity(mIntent);
                    break;

                case 6000002:
                    mIntent = new Intent(this, MorningCheckActivity.class);
                    startActivity(mIntent);
                    break;


                case 6000004:
                    mIntent = new Intent(this, CleaningDisinfectionActivity.class);
                    startActivity(mIntent);

                    break;
                case 6000005:
                    mIntent = new Intent(this, SpecialChildrenActivity.class);
                    startActivity(mIntent);
                    break;

                case 7000001:
                case 7000002:
                case 7000006:
                case 7000007:
                    break;

                // Codes 3100003, 8000001 and 8000002 all open TeachingProgressActivity with no
                // extras, so the target cannot tell which entry was tapped; the logs here only
                // print mPosition.
                case 8000001:
                    mIntent = new Intent(this, TeachingProgressActivity.class);
                    Log.e("------------", "----------dddddddddddddmPositionmPosition" + mPosition);

                    startActivity(mIntent);


                    break;
                case 8000002:
                    mIntent = new Intent(this, TeachingProgressActivity.class);
                    Log.e("------------", "----------fffffffffffffPositionmPosition" + mPosition);
                    startActivity(mIntent);


                    break;
                // Code 8000003 is listed but has no screen, like the other empty cases.
                case 8000003:
                    break;

                // These later cases are in no numeric order with the ones above; where a case sits
                // in the switch does not change which activity it starts.
                case 30005:
                    mIntent = new Intent(this, InterestclassstatisticsActivity.class);
                    startActivity(mIntent);
                    break;
                case 30007:
                    mIntent = new Intent(this, LeaveStatisticsActivity.class);
                    startActivity(mIntent);

                    break;
                case 30009:
                    mIntent = new Intent(this, TeacherActivitiesActivity.class);
                    startActivity(mIntent);
                    break;
                case 1000048:
                    mIntent = new Intent(this, DrugManagementActivity.class);
                    startActivity(mIntent);
                    break;
                case 1100120:
                    mIntent = new Intent(this, CateringSurveyActivity.class);
                    startActivity(mIntent);

                    break;
                case 3100000:
                    mIntent = new Intent(this, CanteenInventoryActivity.class);
                    startActivity(mIntent);
                    break;
                case 4000001:
                    mIntent = new Intent(this, ListeningToClassActivity.class);
                    startActivity(mIntent);


                    break;
                case 8000201:
                    mIntent = new Intent(this, SickBabyManagerActivity.class);
                    startActivity(mIntent);
                    break;
                // Any parsed code not listed above is ignored, so a new menu code coming from the
                // tree does nothing until a case is added for it.
                default:
                    break;


            }

        });


    }

    /**
     * Assumes the layout has a view with id topBar of type TopBarView; the cast would throw
     * otherwise.
     */
    private void initTopBar() {
        // The lambda below closes over this reference to call finish on the activity.
        final ClassMenuTwoActivity activity = this;
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // The left button closes this screen and returns to whatever launched it, with no result
        // set.
        topBar.setLeftListener(() -> activity.finish());
        // Shows the title read from the intent in onCreate, which is why that read must come
        // before this method runs.
        topBar.getTvTitleText().setText(title_name);
    }

}
