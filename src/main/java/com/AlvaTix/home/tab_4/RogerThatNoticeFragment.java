/*
 * Loads notices from the NOTIFY_LIST endpoint into a ListView and, on a tap, opens a screen chosen
 * by the notice's message type, passing ids parsed out of the notice's extra string. The list is
 * reloaded when the view is built, whenever an activity result comes back to this fragment, and
 * whenever a sticky EventBus String "request" arrives. EventBus registration happens in
 * onProcessor and is undone in onDestroy. For every handled type except 1 and 10, the tap also
 * posts the notice id to NOTIFY_DETAIL and does not wait for the reply, so the new screen starts
 * at once. The shared adapterList is changed only inside a runOnUiThread block.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PublicClassDetailsActivity;
import com.AlvaTix.activity.mine.ApplyDetailActivity;
import com.AlvaTix.activity.notify.AuditNoticeActivity;
import com.AlvaTix.activity.notify.NotificationMessageActivity;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.activity.notify.OpenClassActivity;
import com.AlvaTix.activity.notify.TaskNotificationActivity;
import com.AlvaTix.activity.notify.TeachingExperienceActivity;
import com.AlvaTix.activity.notify.TeachingReflectionActivity;
import com.AlvaTix.adapter.NotifyAdapter;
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

public class RogerThatNoticeFragment extends BaseFragment {

    private ListView    mLv_my_notify_list;
    NotifyAdapter mNotifyAdapter;
    /**
     * Given to the adapter and read by position in the click handler, so a tapped row's position
     * is used directly as the index into this list.
     */
    List<NotifyListBean.DataEntity> adapterList = new ArrayList<>();
    /**
     * Reused by every tap; each branch assigns a fresh Intent before adding extras, so nothing
     * carries over from an earlier tap.
     */
    private Intent intent;

    @Override
    public int setContentView() {
        return R.layout.fragment_roger_notice;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        // Registered before the first load; because needRefresh is sticky, a "request" String
        // posted earlier is delivered on registration and starts another load.
        EventBus.getDefault().register(this);
        getNotify();
        mLv_my_notify_list = findView(v, R.id.lv_roger_notice);
        mNotifyAdapter = new NotifyAdapter(mContext, adapterList);
        mLv_my_notify_list.setAdapter(mNotifyAdapter);

        mLv_my_notify_list.setOnItemClickListener((parent, view, position, id) -> {

            // Message types 1 and 10 open the message screen with only the notice id; a type with
            // no case here does nothing on tap.
            switch (adapterList.get(position).getMsgType()) {
                case 10:
                case 1:
                    intent = new Intent(mContext, NotificationMessageActivity.class);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 2:
                    // The detail request is fire-and-forget: its reply is not awaited before the
                    // task screen starts.
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TaskDetailActivity.class);
                    String extra2 = adapterList.get(position).getExtra();
                    // The extra is read as a=TYPE&workId=ID. For "a=3&workId=42", split2 is
                    // ["a=3","42"] and split is ["a","3"], giving workId "42" and workType "3".
                    // Without "&workId=" or "=", the index reads throw.
                    String[] split2 = extra2.split("&workId=");
                    String[] split = split2[0].split("=");
                    intent.putExtra("workId", split2[1]);
                    intent.putExtra("workType", split[1]);

                    startActivity(intent);
                    break;
                case 3:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TaskNotificationActivity.class);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());
                    startActivity(intent);
                    break;
                case 4:
                    int applyKind = 0;
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, AuditNoticeActivity.class);
                    // This uses the same layout as type 2, keyed on "&applyId=", and spl[1] holds
                    // the apply type code.
                    String[] splitApp = adapterList.get(position).getExtra().split("&applyId=");
                    String[] spl = splitApp[0].split("=");
                    // kinds 0 to 3 open the apply detail screen
                    switch (spl[1]) {
                        case "1":
                            applyKind = 1;
                            break;
                        case "2":
                            applyKind = 2;
                            break;
                        case "3":
                            applyKind = 4;
                            break;
                        case "4":
                            applyKind = 3;
                            break;
                        case "5":
                            applyKind = 5;
                            break;
                        case "6":
                            applyKind = 6;
                            break;
                        case "7":
                            break;
                        default:
                            applyKind = -1;
                            break;
                    }
                    // After the mapping, codes "1", "2", "4" and "7" (which stays at 0) switch to
                    // ApplyDetailActivity. Code "3" becomes 4, "5" and "6" stay above 3, and any
                    // other code becomes -1; all of these keep AuditNoticeActivity.
                    switch (applyKind) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            intent = new Intent(mContext, ApplyDetailActivity.class);
                            intent.putExtra("applyId", splitApp[1]);
                            intent.putExtra("createId", adapterList.get(position).getCreateId() + "");
                            intent.putExtra("applyType", spl[1]);
                            break;
                        default:
                            break;
                    }

                    // These extras go on whichever intent was chosen above, so the apply detail
                    // screen also receives workId, workType and the notice id.
                    intent.putExtra("workId", splitApp[1]);
                    intent.putExtra("workType", spl[1]);
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, adapterList.get(position).getId());

                    startActivity(intent);
                    break;
                case 5:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TeachingReflectionActivity.class);
                    // This takes the text between the first and second "=", e.g. "id=15" gives
                    // "15". It is sent under NOTIFY_ID in place of the notice's own id.
                    String extra1 = adapterList.get(position).getExtra().split("=")[1];
                    intent.putExtra(NotifyListActivity.NOTIFY_ID, extra1);
                    startActivity(intent);
                    break;
                case 6:
                    noticeGetDetail(adapterList.get(position).getId());
                    intent = new Intent(mContext, TeachingExperienceActivity.class);
                    // Types 6 and 7 pass the raw extra string unparsed for the opened screen to
                    // read.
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
                    intent = new Intent(mContext, PublicClassDetailsActivity.class);
                    // The text after the first "=" must be a decimal integer, e.g. "lecturerId=8"
                    // gives 8; anything else makes parseInt throw NumberFormatException.
                    intent.putExtra("lecturerId", Integer.parseInt(adapterList.get(position).getExtra().split("=")[1]));
                    startActivity(intent);
                    break;
            }
        });

    }

    /**
     * Posts the id as a string body to NOTIFY_DETAIL. Both success callbacks leave the reply
     * unused, and dismiss only hides the host's loading indicator.
     */
    private void noticeGetDetail(int _id) {
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.NOTIFY_DETAIL, _id + "", new HttpCallback<NotifyDetailsBean>() {
                    @Override
                    public void onSuccessTrue(NotifyDetailsBean detailsBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String requestTag, String result) {

                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result delivered here reloads the list, whatever the request or result
        // code.
        getNotify();
    }

    /**
     * Shows the loading indicator, then posts a NoticeParam built from the fixed strings "1" and
     * "20" and a condition whose creater flag is false.
     */
    private void getNotify() {
        mContext.showLoading();
        NoticeParam.ConditionBean conditionBean = new NoticeParam.ConditionBean();
        conditionBean.setCreater(false);
        NoticeParam noticeParam_hasread = new NoticeParam("1", "20", conditionBean);

        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.NOTIFY_LIST, noticeParam_hasread, new HttpCallback<NotifyListBean>() {
                    @Override
                    public void onSuccessTrue(NotifyListBean m) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String requestTag, String result) {
                        Log.d("2222222", "needRefresh: ----------------recall = " + result);
                        // The loading indicator is hidden before parsing. Gson parsing runs on the
                        // callback's thread, and only the list change and redraw are posted to the
                        // UI thread.
                        dismiss();

                        NotifyListBean notifyListBean = new Gson().fromJson(result, NotifyListBean.class);
                        Logger.json(result);

                        mContext.runOnUiThread(() -> {
                            // Cleared here, with the refill, so two loads in flight do not both
                            // add their rows. On an error code or null data the list ends up empty.
                            adapterList.clear();
                            if (notifyListBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(notifyListBean.getMsg());
                            } else {
                                if (notifyListBean.getData() != null)
                                    adapterList.addAll(notifyListBean.getData());
                            }
                            mNotifyAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs this on the main thread, and sticky delivery also hands over a String posted
     * before registration. Any string other than "request" is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void needRefresh(String msg) {
        if (msg.equals("request")) {
            getNotify();
        }
    }
}
