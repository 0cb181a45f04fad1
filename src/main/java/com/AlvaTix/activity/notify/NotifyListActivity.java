/*
 * Lists notifications and opens a screen chosen by the tapped item's message type. The list is
 * fetched in onResume with a fixed request for 20 entries, so coming back from any target screen
 * reloads it. The response replaces the adapter's backing list. For types 2 to 8, a tap first
 * posts the item's id to the detail endpoint and ignores the reply, then opens the target. Type 1
 * skips that call because NotificationMessageActivity requests the detail itself. Most targets get
 * their parameters by splitting the item's extra string on "&…=" and "=".
 */
package com.AlvaTix.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PublicClassDetailsActivity;
import com.AlvaTix.activity.mine.ApplyDetailActivity;
import com.AlvaTix.adapter.NotifyAdapter;
import com.AlvaTix.bean.response.NotifyDetailsBean;
import com.AlvaTix.bean.response.NotifyListBean;
import com.AlvaTix.home.tab_4.TaskDetailActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NotifyListActivity extends BaseActivity {


    private ListView mLv_notify_list;
    /**
     * Shared by every tap; each case assigns a new Intent before using it.
     */
    private Intent intent;
    /**
     * Extra keys shared with the target screens; NotificationMessageActivity reads NOTIFY_ID.
     */
    public static String EXTRA = "extra";
    public static String NOTIFY_ID = "notify_id";

    NotifyAdapter mNotifyAdapter;
    /**
     * The adapter keeps this same list. It is changed in place and the adapter is notified, never
     * replaced.
     */
    List<NotifyListBean.DataEntity> adapterList = new ArrayList<NotifyListBean.DataEntity>();

    @Override
    public int setContentView() {
        return R.layout.activity_notify_list;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);


        mLv_notify_list = (ListView) findView(R.id.lv_notify_list);
        mNotifyAdapter = new NotifyAdapter(this, adapterList);
        mLv_notify_list.setAdapter(mNotifyAdapter);

        // Called after mLv_notify_list is found, because initTopBar also installs the item click
        // listener.
        initTopBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, not only on creation, so the list reflects changes made on
        // other screens.
        getNotify();
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
        mLv_notify_list.setOnItemClickListener((parent, view, position, id) -> {
            // A type with no case falls out of the switch, and the tap does nothing.
            switch (adapterList.get(position).getMsgType()) {
                case 1://跳转到通知消息页
                    intent = new Intent(this, NotificationMessageActivity.class);
                    intent.putExtra(NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 2://跳转到任务详情页
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, TaskDetailActivity.class);
                    String str_2 = adapterList.get(position).getExtra();
                    // The extra is read as name=value&workId=id. For "t=2&workId=15" the split
                    // gives "t=2" and "15", so workType becomes "2" and workId "15".
                    String[] str_2_array = str_2.split("&workId=");
                    String s = str_2_array[0];
                    String[] strings_2 = s.split("=");
                    intent.putExtra("workId", str_2_array[1]);
                    intent.putExtra("workType", strings_2[1]);
                    startActivity(intent);
                    break;
                case 3://跳转到任务通知页
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, TaskNotificationActivity.class);
                    intent.putExtra(NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 4://跳转到审批通知页，部分类型改为申请详情页
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, AuditNoticeActivity.class);
                    String str_4 = adapterList.get(position).getExtra();
                    String[] str_4_array = str_4.split("&applyId=");
                    // s was declared in case 2; every case of a switch shares one scope, so this
                    // reuses that variable.
                    s = str_4_array[0];
                    String[] strings_4 = s.split("=");
                    String applyId = strings_4[1];
                    // The value taken from before "&applyId=" picks the target. Only 1, 2, 4 and 7
                    // set key 0 and open ApplyDetailActivity; every other value keeps
                    // AuditNoticeActivity. workId, workType and NOTIFY_ID are then added to
                    // whichever intent was chosen.
                    int key = -1;
                    switch (applyId) {
                        case "1":
                        case "2":
                        case "4":
                        case "7":
                            key = 0;
                            break;
                        default:
                    }
                    switch (key) {
                        case 0:
                            intent = new Intent(this, ApplyDetailActivity.class);
                            intent.putExtra("applyId", str_4_array[1]);
                            intent.putExtra("createId", ""+ adapterList.get(position).getCreateId());
                            intent.putExtra("applyType", strings_4[1]);
                            break;
                    }
                    intent.putExtra("workId", str_4_array[1]);
                    intent.putExtra("workType", strings_4[1]);
                    intent.putExtra(NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 5://跳转到教学反思
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, TeachingReflectionActivity.class);
                    String str_5 = adapterList.get(position).getExtra();
                    // Passes the text after the first "=" as a String under NOTIFY_ID; "k=9" gives
                    // "9".
                    String[] s1_5 = str_5.split("=");
                    String A_5 = s1_5[1];
                    intent.putExtra(NOTIFY_ID, A_5);
                    startActivity(intent);
                    break;
                case 6://跳转到教学心得
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, TeachingExperienceActivity.class);
                    // Types 6 and 7 pass the raw extra string, unparsed, under EXTRA.
                    intent.putExtra(EXTRA, adapterList.get(position).getExtra());
                    startActivity(intent);
                    break;
                case 7://跳转到公开课
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, OpenClassActivity.class);
                    intent.putExtra(EXTRA, adapterList.get(position).getExtra());
                    startActivity(intent);
                    break;
                case 8:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(this, PublicClassDetailsActivity.class);
                    String extra = adapterList.get(position).getExtra();
                    String[] s11 = extra.split("=");
                    // The value after "=" must be an integer: "k=12" gives lecturerId 12, and a
                    // non-numeric value throws NumberFormatException.
                    int i = Integer.parseInt(s11[1]);
                    intent.putExtra("lecturerId", i);
                    startActivity(intent);
                    break;
            }
        });
    }


    /**
     * Shows no loading dialog and does nothing with the reply, though dismiss still calls
     * dismissLoading.
     */
    private void noticeGetDetail(int id) {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.NOTIFY_DETAIL, id + "", new HttpCallback<NotifyDetailsBean>() {
            @Override
            public void onSuccessTrue(NotifyDetailsBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String requestTag, String json) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

        });
    }

    private void getNotify() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The body is a fixed JSON object asking for 20 entries.
        httpRequster.post(Constant.URL.NOTIFY_LIST, "{\"size\":20}", new HttpCallback<NotifyListBean>() {
            @Override
            public void onSuccessTrue(NotifyListBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String requestTag, String json) {
                dismiss();
                Gson gson = new Gson();
                NotifyListBean listBean = gson.fromJson(json, NotifyListBean.class);
                runOnUiThread(() -> {
                    // Cleared before the code check, so a failed response leaves an empty list
                    // rather than the previous one.
                    adapterList.clear();
                    if (listBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(listBean.getMsg());
                    } else {
                        // A success with null data also ends with an empty list; the adapter is
                        // notified in every branch.
                        if (listBean.getData() != null) {
                            adapterList.addAll(listBean.getData());
                        }
                    }
                    mNotifyAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
