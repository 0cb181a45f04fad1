/*
 * Renders the dose slots of one medicine record. A slot of type 1 is a grey "not yet given"
 * placeholder. Tapping it posts an EatDrugParam to SET_MEDICINE. When the reply's code matches
 * SUCCESS_CODE, an EatDrugEvent is posted on the default EventBus. Slots of any other type show,
 * in green, who gave the dose and at what time. mContext must be a SickBabyManagerActivity,
 * because the request, the loading dismissal and the UI-thread hop all cast it to that class.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.SickBabyManagerActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.SickBabyListBean;
import com.AlvaTix.event.EatDrugEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.bean.EatDrugParam;
import com.AlvaTix.utils.OnMultiClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SickBabyInnerTextAdapter extends BaseQuickAdapter<SickBabyListBean.SickBabyBean.MedicineLogsBean, BaseViewHolder> {
    /**
     * Every slot in one adapter shares these two ids, so a tap on any placeholder records against
     * the same baby and medicine record.
     */
    private int babyId;
    private int babyMedicaId;

    public SickBabyInnerTextAdapter(@Nullable List<SickBabyListBean.SickBabyBean.MedicineLogsBean> data, int babyId, int babyMedicaId) {
        super(R.layout.item_eat_drug, data);
        this.babyId = babyId;
        this.babyMedicaId = babyMedicaId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SickBabyListBean.SickBabyBean.MedicineLogsBean item) {
        // Both branches set the background and the click handler. A recycled slot therefore takes
        // on its new state fully instead of keeping the old one's.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_msg, "未服药");
            LinearLayout ll = helper.getView(R.id.ll_bg);
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_light));
            helper.getView(R.id.ll_bg).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {//点击服药
                    EatDrugParam bean = new EatDrugParam();
                    bean.setBabyId(babyId);
                    bean.setBabyMedicineId(babyMedicaId);
                    // Every request from this adapter sends the fixed value 37.5 as the
                    // temperature.
                    bean.setTemperature(37.5);
                    // The cast throws ClassCastException if this adapter is hosted by any other
                    // context.
                    new HttpRequster(((SickBabyManagerActivity) mContext), EduApplication.getContext())
                            .post(Constant.URL.SET_MEDICINE, bean, new HttpCallback<BaseBean>() {
                                @Override
                                public void onSuccess(AppCompatActivity activity, String string, String dataJSON) {
                                    // The loading indicator is dismissed before the reply is
                                    // parsed, so it closes even when the code is not a success.
                                    dismiss();
                                    ((SickBabyManagerActivity) mContext).runOnUiThread(() -> {
                                        BaseBean bean = new Gson().fromJson(dataJSON, BaseBean.class);
                                        Log.e("--------", "------dev---" + dataJSON);
                                        // This adapter never changes its own slots. A placeholder
                                        // turns green only when an EatDrugEvent subscriber reloads
                                        // the data. Any other code leaves the slot grey with no
                                        // message.
                                        if (bean.getCode() == Constant.SUCCESS_CODE) {
                                            EventBus.getDefault().post(new EatDrugEvent());
                                        }
                                    });
                                }

                                @Override
                                public void onSuccessTrue(BaseBean dataJSON) {
                                }

                                @Override
                                public void dismiss() {
                                    ((SickBabyManagerActivity) mContext).dismissLoading();
                                }
                            });
                }
            });
        } else {
            LinearLayout ll = helper.getView(R.id.ll_bg);
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_green));
            // createTime is read as epoch milliseconds and only hour and minute are shown, e.g.
            // "U已喂药08:15".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date();
            date.setTime(item.getCreateTime());
            helper.setText(R.id.tv_msg, item.getUserName() + "已喂药" + sdf.format(date));
            // The handler is cleared so that a view recycled from a placeholder cannot record
            // another dose.
            helper.getView(R.id.ll_bg).setOnClickListener(null);
        }

    }
}
