/*
 * Shows the children of one interest class as a paged, name-sorted RecyclerView and lets a row
 * record attendance. The class id and name come from the launching intent. getData posts the page
 * in currentPage, replacing the rows for page 1 and appending them for later pages, and the
 * adapter's load-more callback calls getData again for the next page. mRecords backs the adapter
 * and is shared by paging, by the row click that opens StudentDetailsActivity, and by getaddHobby.
 * getaddHobby posts an attendance record and marks that row's attnStatus as 1 once the server
 * accepts it.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.ConstantMenuList;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.sudent.StudentDetailsActivity;
import com.AlvaTix.adapter.InterestingClassPeopleAdapter;
import com.AlvaTix.bean.addHobbyBean;
import com.AlvaTix.bean.response.InterestPeopleList;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.InterestclassParam;
import com.AlvaTix.param.InterstBanIDParam;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兴趣班在班幼儿
 */

public class InterestClassPeopleActivity extends BaseActivity {
    private RecyclerView mLv_interest_class_people;

    @Override
    public int setContentView() {
        return R.layout.activity_interest_class_people;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // The default 1 is used when the intent lacks an int child_id. className is null when
        // class_name is missing, and string concatenation then makes the title begin with null.
        mChild_id = getIntent().getIntExtra("child_id",1);
        className = getIntent().getStringExtra("class_name");
        mLv_interest_class_people = (RecyclerView) findView(R.id.lv_interest_class_people);
        mLv_interest_class_people.setLayoutManager(new LinearLayoutManager(this));

        // initTopBar needs className, and initRecyclerView must create the adapter before getData,
        // because the response handler writes into interestClassPeopleAdapter.
        initTopBar();
        initRecyclerView();
        getData();
    }
    /**
     * Rows backing the adapter. It is reassigned once in initRecyclerView before the adapter is
     * created; after that it is only cleared, appended to and sorted in place.
     */
    List<InterestPeopleList.DataEntity.RecordsEntity> mRecords = new ArrayList<>();
    InterestingClassPeopleAdapter interestClassPeopleAdapter;
    private void initRecyclerView() {
        mRecords = new ArrayList<>();
        interestClassPeopleAdapter = new InterestingClassPeopleAdapter(mRecords);
        // Load-more asks getData for currentPage, which the previous successful response already
        // advanced, so each scroll to the end fetches the next page.
        interestClassPeopleAdapter.setEnableLoadMore(true);
        interestClassPeopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        interestClassPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRecords != null) {
                    Intent mIntent = new Intent(InterestClassPeopleActivity.this, StudentDetailsActivity.class);
                    // Every value is sent as a String extra, with numbers turned into text by
                    // concatenation; for example, a babyId of 12 becomes "12".
                    mIntent.putExtra("id", mRecords.get(position).getBabyId()+ "");
                    mIntent.putExtra("name", mRecords.get(position).getBabyName());
                    mIntent.putExtra("sex", mRecords.get(position).getSex() + "");
                    mIntent.putExtra("imgUrl", mRecords.get(position).getAvatar());
                    mIntent.putExtra("age", mRecords.get(position).getAge() + "");
                    // The job name is the first role's job name that the log-in stored, empty when
                    // the user has no role.
                    mIntent.putExtra("job", SPUtil.getStringValue(ConstantMenuList.SP_CONSTANT, ConstantMenuList.JOB_NAME, ""));
                    startActivity(mIntent);
                }
            }
        });

        // The adapter reports a baby id and a row index. The index is applied to mRecords when the
        // post succeeds, so it relies on mRecords holding the adapter's rows in the same order.
        interestClassPeopleAdapter.setInterestClassAdapterListener((babyId,index)->{
            getaddHobby(babyId,index);

        });
        mLv_interest_class_people.setAdapter(interestClassPeopleAdapter);
    }
    /**
     * Next page to request, starting at 1; it advances only after a successful page has been
     * applied.
     */
    int currentPage =1;
    private void initTopBar() {
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.getTvTitleText().setText(className+"在班幼儿");

        mTopBar.setLeftListener(() -> finish());
    }
    private int mChild_id;
    private String className = "";

    private void getData() {
        showLoading();
        InterstBanIDParam param = new InterstBanIDParam();
        // The class id from the intent is sent as the condition's babbyId, together with the page
        // number.
        param.setCurrent(currentPage);
        InterstBanIDParam.ConditionEntity entity =  new InterstBanIDParam.ConditionEntity();
        entity.setBabbyId(mChild_id);
        param.setCondition(entity);

        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.HOBBY_BABBY_PAGE, param, new HttpCallback<InterestPeopleList>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) throws JSONException {
                        dismiss();
                        // new JSONObject throws JSONException for text that is not a JSON object,
                        // and this method declares the exception instead of catching it. The
                        // loader has already been hidden by this point.
                        JSONObject jsonObject = new JSONObject(json);
                        Log.e("---------------","-----------------result"+ json);
                        // The code is checked on the raw JSON first, so a failure message can be
                        // toasted without building the typed bean.
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE){
                            InterestPeopleList inteList = new Gson().fromJson(json, InterestPeopleList.class);
                            Logger.json(json);
                            runOnUiThread(() -> {
                                if (inteList.getCode() != Constant.SUCCESS_CODE) {
                                    ToastUtils.toastLong(inteList.getMsg());
                                } else {
//                                    加载数据
                                    if (currentPage == 1) {
                                        if (inteList.getData().getRecords() != null){
                                            mRecords.clear();
                                            mRecords.addAll(inteList.getData().getRecords());
                                            // Rows are ordered by baby name with a collator for
                                            // Locale.CHINESE, which compares by that locale's
                                            // rules instead of by raw char codes.
                                            Collections.sort(mRecords, new Comparator<InterestPeopleList.DataEntity.RecordsEntity>() {
                                                @Override
                                                public int compare(InterestPeopleList.DataEntity.RecordsEntity phoneDbFriend, InterestPeopleList.DataEntity.RecordsEntity t1) {
                                                    String s1 = phoneDbFriend.getBabyName();
                                                    String s2 = t1.getBabyName();
                                                    Collator instance = Collator.getInstance(Locale.CHINESE);
                                                    return instance.compare(s1,s2);
                                                }
                                            });
                                            interestClassPeopleAdapter.setNewData(mRecords);
                                        }
                                    } else {
                                        // Later pages are appended and the whole list is sorted
                                        // again, so rows from earlier pages can move to new
                                        // positions. Load-more is then marked complete so the
                                        // adapter can request another page.
                                        mRecords.addAll(inteList.getData().getRecords());
                                        Collections.sort(mRecords, new Comparator<InterestPeopleList.DataEntity.RecordsEntity>() {
                                            @Override
                                            public int compare(InterestPeopleList.DataEntity.RecordsEntity phoneDbFriend, InterestPeopleList.DataEntity.RecordsEntity t1) {
                                                String s1 = phoneDbFriend.getBabyName();
                                                String s2 = t1.getBabyName();
                                                Collator instance = Collator.getInstance(Locale.CHINESE);
                                                return instance.compare(s1,s2);
                                            }
                                        });
                                        interestClassPeopleAdapter.notifyDataSetChanged();
                                        interestClassPeopleAdapter.loadMoreComplete();
                                    }
                                    // Example: with 3 pages, currentPage reaches 4 after the third
                                    // page, which exceeds 3 and ends load-more. A pages value of 0
                                    // ends load-more after the first response.
                                    currentPage++;
                                    if (currentPage > inteList.getData().getPages()) {
                                        interestClassPeopleAdapter.loadMoreEnd();
                                    }

                                }
                            });

                        }else {
                            // On a failure code only the server message is shown. currentPage
                            // stays unchanged, so the next load-more asks for the same page.
                            String msg = jsonObject.optString("msg");
                            runOnUiThread(() -> {
                                ToastUtils.toastLong(msg);
                            });
                        }
                    }

                    @Override
                    public void onSuccessTrue(InterestPeopleList interestPeopleList) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
    /**
     * Records attendance for one baby in this class. It sends attendance type "2" and status 1,
     * with the baby id as text and the class id from the intent as hobbyClassId.
     */
    private void  getaddHobby(int babyId, int index){
        showLoading();
        InterestclassParam param = new InterestclassParam();
        param.setAttenType("2");
        param.setBabyId(babyId+"");
        param.setStatus(1);
        param.setHobbyClassId(mChild_id);
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ADDHOBBYATTR, param, new HttpCallback<addHobbyBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) {
                        dismiss();


                        addHobbyBean addHobby = new Gson().fromJson(json,addHobbyBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (addHobby.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(addHobby.getMsg());
                            }  else {
//                                加载数据
                                mRecords.get(index).setAttnStatus(1);
                                interestClassPeopleAdapter.notifyItemChanged(index);
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(addHobbyBean addHobby) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

}
