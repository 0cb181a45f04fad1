/*
 * Shows ranking entries fetched from the server for the month in the header text. On start it
 * writes the current month into the header, binds an empty list to the adapter and sends the first
 * request. Picking a new month in the date dialog updates responseTime and sends the request
 * again. Each response replaces the list contents, and tapping a row opens a dialog with that
 * row's name and its users.
 */
package com.AlvaTix.home.tab_3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ClassRankingAdapter;
import com.AlvaTix.bean.response.ClassRankingBean;
import com.AlvaTix.dialog.ClassRankingDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassRankingActivity extends BaseActivity {
    private TextView mTv_class_ranking_time_select;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    private ListView mLv_class_ranking;
    List<ClassRankingBean.DataBean> adapterList = new ArrayList<>();
    ClassRankingAdapter mClassRankingAdapter;
    private ClassRankingActivity activity;
    /**
     * Epoch milliseconds sent with each ranking request. It starts as the current time and later
     * becomes local midnight on the first day of the picked month.
     */
    private long responseTime;

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        activity = this;
        // Only year and month are formatted and parsed, so the day is dropped from both the header
        // text and responseTime.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar=Calendar.getInstance();
        initTopBar();
        mTv_class_ranking_time_select = (TextView) findView(R.id.tv_class_ranking_time_select);
        mLv_class_ranking = (ListView) findView(R.id.lv_class_ranking);
        responseTime = System.currentTimeMillis();
        // The header shows the same month that the first request sends, because both come from the
        // one responseTime value.
        mTv_class_ranking_time_select.setText(mSimpleDateFormat.format(responseTime));
        mClassRankingAdapter = new ClassRankingAdapter(adapterList);
        mLv_class_ranking.setAdapter(mClassRankingAdapter);
        schoolRanking();
        mTv_class_ranking_time_select.setOnClickListener(v -> {
            // The picker opens on today's date each time, since mCalendar is read once here and
            // never moved; the day the user picks is ignored.
            new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                try {
                    // monthOfYear is zero-based, so picking the third month gives the string Y-3.
                    // The single-digit month still parses, and the result is midnight of that
                    // month's first day in the default time zone.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                    mTv_class_ranking_time_select.setText(year + "-" + (monthOfYear + 1));
                    // The list is fetched again only after a successful parse; on ParseException
                    // the old header and rows stay.
                    schoolRanking();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
          });
        mLv_class_ranking.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes adapterList, the list handed to the adapter, so the dialog gets the
            // users of the tapped entry.
            List<ClassRankingBean.DataBean.UsersBean> list=adapterList.get(position).getUsers();
            new ClassRankingDialog(activity,adapterList.get(position).getSName(),list).show();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_class_ranking;
    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> {
            activity.finish();
        });
    }
    private void schoolRanking() {
        showLoading();
        new HttpRequster(activity, EduApplication.getContext())
                .post(Constant.URL.PRG_SCHOOL_RANKING, responseTime + "", new HttpCallback<ClassRankingBean>() {
                    @Override
                    public void onSuccessTrue(ClassRankingBean t) {
                    }
                    @Override
                    public void onSuccess(AppCompatActivity activity, String apiName, final String json) {
                        // This calls the callback's own dismiss below, which hides the loading
                        // indicator shown at the start of schoolRanking.
                        dismiss();
                        runOnUiThread(() -> {
                            // The list is cleared before the code is checked, so an error code or
                            // missing data ends with an empty list after notifyDataSetChanged
                            // rather than the previous month's rows.
                            adapterList.clear();
                            ClassRankingBean classRankingBean=new Gson().fromJson(json,ClassRankingBean.class);
                            if (classRankingBean.getCode()==Constant.SUCCESS_CODE){
                                if (classRankingBean.getData()==null){
                                    ToastUtils.toastShort("服务器出错啦");
                                }else{
                                  adapterList.addAll(classRankingBean.getData());
                                }
                            }else {
                                ToastUtils.toastShort(classRankingBean.getMsg());
                            }
                            mClassRankingAdapter.notifyDataSetChanged();
                        });
                    }
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
}
