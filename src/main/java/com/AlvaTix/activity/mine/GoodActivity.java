/*
 * Lists the goods applications returned by GOODS_LIST for one term, with a term picker and a
 * button that opens ApplyGoodsActivity. Nothing is fetched in onProcessor. Each onResume fetches
 * all terms from COMMON_TERM, fills datelist, and sets year and term to the first returned term
 * while year is still 0; initData then posts reqGoodsList to mHandler. setUI turns the response
 * into rows and rebuilds the adapter on the main thread. Picking a term in showSelectData updates
 * the shared year and term fields and requests that term directly.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.GoodsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.bumptech.glide.Glide;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound to the main looper because it is created with the activity, so everything posted
     * through it runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private CommonTermBean bean;
    private ArrayList<String> datelist;
    private TextView madd_goods;
    private TextView mgoods__semester;
    /**
     * 0 means no term chosen yet, which lets getAllDate apply the first returned term.
     */
    int year;
    int term;

    @Override
    public int setContentView() {
        return R.layout.activity_goods;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    /**
     * Every resume, the first one included, reloads the terms and then the list. Coming back from
     * ApplyGoodsActivity or ApplyDetailActivity therefore shows fresh rows for the term already
     * chosen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取全部的学期
        getAllDate();
    }

    //获取到全部的学期
    private void getAllDate() {

        // Only a success code updates datelist, the default term and the list; any other code
        // leaves the screen as it was.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String json, String message) throws JSONException {

                dismissLoading();
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                if (code==Constant.SUCCESS_CODE){
                    Gson gson = new Gson();
                    bean = gson.fromJson(message, CommonTermBean.class);

                    datelist = new ArrayList<>();
                    for (int i=0;i<bean.getData().size();i++) {
                        // Labels are the year, 年第, the term number, then 学期; onOptionPicked parses
                        // them back by character position.
                        datelist.add(bean.getData().get(i).getTermYear()+"年第"+bean.getData().get(i).getTermNum()+"学期");
                    }
                    // get(0) needs at least one term in the response. The default applies only
                    // while year is 0, so a term picked earlier survives later resumes.
                    if (year == 0) {
                        year = bean.getData().get(0).getTermYear();
                        term = bean.getData().get(0).getTermNum();
                    }
                    try {
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccessTrue(CommonTermBean commonTermBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

    private void initView() {
        //选择学期
        mgoods__semester = (TextView) findViewById(R.id.goods_semester);
        mgoods__semester.setOnClickListener(this);
        madd_goods = (TextView) findViewById(R.id.goods_add);
        madd_goods.setOnClickListener(this);
        findViewById(R.id.goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The request is posted rather than called directly, so reqGoodsList and its showLoading run
     * on the main thread. A JSONException from building the parameters is caught and printed
     * inside the runnable.
     */
    private void initData() throws JSONException {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    reqGoodsList( year,term);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void reqGoodsList(int year, int term) throws JSONException {
        // The loading indicator shown here is closed in onSuccess after the response parses, and
        // also by the dismiss override.
        showLoading();
        // The term is sent as a JSON string with termYear and termNum fields.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("termYear",year);
        jsonObject.put("termNum",term);


        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GOODS_LIST,jsonObject.toString(), new HttpCallback<GoodsBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String json, String message) throws JSONException {
                JSONObject jsonObject = new JSONObject(message);
                dismissLoading();
                int code = jsonObject.optInt("code");
                if (code==Constant.SUCCESS_CODE){
                    GoodsBean goodsBean = new Gson().fromJson(message, GoodsBean.class);
                    Logger.json(message);
                    setUI(goodsBean);
                }
            }

            @Override
            public void onSuccessTrue(GoodsBean goodsBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

    private void setUI(GoodsBean goodsBean) {

        // The rows are copied on the calling thread before posting; only the label and adapter
        // work runs on the UI thread.
        List<GoodsBean.DataBean> list = new ArrayList<>();

        for (int i=0;i<goodsBean.getData().size();i++){

            list.add(goodsBean.getData().get(i));
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mgoods__semester.setText(year+"年第"+term+"学期");
                // A new adapter is created on each load, replacing the previous rows in
                // goods_list.
                RVAdapter<GoodsBean.DataBean> mVerticalAdapter = new RVAdapter<GoodsBean.DataBean>(list) {
                    @Override
                    public int getItemLayoutID(int viewType, GoodsBean.DataBean dataBean) {
                        return R.layout.repair_item;
                    }

                    @Override
                    public void bindDataToView(RVViewHolder rHolder, int position, GoodsBean.DataBean dataBean, boolean payLoads) {
                        // createTime goes through Long.valueOf and DateFormat.format(Object),
                        // which treats a Number as milliseconds since the epoch. The result is
                        // month-day hour:minute in the device's time zone, without the year.
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd HH:mm");
                        rHolder.setText(R.id.repair_describe,simpleDateFormat1.format(Long.valueOf(list.get(position).getCreateTime())));
                        rHolder.setText(R.id.repair_details, list.get(position).getGoodName());
                        rHolder.setText(R.id.repair_personnel, list.get(position).getApprover());

                        // Status 0 shows the pending text, 1 approved and 2 rejected in red; other
                        // values set no text in this binding.
                        int status = list.get(position).getStatus();
                        if (status==0){
                            rHolder.setText(R.id.repair_status, "待审批");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.main_color));
                        }
                        if (status==1){
                            rHolder.setText(R.id.repair_status, "审批通过");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.main_color));
                        }
                        if (status==2){
                            rHolder.setText(R.id.repair_status, "审批未通过");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.red));
                        }

                        // Every row shows the same bundled image, whatever the item.
                        Glide.with(GoodActivity.this).load(R.mipmap.wp).into(((ImageView) rHolder.getView(R.id.repair_item_img )));

                    }

                    @Override
                    public void onItemClick(int position, GoodsBean.DataBean dataBean) {


                        Intent intent = new Intent(GoodActivity.this,ApplyDetailActivity.class);
                        // The ids and type are sent as strings built by concatenation with "", so
                        // ApplyDetailActivity receives String extras.
                        intent.putExtra("createId",""+dataBean.getCreateId());
                        intent.putExtra("applyId",""+dataBean.getId());
                        intent.putExtra("applyType",""+dataBean.getApplyType());
                        startActivities(new Intent[]{intent});
                    }

                };
                VerticalRecyclerView mVerticalRecyclerView = (VerticalRecyclerView) findViewById(R.id.goods_list);
                mVerticalRecyclerView.setAdapter(mVerticalAdapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.goods_semester) {
            showSelectData();

        } else if (i == R.id.goods_add) {
            startActivities(new Intent[]{new Intent(GoodActivity.this, ApplyGoodsActivity.class)});
        }
    }

    private void showSelectData() {
        if (datelist == null) {
            return;
        }
        final OptionPicker picker = new OptionPicker(this, datelist.toArray(new String[0]));
        // The picker opens on the first term in server order, not on the term currently shown.
        picker.setOffset(1);
        picker.setSelectedIndex(0);//默认进来的时候选择
        picker.setTextSize(15);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {

                // Reads the label built in getAllDate by position: indices 0 to 3 are the year and
                // index 6 is the term digit. Only a one-digit term is parsed, so a label ending in
                // 第2学期 gives term 2.
                int yearName = Integer.parseInt(option.substring(0,4));
                int termName = Integer.parseInt(option.substring(6,7));

                year = yearName;
                term = termName;
                //获取数据接口
                try {
                    // Here the request goes straight from the picker callback, not through
                    // initData. The label is updated before the response arrives, and setUI writes
                    // it again from year and term.
                    reqGoodsList(yearName,termName);
                    mgoods__semester.setText(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        picker.show();
    }
}
