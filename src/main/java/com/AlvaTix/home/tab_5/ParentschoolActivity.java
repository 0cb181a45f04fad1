/*
 * Shows a list of courses filtered by a category the user picks. On start it posts to the
 * category-list endpoint, fills the parallel title and id lists, settles on a category id and then
 * posts to the course-page endpoint, whose records are bound to the RecyclerView through a fresh
 * adapter. Tapping the category label opens a selector dialog over the titles, and a choice there
 * sets the label and the category id, then reloads both requests in the same order. A sticky
 * EventBus subscriber can also replace the title and id lists with "title-id" strings posted from
 * elsewhere. Network callbacks switch to the UI thread before they touch the lists or views.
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

public class ParentschoolActivity extends BaseActivity {

    RecyclerView mLeaderPageRec;
    /**
     * Kept parallel with mCategoryids: the title at index i belongs to the id at index i, which is
     * how a dialog index becomes a category id.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(); //分类名的集合
    LeaderSchoolPageDetailAdapter adapter;
    List<LeaderSchoolPageListBean.DataBean.FamilySchoolTypeListBean> pageList = new ArrayList<>();
    List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> mRecordList = new ArrayList<>();
    /**
     * Stays null until a category is chosen or the first category load fills it, and it is not
     * cleared on reload, so a later category reload keeps the chosen category.
     */
    private String categoryId;    //分类ID
    /**
     * Starts at 0, so the first load uses the first category the server returns.
     */
    private int num;    //选中的条目
    private TextView mTv_director_course_type;
    private List<String> mCategoryids = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_parentschool;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        //初始化顶部标题栏
        initTopBar();
        //获取课程分类列表
        getLeaderSchoolPageList();
        mTv_director_course_type = (TextView) findView(R.id.tv_director_course_type);
        mTv_director_course_type.setText("全部");
        mLeaderPageRec = findViewById(R.id.leader_page_recv);
        mLeaderPageRec.setLayoutManager(new LinearLayoutManager(this));
        final ParentschoolActivity activity = this;
        mTv_director_course_type.setOnClickListener(view -> {   //点击选择分类
            // The dialog lists whatever mTitleList holds at the moment of the tap, from the server
            // or from receiveList.
            TypeSelectorDialog dialog = new TypeSelectorDialog(activity, mTitleList, 0);
            dialog.setCanceledOnTouchOutside(false);
            //获取当前点击的条目
            dialog.show();
            dialog.setDialogTypeSelectorListener(num -> {
                // The index is kept so the current selection is remembered.
                this.num = num;
                mTv_director_course_type.setText(mTitleList.get(num));
                // The same index is used on mCategoryids, which relies on both lists having been
                // filled in the same order.
                categoryId = mCategoryids.get(num);
                // Reloading the categories also reloads the courses for the categoryId set just
                // above.
                getLeaderSchoolPageList();
                dialog.dismiss();
            });
        });
    }

    /**
     * Splits one "title-id" string at '-': the first part becomes the title and the second the id,
     * so "Math-12" adds "Math" and "12". A string without '-' gives a one-element array and
     * split[1] throws ArrayIndexOutOfBoundsException; with more than one '-', only the first two
     * parts are used.
     */
    private void spiltString(String data) {
        String[] split = data.split("-");
        mTitleList.add(split[0]);
        mCategoryids.add(split[1]);
    }

    private void initTopBar() {
        final ParentschoolActivity activity = this;
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> activity.finish());
    }

    //获取课程分类列表方法
    private void getLeaderSchoolPageList() {
        // The loading view is hidden again in onSuccess or in the callback's dismiss.
        showLoading();
        // Clears the lists only when an earlier load has already left entries in pageList, so a
        // reload does not append the same categories twice.
        if (pageList.size() > 0) {
            pageList.clear();
            mTitleList.clear();
            mCategoryids.clear();
        }
        // Posts an empty body; the response is parsed with Gson on the callback's thread, and only
        // the field and list updates run on the UI thread.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_CATEGORT_LIST, "", new HttpCallback<LeaderSchoolPageListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url1, String result) throws JSONException {
                dismissLoading();
                Log.d("DirectorCourseActivity", "onSuccess: -----------------getList = " + result);
                LeaderSchoolPageListBean leaderSchoolPageListBean = new Gson().fromJson(result, LeaderSchoolPageListBean.class);
                Logger.json(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // pageList now refers to the server's list, so the size check in the next
                        // reload sees these entries.
                        pageList = leaderSchoolPageListBean.getData().getFamilySchoolTypeList();
                        for (int i = 0; i < pageList.size(); i++) {
                            mTitleList.add(pageList.get(i).getCategoryName());
                            mCategoryids.add(pageList.get(i).getId() + "");
                        }
                        Log.e("DirectorCourseActivity", "onSuccess: ---------------pageListSize = " + pageList.size());
                        // A category chosen in the dialog is kept. Otherwise the server's entry at
                        // num is used, if the server returned any categories.
                        if (categoryId == null) {
                            if (pageList.isEmpty()) {
                                return;
                            }
                            // Example: with no dialog choice yet and num 0, the first category's
                            // id is turned into a string, such as 5 becoming "5".
                            categoryId = pageList.get(num).getId() + "";
                        }
                        Log.e("DirectorCourseActivity", "onSuccess: ---------------categoryId = " + categoryId);
                        // The id string is parsed back to an int; ids built from getId() are
                        // numeric, but a non-numeric id from receiveList would make
                        // Integer.valueOf throw NumberFormatException.
                        getLeaderSchoolPage(Integer.valueOf(categoryId));  //获取课程列表
                    }
                });
            }

            @Override
            public void onSuccessTrue(LeaderSchoolPageListBean leaderSchoolPageListBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    //跟据类别获取课程列表方法
    public void getLeaderSchoolPage(int categoryId) {
        showLoading();
        LeaderSchoolPageRequestParam leaderSchoolPageRequestParam = new LeaderSchoolPageRequestParam();
        leaderSchoolPageRequestParam.setSize(10);
        LeaderSchoolPageRequestParam.ConditionBean conditionBean = new LeaderSchoolPageRequestParam.ConditionBean(categoryId, 16);
        leaderSchoolPageRequestParam.setCondition(conditionBean);
        Log.e("DirectorCourseActivity", "getLeaderSchoolPage: --------------CategoryId = " + conditionBean.getCategoryId());
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_LEADER_SCHOOL_PAGE, leaderSchoolPageRequestParam, new HttpCallback<LeaderSchoolPageRecallBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url1, String result) throws JSONException {
                Log.d("DirectorCourseActivity", "onSuccess: --------------result = " + result + "\nurl = " + url1);
                LeaderSchoolPageRecallBean leaderSchoolPageRecallBean = new Gson().fromJson(result, LeaderSchoolPageRecallBean.class);
                Logger.json(result);
                runOnUiThread(() -> {
                    // When data is null, or equals the empty string, a toast is shown and the
                    // adapter from an earlier load stays on screen.
                    if (leaderSchoolPageRecallBean.getData() == null || "".equals(leaderSchoolPageRecallBean.getData())) {
                        ToastUtils.toastShort("暂无数据！");
                        dismissLoading();
                    } else {
                        mRecordList = leaderSchoolPageRecallBean.getData().getRecords();
                        Log.e("-----", "-------" + mRecordList.size());
                        adapter = new LeaderSchoolPageDetailAdapter(ParentschoolActivity.this, mRecordList);
                        mLeaderPageRec.setAdapter(adapter);
                        dismissLoading();
                    }
                    // adapter stays null until the first response that carries data, so this guard
                    // skips the refresh before then.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }


            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(LeaderSchoolPageRecallBean leaderSchoolPageRecallBean) {

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering replays any List<String> already posted as sticky, calling receiveList at
        // once on this thread, since POSTING mode delivers on the caller's thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void receiveList(List<String> ListData) {
        mTitleList.clear();
        mCategoryids.clear();
        for (String data : ListData) {
            spiltString(data);
            Log.d("DirectorCourseActivity", "receiveList: ----------ListData = " + data);
        }
    }
}
