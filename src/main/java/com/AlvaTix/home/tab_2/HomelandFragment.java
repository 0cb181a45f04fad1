/*
 * Shows a paged, pull-to-refresh feed of posts for one source type, taken from the "type"
 * argument, and sends like, reply and delete requests for its rows. initHomeLand requests one page
 * of 10 records. The shared field type tells its callback whether to append (2, load more) or to
 * replace the list (1 for a refresh, 0 for the first load). Fields current and pages track the
 * paging. Each successful action, and both EventBus subscriptions, set current and type to 1 and
 * reload, so the list is rebuilt from the first page after a change.
 */
package com.AlvaTix.home.tab_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomelandAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.HomeLandBean;
import com.AlvaTix.dialog.ReplyDialog;
import com.AlvaTix.event.FreshHomelandFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddReplyParam;
import com.AlvaTix.param.CircleLinkesParam;
import com.AlvaTix.param.HomeLandRequestParam;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class HomelandFragment extends BaseFragment {
    PullToRefreshLayout mPull_refresh_home;
    private RecyclerView mRv_home;
    private ImageView mIv_homeland_release;
    /**
     * The page last requested, counting from 1; loadMore compares it with pages.
     */
    int current = 1;
    /**
     * Total page count from the latest successful response; it stays -1 until one arrives, so
     * loadMore cannot treat an unloaded list as the last page.
     */
    int pages = -1;
    HomelandAdapter mHomelandAdapter;
    List<HomeLandBean.DataBean.RecordsBean> adapterList = new ArrayList<>();

    private int sourceType = 1;
    /**
     * Read by the initHomeLand callback when the response arrives, not when the request is made,
     * so callers must set it before calling. It stays 0 until a gesture or event changes it, which
     * makes the first load use the plain replace branch.
     */
    int type = 0;

    @Override
    public int setContentView() {
        return R.layout.fragment_home_land;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // A missing "type" key makes getInt return 0. DynamicFragment always sets 1 or 3.
        sourceType = getArguments().getInt("type");

        mPull_refresh_home = (PullToRefreshLayout) view.findViewById(R.id.pull_refresh_home);
        mRv_home = (RecyclerView) view.findViewById(R.id.rv_home);
        mIv_homeland_release = (ImageView) view.findViewById(R.id.iv_homeland_release);

        // The adapter keeps this same list instance, so the callbacks change adapterList in place
        // and then notify the adapter instead of replacing the list.
        mHomelandAdapter = new HomelandAdapter(mContext, adapterList, sourceType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv_home.setLayoutManager(layoutManager);
        mRv_home.setAdapter(mHomelandAdapter);

        mPull_refresh_home.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                try {
                    current = 1;
                    type = 1;
                    initHomeLand(current, -2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadMore() {
                try {
                    // For example, with pages = 3 and current = 3, the footer is closed with a
                    // toast and no request is made.
                    if (current == pages) {
                        ToastUtils.toastShort("已经到底部了");
                        mPull_refresh_home.finishLoadMore();
                        return;
                    } else {
                        type = 2;

                        // The field is advanced before the request, so the page requested is the
                        // next one, for example 2 after 1.
                        current++;
                        initHomeLand(current, -2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // First load: current = 1 and type = 0, so the callback replaces the list; -2 asks for
            // a full redraw.
            initHomeLand(current, -2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIv_homeland_release.setOnClickListener(v -> {
            // The release screen is started without waiting for a result.
            startActivity(new Intent(mContext, ReleaseActivity.class));
        });


        mHomelandAdapter.setHomelandAdapterClickListener(new HomelandAdapter.HomelandAdapterClickListener() {
            @Override
            public void clickCircleLinkes(int circleId, int type,int position) {
                CircleLinkesParam circleLinkesParam = new CircleLinkesParam();
                circleLinkesParam.setCircleId(circleId);
                circleLinkesParam.setType(type);
                circlelinkes(circleLinkesParam,position);
            }

            @Override
            public void clickReply(int circleId, int parentReplyId, int replyId, int replyerId, String replyHint,int position) {
                // The dialog is shown first. Its confirm listener closes it and sends the typed
                // text with the ids the adapter supplied.
                ReplyDialog dialog = new ReplyDialog(mContext, replyHint);
                dialog.show();
                dialog.setReplyDialogConfirmListener(reply -> {

                    dialog.dismiss();

                    AddReplyParam addReplyParam = new AddReplyParam();
                    addReplyParam.setCircleId(circleId);
                    addReplyParam.setContent(reply);
                    addReplyParam.setParentReplyId(parentReplyId);
                    addReplyParam.setReplyId(replyId);
                    addReplyParam.setReplyerId(replyerId);
                    addReply(addReplyParam,position);
                });
            }

            @Override
            public void delete(int circleId) {
                circleDelete(circleId);
            }
        });

        // Registering a sticky subscriber makes EventBus deliver the last posted tab string at
        // once, so getSourceType can run during this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    final void circleDelete(int circleId){
        mContext.showLoading();
        // The id is posted as a plain string body. On success page 1 is reloaded and the whole list
        // redrawn, because a row is gone and later positions shift.
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.CIRCLE_DElETE, circleId + "", new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {

                // Parsing runs on the callback's thread. Only the toast and the reload are posted
                // to the UI thread.
                BasicBean homeLandBean = new Gson().fromJson(result, BasicBean.class);

                dismiss();

                mContext.runOnUiThread(() -> {
                    if (homeLandBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(homeLandBean.getMsg());
                    } else {
                        try {
                            current = 1;
                            type = 1;
                            initHomeLand(current, -2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean bean) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }

    /**
     * Sends the reply with the ids of the post, the parent reply, the reply answered and the
     * replier.
     */
    final void addReply(AddReplyParam addReplyParam,int position) {
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.ADD_CIRCLE_REPLY, addReplyParam, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {

                BasicBean homeLandBean = new Gson().fromJson(result, BasicBean.class);

                dismiss();

                mContext.runOnUiThread(() -> {
                    if (homeLandBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(homeLandBean.getMsg());
                    } else {
                        try {
                            // Reloads from page 1 (a reload of a later page would be appended
                            // again after a load-more).
                            current = 1;
                            type = 1;
                            initHomeLand(current, -2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean bean) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }

    /**
     * Sends the post id and the type given by the adapter's click. On success the list is reloaded
     * from page 1 and fully redrawn.
     */
    final void circlelinkes(CircleLinkesParam circleLinkesParam,int position) {
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.CIRCLE_LINKES, circleLinkesParam, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {

                BasicBean homeLandBean = new Gson().fromJson(result, BasicBean.class);

                dismiss();

                mContext.runOnUiThread(() -> {
                    if (homeLandBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(homeLandBean.getMsg());
                    } else {
                        try {
                            current = 1;
                            type = 1;
                            initHomeLand(current, -2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }

            @Override
            public void onSuccessTrue(BasicBean bean) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The parameter current shadows the field, so callers pass the page explicitly. position -2
     * gives notifyDataSetChanged, and any other value refreshes only that row.
     */
    final void initHomeLand(int current,int position) throws JSONException {
        Log.d("2222222222", "initHomeLand: ---------- sourceType = "+sourceType+"\ncurrent = "+current);
        HomeLandRequestParam homeLandRequsetParam = new HomeLandRequestParam(new HomeLandRequestParam.ConditionBean(sourceType),
                current, 10);
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.HOME_LAND, homeLandRequsetParam, new HttpCallback<HomeLandBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                Log.d("2222222222", "onSuccess: ----------result = "+result);
                // The response can arrive after the fragment has lost its activity, in which case
                // the result is dropped.
                if (mContext != null) {
                    mContext.runOnUiThread(() -> {
                        HomeLandBean homeLandBean = new Gson().fromJson(result, HomeLandBean.class);

                        Logger.json(result);

                        if (homeLandBean.getCode() != Constant.SUCCESS_CODE) {
                            ToastUtils.toastShort(homeLandBean.getMsg());
                        } else {
                            // Stored for loadMore's last-page check.
                            pages = homeLandBean.getData().getPages();

                            // Refresh: the spinner is stopped, then the list is emptied and
                            // refilled with this page.
                            if (type == 1) {
                                mPull_refresh_home.finishRefresh();
                                adapterList.clear();
                                if (homeLandBean.getData().equals("") || homeLandBean.getData() != null) {
                                    adapterList.addAll(homeLandBean.getData().getRecords());
                                }
                            } else if (type == 2) {
                                // Load more: the footer animation is stopped before the new
                                // records are appended.
                                mPull_refresh_home.finishLoadMore();
                                if (adapterList.size() > 20) {
                                    for (int i = homeLandBean.getData().getRecords().size() - 1; i >= 0; i--) {
                                        adapterList.remove(i);
                                    }
                                }
                                if (null != homeLandBean.getData() || homeLandBean.getData().equals("")) {
                                    adapterList.addAll(homeLandBean.getData().getRecords());
                                }
                            } else {
                                // Reached only with type 0 (the first load). It replaces the list
                                // without touching the pull layout.
                                adapterList.clear();
                                adapterList.addAll(homeLandBean.getData().getRecords());
                            }

                            // Every caller in this class passes -2, so this path always redraws
                            // the whole list.
                            if(position==-2){
                                mHomelandAdapter.notifyDataSetChanged();
                            }else{
                                mHomelandAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                }
            }

            @Override
            public void onSuccessTrue(HomeLandBean bean) {

            }

            @Override
            public void dismiss() {
                ((BaseActivity) getActivity()).dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onProcessor, so a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscriber for the tab choice that DynamicFragment posts. Selecting this tab's own
     * type refetches page 1 and replaces the list, the same as a pull refresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getSourceType(String sourceType) {
        // Both tabs are registered: only the tab whose own type was selected reloads.
        if (!sourceType.equals(getArguments().getInt("type") + "")) {
            return;
        }
        // Converts the matched string back to the integer sent in the request condition.
        if(sourceType.equals("1")){
            this.sourceType = 1;
        }else if(sourceType.equals("3")){
            this.sourceType = 3;
        }


        try {
            current = 1;
            type = 1;
            // Page 1 is passed directly, matching the reset of current just above.
            initHomeLand(1,
                    -2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread for each FreshHomelandFragment post. Every registered instance
     * reloads, whatever its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshHomelandFragment event) {
        try {
            current = 1;
            type = 1;
            initHomeLand(current,
                    -2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
