/*
 * Shows a list of records for one day and lets the user switch to another day. initView stores the
 * current time in the field time and shows it as a date with weekday, and onProcessor then fetches
 * records for that time. Picking a date in DateDailog rewrites the label, converts the date to
 * epoch milliseconds and fetches again. getData posts the millisecond value as text and stores the
 * parsed response in paymentRecordBean. setList copies that response's data into a new list bound
 * to a fresh RecyclerView adapter. The two static helpers convert between "yyyy-MM-dd" text and
 * epoch milliseconds in the device's default time zone.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.PaymentRecordBean;
import com.AlvaTix.dialog.DateDailog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class PaymentRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Latest parsed response. setList reads it, so it must be assigned before setList runs.
     */
    PaymentRecordBean paymentRecordBean;
    private TextView mtv_date_select;
    /**
     * Set to the current time in initView. Only the first request uses it; date picks pass their
     * own value.
     */
    private long time;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // initView has to run before getData so that time holds the current moment rather than 0.
        initView();
        initTopBar();
        try {
            getData(time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> PaymentRecordActivity.this.finish());
    }

    private void getData(long time) throws JSONException {
        showLoading();
        // The body is just the decimal text of the millisecond value; for example, 1000 is sent as
        // "1000".
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_FEELIST, time + "", new HttpCallback<PaymentRecordBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String result, String json) {
                Log.e("kkk", json);
                paymentRecordBean = new Gson().fromJson(json, PaymentRecordBean.class);
                dismiss();
                runOnUiThread(() -> {
                    // A non-success code leaves the current list untouched and shows no message.
                    if (paymentRecordBean.getCode() == Constant.SUCCESS_CODE) {
                        setList();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(PaymentRecordBean user1) {

            }
        });

    }

    final void setList() {
        // A null data list gives an empty copy, so the adapter shows no rows instead of failing.
        List list = new ArrayList();
        if (paymentRecordBean.getData() != null) {
            for (int i = 0; i < paymentRecordBean.getData().size(); i++) {
                list.add(paymentRecordBean.getData().get(i));
            }
        }

        // A new adapter is created on every successful fetch and replaces the previous one on
        // goods_list.
        RVAdapter<PaymentRecordBean.DataBean> adapteCr = new RVAdapter<PaymentRecordBean.DataBean>(list) {
            @Override
            public void bindDataToView(RVViewHolder holder, int position, PaymentRecordBean.DataBean data, boolean isSelected) {
                // Each row reads its six text fields from the copied list at the row's position.
                holder.setText(R.id.cr_babyname, ((PaymentRecordBean.DataBean) list.get(position)).getBabyName());
                holder.setText(R.id.cr_name, ((PaymentRecordBean.DataBean) list.get(position)).getFamilyName());
                holder.setText(R.id.cr_issue, ((PaymentRecordBean.DataBean) list.get(position)).getFeedback());
                holder.setText(R.id.cr_phone, ((PaymentRecordBean.DataBean) list.get(position)).getMobile());
                holder.setText(R.id.cr_relation, ((PaymentRecordBean.DataBean) list.get(position)).getRelationship());
                holder.setText(R.id.cr_follow, ((PaymentRecordBean.DataBean) list.get(position)).getFollowUp());
            }

            @Override
            public int getItemLayoutID(int position, PaymentRecordBean.DataBean data) {
                return R.layout.payment_item;
            }

            @Override
            public void onItemClick(int position, PaymentRecordBean.DataBean data) {
            }
        };
        ((VerticalRecyclerView) findViewById(R.id.goods_list)).setAdapter(adapteCr);
    }

    private void initView() {
        mtv_date_select = (TextView) findViewById(R.id.tv_date_select);
        mtv_date_select.setOnClickListener(this);
        time = System.currentTimeMillis();
        // The label shows the day followed by its full weekday name in the default locale, via
        // stampToDate.
        mtv_date_select.setText(stampToDate(time + ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date_select:
                DateDailog fragment = new DateDailog();
                fragment.setOnDateChooseListener(new DateDailog.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // The label is built from the raw numbers without zero padding, so
                        // single-digit months and days show as one digit.
                        mtv_date_select.setText(year + "-" + month + "-" + day);
                        try {
                            // The picked date becomes local midnight of that day in milliseconds.
                            // This local time shadows the field, so the field keeps its initial
                            // value.
                            long time = Long.parseLong(dateToStamp(year + "-" + month + "-" + day));
                            getData(time);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                });
                fragment.show(getSupportFragmentManager(), "DateDailog");
                break;
            default:
                break;
        }
    }

    /**
     * Parses text as year-month-day with SimpleDateFormat's default lenient mode. Single-digit
     * month or day such as "5-3" parses too, because numeric fields accept fewer digits. Text that
     * does not parse throws ParseException, and the result is local midnight in milliseconds, as a
     * string.
     */
    public static String dateToStamp(String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式，这里看清楚大小写
        Date date = sdf.parse(format);//字符串转换时间
        long stamp = date.getTime();//转换成时间戳
        return String.valueOf(stamp);
    }

    //时间戳--转换时间格式：
    public static String stampToDate(String s) {
        // s must be a decimal long or the Long constructor throws NumberFormatException. The
        // output is "yyyy-MM-dd" followed by the full weekday name.
        String res;
        //设置时间模板
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE");
        long lt = new Long(s);
        //把时间戳转换为时间
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    @Override
    public int setContentView() {
        return R.layout.activity_payment_record;
    }
}
