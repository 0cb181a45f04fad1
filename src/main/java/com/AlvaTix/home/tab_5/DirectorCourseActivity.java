/*
 * Shows one page of director course records for a chosen category, with a selector for switching
 * categories. Loading takes two requests. getLeaderSchoolPageList fetches the category list and
 * rebuilds mTitleList and mCategoryids so their indexes match. Then, on the UI thread, it calls
 * getLeaderSchoolPage for categoryId, and the records that come back replace the RecyclerView's
 * adapter. Picking an entry in the TypeSelectorDialog stores its index in num and its id in
 * categoryId, then runs the whole chain again. A sticky EventBus subscription, registered in
 * onCreate and removed in onDestroy, can also replace both lists from strings split at '-'.
 */
package com.AlvaTix.home.tab_5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.LeaderSchoolPageDetailAdapter;
import com.AlvaTix.bean.LeaderSchoolPageListBean;
import com.AlvaTix.bean.LeaderSchoolPageRecallBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.LeaderSchoolPageRequestParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 园长课程
 */
public class DirectorCourseActivity extends BaseActivity {

    private TextView mTv_director_course_type;
    RecyclerView mLeaderPageRec;
    LeaderSchoolPageDetailAdapter adapter;
    private ArrayList<String> mTitleList = new ArrayList<>();//标题列表
    /**
     * Categories from the last category-list response. getLeaderSchoolPageList checks its size to
     * decide whether to clear the title and id lists.
     */
    private List<LeaderSchoolPageListBean.DataBean.LeaderSchoolTypeListBean> pageList = new ArrayList<>();
    List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> mRecordList = new ArrayList<>();
    /**
     * Index of the last dialog pick. It starts at 0, so the first category is used when nothing
     * has been picked.
     */
    private int num;
    /**
     * Category ids as strings, paired by index with mTitleList: entry i here is the id for title
     * i.
     */
    private List<String> mCategoryids = new ArrayList<>();
    /**
     * Null until the first category response or a dialog pick sets it. Once set, it is kept
     * through later reloads.
     */
    private String categoryId;//目录Id

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        getLeaderSchoolPageList();
        mTv_director_course_type = findView(R.id.tv_director_course_type);
        mTv_director_course_type.setText("全部");
        mLeaderPageRec = findViewById(R.id.leader_page_recv);
        mLeaderPageRec.setLayoutManager(new LinearLayoutManager(this));
        mTv_director_course_type.setOnClickListener(view -> {
            //选择分类类型
            TypeSelectorDialog dialog = new TypeSelectorDialog(DirectorCourseActivity.this, mTitleList, 0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The lambda parameter num shadows the field, so the pick is stored through this.num.
            dialog.setDialogTypeSelectorListener(num -> {
                this.num = num;
                // With no categories loaded, the label and categoryId stay unchanged, but the
                // dialog still closes below.
                if (mTitleList.size() > 0) {
                    mTv_director_course_type.setText(mTitleList.get(num));
                    categoryId = mCategoryids.get(num);
                    // Reloads the category list, which then fetches the page of the categoryId
                    // set just above.
                    getLeaderSchoolPageList();
                }
                dialog.dismiss();
            });
        });
    }

