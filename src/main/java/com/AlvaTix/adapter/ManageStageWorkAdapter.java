/*
 * Lists stage-work records with a title, a coloured status, the content, the handling users and a
 * cut-off time. Status 0 shows pending in red and status 1 shows done in green. The cut time is
 * parsed as milliseconds and shown as month-day and hour:minute through one SimpleDateFormat
 * shared by all rows.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ManageStageWorkBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class ManageStageWorkAdapter extends BaseAdapter {

    private Context context;
    private List<ManageStageWorkBean.DataEntity.RecordsEntity> records;
    private final SimpleDateFormat mSimpleDateFormat;

    public ManageStageWorkAdapter(Context context, List<ManageStageWorkBean.DataEntity.RecordsEntity> records) {
        this.context = context;
        this.records = records;
        // Uses the default locale and time zone, so the same record can show different times on
        // devices in different zones.
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ManageStageWorkBean.DataEntity.RecordsEntity bean = records.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_stage_work, parent);

        cvh.getTv(R.id.tv_item_stage_work_title).setText(bean.getTitle());
        TextView tv_item_status = cvh.getTv(R.id.tv_item_stage_work_status);
        // A status other than 0 or 1 leaves this view's text and colour as they were.
        switch (bean.getStatus()) {
            case 0:
                tv_item_status.setText("待处理");
                tv_item_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 1:
                tv_item_status.setText("处理完成");
                tv_item_status.setTextColor(context.getResources().getColor(R.color.dark_green));
                break;
        }
        cvh.getTv(R.id.tv_item_stage_work_content).setText(bean.getContent());
        //处理人
        StringBuffer sb = new StringBuffer();
        // Handler names are joined with commas. With no users, the name view is cleared.
        if (bean.getUsers() != null && bean.getUsers().size() > 0) {
            for (ManageStageWorkBean.DataEntity.RecordsEntity.UsersEntity userBean : bean.getUsers()) {
                // Every name gets a trailing comma. For example, users A and B build "A,B,".
                sb.append(userBean.getUserName() + ",");
            }
            String str = sb.toString();
            if (str != null || str.length() > 0) {
               // The list is non-empty in this branch, so the string always ends with a comma.
               // Dropping the last character turns "A,B," into "A,B".
               str= str.substring(0,str.length()-1);
            }
            cvh.getTv(R.id.tv_item_stage_work_userName).setText(str);
        } else {
            cvh.getTv(R.id.tv_item_stage_work_userName).setText("");
        }
        // Long.valueOf needs a decimal millisecond count. The result is a month-day hour:minute
        // string in the device's time zone.
        cvh.getTv(R.id.tv_item_stage_work_cutTime).setText(mSimpleDateFormat.format(Long.valueOf(bean.getCutTime())));
        return cvh.convertView;
    }
}
