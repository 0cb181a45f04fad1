/*
 * Lists temporary lecture entries and opens a detail screen for a tapped row. On the first
 * request, while showAll is true, onProcessor sends an empty "{}" body. Picking a date turns
 * showAll off, stores that day's start in responseTime and requests that day only.
 * visitLectureOneDay is the single loader, and it also runs on every FreshTemporaryLeEvent. It
 * refills adapterList in place, so the adapter and the item-click handler share one list. The
 * EventBus registration made in onProcessor is removed in onDestroyView.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.TemporaryDetailsActivity;
import com.AlvaTix.adapter.TemporaryLecturesAdapter;
import com.AlvaTix.bean.response.TemporaryLecturesBean;
import com.AlvaTix.event.FreshTemporaryLeEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.TemporaryLecturesParam;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemporaryLecturesFragment extends BaseFragment {


    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    private TextView tv_fragment_temporary_lectures_select;
    private ListView lv_fragment_temporary_lectures;

    /**
     * Milliseconds sent as queryDate. The value is the current time when the view is built, and
     * midnight local time of the chosen day after a pick.
     */
    private long responseTime;

    TemporaryLecturesAdapter mTemporaryLecturesAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_temporary_lectures;
    }

    /**
     * The adapter is given this exact list. It is only cleared and refilled, never replaced, so
     * the adapter keeps showing it after notifyDataSetChanged.
     */
    List<TemporaryLecturesBean.DataEntity> adapterList = new ArrayList<TemporaryLecturesBean.DataEntity>();

    // the first request loads every entry instead of a single day
    private boolean showAll = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onProcessor, so no refresh event reaches this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads with the current showAll and responseTime. MAIN mode means the loading dialog and
     * request start on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshTemporaryLeEvent event) {
        visitLectureOneDay();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        responseTime = System.currentTimeMillis();
        // Both views are looked up in the hosting activity, not in the inflated view v.
        tv_fragment_temporary_lectures_select = (TextView) mContext.findViewById(R.id.tv_fragment_temporary_lectures_select);
        lv_fragment_temporary_lectures = (ListView) mContext.findViewById(R.id.lv_fragment_temporary_lectures);
        String currentDate = mSimpleDateFormat.format(responseTime);
        // showAll is true until the first date pick. If the view is rebuilt after a pick,
        // responseTime was just reset to now, so the label and request use today.
        if (showAll) {
            tv_fragment_temporary_lectures_select.setText("全部");
        } else {
            tv_fragment_temporary_lectures_select.setText(currentDate + " " + DatePickerDialogUtils.dateToWeek(currentDate, mCalendar));
        }
        int size = adapterList.size();
        mTemporaryLecturesAdapter = new TemporaryLecturesAdapter(adapterList);
        lv_fragment_temporary_lectures.setAdapter(mTemporaryLecturesAdapter);
        tv_fragment_temporary_lectures_select.setOnClickListener(v1 -> {
            DatePickerDialog dateDlg = new DatePickerDialog(mContext,
                    AlertDialog.THEME_HOLO_LIGHT,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        try {
                            // monthOfYear is zero-based, hence the +1. Picking month index 2 and
                            // day 7 builds "Y-3-7", which this format parses as the 7th of March
                            // at midnight local time.
                            responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                            showAll = false;
                            tv_fragment_temporary_lectures_select.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, mCalendar));
                            visitLectureOneDay();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    },
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            dateDlg.show();
        });
        lv_fragment_temporary_lectures.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, TemporaryDetailsActivity.class);
            // position indexes adapterList directly. This works because the adapter wraps that
            // same list.
            intent.putExtra("id", adapterList.get(position).getId());
            startActivity(intent);

        });
        visitLectureOneDay();
    }


    /**
     * showLoading here pairs with the dismiss() callback below, which onSuccess calls before
     * parsing.
     */
    private void visitLectureOneDay() {
        mContext.showLoading();
        TemporaryLecturesParam mParam = new TemporaryLecturesParam();
        // queryDate is always filled in, but it is only serialized when showAll is false.
        mParam.setQueryDate(responseTime);
        String json = "";
        // "{}" with no date returns all entries, until a date is picked; then queryDate is sent.
        if (showAll) {
            json = "{}";
        } else {
            json = new Gson().toJson(mParam);
        }
        Log.e("------------", "--------responseTime" + responseTime);
        Log.e("------------", "--------responseTime" + jsonUtis.beanToJson(mParam));

        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.VISITLECTURE_ONEDAY, json, new HttpCallback<TemporaryLecturesBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String path, String json) {
                // The loading indicator is hidden as soon as a response arrives, before parsing.
                dismiss();
                TemporaryLecturesBean mTemporaryLecturesBean = new Gson().fromJson(json, TemporaryLecturesBean.class);
                Logger.json(json);
                mContext.runOnUiThread(() -> {
                    // On a non-success code the server message is shown and the current rows stay
                    // as they are.
                    if (mTemporaryLecturesBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mTemporaryLecturesBean.getMsg());
                        return;
                    }
                    // Null data keeps the previous rows. Otherwise the list is replaced in place
                    // and the adapter is told to redraw.
                    if (mTemporaryLecturesBean.getData() != null) {
                        adapterList.clear();
                        adapterList.addAll(mTemporaryLecturesBean.getData());
                        mTemporaryLecturesAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(TemporaryLecturesBean temporaryLecturesBean) {
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });

    }


}
