/*
 * Binds a list of bus stops, one row per stop, for a school shuttle screen. Each row shows the
 * stop's order and name, then either the boarding or the alighting time, chosen by school_type,
 * with a count of the children. Each row also has a nested ListView of those children, driven by
 * ItemShuttleBabyAdapter. Clicks raised inside a nested list are passed up through the single
 * listener set on this adapter.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.BusBabyDetails;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ShuttleBabyDetailsAdapter extends BaseAdapter {

    private Context context;

    /**
     * Kept as the caller passed it, not copied, so changes the caller makes to the list show up on
     * the next redraw.
     */
    private List<BusBabyDetails.DataEntity> data;
    private ItemShuttleBabyAdapter mItemShuttleBabyAdapter;

    /**
     * 0是上学的 1 是放学的
     */
    private int school_type;

    public ShuttleBabyDetailsAdapter(Context context, List<BusBabyDetails.DataEntity> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Only rows bound after this call use the new value. Nothing here triggers a redraw, so rows
     * already on screen keep the old time until the list is redrawn.
     */
    public void setSchool_type(int school_type) {
        this.school_type = school_type;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to read it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BusBabyDetails.DataEntity dataEntity = data.get(position);

        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_shuttle_baby_details, parent);

        ListView lv_item_shuttle = (ListView) cvh.getView(R.id.lv_item_shuttle);

        // A fresh inner adapter is built on every bind, so this field only ever refers to the
        // adapter of the row bound last. getBabyList() must not be null, because its size is read
        // below.
        mItemShuttleBabyAdapter = new ItemShuttleBabyAdapter(context, school_type, dataEntity.getBabyList());
        lv_item_shuttle.setAdapter(mItemShuttleBabyAdapter);

        TextView tv_item_shuttle_time = cvh.getTv(R.id.tv_item_shuttle_time);
        TextView tv_item_shuttle_platform = cvh.getTv(R.id.tv_item_shuttle_platform);

        // For example, orderNo 3 and station name A give "第3站 A".
        tv_item_shuttle_platform.setText("第" + dataEntity.getOrderNo() + "站" + " " + dataEntity.getStationName());


        // 0 shows the boarding time and 1 the alighting time, each followed by the child count,
        // e.g. "T 2位幼儿" for two children. Any other value leaves the time text as it was.
        switch (school_type) {
            case 0:
                tv_item_shuttle_time.setText(dataEntity.getUpBusTime() + " " + dataEntity.getBabyList().size() + "位幼儿");
                break;

            case 1:
                tv_item_shuttle_time.setText(dataEntity.getDownBusTime() + " " + dataEntity.getBabyList().size() + "位幼儿");
                break;
        }


        // Group position, child position and type are passed through unchanged. The outer listener
        // field is read at click time, so the newest listener is used even for rows bound earlier,
        // and a null listener drops the click.
        mItemShuttleBabyAdapter.setBusBabyAddClicklistener((positionG, positionC, type) -> {

            if (mShuttleBabyDetailsAdapterClickListener != null) {
                mShuttleBabyDetailsAdapterClickListener.busCLickListener(positionG, positionC, type);
            }
        });


        return cvh.convertView;
    }


    public interface ShuttleBabyDetailsAdapterClickListener {

        public void busCLickListener(long positionG, int positionC, int type);

    }


    private ShuttleBabyDetailsAdapterClickListener mShuttleBabyDetailsAdapterClickListener;

    public void setShuttleBabyDetailsAdapterClickListener(ShuttleBabyDetailsAdapterClickListener shuttleBabyDetailsAdapterClickListener) {
        mShuttleBabyDetailsAdapterClickListener = shuttleBabyDetailsAdapterClickListener;
    }
}
