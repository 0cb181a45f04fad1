/*
 * Lists interest classes in a ListView, one row per record, with the hobby name, room, weekday and
 * lesson time, teacher, phone and introduction. Tapping the members label sends the class id and
 * hobby name to a listener that the caller sets, for example to open that class's member list.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.InterestClass;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class InterestClassAdapter extends BaseAdapter {

    /**
     * Held by reference; the adapter never copies or modifies it.
     */
    private List<InterestClass.DataEntity.RecordsEntity> records;
    private InterestClassAdapterListener mInterestClassAdapterListener;

    public InterestClassAdapter(List<InterestClass.DataEntity.RecordsEntity> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
        return records == null ? 0 : records.size();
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
        final InterestClass.DataEntity.RecordsEntity recordsEntity = records.get(position);
        CommonViewHolder viewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_interest_class, parent);
        viewHolder.getTv(R.id.tv_item_interest_class_hobbyName).setText(recordsEntity.getHobbyName());
        viewHolder.getTv(R.id.tv_item_interest_class_room).setText(recordsEntity.getRoomName());
        // Weekday 1 to 5 each map to a label ending in a space. For example, weekNum 3 with lesson
        // time 10:00 shows "周三 10:00". Any other value, such as 6 or 0, leaves week empty, so only
        // the lesson time shows.
        String week = "";
        switch (recordsEntity.getWeekNum()) {
            case 1:
                week = "周一 ";
                break;
            case 2:
                week = "周二 ";
                break;
            case 3:
                week = "周三 ";
                break;
            case 4:
                week = "周四 ";
                break;
            case 5:
                week = "周五 ";
                break;
        }
        viewHolder.getTv(R.id.tv_item_interest_class_time).setText("" + week + recordsEntity.getLessionTime());
        viewHolder.getTv(R.id.tv_item_interest_class_teacher).setText(recordsEntity.getTearcherName());
        viewHolder.getTv(R.id.tv_item_interest_class_phone).setText(recordsEntity.getMobile());
        viewHolder.getTv(R.id.tv_item_interest_class_introduce).setText(recordsEntity.getIntroduce());
        // The lambda captures this row's record, so the tap reports that record's id and name even
        // after the view is recycled and bound again.
        viewHolder.getTv(R.id.tv_item_interest_class_baby).setOnClickListener(v -> {
            if (mInterestClassAdapterListener != null)
                mInterestClassAdapterListener.clickClassPeople(recordsEntity.getId(),recordsEntity.getHobbyName());

        });
        return viewHolder.convertView;
    }

    public interface InterestClassAdapterListener {
        /**
         * Receives the class id and hobby name of the tapped row.
         */
        void clickClassPeople(int id, String className);
    }

    /**
     * Taps are ignored until a listener is set, because each handler checks for null.
     */
    public void setInterestClassAdapterListener(InterestClassAdapterListener mInterestClassAdapterListener) {
        this.mInterestClassAdapterListener = mInterestClassAdapterListener;
    }
}
