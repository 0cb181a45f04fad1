/*
 * Shows the menu groups from the login data as a list of cards, each with a title over a
 * four-column grid of that group's child entries. convert builds a fresh ClassMenuRVAdapter for
 * the group's children and attaches a click listener to it. The listener reads the tapped child's
 * menu code and starts the matching activity. Most codes open a fixed screen with no extras;
 * PromotionPlanningActivity and the default second-level menu screen also receive the outer row
 * index and the tapped cell index, so they can find the same child in the menu data.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.ApprovalActivity;
import com.AlvaTix.activity.manage.AttendanceActivity;
import com.AlvaTix.activity.manage.DayCleanActivity;
import com.AlvaTix.activity.manage.DrugManagementActivity;
import com.AlvaTix.activity.manage.PaymentRecordActivity;
import com.AlvaTix.activity.manage.PromotionPlanningActivity;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.home.tab_4.AdmissionsAdvertisementActivity;
import com.AlvaTix.home.tab_4.CateringSurveyActivity;
import com.AlvaTix.home.tab_4.ClassMenuTwoActivity;
import com.AlvaTix.home.tab_4.CollectMessageActivity;
import com.AlvaTix.home.tab_4.ComplaintProposalsActivity;
import com.AlvaTix.home.tab_4.DatabaseActivity;
import com.AlvaTix.home.tab_4.EssentialKnowledgeActivity;
import com.AlvaTix.home.tab_4.FamilyCommitteeActivity;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.AlvaTix.home.tab_4.MaterialmanagementActivity;
import com.AlvaTix.home.tab_4.MusicAlbumActivity;
import com.AlvaTix.home.tab_4.ParentalCommunicationActivity;
import com.AlvaTix.home.tab_4.PersonnelManagementActivity;
import com.AlvaTix.home.tab_4.PlanSummaryActivity;
import com.AlvaTix.home.tab_4.PreclassGuidanceActivity;
import com.AlvaTix.home.tab_4.SupervisoryFileActivity;
import com.AlvaTix.home.tab_4.SupervisoryLibraryActivity;
import com.AlvaTix.home.tab_4.SupervisoryProgressActivity;
import com.AlvaTix.home.tab_4.SupervisoryTemplateActivity;
import com.AlvaTix.home.tab_4.ThreePatrolActivity;
import com.AlvaTix.home.tab_4.YoungchildActivity;
import com.AlvaTix.home.tab_5.ParentschoolActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each outer row is one group from the menu data, and its children fill the nested grid.
 */
public class ClassMenuOutAdapter extends BaseQuickAdapter<LoginBean.DataBean.MenusBean, BaseViewHolder> {

    /**
     * Used both to build the nested grid and to start activities. No intent adds
     * FLAG_ACTIVITY_NEW_TASK, so this needs to be an Activity context.
     */
    private Context mContext;

