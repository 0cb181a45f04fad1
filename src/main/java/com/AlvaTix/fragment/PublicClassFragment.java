/*
 * Lists public courses, either all of them or those for one picked date, and opens a course's
 * details on tap. onProcessor sets up the label, adapter and picker, loads once, and registers for
 * FreshTemporaryLeEvent so other code can force a reload. getLecturerList builds the body from
 * showAll and responseTime and refills adapterList on the UI thread. Once a date is picked, every
 * later load, including event-driven ones, filters by a date.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PublicClassDetailsActivity;
import com.AlvaTix.adapter.PublicClassAdapter;
import com.AlvaTix.bean.response.PublicClass;
import com.AlvaTix.event.FreshTemporaryLeEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PublicClassParam;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共课
 */

public class PublicClassFragment extends BaseFragment {
    private TextView tv_fragment_public_class_select;
    private ListView lv_fragment_public_class;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    private long responseTime;
    PublicClassAdapter mPublicClassAdapter;
    List<PublicClass.DataBean> adapterList = new ArrayList<>();
    /**
     * Stays true until the first date pick. It decides both the label text and whether the body is
     * "{}" or the date parameter.
     */
    private boolean showAll = true;

    @Override
    public int setContentView() {
        return R.layout.fragment_public_class;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        responseTime = System.currentTimeMillis();
        // Both views are looked up through mContext, the host activity, rather than through view.
        tv_fragment_public_class_select = (TextView) mContext.findViewById(R.id.tv_fragment_public_class_select);
        lv_fragment_public_class = (ListView) mContext.findViewById(R.id.lv_fragment_public_class);
        String s = mSimpleDateFormat.format(responseTime);
        // showAll is cleared only when a date is picked, so the label matches the loader's filter.
        if (showAll){
            tv_fragment_public_class_select.setText("全部");
        }else {
            tv_fragment_public_class_select.setText(s + " " + DatePickerDialogUtils.dateToWeek(s, mCalendar));
        }
        mPublicClassAdapter = new PublicClassAdapter(adapterList);
        lv_fragment_public_class.setAdapter(mPublicClassAdapter);
        getLecturerList();
        // The picker starts on the date mCalendar held at setup. The zero-based month is shifted
        // by one before the string is parsed to local midnight.
        tv_fragment_public_class_select.setOnClickListener(v -> new DatePickerDialog(mContext, 3, (view1, year, month, dayOfMonth) -> {
            try {
                responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                showAll = false;
                tv_fragment_public_class_select.setText(year + "-" + (month + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (month + 1) + "-" + dayOfMonth, mCalendar));
                getLecturerList();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show());
        lv_fragment_public_class.setOnItemClickListener((parent, view1, position, id) -> {
                    Intent intent = new Intent(mContext, PublicClassDetailsActivity.class);
                    // Passes the id of the course at that position under the key "lecturerId".
                    intent.putExtra("lecturerId", adapterList.get(position).getId());
                    startActivity(intent);
                });
        // Registered last in onProcessor and unregistered in onDestroyView, so events are handled
        // only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshTemporaryLeEvent event) {
        // Reloads with the current filter, either all courses or the picked date.
        getLecturerList();
    }


    private void getLecturerList() {
        // Shown here and hidden by dismiss, which onSuccess calls first.
        mContext.showLoading();
        PublicClassParam param = new PublicClassParam();
        // Set even when showAll is true, but the body then ignores it.
        param.setCourseDate(responseTime);

        // all courses until a date is picked, then the chosen date
        String preju;
        if (showAll){
            // An empty JSON object carries no date. Otherwise the body is param serialized with
            // Gson, holding courseDate in epoch milliseconds.
            preju = "{}";
        }else {
            preju = new Gson().toJson(param);
        }

        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.TEACHING_COURSE_LECTURER, preju, new com.AlvaTix.network.HttpCallback<PublicClass>() {


            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(PublicClass bean) {

            }


            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String json) {
                dismiss();
                // The response is parsed before posting, and only the list change runs on the UI
                // thread.
                PublicClass publicClass = new Gson().fromJson(json, PublicClass.class);
                Logger.json(json);
                mContext.runOnUiThread(() -> {
                    // The list is cleared first. An error code therefore shows its message over an
                    // empty list, and null data on success also empties it.
                    adapterList.clear();
                    if (publicClass.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(publicClass.getMsg());
                    } else {
                        if (publicClass.getData() != null) {
                            adapterList.addAll(publicClass.getData());
                        }
                    }
                    mPublicClassAdapter.notifyDataSetChanged();
                });
            }
        });
    }
}
