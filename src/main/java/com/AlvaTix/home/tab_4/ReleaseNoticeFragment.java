/*
 * Shows the notices the current user created and opens a matching detail screen when one is
 * tapped. getNotify posts a NoticeParam with the creater condition to the notify-list URL. On the
 * UI thread it then replaces the contents of adapterList, which NotifyMyAdapter displays. A tap
 * picks the target activity from the item's msgType, mostly after firing noticeGetDetail for that
 * id, and pulls ids out of the item's extra string. The list reloads on onActivityResult and
 * whenever a sticky "request" String arrives on EventBus, to which the fragment is registered from
 * onProcessor until onDestroy.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.mine.ApplyDetailActivity;
import com.AlvaTix.activity.notify.AuditNoticeActivity;
import com.AlvaTix.activity.notify.NotificationMessageActivity;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.activity.notify.OpenClassActivity;
import com.AlvaTix.activity.notify.OpenLectureActivity;
import com.AlvaTix.activity.notify.TaskNotificationActivity;
import com.AlvaTix.activity.notify.TeachingExperienceActivity;
import com.AlvaTix.activity.notify.TeachingReflectionActivity;
import com.AlvaTix.adapter.NotifyMyAdapter;
import com.AlvaTix.bean.response.NotifyDetailsBean;
import com.AlvaTix.bean.response.NotifyListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.NoticeParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseNoticeFragment extends BaseFragment {
    /**
     * The same field is reused for every tap, and each case overwrites it before starting an
     * activity.
     */
    private Intent intent;

    NotifyMyAdapter mNotifyAdapter;

    /**
     * Backing list shared with the adapter. getNotify changes it only on the UI thread and follows
     * each change with notifyDataSetChanged.
     */
    List<NotifyListBean.DataEntity> adapterList=new ArrayList<>();
    private ListView mLv_my_notify_list;

    @Override
    public int setContentView() {
        return R.layout.fragment_release_natice;
    }

    @Override
    public void onProcessor(View contentView, Bundle savedInstanceState) {
        // Registering here also delivers any sticky String already posted, such as the one
        // ReleaseNoticeActivity sends after publishing. So getRefreshRequest may call getNotify
        // during setup, in addition to the explicit call at the end.
        EventBus.getDefault().register(ReleaseNoticeFragment.this);
        mLv_my_notify_list = findView(contentView, R.id.lv_roger_notice);
        mNotifyAdapter = new NotifyMyAdapter(mContext, adapterList);
        mLv_my_notify_list.setAdapter(mNotifyAdapter);
        mLv_my_notify_list.setOnItemClickListener((parent, view, position, id) -> {
            // msgType chooses the destination screen, and any value outside 1 to 8 does nothing.
            switch (adapterList.get(position).getMsgType()) {
                case 1:
                    intent = new Intent(mContext, NotificationMessageActivity.class);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 2:
                    // For types 2 to 8 the detail request is sent without waiting: its reply is
                    // ignored and navigation follows at once.
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TaskDetailActivity.class);
                    // Example: the extra "a=3&workId=17" splits into "a=3" and "17". workId
                    // becomes "17", and splitting "a=3" on "=" gives workType "3".
                    String[] ptid = adapterList.get(position).getExtra().split("&workId=");
                    String[] ptype = ptid[0].split("=");
                    intent.putExtra("workId", ptid[1]);
                    intent.putExtra("workType", ptype[1]);
                    startActivity(intent);
                    break;
                case 3:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TaskNotificationActivity.class);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 4:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, AuditNoticeActivity.class);
                    String[] pnt = adapterList.get(position).getExtra().split("&applyId=");
                    String[] paramId = pnt[0].split("=");
                    String applyId = paramId[1];
                    // Example: the extra "a=4&applyId=30" gives paramId[1] "4", so
                    // ApplyDetailActivity opens with applyId "30". With "a=3&applyId=30" the
                    // screen stays AuditNoticeActivity.
                    switch (applyId) {
                        case "1":
                        case "2":
                        case "4":
                        case "7":
                            intent = new Intent(mContext, ApplyDetailActivity.class);
                            intent.putExtra("applyId", pnt[1]);
                            intent.putExtra("createId", adapterList.get(position).getCreateId() + "");
                            intent.putExtra("applyType", paramId[1]);
                            break;
                    }
                    // These extras go onto whichever intent was chosen above, so
                    // ApplyDetailActivity also receives them.
                    intent.putExtra("workId", pnt[1]);
                    intent.putExtra("workType", paramId[1]);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 5:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TeachingReflectionActivity.class);
                    // Takes the text between the first and second "=", so "id=9" gives "9".
                    String notifyId = adapterList.get(position).getExtra().split("=")[1];
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, notifyId);
                    startActivity(intent);
                    break;
                case 6:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TeachingExperienceActivity.class);
                    // Types 6 and 7 pass the whole extra string on without parsing it.
                    intent.putExtra(NotifyListActivity.EXTRA, adapterList.get(position).getExtra());
                    startActivity(intent);
                    break;
                case 7:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, OpenClassActivity.class);
                    intent.putExtra(NotifyListActivity.EXTRA, adapterList.get(position).getExtra());
                    startActivity(intent);
                    break;
                case 8:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, OpenLectureActivity.class);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
            }
        });
        getNotify();
    }
    /**
     * Posts the notice id as a string. Both success callbacks are empty, so apart from the request
     * itself only the loading indicator is affected.
     */
    private void noticeGetDetail(int noticeId) {
        new HttpRequster(mContext,EduApplication.getContext()).post(Constant.URL
                .NOTIFY_DETAIL, noticeId+"", new HttpCallback<NotifyDetailsBean>() {
            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(NotifyDetailsBean bean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {

            }
        });
    }

    private void getNotify() {
        mContext.showLoading();
        NoticeParam.ConditionBean conditionBean = new NoticeParam.ConditionBean();
        conditionBean.setCreater(true);

        // Built with the strings "1" and "20" and the condition above. Each reply replaces
        // adapterList entirely rather than appending to it.
        NoticeParam param = new NoticeParam("1", "20", conditionBean);
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL
                .NOTIFY_LIST, param, new HttpCallback<NotifyListBean>() {
            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(NotifyListBean notifyListBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                // dismiss() and the Gson parse both run on the callback's thread; only the list
                // update is moved to the UI thread.
                dismiss();
                NotifyListBean bean = new Gson().fromJson(result, NotifyListBean.class);
                mContext.runOnUiThread(() -> {
                    // The list is cleared before the code check, so a failed reply leaves it empty
                    // and shows the server message instead. A null data field also leaves it
                    // empty.
                    adapterList.clear();
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // 列表中存在数据
                        if (bean.getData() != null) {


                            adapterList.addAll(bean.getData());
                        }
                    }
                    mNotifyAdapter.notifyDataSetChanged();
                });

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result triggers a reload, whatever its request or result code.
        getNotify();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later sticky refresh events from calling getNotify on a destroyed
        // fragment.
        EventBus.getDefault().unregister(ReleaseNoticeFragment.this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefreshRequest(String nameLetter) {
        // Only the exact string "request" triggers a reload; any other String event on the bus is
        // ignored.
        if (nameLetter.equals("request")) {
            getNotify();
        }
    }
}
