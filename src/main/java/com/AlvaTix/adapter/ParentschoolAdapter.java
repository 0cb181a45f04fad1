/*
 * Shows one row per family-school category, each with its own nested RecyclerView of records.
 * onBindViewHolder records the category as a "name-id" key in categoryList, points
 * mRecordRecycleView at the row's inner list and calls getLeaderSchoolPage. That method copies the
 * inner list into a local and posts a request for up to 10 records of the category. On success the
 * JSON is parsed, and loadData sets a LeaderSchoolPageDetailAdapter on the captured view on the UI
 * thread. Each bind, including rebinds after scrolling, sends a new request, and each row attach
 * posts categoryList as a sticky EventBus event.
 */
package com.AlvaTix.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.LeaderSchoolPageListBean;
import com.AlvaTix.bean.LeaderSchoolPageRecallBean;
import com.AlvaTix.home.tab_5.ParentschoolActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.LeaderSchoolPageRequestParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Outer list of family-school categories. Each bind sends a request for that category's records,
 * and a successful result fills that row's inner list with a nested LeaderSchoolPageDetailAdapter.
 */
public class ParentschoolAdapter extends RecyclerView.Adapter<ParentschoolAdapter.ViewHolder> {
    private static final String TAG = "DirectorCourseActivity";
    /**
     * The hosting activity is used to inflate rows, show and hide the loading indicator, run work
     * on the UI thread, and act as the request's activity.
     */
    private ParentschoolActivity mContext;
    /**
     * Holds the last bound "name-id" key; only onBindViewHolder reads it.
     */
    private String info;
    /**
     * Grows when a category is bound for the first time; rebinds do not repeat entries. It is
     * public and is posted as a sticky event.
     */
    public List<String> categoryList = new ArrayList<>();
    /**
     * Each bind sets this shared field to the bound holder's inner list, and each request fills
     * the inner list that was set when it was sent.
     */
    public RecyclerView mRecordRecycleView;
    /**
     * Keeps the records from the latest successful response, whatever its category.
     */
    private List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> mRecordList;
    /**
     * Its order sets the row positions, and getItemCount reads its size, so it must be non-null.
     */
    private List<LeaderSchoolPageListBean.DataBean.FamilySchoolTypeListBean> pageList;


    public ParentschoolAdapter(ParentschoolActivity context, List<LeaderSchoolPageListBean.DataBean.FamilySchoolTypeListBean> pageList) {
        mContext = context;
        this.pageList = pageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the activity rather than the parent's context gives rows the activity
        // theme.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_leader_school_page, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderSchoolPageListBean.DataBean.FamilySchoolTypeListBean familySchoolTypeListBean = pageList.get(position);
        int categoryId = familySchoolTypeListBean.getId();
        String categoryName = familySchoolTypeListBean.getCategoryName();
        Log.e(TAG, "onBindViewHolder: ------------categoryname = " + categoryName);
        Log.e(TAG, "onBindViewHolder: -------CategoryId = " + categoryId);
        // Category "Reading" with id 3 gives "Reading-3"; two categories with the same name but
        // different ids still get distinct keys.
        info = categoryName + "-" + categoryId;
        if (!categoryList.contains(info)) {
            categoryList.add(info);
        }
        // This must come before getLeaderSchoolPage, which copies the field into a local. Setting
        // it afterwards would send the response to the previously bound row.
        mRecordRecycleView = holder.recordRecycleView;
        getLeaderSchoolPage(categoryId);
    }

    private void sendList(List<String> categoryList) {
        // An empty list is not posted, so no sticky event exists until a row has been bound. The
        // same list object is posted each time, so a subscriber that keeps it sees later
        // additions.
        if (categoryList.size() != 0) {
            EventBus.getDefault().postSticky(categoryList);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // RecyclerView binds a row before attaching it, so the posted list already holds the key
        // of the row now shown.
        super.onViewAttachedToWindow(holder);
        Log.d(TAG, "onViewAttachedToWindow: ------sendCategoryList");
        sendList(categoryList);
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recordRecycleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recordRecycleView = itemView.findViewById(R.id.leader_page_content_recv);
        }
    }


    public void getLeaderSchoolPage(int categoryId) {
        mContext.showLoading();
        // The local ties the response to the row bound when the request was sent, even if later
        // binds change mRecordRecycleView before the reply arrives.
        final RecyclerView recordView = mRecordRecycleView;
        LeaderSchoolPageRequestParam rp = new LeaderSchoolPageRequestParam();
        // Asks for at most 10 records for this category.
        rp.setSize(10);
        LeaderSchoolPageRequestParam.ConditionBean conditionBean = new LeaderSchoolPageRequestParam.ConditionBean(categoryId, 16);
        rp.setCondition(conditionBean);
        Log.e(TAG, "getLeaderSchoolPage: --------------CategoryIdaaaaaaaaa = " + conditionBean.getCategoryId());
        // The request receives both the activity and the application context, and onSuccess
        // receives the raw JSON body.
        HttpRequster hr = new HttpRequster(mContext, EduApplication.getContext());
        hr.post(Constant.URL.GET_LEADER_SCHOOL_PAGE,
                rp, new HttpCallback<LeaderSchoolPageRecallBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity act, String url, String result) throws JSONException {
                        Log.d(TAG, "onSuccess: --------------result = " + result + "\nurl = " + url);
                        Gson gson = new Gson();
                        LeaderSchoolPageRecallBean pageRecallBean = gson.fromJson(result, LeaderSchoolPageRecallBean.class);
                        Logger.json(result);
                        // When data is missing, a short toast is shown and the row's inner list
                        // keeps any adapter it already had.
                        if (pageRecallBean.getData() == null || "".equals(pageRecallBean.getData())) {
                            ToastUtils.toastShort("暂无数据！");
                        } else {
                            mRecordList = pageRecallBean.getData().getRecords();
                            loadData(recordView, mRecordList);
                            mContext.dismissLoading();
                        }

                    }

                    @Override
                    public void dismiss() {
                        // Hides the loading indicator whenever the request layer calls dismiss.
                        mContext.dismissLoading();
                    }

                    // Results are parsed from the raw string in onSuccess, so this typed hook does
                    // nothing.
                    @Override
                    public void onSuccessTrue(LeaderSchoolPageRecallBean leaderSchoolPageRecallBean) {

                    }
                });
    }

    private void loadData(RecyclerView recordView, List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> recordList) {
        // The callback may not run on the main thread, so the views are changed through
        // runOnUiThread, which runs the Runnable at once when already on the UI thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onBindViewHolder: -----------mRecordList = " + recordList.size());
                // Each response builds a new adapter and layout manager, replacing any left on
                // this inner list by an earlier bind.
                LeaderSchoolPageDetailAdapter adapter = new LeaderSchoolPageDetailAdapter(mContext, recordList);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                recordView.setLayoutManager(manager);
                recordView.setAdapter(adapter);
            }
        });

    }
}
