/*
 * Shows one survey question with five answer buttons and keeps exactly one button highlighted to
 * match a score stored in the host activity. The constructor stores the question data and its
 * index. onProcessor binds the views, fetches that index's param from the host's getParams_2,
 * shows the question text and paints all five buttons from the stored score: 0 means none
 * selected, 1 to 5 lights the matching button. onClick repaints only the old and new choices,
 * writes the new score and hands the param back through setParams at the same index. onClick can
 * only fire after onProcessor, because onProcessor registers the click listeners and sets the
 * activity and param fields.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;
import com.AlvaTix.bean.response.SurveyEvaluate;
import com.AlvaTix.param.SurveyEvaluateParam;

/**
 * The lint suppression covers the constructor with arguments: Android lint flags fragments whose
 * constructor takes arguments, and this class defines no no-arg constructor. The question data and
 * index therefore reach the fragment only through this constructor.
 */
@SuppressLint("ValidFragment")
public class SurveyEvaluateFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Question data for this page. Only getContent is read, to fill the title in onProcessor, so a
     * null value here throws there.
     */
    private SurveyEvaluate.DataEntity dataEntity;

    /**
     * Index of this question. It is used to read the param from getParams_2 and is also the
     * position passed back to setParams, so both calls refer to the same slot.
     */
    private int item;

    /**
     * Shows dataEntity's content and has no click listener.
     */
    private TextView mTv_fragment_survey_evaluate_title;
    /**
     * The five answer buttons; item N corresponds to score N (satisfied through hard to describe,
     * per the click handler's labels). A selected button has white text on sore_orange_9. An
     * unselected button has dark_green text on sore_green_line_nine.
     */
    private TextView mTv_fragment_survey_evaluate_item1;
    private TextView mTv_fragment_survey_evaluate_item2;
    private TextView mTv_fragment_survey_evaluate_item3;
    private TextView mTv_fragment_survey_evaluate_item4;
    private TextView mTv_fragment_survey_evaluate_item5;

    /**
     * Host activity, cast in onProcessor. It supplies the resources for colors and drawables, and
     * it holds the params that this fragment reads and writes.
     */
    private SurveyEvaluateActivity mActivity;

    /**
     * Current answer state for this question: score 0 means not yet answered, and 1 to 5 names the
     * chosen button. onClick reads the old score from it to know which button to clear, then
     * writes the new one.
     */
    private SurveyEvaluateParam mSurveyEvaluateParam;

    /**
     * Only stores the arguments. No views exist yet, so all binding waits for onProcessor.
     */
    @SuppressLint("ValidFragment")
    public SurveyEvaluateFragment(SurveyEvaluate.DataEntity dataEntity,int item) {
        this.dataEntity = dataEntity;
        this.item = item;
    }

    /**
     * Returns the layout resource whose views onProcessor looks up by id. All six text view ids
     * used below must exist in it.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_survey_evaluater;
    }

    /**
     * Does the one-time setup: find the views, fetch the state, show the title, register clicks,
     * then paint the five buttons. The score is read from the host each time this runs, so the
     * buttons show whatever score the host holds for this index at that moment.
     */
    @Override
    public void onProcessor(View parentView, Bundle savedInstanceState) {


        // The views are bound first because every later step here and in onClick uses these
        // fields.
        mTv_fragment_survey_evaluate_title = findView(parentView, R.id.tv_fragment_survey_evaluate_title);
        mTv_fragment_survey_evaluate_item1 = findView(parentView, R.id.tv_fragment_survey_evaluate_item1);
        mTv_fragment_survey_evaluate_item2 = findView(parentView, R.id.tv_fragment_survey_evaluate_item2);
        mTv_fragment_survey_evaluate_item3 = findView(parentView, R.id.tv_fragment_survey_evaluate_item3);
        mTv_fragment_survey_evaluate_item4 = findView(parentView, R.id.tv_fragment_survey_evaluate_item4);
        mTv_fragment_survey_evaluate_item5 = findView(parentView, R.id.tv_fragment_survey_evaluate_item5);

        //取出页面参数
        mActivity = (SurveyEvaluateActivity)getActivity();
        // The cast throws ClassCastException if any other activity hosts the fragment. The param
        // fetched by index is the object that onClick later changes and hands back, so this lookup
        // decides which question this page edits.
        mSurveyEvaluateParam = mActivity.getParams_2().get(item);

        // Only the question text comes from dataEntity. The answer labels are whatever the layout
        // provides.
        mTv_fragment_survey_evaluate_title.setText(dataEntity.getContent());

        // The fragment handles all five clicks itself and tells them apart by view id in onClick.
        // Registering the listeners here ensures onClick never runs before mActivity and
        // mSurveyEvaluateParam are set.
        mTv_fragment_survey_evaluate_item1.setOnClickListener(this);
        mTv_fragment_survey_evaluate_item2.setOnClickListener(this);
        mTv_fragment_survey_evaluate_item3.setOnClickListener(this);
        mTv_fragment_survey_evaluate_item4.setOnClickListener(this);
        mTv_fragment_survey_evaluate_item5.setOnClickListener(this);


        // Repaints all five buttons: each case sets every button, so the result does not depend on
        // the layout's default look. A score outside 0 to 5 matches no case and keeps the layout's
        // own styling. Example: score 3 paints item3 white on sore_orange_9, and items 1, 2, 4 and
        // 5 dark_green on sore_green_line_nine.
        switch (mSurveyEvaluateParam.getScore()){
            case 0: //均未评价过,全部显示为未选中
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 1: only item1 is highlighted.
            case 1:
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 2: only item2 is highlighted.
            case 2:
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                break;
            // Score 3: item3 is highlighted. The statements run in a different order than in cases
            // 1 and 2, but each button is set once, so the order has no effect.
            case 3:
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 4: item4 is highlighted and the other four are reset.
            case 4:
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 5: item5 is highlighted and the other four are reset.
            case 5:
                mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
        }
    }

    /**
     * Handles a single choice. Unlike onProcessor, each branch repaints at most two buttons: the
     * old choice goes back to unselected and the new one becomes selected. This works only if the
     * screen already matches the stored score. The old score decides which button to clear, so it
     * must be read before setScore overwrites it.
     */
    @Override
    public void onClick(View v) {

        // Branches on which of the five buttons was tapped. Any other id matches no case and has
        // no effect.
        switch (v.getId()){
            case R.id.tv_fragment_survey_evaluate_item1: //  选择 满意
                // The stored score here is the previous answer. Tapping the button that is already
                // selected matches no case and goes to default, so nothing is repainted; the score
                // is still rewritten with the same value and setParams is still called.
                switch (mSurveyEvaluateParam.getScore()){
                    case 0: //如果还未评价过
                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2: //如果上次是 基本满意
                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3: //如果上次是 不满意
                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4: //如果上次是 非常不满意
                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5: //如果上次是 难以描述
                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Reached when item1 was already selected or the score is outside 0 to 5. The
                    // colors stay as they are.
                    default:
                        break;
                }

                // Written after the repaint switch, because that switch needs the previous score.
                mSurveyEvaluateParam.setScore(1); //满意

                // Hands the updated param back to the host at this question's index. Example: old
                // score 3, tap item1. Case 3 resets item3 to dark_green on sore_green_line_nine,
                // item1 turns white on sore_orange_9, and the score becomes 1.
                mActivity.setParams(mSurveyEvaluateParam,item);
                break;
            // Same pattern as item1, with item2 as the target.
            case R.id.tv_fragment_survey_evaluate_item2: //  选择 基本满意

                // There is no case 2, so a repeat tap on item2 reaches default and changes no
                // colors.
                switch (mSurveyEvaluateParam.getScore()){
                    case 0:
                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1: //如果上次是 满意
                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3: //如果上次是 不满意
                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4: //如果上次是 非常不满意
                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5: //如果上次是 难以描述
                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }

                // Set after the switch so that the switch saw the old score.
                mSurveyEvaluateParam.setScore(2); //基本满意


                // Sends the updated param to the host for index item. Example: old score 5, tap
                // item2. Item5 is reset, item2 is lit, and the score becomes 2.
                mActivity.setParams(mSurveyEvaluateParam,item);
                break;
            // Same pattern, targeting item3.
            case R.id.tv_fragment_survey_evaluate_item3: // 选择 不满意

                // There is no case 3, so tapping item3 again changes no colors. Example: old score
                // 1 clears item1 and lights item3.
                switch (mSurveyEvaluateParam.getScore()){
                    case 0:
                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1: //如果上次是 满意
                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2: //如果上次是 基本满意
                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4: //如果上次是 非常不满意
                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5: //如果上次是 难以描述
                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }

                // The switch above has already used the old score, so the score can now be
                // replaced.
                mSurveyEvaluateParam.setScore(3);//不满意

                mActivity.setParams(mSurveyEvaluateParam,item); //刷新父Activity数据
                break;
            // Same pattern, targeting item4.
            case R.id.tv_fragment_survey_evaluate_item4: // 选择 非常不满意

                // An old score of 4 falls to default. Example: old score 2 clears item2 and lights
                // item4.
                switch (mSurveyEvaluateParam.getScore()){
                    case 0:
                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1: //如果上次是 满意
                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2: //如果上次是 基本满意
                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3: //如果上次是 不满意
                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5: //如果上次是 难以描述
                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                            break;
                }

                // Replaces the old score only after the switch has read it.
                mSurveyEvaluateParam.setScore(4); //非常不满意

                // Example: old score 0, tap item4. Case 0 lights item4 only, the score becomes 4,
                // and the host receives the param at index item.
                mActivity.setParams(mSurveyEvaluateParam, item);
                break;
            // Targets item5.
            case R.id.tv_fragment_survey_evaluate_item5: // 选择 难以描述

                // This inner switch has no default and no case 5, so a repeat tap, or a score
                // outside 0 to 4, repaints nothing. Example: old score 3 clears item3 and lights
                // item5.
                switch (mSurveyEvaluateParam.getScore()){
                    case 0:
                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1: //如果上次是 满意
                        mTv_fragment_survey_evaluate_item1.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2: //如果上次是 基本满意
                        mTv_fragment_survey_evaluate_item2.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3: //如果上次是 不满意
                        mTv_fragment_survey_evaluate_item3.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4: //如果上次是 非常不满意
                        mTv_fragment_survey_evaluate_item4.setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_survey_evaluate_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));

                        mTv_fragment_survey_evaluate_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_survey_evaluate_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                }

                // Passes the param back to the host at index item.
                mActivity.setParams(mSurveyEvaluateParam,item);

                // Records 5 on the param, so the next click's switch knows to clear item5.
                mSurveyEvaluateParam.setScore(5); // 难以描述
                break;
        }


    }


}
