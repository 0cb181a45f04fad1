/*
 * Collects a free-text suggestion and passes it to the hosting activity. onProcessor finds the
 * input field and the confirm button in the inflated layout. A click on the button either shows a
 * short toast when the text is empty or calls SurveyEvaluateActivity.surveySuggest with the text.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;

public class SurveyEvaluateConfirmFragment extends BaseFragment {
    private EditText mEt_fragment_survey;
    private TextView mTv_fragment_survey_confirm;

    @Override
    public int setContentView() {
        return R.layout.fragment_survey_evaluater_confirm;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        mEt_fragment_survey = findView(v, R.id.et_fragment_survey);
        mTv_fragment_survey_confirm = findView(v, R.id.tv_fragment_survey_confirm);
        // The host activity must be a SurveyEvaluateActivity, because the click handler casts
        // getActivity() to it. Any other host throws ClassCastException on the first non-empty
        // submit.
        mTv_fragment_survey_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editString = mEt_fragment_survey.getText().toString();
                // Only an exactly empty string is rejected. Text made only of spaces is passed on
                // unchanged.
                if (editString == null || "".equals(editString)) {
                    ToastUtils.toastShort("请输入建议");
                } else {
                    ((SurveyEvaluateActivity) getActivity()).surveySuggest(editString);
                }
            }
        });
    }

}
