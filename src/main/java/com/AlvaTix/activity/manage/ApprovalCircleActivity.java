/*
 * Shows the posts returned by the CIRCLE_APPLY endpoint in a refreshable list and lets each post
 * be withdrawn. onProcessor prepares the date formatter, the back button and the list view, then
 * calls circleApplyPage. circleApplyPage posts the request, checks the reply code and builds a new
 * adapter over the returned records. Each row's withdraw button passes the record id to
 * circleDelete, and a successful delete calls circleApplyPage again, so the list shown always
 * comes from the latest server reply. The formatter field is shared by every row binding.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.ApprovalCircleBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.MultiImageView;
import com.AlvaTix.widget.TopBarView;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.refreshrv.VerticalRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class ApprovalCircleActivity extends BaseActivity {
    /**
     * Looked up once in onProcessor before the first request, because every successful load sets a
     * new adapter on it from the callback.
     */
    VerticalRefreshLayout mVrl_approval_circle;
    /**
     * Shared by all rows to render createTime with minute precision, e.g. "yyyy-MM-dd HH:mm" gives
     * no seconds; created once rather than per bind.
     */
    SimpleDateFormat mSimpleDateFormat;
    /**
     * Replaced on each successful load and wraps the records list from that reply.
     */
    RVAdapter<ApprovalCircleBean.DataEntity.RecordsEntity> rvAdapter;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Must exist before circleApplyPage runs, since row binding reads it.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        initTopBar();
        mVrl_approval_circle = findView(R.id.vrl_approval_circle);
        circleApplyPage();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        // The back arrow just closes the activity.
        topBarView.setLeftListener(() -> {
            finish();
        });
    }
    /**
     * The request body is an empty JSON object. This runs again after each successful delete, and
     * every result builds a new adapter, so withdrawing the last post empties the list.
     */
    final void circleApplyPage() {
        showLoading();//显示加载框
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.CIRCLE_APPLY, "{}", new HttpCallback<ApprovalCircleBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String requestStr, String response) {
                // Closed before any parsing, so the loading indicator goes away even if the reply
                // cannot be parsed.
                dismiss();//关闭加载框
                // A first, generic parse reads only code and msg; the typed parse happens only
                // once the code equals SUCCESS_CODE.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // Toasts and view changes are posted to the UI thread.
                runOnUiThread(() -> {
                    if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(baseBean.getMsg());
                    } else {
                        try {
                            ApprovalCircleBean approvalCircleBean = new Gson().fromJson(response, ApprovalCircleBean.class);
                            // A missing data or records field returns without touching the list,
                            // so whatever adapter was set before stays visible.
                            if(approvalCircleBean.getData()==null){
                                return;
                            }
                            if(approvalCircleBean.getData().getRecords()==null){
                                return;
                            }
                            {
                                List<ApprovalCircleBean.DataEntity.RecordsEntity> records = approvalCircleBean.getData().getRecords();
                                // Rows read the same records list the adapter was built with, by
                                // position, so adapter and binding always agree on which record a
                                // row shows.
                                rvAdapter = new RVAdapter<ApprovalCircleBean.DataEntity.RecordsEntity>(records) {

                                    @Override
                                    public int getItemLayoutID(int viewType, ApprovalCircleBean.DataEntity.RecordsEntity bean) {
                                        return R.layout.item_approva_circle;
                                    }

                                    @Override
                                    public void bindDataToView(RVViewHolder holder, int position, ApprovalCircleBean.DataEntity.RecordsEntity bean, boolean isSelected) {
                                        SimpleDraweeView friends_circle_item_avatar_view = ((SimpleDraweeView) holder.getView(R.id.friends_circle_item_avatar_view));
                                        friends_circle_item_avatar_view.setImageURI(records.get(position).getHaedUrl());
                                        holder.setText(R.id.friends_circle_item_name_tv, records.get(position).getCreateName());
                                        holder.setText(R.id.friends_circle_item_content_tv, records.get(position).getContent());
                                        MultiImageView friends_circle_item_image_layout = holder.getView(R.id.friends_circle_item_image_layout);
                                        // imageUrl is a comma-separated string, e.g. "a.jpg,b.jpg"
                                        // becomes a two-item list; a null value hides the grid so
                                        // a recycled row does not keep another post's images.
                                        if (records.get(position).getImageUrl() != null) {
                                            List<String> list = Arrays.asList(records.get(position).getImageUrl().split(","));
                                            friends_circle_item_image_layout.setVisibility(View.VISIBLE);
                                            friends_circle_item_image_layout.setList(list);
                                        } else {
                                            friends_circle_item_image_layout.setVisibility(View.GONE);
                                        }
                                        holder.setText(R.id.homeland_date, mSimpleDateFormat.format(records.get(position).getCreateTime()));
                                        // The listener is set on every bind, so a recycled row
                                        // always withdraws the record now at its position.
                                        holder.getView(R.id.tv_item_approve_withdraw).setOnClickListener((view) -> {

                                            circleDelete(records.get(position).getId());
                                        });
                                    }

                                    @Override
                                    public void onItemClick(int viewType, ApprovalCircleBean.DataEntity.RecordsEntity bean) {

                                    }
                                };
                                // Both pull-to-refresh and load-more only stop their spinners and
                                // send no request; the list changes only after a delete or a new
                                // visit.
                                mVrl_approval_circle.setAdapter(ApprovalCircleActivity.this, rvAdapter, getResources()
                                        .getColor(R.color.colorPrimary), new RefreshListenerAdapter() {

                                    @Override
                                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                        mVrl_approval_circle.finishRefreshing();
                                    }

                                    @Override
                                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                        mVrl_approval_circle.finishLoadmore();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any failure in the typed parse or adapter setup shows the msg from
                            // the generic parse, which arrived with a success code.
                            ToastUtils.toastLong(baseBean.getMsg());
                        }

                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();//关闭加载框
            }

            @Override
            public void onSuccessTrue(ApprovalCircleBean approvalCircleBean) {

            }
        });
    }

    /**
     * Sends the record id as the raw request body, e.g. id 42 is posted as "42".
     */
    final void circleDelete(int id) {
        showLoading();//显示加载框
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.CIRCLE_DElETE, id + "", new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String requestStr, String response) {
                dismiss();//关闭加载框
                BasicBean createFriendsCircleBean = new Gson().fromJson(response, BasicBean.class);
                runOnUiThread(() -> {
                    // The server message is shown as a long toast for every reply, then once more
                    // as a short toast in either branch.
                    ToastUtils.toastLong(createFriendsCircleBean.getMsg());
                    if (createFriendsCircleBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(createFriendsCircleBean.getMsg());
                    } else {
                        ToastUtils.toastShort(createFriendsCircleBean.getMsg());
                        // Reloads only after a successful delete, so a failed withdraw leaves the
                        // list unchanged.
                        circleApplyPage();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();//关闭加载框
            }

            @Override
            public void onSuccessTrue(BasicBean basicBean) {

            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_approval_circle;
    }
}
