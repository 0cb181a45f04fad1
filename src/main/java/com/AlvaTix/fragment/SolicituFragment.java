/*
 * Shows a list of records for one chosen day: a date label with its weekday sits above a
 * RecyclerView, and each change of date posts a new list request. initSelectBt sets responseTime
 * and the label, initRecyclerView creates the adapter over the shared dataList, and initData sends
 * responseTime to the server and refills dataList from the reply. The order in onCreateView
 * matters, because initData reads responseTime and writes into adapter and dataList, which the two
 * init methods create first.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SolicituAdapter;
import com.AlvaTix.bean.SolicitudeBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SolicitudeParam;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SolicituFragment extends Fragment {

    /**
     * Formats and parses the "yyyy-MM-dd" strings that pass between the label, the date picker and
     * responseTime.
     */
    SimpleDateFormat mSimpleDateFormat;
    /**
     * Set only once, when the label is first built, so the picker always opens on that day rather
     * than on the last picked one; it is also passed to the weekday helper.
     */
    Calendar mCalendar;
    /**
     * Milliseconds sent as the query time: the current time at first, then local midnight of each
     * picked day, since parsing a date-only string yields the start of that day.
     */
    long responseTime;

    @BindView(R.id.tv_parental_communication_time_select)
    TextView tvParentalCommunicationTimeSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    SolicituAdapter adapter;

    /**
     * Owned by this fragment and handed to the adapter, so each refill clears and fills this same
     * list instead of replacing it.
     */
    List<SolicitudeBean.SolicitudeInBean> dataList;

    private View view;

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = View.inflate(getContext(), R.layout.fragment_solicitu, null);
        unbinder = ButterKnife.bind(this, view);

        initSelectBt();
        initRecyclerView();

        initData();

        return view;
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        adapter = new SolicituAdapter(dataList);
        recyclerview.setAdapter(adapter);
        try {
            adapter.bindToRecyclerView(recyclerview);
        }catch (Exception e){

        }
        //没有更多数据时显示，
        adapter.setEmptyView(R.layout.empty_view_for_recyclerview);
    }

    private void initSelectBt() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();//调用Calendar.getInstance()方法返回一个Calendar对象。
        responseTime = System.currentTimeMillis();
        String simpleDate = mSimpleDateFormat.format(responseTime);
        tvParentalCommunicationTimeSelect.setText(simpleDate + " " + DatePickerDialogUtils.dateToWeek(simpleDate, mCalendar));
        tvParentalCommunicationTimeSelect.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override//view：该事件关联的组件 year:选中的年 month:选中的月  day:选中的日
            public void onClick(View v) {
                // DatePicker months are zero-based, hence month + 1: choosing the fifth day of the
                // third month gives month 2 and the string year-3-5, which the lenient
                // "yyyy-MM-dd" parser still reads. A ParseException leaves responseTime, the label
                // and the list unchanged.
                new DatePickerDialog(getContext(), 3, (view, year, month, day) -> {
                    try {
                        responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + day).getTime();
                        tvParentalCommunicationTimeSelect.setText(year + "-" + (month + 1) + "-" + day + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (month + 1) + "-" + day, mCalendar));
                        initData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }


    //数据
    final void initData() {
        // Captured now so that dismiss can still close the loading indicator after the fragment
        // has lost its context.
        final BaseActivity baseActivity = (BaseActivity) getContext();
        ((BaseActivity) getContext()).showLoading();
        SolicitudeParam solicitudeParam = new SolicitudeParam(responseTime, 2);
        new HttpRequster((BaseActivity) getContext(), EduApplication.getContext()).post(Constant.URL.GET_SOLICITUDE_LIST, solicitudeParam, new HttpCallback<SolicitudeBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                // The indicator is closed before the context check, so it does not stay up for a
                // detached fragment; the null check then skips all adapter work in that case.
                dismiss();
                if (getContext() == null) {
                    return;
                }
                ((BaseActivity) getContext()).runOnUiThread(() -> {
                    // The reply is parsed here from the raw body; onSuccessTrue is left empty.
                    SolicitudeBean solicitudeBean = new Gson().fromJson(entityStringRaw, SolicitudeBean.class);
                    if (solicitudeBean.getCode() == Constant.SUCCESS_CODE) {
                        // A success with no data and a failure code both hand null to the adapter,
                        // clearing the rows; a failure also toasts the server message.
                        if (solicitudeBean.getData() == null) {
                            adapter.setNewData(null);
                        } else {
                            dataList.clear();
                            dataList.addAll(solicitudeBean.getData());
                            adapter.setNewData(dataList);
                        }
                    } else {
                        ToastUtils.toastShort(solicitudeBean.getMsg());
                        adapter.setNewData(null);
                    }
                });
            }

            @Override
            public void dismiss() {
                baseActivity.dismissLoading();
            }

            @Override
            public void onSuccessTrue(SolicitudeBean entity) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();

    }
}