    public ClassMenuOutAdapter(@Nullable List<LoginBean.DataBean.MenusBean> data, Context context) {
        super(R.layout.item_class_menu_out, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean.DataBean.MenusBean item) {
        helper.setText(R.id.tv_title, item.getMenuName());
        // The same children list feeds the grid and is captured by the click listener below, so
        // the position in a click indexes straight into it.
        List<LoginBean.DataBean.MenusBean.ChildrenBeanX> dataTwos = item.getChildren();
        RecyclerView rv = (RecyclerView) helper.getView(R.id.recyclerview);
        // A new grid adapter is created on every bind, so a recycled row never keeps the children
        // of the group it showed before.
        ClassMenuRVAdapter myRVAdapter = new ClassMenuRVAdapter(mContext, dataTwos, R.layout.item_class_menu);
        // Four cells per grid row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(myRVAdapter);

        // position is the tapped cell's index within this group's children, not the index of the
        // outer row.
        myRVAdapter.setOnItemClickListener((position) -> {
            Log.d("ClassMenuTwo", "onProcessor: -----MenuCode11 = "+ dataTwos.get(position).getMenuCode());
            // Dispatch compares the child's menu code string exactly; any code not listed falls
            // through to default.
            switch (dataTwos.get(position).getMenuCode()) {
                case "7000006"://亲子沟通
                    Intent ParentalCommunication = new Intent(mContext, ParentalCommunicationActivity.class);
                    // Each case builds an explicit intent for one activity class and starts it
                    // from mContext; none of them asks for a result.
                    mContext.startActivity(ParentalCommunication);
                    break;

                case "1100018"://一日三巡
                    Intent threePatrol = new Intent(mContext, ThreePatrolActivity.class);
                    mContext.startActivity(threePatrol);
                    break;

                case "1100014"://一日保洁
                    Intent dayClean = new Intent(mContext, DayCleanActivity.class);
                    mContext.startActivity(dayClean);
                    break;

                case "1100015"://考勤查看
                    Intent attendance = new Intent(mContext, AttendanceActivity.class);
                    mContext.startActivity(attendance);
                    break;

                case "1100127"://审批
                    Intent approval = new Intent(mContext, ApprovalActivity.class);
                    mContext.startActivity(approval);
                    break;

                case "1100102"://收支缴费
                    Intent paymentRecord = new Intent(mContext, PaymentRecordActivity.class);
                    mContext.startActivity(paymentRecord);
                    break;

                case "8000200"://数据库
                    Intent database = new Intent(mContext, DatabaseActivity.class);
                    mContext.startActivity(database);
                    break;

                case "1000038"://人事管理
                    Intent personnelManagement = new Intent(mContext, PersonnelManagementActivity.class);
                    mContext.startActivity(personnelManagement);
                    break;

                case "1100113"://幼儿园基本知识
                    Intent essentialKnowledge = new Intent(mContext, EssentialKnowledgeActivity.class);
                    mContext.startActivity(essentialKnowledge);
                    break;

                // This case opens the same target as the one above with no extras, so the intent
                // alone does not tell that screen which of the two codes was tapped.
                case "1100114"://理论学习

                    Intent essentialKnowledge1 = new Intent(mContext, EssentialKnowledgeActivity.class);
                    mContext.startActivity(essentialKnowledge1);
                    break;
                case "1100118"://资料收藏
                    Intent CollectMessage = new Intent(mContext, CollectMessageActivity.class);
                    mContext.startActivity(CollectMessage);
                    break;
                case "1100116"://推广计划
                    Intent promotionPlanning = new Intent(mContext, PromotionPlanningActivity.class);
                    // The outer row index from helper.getPosition() and the tapped cell index are
                    // the same pair of extras that the default case sends.
                    promotionPlanning.putExtra("parentPosition", helper.getPosition());
                    promotionPlanning.putExtra("position", position);
                    mContext.startActivity(promotionPlanning);
                    break;
                case "1100109": //音乐相册
                    Intent musicAlbum = new Intent(mContext, MusicAlbumActivity.class);
                    mContext.startActivity(musicAlbum);
                    break;

                case "5000004": //物料管理

                    Intent materialmanagement = new Intent(mContext, MaterialmanagementActivity.class);
                    mContext.startActivity(materialmanagement);
                    break;

                case "1100110": //少儿口才
                    Intent youngchild = new Intent(mContext, YoungchildActivity.class);
                    mContext.startActivity(youngchild);
                    break;

                case "1000048": //药品管理
                    Intent DrugManagement = new Intent(mContext, DrugManagementActivity.class);
                    mContext.startActivity(DrugManagement);
                    break;

                case "1000006": //模板
                    Intent supervisoryTemplate = new Intent(mContext, SupervisoryTemplateActivity.class);
                    mContext.startActivity(supervisoryTemplate);
                    break;


                case "1000007": //进度
                    Intent supervisoryProgress = new Intent(mContext, SupervisoryProgressActivity.class);
                    mContext.startActivity(supervisoryProgress);
                    break;

                case "1000008": //库
                    Intent supervisoryLibrary = new Intent(mContext, SupervisoryLibraryActivity.class);
                    mContext.startActivity(supervisoryLibrary);
                    break;

                case "1000009": //档案
                    Intent supervisoryFile = new Intent(mContext, SupervisoryFileActivity.class);
                    mContext.startActivity(supervisoryFile);
                    break;


                // Cases without an inline label follow the same pattern: one code opens one
                // activity with no extras.
                case "7000004":
                    Intent cateringSurveyIntent = new Intent(mContext, CateringSurveyActivity.class);
                    mContext.startActivity(cateringSurveyIntent);
                    break;

                case "7000007":
                    Intent complaintProposals = new Intent(mContext, ComplaintProposalsActivity.class);
                    mContext.startActivity(complaintProposals);
                    break;

                case "2000005":
                    Intent impTask = new Intent(mContext, ImpTaskActivity.class);
                    mContext.startActivity(impTask);
                    break;

                case "8000001":
                    Intent planSummary = new Intent(mContext, PlanSummaryActivity.class);
                    mContext.startActivity(planSummary);
                    break;

                case "2000007":
                    Intent admissionsAdvertisement = new Intent(mContext, AdmissionsAdvertisementActivity.class);
                    mContext.startActivity(admissionsAdvertisement);
                    break;

                case "7000001":
                    Intent familyCommittee = new Intent(mContext, FamilyCommitteeActivity.class);
                    mContext.startActivity(familyCommittee);
                    break;


                case "8000123":
                    Intent prec = new Intent(mContext, PreclassGuidanceActivity.class);
                    mContext.startActivity(prec);
                    break;



                case "7000002":
                    Intent parentschool = new Intent(mContext, ParentschoolActivity.class);
                    mContext.startActivity(parentschool);
                    break;



                default:
                    // Any unmatched code opens the generic second-level menu screen. It sends the
                    // outer row index as parentPosition, the cell index as position, and the
                    // child's name as title_name; item.getChildren().get(position) is the same
                    // entry as dataTwos.get(position). For example, tapping the third cell in the
                    // second card sends parentPosition 1 and position 2.
                    Intent classMenuTwoIntent = new Intent(mContext, ClassMenuTwoActivity.class);
                    classMenuTwoIntent.putExtra("parentPosition", helper.getPosition());
                    classMenuTwoIntent.putExtra("position", position);
                    classMenuTwoIntent.putExtra("title_name",item.getChildren().get(position).getMenuName());
                    mContext.startActivity(classMenuTwoIntent);
                    break;
            }
        });
    }
}
