/*
 * Shows home–school communication records filtered by a date and an issue type, and opens a screen
 * for adding a record. onCreateView binds the views and then calls initListView, which sets the
 * default filters (now, index 0) and loads the list. The date picker and the type dialog each
 * change one shared filter field and reload. getSolicitudeList posts both filters and, on the UI
 * thread, refills adapterList before notifying the adapter.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddParentalCommunicationActivity;
import com.AlvaTix.adapter.ParentalCommunicationAdapter;
import com.AlvaTix.bean.SolicitudeListBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SolicitudeReq;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 家园沟通
 */

public class ParrentalCommuniFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_parental_communication_time_select)
    TextView mTv_parental_communication_time_select;
    @BindView(R.id.tv_parental_communication_type_select)
    TextView mTv_parental_communication_type_select;
    @BindView(R.id.lv_parental_communication)
    ListView mLv_parental_communication;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    /**
     * After it is handed to the adapter in initListView, this list is only cleared and refilled in
     * place and is never reassigned.
     */
    List<SolicitudeListBean.DataEntity> adapterList = new ArrayList<>();
    Unbinder unbinder;
    ParentalCommunicationAdapter mParentalCommunicationAdapter;
    private View view;
    private List<String> mTypeList;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Date filter in epoch milliseconds: the current instant at start-up, then local midnight of a
     * picked date.
     */
    private long responseTime;
    /**
     * Index into mTypeList of the chosen issue type, where 0 is "全部". It is sent as the issue type
     * and kept so that date changes reuse it.
     */
    private int typeSelect = 0;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.fragment_parrental_communication, null);
        // Binding must come before initListView, which uses the bound views. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initListView();
        initAddTab();
        return view;
    }

    public void initAddTab() {
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getContext(), AddParentalCommunicationActivity.class);
                startActivity(intent);

            }
        });
    }

    private void initListView() {
        // The order of these labels matters, because a label's index is what gets sent as the
        // issue type.
        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("班级教学");
        mTypeList.add("生活照顾");
        mTypeList.add("安全方面");
        mTypeList.add("饮食方面");
        mTypeList.add("后勤方面");
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        // The first request sends the current time rather than midnight, while the label shows
        // only the date.
        responseTime = System.currentTimeMillis();
        String s = mSimpleDateFormat.format(responseTime);
        // The label is the formatted date, a space, and then the weekday text that dateToWeek
        // returns for that date.
        mTv_parental_communication_time_select.setText(s + " " + DatePickerDialogUtils.dateToWeek(s, mCalendar));
        mTv_parental_communication_time_select.setOnClickListener(this);
        mTv_parental_communication_type_select.setOnClickListener(this);
        mParentalCommunicationAdapter = new ParentalCommunicationAdapter(adapterList);
        mLv_parental_communication.setAdapter(mParentalCommunicationAdapter);
        // The initial load uses index 0 and the current time.
        getSolicitudeList(typeSelect);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the four bound view fields back to null. A second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_parental_communication_time_select:
                // The picker opens on the date held by mCalendar, which is set once in
                // initListView.
                new DatePickerDialog(getContext(), 3, (view, year, month, dayOfMonth) -> {
                    try {
                        // The picker's month is zero-based, so month index 0 is written as 1. The
                        // unpadded year-month-day string is parsed with the default time zone into
                        // local midnight.
                        responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                        mTv_parental_communication_time_select.setText(year + "-" + (month + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (month + 1) + "-" + dayOfMonth, mCalendar));
                        getSolicitudeList(typeSelect);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_parental_communication_type_select:
                final TypeSelectorDialog dialog = new TypeSelectorDialog(getContext(), mTypeList, typeSelect);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The listener is attached after show(). When it fires, the label, the stored
                // index and the request all take the chosen position.
                dialog.setDialogTypeSelectorListener((type) -> {
                    mTv_parental_communication_type_select.setText(mTypeList.get(type));
                    dialog.dismiss();
                    typeSelect = type;
                    getSolicitudeList(type);
                });

                break;
        }
    }

    //获取所有条数
    private void getSolicitudeList(int type) {

        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.showLoading();
        SolicitudeReq req = new SolicitudeReq();
        req.setIssueType(type);
        req.setSolicitudeDate(responseTime);
        req.setSolicitudeType(3);
        new HttpRequster((BaseActivity) getContext(), EduApplication.getContext()).post(Constant.URL.GET_SOLICITUDE, req, new HttpCallback<SolicitudeListBean>() {

            @Override
            public void dismiss() {
                // onSuccess calls this directly to hide the loading indicator shown above.
                baseActivity.dismissLoading();
            }

            @Override
            public void onSuccessTrue(SolicitudeListBean bean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String json) {
                dismiss();
                // The response is parsed before posting, and only the list change runs on the UI
                // thread.
                SolicitudeListBean bean = new Gson().fromJson(json, SolicitudeListBean.class);
                baseActivity.runOnUiThread(() -> {
                    // The list is cleared before the code check. A failure code therefore leaves
                    // an empty list plus a toast, and null data on success also leaves it empty.
                    adapterList.clear();
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        if (bean.getData() != null) {
                            adapterList.addAll(bean.getData());
                        }
                    }
                    mParentalCommunicationAdapter.notifyDataSetChanged();

                });
            }
        });
    }
}
