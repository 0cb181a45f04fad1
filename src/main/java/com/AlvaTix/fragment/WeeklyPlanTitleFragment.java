/*
 * Collects a week, a class and two text entries for a weekly teaching plan, then hands them to the
 * host activity as an AddWeekEduPlanParam. The week and class options come from lists the host
 * activity supplies, and the user picks from them in TypeSelectorDialog. The chosen positions are
 * kept in weeklyNum and classNum, and their labels are shown in the two TextViews. On confirm, the
 * labels and texts are checked before the param is built from the stored positions. The host must
 * be an AddWeeklyTeachingPlanActivity, because onProcessor casts it to that type.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddWeeklyTeachingPlanActivity;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.param.AddWeekEduPlanParam;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPlanTitleFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout mRl_fragment_plan_title_item1;
    private TextView mTv_fragment_plan_title_item1;
    private RelativeLayout mRl_fragment_plan_title_item2;
    private TextView mTv_fragment_plan_title_item2;
    private EditText mEt_fragment_plan_title_item3;
    private EditText mEt_fragment_plan_title_item4;
    private TextView mTv_fragment_plan_title_confirm;

    private AddWeeklyTeachingPlanActivity mActivity;

    /**
     * Class names shown in the class dialog, rebuilt from mClassListData each time it opens, so
     * entry i here matches entry i there.
     */
    private List<String> classList = new ArrayList<>();

    /**
     * Positions of the current class and week choices, both starting at 0; each is passed to its
     * dialog as the preselected item.
     */
    private int classNum = 0;
    private int weeklyNum = 0;

    /**
     * Copy of the activity's class list, taken when the class dialog opens; confirm reads the
     * class id from it at classNum.
     */
    private List<ClassList.DataEntity> mClassListData = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_weekly_plan_title;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        // The cast throws ClassCastException under any other host activity.
        mActivity = (AddWeeklyTeachingPlanActivity) getActivity();
        mRl_fragment_plan_title_item1 = (RelativeLayout) findView(v, R.id.rl_fragment_plan_title_item1);
        mTv_fragment_plan_title_item1 = (TextView) findView(v, R.id.tv_fragment_plan_title_item1);
        mRl_fragment_plan_title_item2 = (RelativeLayout) findView(v, R.id.rl_fragment_plan_title_item2);
        mTv_fragment_plan_title_item2 = (TextView) findView(v, R.id.tv_fragment_plan_title_item2);
        mEt_fragment_plan_title_item3 = (EditText) findView(v, R.id.et_fragment_plan_title_item3);
        mEt_fragment_plan_title_item4 = (EditText) findView(v, R.id.et_fragment_plan_title_item4);
        mTv_fragment_plan_title_confirm = (TextView) findView(v, R.id.tv_fragment_plan_title_confirm);

        mRl_fragment_plan_title_item1.setOnClickListener(this);
        mRl_fragment_plan_title_item2.setOnClickListener(this);
        mTv_fragment_plan_title_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_fragment_plan_title_item1:
                TypeSelectorDialog dialog = new TypeSelectorDialog(mContext, mActivity.getWeeklyList(), weeklyNum);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The lambda parameter shadows the field, so the choice is stored through
                // this.weeklyNum before the label is looked up.
                dialog.setDialogTypeSelectorListener(weeklyNum -> {
                    dialog.dismiss();
                    this.weeklyNum = weeklyNum;
                    mTv_fragment_plan_title_item1.setText(mActivity.getWeeklyList().get(this.weeklyNum));
                });
                break;
            case R.id.rl_fragment_plan_title_item2:
                // Copying again on every open picks up whatever list the activity holds at that
                // moment.
                mClassListData.clear();
                mClassListData.addAll(mActivity.getClassListData());
                classList.clear();
                for (ClassList.DataEntity dataEntity : mClassListData) {
                    classList.add(dataEntity.getScName());
                }
                TypeSelectorDialog dialog2 = new TypeSelectorDialog(mContext, classList, classNum);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
                // Same shadowing as the week dialog; the label comes from classList at the chosen
                // position.
                dialog2.setDialogTypeSelectorListener(classNum -> {
                    dialog2.dismiss();
                    this.classNum = classNum;
                    mTv_fragment_plan_title_item2.setText(classList.get(this.classNum));
                });
                break;
            case R.id.tv_fragment_plan_title_confirm:
                String cls = mTv_fragment_plan_title_item1.getText().toString();
                String clas = mTv_fragment_plan_title_item2.getText().toString();
                String content = mEt_fragment_plan_title_item3.getText().toString();
                String et = mEt_fragment_plan_title_item4.getText().toString();
                // While either label still reads 请选择, a toast asks for that choice and nothing is
                // sent.
                if ("请选择".equals(cls)) {
                    ToastUtils.toastShort("请选择时间");
                    return;
                }
                if ("请选择".equals(clas)) {
                    ToastUtils.toastShort("请选择班级");
                    return;
                }
                // Empty text stops with a toast; text is not trimmed, so input made only of spaces
                // passes.
                if (content == null || "".equals(content)) {
                    ToastUtils.toastShort("请输入教学目标");
                    return;
                }
                if (et == null || "".equals(et)) {
                    ToastUtils.toastShort("请输入教学准备");
                    return;
                }
                AddWeekEduPlanParam param = new AddWeekEduPlanParam();
                param.setEduTarget(content);
                param.setEnvPrepare(et);
                // The id is taken from the copied list at the chosen position, not from the
                // displayed name.
                param.setSchoolClassId(mClassListData.get(classNum).getId());
                // The dialog position is zero-based and weekNum is one-based, so position 0 is
                // sent as week 1 and position 3 as week 4.
                param.setWeekNum(weeklyNum + 1);
                mActivity.addWeekEduPlan(param);
                break;
            default:
                break;
        }
    }
}
