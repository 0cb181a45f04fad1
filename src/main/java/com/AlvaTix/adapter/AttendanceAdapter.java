/*
 * Lists children who have not yet signed in, each with a name, an avatar and a confirm button.
 * Tapping confirm posts the child's id to ADD_CLOCK through HttpRequster. On a success code the
 * row is removed from the adapter data and the OnRemoveListener passed to the constructor is
 * notified. The adapter casts its context to AttendanceActivity, so it works only when that
 * activity hosts it.
 */
package com.AlvaTix.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AttendanceActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.response.DayAttnList;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddClockBean;
import com.AlvaTix.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

/**
 * 学生签到列表
 */

public class AttendanceAdapter extends BaseQuickAdapter<DayAttnList.DataEntity.SickListEntity, BaseViewHolder> {

    public AttendanceAdapter(List<DayAttnList.DataEntity.SickListEntity> data, OnRemoveListener mOnRemoveListener) {
        super(R.layout.item_attendance, data);
        this.mOnRemoveListener = mOnRemoveListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DayAttnList.DataEntity.SickListEntity item) {
        helper.setText(R.id.tv_attendance_names, item.getUserName());
        GlideUtils.loadImage(item.getAvatar(), mContext, (ImageView) helper.getView(R.id.iv_attendance_head));
        helper.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddClockBean addClockBean = new AddClockBean();
                addClockBean.setBabyId(item.getId());
                HttpRequster requster = new HttpRequster((AttendanceActivity) mContext, EduApplication.getContext());
                requster.post(Constant.URL.ADD_CLOCK, addClockBean, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String json, String result) {
                        AttendanceActivity activity1 = (AttendanceActivity) mContext;
                        // runOnUiThread makes the toast, the list change and notifyDataSetChanged
                        // run on the main thread, whatever thread delivers the callback.
                        activity1.runOnUiThread(() -> {
                            Logger.json(result);
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // The server's message is shown for every reply, whether it succeeded
                            // or not.
                            ToastUtils.toastShort(baseBean.getMsg());
                            if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                                // The row is removed by object rather than by position, so the
                                // right row is found even if positions shifted while the request
                                // was in flight.
                                getData().remove(item);
                                notifyDataSetChanged();
                                // The listener is called without a null check, so the constructor
                                // must receive a non-null one.
                                mOnRemoveListener.onRemove();
                            }
                        });
                    }

                    // Only onSuccess acts on the reply; this override and the next do nothing.
                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void onSuccessTrue(BaseBean baseBean) {

                    }
                });
            }
        });
    }

    public interface OnRemoveListener {
        void onRemove();
    }

    OnRemoveListener mOnRemoveListener;
}
