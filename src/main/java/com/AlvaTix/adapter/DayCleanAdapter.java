/*
 * Feeds a ListView with one row per daily work summary entry: meeting time, a comma-joined list of
 * users, a label chosen from the entry's method code, then four free-text fields. The list passed
 * to the constructor is kept by reference, so its contents decide both the row count and what each
 * getView call binds.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.WorkSummary;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class DayCleanAdapter extends BaseAdapter {
    private List<WorkSummary.DataEntity> adapterList;

    public DayCleanAdapter(List<WorkSummary.DataEntity> adapterList) {
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row and never reads the
        // null list.
        return adapterList == null ? 0 : adapterList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkSummary.DataEntity dataEntity = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_day_clean, parent);
        //刷新数据
        TextView timeTv = cvh.getTv(R.id.tv_item_day_clean_item1);
        timeTv.setText(dataEntity.getMeetingTime());
        TextView teacher = cvh.getTv(R.id.tv_item_day_clean_item2);
        // Every user gets a trailing comma, so users A and B give "A,B,", and a null or empty user
        // list leaves the field blank.
        StringBuffer sb = new StringBuffer();
        List<String> user = dataEntity.getUsers();
        if (null != user) {
            for (String s : user) {
                sb.append(s + ",");
            }
        }
        teacher.setText(sb);
        // Method codes 1, 2 and 3 map to in-person, phone and WeChat labels. Any other code clears
        // the label.
        int method = dataEntity.getMethod();
        switch (method) {
            case 1:
                TextView item3 = cvh.getTv(R.id.tv_item_day_clean_item3);
                item3.setText("面谈");
                break;
            case 2:
                TextView item32 = cvh.getTv(R.id.tv_item_day_clean_item3);
                item32.setText("电话");
                break;
            case 3:
                TextView item33 = cvh.getTv(R.id.tv_item_day_clean_item3);
                item33.setText("微信");
                break;
            default:
                // Every branch writes the label, so a reused row view never keeps the previous
                // entry's method text.
                cvh.getTv(R.id.tv_item_day_clean_item3).setText("");
                break;
        }

        TextView item4 = cvh.getTv(R.id.tv_item_day_clean_item4);
        item4.setText(dataEntity.getSpecialCase());
        TextView item5 = cvh.getTv(R.id.tv_item_day_clean_item5);
        item5.setText(dataEntity.getSatisfiedCase());
        TextView item6 = cvh.getTv(R.id.tv_item_day_clean_item6);
        item6.setText(dataEntity.getImproveCase());
        TextView item7 = cvh.getTv(R.id.tv_item_day_clean_item7);
        item7.setText(dataEntity.getTomorrowCare());
        return cvh.convertView;
    }
}