    private void spiltString(String data) {
        // Expects entries shaped like "Art-7", which gives the title "Art" and the id "7". For
        // "A-B-C", only "A" and "B" are kept.
        String[] splitData = data.split("-");
        mTitleList.add(splitData[0]);
        mCategoryids.add(splitData[1]);
    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> finish());
    }

    private void getLeaderSchoolPageList() {
        showLoading();
        // Clears only when an earlier response has filled pageList. The response handler below
        // then rebuilds the title and id lists instead of adding to the old entries.
        if (pageList.size() > 0) {
            pageList.clear();
            mTitleList.clear();
            mCategoryids.clear();
        }
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_CATEGORT_LIST, "", new HttpCallback<LeaderSchoolPageListBean>() {
            @Override
            public void onSuccessTrue(LeaderSchoolPageListBean data) {
            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) throws JSONException {
                dismissLoading();
                Log.e("DirectorCourseActivity", "onSuccess: -----------------getList = " + result);
                //先判断leaderSchoolTypeList是否为空
                JSONObject object = new JSONObject(result);
                // optString returns "" when leaderSchoolTypeList is absent, and a missing data
                // object also yields "". In both cases nothing is parsed and no page is requested;
                // the loading indicator was already hidden above.
                String pageDataList = object.has("data") ? object.getJSONObject("data").optString("leaderSchoolTypeList") : "";
                if (pageDataList != null && !"".equals(pageDataList)) {
                    Gson gson = new Gson();
                    LeaderSchoolPageListBean pageListBean = gson.fromJson(result, LeaderSchoolPageListBean.class);
                    Logger.json(result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the list reference with the parsed one, so the next
                            // reload's clear() works on this list.
                            pageList = pageListBean.getData().getLeaderSchoolTypeList();
                            //获取标题集合
                            for (int i = 0; i < pageList.size(); i++) {
                                mTitleList.add(pageList.get(i).getCategoryName());
                                mCategoryids.add(pageList.get(i).getId() + "");
                            }
                            Log.e("DirectorCourseActivity", "onSuccess: ---------------pageListSize = " + pageList.size());
                            // A category chosen in the dialog is kept. Otherwise the server's entry
                            // at num is used; an empty category list leaves no page to request.
                            if (categoryId == null) {
                                if (pageList.isEmpty()) {
                                    return;
                                }
                                // num is still 0 unless a pick happened. For example, category ids
                                // 5 and 9 give categoryId "5".
                                categoryId = pageList.get(num).getId() + "";
                            }
                            Log.e("DirectorCourseActivity", "onSuccess: ---------------categoryId = " + categoryId);
                            // categoryId was built from a numeric getId() or from a picked id
                            // string, and Integer.valueOf parses it back.
                            getLeaderSchoolPage(Integer.valueOf(categoryId));
                        }
                    });
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


    /**
     * Requests one page of 10 records for the given category. The value 13 is passed unchanged as
     * the second ConditionBean argument.
     */
    public void getLeaderSchoolPage(int categoryId) {
        showLoading();
        LeaderSchoolPageRequestParam param = new LeaderSchoolPageRequestParam();
        param.setSize(10);//设置一页加载的参数
        LeaderSchoolPageRequestParam.ConditionBean bean = new LeaderSchoolPageRequestParam.ConditionBean(categoryId, 13);
        param.setCondition(bean);
        Log.e("DirectorCourseActivity", "getLeaderSchoolPage: --------------CategoryId = " + bean.getCategoryId());
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_LEADER_SCHOOL_PAGE, param, new HttpCallback<LeaderSchoolPageRecallBean>() {
            @Override
            public void onSuccessTrue(LeaderSchoolPageRecallBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) throws JSONException {
                Log.d("DirectorCourseActivity", "onSuccess: --------------result = " + result + "\nurl = " + url);
                Gson gson = new Gson();
                LeaderSchoolPageRecallBean recallBean = gson.fromJson(result, LeaderSchoolPageRecallBean.class);
                Logger.json(result);
                // Inside the lambda below, this would refer to the HttpCallback, so the activity
                // is captured here to serve as the adapter's context.
                DirectorCourseActivity owner = DirectorCourseActivity.this;
                runOnUiThread(() -> {
                    // A null data object shows the no-data toast and leaves the previous adapter
                    // and records in place.
                    if (recallBean.getData() != null && !"".equals(recallBean.getData())) {
                        mRecordList = recallBean.getData().getRecords();
                        Log.e("-----", "-------" + mRecordList.size());
                        // A new adapter is set for each response, so the list shows only this
                        // page's records.
                        adapter = new LeaderSchoolPageDetailAdapter(owner, mRecordList);
                        mLeaderPageRec.setAdapter(adapter);
                        dismissLoading();
                    } else {
                        ToastUtils.toastShort("暂无数据！");
                        dismissLoading();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_director_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers the most recent sticky List event straight to receiveList, so a
        // list posted before this screen opened still arrives. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * POSTING runs this on whichever thread posted the event. It replaces both lists but sends no
     * request, so the page already shown keeps its category.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void receiveList(List<String> listData) {
        mTitleList.clear();
        mCategoryids.clear();
        for (String data : listData) {
            spiltString(data);
            Log.d("DirectorCourseActivity", "receiveList: ----------ListData = " + data);
        }
    }
}
