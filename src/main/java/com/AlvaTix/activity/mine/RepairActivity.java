/*
 * Lists repair applications for one school term. getAllsemester fetches the terms from COMMON_TERM
 * and builds picker labels of the form "<termYear>年第<termNum>学期". It picks the first term as the
 * default and then asks initListData to post that year and term to GET_REPAIIR_LIST. setUI
 * rebuilds the RecyclerView adapter from the response on the handler's thread. The fetch runs from
 * onProcessor and again on every onResume. The semester label opens an OptionPicker, which parses
 * the chosen label back into year and term and reloads. The add button opens ApplyRepairActivity,
 * and tapping a row opens ApplyDetailActivity with that row's ids.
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
import com.AlvaTix.bean.RepairBean;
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

public class RepairActivity extends BaseActivity implements View.OnClickListener {
    private CommonTermBean bean;
    /**
     * Picker labels are built in response order, so index i matches bean.getData().get(i); the
     * list stays null until the first term response succeeds.
     */
    private ArrayList<String> datelist;
    /**
     * A year of 0 means no term is chosen yet. That lets the first term response set the default,
     * while later responses keep the user's pick.
     */
    private int year;
    private int term;
    private TextView mrepair_add,mrepair__semester;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        initData();
    }



    private void initView() {
        mrepair__semester=(TextView) findViewById(R.id.repair_semester);
        mrepair__semester.setOnClickListener(this);
        mrepair_add=(TextView) findView(R.id.repair_add);
        mrepair_add.setOnClickListener(this);
        findViewById(R.id.repair_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        getAllsemester();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add or detail
        // screens, for the term shown.
        getAllsemester();
    }
    private  void getAllsemester(){
        new HttpRequster(RepairActivity.this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String result) throws JSONException {
                dismiss();
                JSONObject jsonObject=new JSONObject(result);
                int code=jsonObject.optInt("code");
                if (code==Constant.SUCCESS_CODE){
                    Gson gson=new Gson();
                    bean = gson.fromJson(result,CommonTermBean.class);
                    datelist=new ArrayList<>();
                    for (int i=0;i<bean.getData().size();i++){
                        datelist.add(bean.getData().get(i).getTermYear()+"年第"+bean.getData().get(i).getTermNum()+"学期");
                    }

                    // The first term is the default until one is picked; get(0) needs at least
                    // one term in the response.
                    if (year == 0) {
                        year=bean.getData().get(0).getTermYear();
                        term=bean.getData().get(0).getTermNum();
                    }
                    // Posting through the handler moves the list request onto the thread that owns
                    // the handler, taking it off the callback's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initListData(year,term);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void dismiss() {
                RepairActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(CommonTermBean result) {

            }
        });
    }


    private void initListData(int year, int term) throws JSONException {
        // The loading indicator shown here is hidden both in onSuccess and through dismiss.
        showLoading();
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("termYear",year);
        jsonObject.put("termNum",term);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_REPAIIR_LIST, jsonObject.toString(), new HttpCallback<RepairBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String result) throws JSONException {
                JSONObject jsonObject=new JSONObject(result);
                RepairActivity.this.dismissLoading();
                // A non-success code leaves the previous list and label on screen.
                if (jsonObject.optInt("code")==Constant.SUCCESS_CODE){
                    RepairBean repairBean=new Gson().fromJson(result,RepairBean.class);
                    Logger.json(result);
                    setUI(repairBean);
                }
            }

            @Override
            public void onSuccessTrue(RepairBean result) {

            }

            @Override
            public void dismiss() {
                RepairActivity.this.dismissLoading();
            }
        });

    }
    /**
     * Replaced wholesale on each setUI, not edited in place.
     */
    private List<RepairBean.DataBean> list=new ArrayList<>();
    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main thread's looper, where the view updates in setUI must run.
     */
    private Handler handler=new Handler();
    private void setUI(RepairBean repairBean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                list=new ArrayList<>();
                // Items are copied one by one into a fresh list, and a new adapter is set each
                // time instead of refreshing the old one.
                for (int i=0;i<repairBean.getData().size();i++){
                    list.add(repairBean.getData().get(i));
                }
                // The label is written from the fields, so it always shows the term whose list was
                // requested last.
                mrepair__semester.setText(year+"年第"+term+"学期");
                RVAdapter adapter  = new RVAdapter<RepairBean.DataBean>(list)
                {
                    @Override
                    public void bindDataToView(final RVViewHolder holder, final int position, final RepairBean.DataBean item, final  boolean isEvenPosition){
                        holder.setText(R.id.repair_details,item.getGoodName());
                        holder.setText(R.id.repair_personnel,item.getApprover());
                        // createTime must be a decimal millisecond timestamp for Long.valueOf; it
                        // is shown as month-day hour:minute in the device's default time zone.
                        holder.setText(R.id.repair_describe,new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(item.getCreateTime())));
                        // Status 0, 1 and 2 map to pending, approved and rejected. The first two
                        // use the main color and rejection uses red; any other value leaves the
                        // status view unchanged.
                        if (item.getStatus()==0){
                            holder.setText(R.id.repair_status,"待审批");
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.main_color));
                        }if (item.getStatus()==1){
                            holder.setText(R.id.repair_status,"审批通过");
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.main_color));
                        }if (item.getStatus()==2){
                            holder.setText(R.id.repair_status,"审批未通过");
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.red));
                        }
                        // Every row shows the same bundled mipmap icon, whatever the item holds.
                        Glide.with(RepairActivity.this).load(R.mipmap.wx).into((ImageView) holder.getView(R.id.repair_item_img));

                    }
                    @Override
                    public void onItemClick(int position,RepairBean.DataBean item){
                        Intent intent=new Intent(RepairActivity.this,ApplyDetailActivity.class);
                        // The numeric fields are turned into strings by concatenating them with an
                        // empty string before they are put in the Intent.
                        intent.putExtra("createId",""+item.getCreateId());
                        intent.putExtra("applyId",""+item.getId());
                        intent.putExtra("applyType",""+item.getApplyType());
                        // startActivities with a one-element array simply launches that single
                        // detail screen.
                        RepairActivity.this.startActivities(new Intent[]{intent});

                    }
                    @Override
                    public int getItemLayoutID(int viewType,RepairBean.DataBean item)
                    {
                        return R.layout.repair_item;
                    }


                };

                VerticalRecyclerView rv = (VerticalRecyclerView) RepairActivity.this.findViewById(R.id.repair_list);
                rv.setAdapter(adapter);
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_repair;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.repair_add:
                Intent intent=new Intent(RepairActivity.this, ApplyRepairActivity.class);
             RepairActivity.this.startActivities(new Intent[]{intent});
                break;
            case R.id.repair_semester:
                showSelectData();
                break;
        }
    }
    /**
     * 选择学期
     */
    private void showSelectData() {
        // Before the first term response arrives there is nothing to choose from, so a tap on the
        // label does nothing.
        if (datelist == null) {
            return;
        }
        OptionPicker picker = new OptionPicker(this,datelist.toArray(new String[0]));
        picker.setOffset(1);
        // The picker always opens on the first term, not on the one currently selected.
        picker.setSelectedIndex(0);
        picker.setTextSize(15);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                // Parsing relies on the label layout: characters 0–3 are the year, and index 6
                // follows "年第". This works only for four-digit years and single-digit term
                // numbers.
                year=Integer.parseInt(option.substring(0,4)) ;
                term=Integer.parseInt(option.substring(6,7)) ;
                try {
                    initListData(year,term);
                    // The label is updated right after the request is sent, and setUI writes it
                    // again once the list arrives.
                    mrepair__semester.setText(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }

}
