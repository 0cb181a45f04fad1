/*
 * Fills the read-only part of TeachingReflectionActivity from the record-detail reply. On the UI
 * thread it parses the JSON into FansiBean and copies each field into the owner's bound views:
 * title, time, address, organizer, activity type, note takers, joiners, issue and solutions.
 * Nothing is shown when parsing fails.
 */
package com.AlvaTix.activity.notify;

import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.bean.FansiBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * 教研记录详情
 */
class StudyDetailCallback extends HttpCallback<FansiBean> {

    TeachingReflectionActivity owner;

    StudyDetailCallback(TeachingReflectionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessTrue(FansiBean result) {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onSuccess(AppCompatActivity activity, String erroCode, String result) {
        owner.runOnUiThread(() -> {
            dismiss();
            FansiBean mBean = null;
            try {
                mBean = new Gson().fromJson(result, FansiBean.class);
            } catch (Exception e) {
                // A reply that Gson cannot parse leaves every view as laid out, with no message.
                return;
            }
            // Only the data object is read here; the reply's code is not checked before its fields
            // are used.
            FansiBean.FansiInnerBean fansiInnerBean = mBean.getData();
            owner.tvTeachingExperienceTitle.setText(fansiInnerBean.getTitle());
            // The time is taken as milliseconds since the epoch and formatted as month-day
            // hour:minute in the device's default time zone, for example 0 gives "01-01 00:00"
            // when that zone is UTC.
            owner.tvTeachingExperienceTime.setText(
                    new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(fansiInnerBean.getActivityTime())));
            owner.tvTeachingExperienceAddress.setText(fansiInnerBean.getAddress());
            owner.tvTeachingExperienceTeacher.setText(fansiInnerBean.getOrganizerName());
            // Method codes 1 to 5 each map to a fixed label; any other value leaves the type view
            // with its layout text.
            switch (fansiInnerBean.getMethod()) {
                case 1:
                    owner.tvTeachingExperienceType.setText("向名家学习");
                    break;
                case 2:
                    owner.tvTeachingExperienceType.setText("向专家学习");
                    break;
                case 3:
                    owner.tvTeachingExperienceType.setText("向同事学习");
                    break;
                case 4:
                    owner.tvTeachingExperienceType.setText("大型活动研讨");
                    break;
                case 5:
                    owner.tvTeachingExperienceType.setText("家长工作研讨，实际问题解决研讨");
                    break;
            }
            owner.tvTeachingExperienceRecording.setText(fansiInnerBean.getNoteTakerNames());
            owner.tvTeachingExperienceJoin.setText(fansiInnerBean.getJoinerNames());
            // Issue and solutions go into editable fields, so their loaded text becomes the
            // starting point for the edit that initUpload submits.
            owner.etProblem.setText(fansiInnerBean.getIssue());
            owner.etSolutions.setText(fansiInnerBean.getSolutions());
        });
    }
}
