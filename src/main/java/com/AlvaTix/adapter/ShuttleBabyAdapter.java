/*
 * Feeds a ListView with one row per bus, showing its title, bus code, line, send times and the
 * driver and teacher contacts. Two tap targets in each row report the bus id through
 * ShuttleBabyAdapterClickListener: the baby button and the whole container.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.BusList;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ShuttleBabyAdapter extends BaseAdapter {
    /**
     * May be null, and getCount then reports zero rows.
     */
    private List<BusList.DataEntity> data;
    /**
     * It is null until the setter is called, and taps are ignored while it is null.
     */
    private ShuttleBabyAdapterClickListener mShuttleBabyAdapterClickListener;

    public ShuttleBabyAdapter(List<BusList.DataEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, and getItemId returns 0, for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusList.DataEntity dataEntity = data.get(position);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_shuttle_baby, parent);
        commonViewHolder.getTv(R.id.tv_item_shuttle_title).setText(dataEntity.getTitle());
        commonViewHolder.getTv(R.id.tv_tv_item_shuttle_busCode).setText(dataEntity.getBusCode());
        commonViewHolder.getTv(R.id.tv_tv_item_shuttle_lineName).setText(dataEntity.getLineName());
        // Joins the two times with fixed labels. For example, an up time of 07:30 and a down time
        // of 16:30 give "上学07:30/放学16:30".
        commonViewHolder.getTv(R.id.tv_tv_item_shuttle_sendTime).setText("上学" + dataEntity.getUpSendTime() + "/放学" + dataEntity.getDownSendTime());
        // Each contact field falls back to the placeholder "暂无" only when it is null. An empty
        // string shows as blank.
        if (dataEntity.getDriver() != null) {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_driver).setText(dataEntity.getDriver() + "");
        } else {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_driver).setText("暂无");
        }
        if (dataEntity.getDriverPhone() != null) {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_driverPhone).setText(dataEntity.getDriverPhone() + "");
        } else {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_driverPhone).setText("暂无");
        }
        if (dataEntity.getTeacher() != null) {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_teacher).setText(dataEntity.getTeacher() + "");
        } else {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_teacher).setText("暂无");
        }
        if (dataEntity.getTeacherPhone() != null) {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_teacherPhone).setText(dataEntity.getTeacherPhone() + "");
        } else {
            commonViewHolder.getTv(R.id.tv_tv_item_shuttle_teacherPhone).setText("暂无");
        }

        // The bus id is read from data at click time, so it comes from whatever entry holds this
        // position then.
        commonViewHolder.getTv(R.id.tv_item_shuttle_baby).setOnClickListener((v) -> {
            if (mShuttleBabyAdapterClickListener != null) {
                mShuttleBabyAdapterClickListener.clickShuttleBaby(data.get(position).getBusId());
            }

        });

        // A tap on the whole row reports clickShuttleWay, and a tap on the baby button reports
        // clickShuttleBaby.
        commonViewHolder.getView(R.id.container).setOnClickListener((v) -> {
            if (mShuttleBabyAdapterClickListener != null) {
                mShuttleBabyAdapterClickListener.clickShuttleWay(data.get(position).getBusId());
            }

        });
        return commonViewHolder.convertView;
    }

    public void setShuttleBabyAdapterClickListener(ShuttleBabyAdapterClickListener shuttleBabyAdapterClickListener) {
        this.mShuttleBabyAdapterClickListener = shuttleBabyAdapterClickListener;
    }

    /**
     * Both callbacks receive the tapped row's bus id.
     */
    public interface ShuttleBabyAdapterClickListener {
        void clickShuttleBaby(int busId);

        void clickShuttleWay(int busId);
    }
}
