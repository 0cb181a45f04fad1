/*
 * Fills each row of an outside-contact list from one list entry through CommonViewHolder. The six
 * text views are contact, company, job title, phone, email and remark. getItem and getItemId
 * return null and 0, so row data is reachable only through the list passed to the constructor.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.OutSideSocial;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ItemOutsideSocialAdapter extends BaseAdapter {

    private List<OutSideSocial.DataEntity.ListEntity> list;

    public ItemOutsideSocialAdapter(List<OutSideSocial.DataEntity.ListEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // The list view asks only for positions below getCount, so this index stays in range. With
        // a null list, getCount is 0 and this line is never reached.
        OutSideSocial.DataEntity.ListEntity entity = list.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_outside_social_content, parent);
        cvh.getTv(R.id.tv_item_outside_social_contacts).setText(entity.getContacts());//联系人
        cvh.getTv(R.id.tv_item_outside_social_business).setText(entity.getBusiness());//单位全称
        cvh.getTv(R.id.tv_item_outside_social_jobName).setText(entity.getJobName());//联系人职务
        cvh.getTv(R.id.tv_item_outside_social_phone).setText(entity.getPhone());//联系电话
        cvh.getTv(R.id.tv_item_outside_social_email).setText(entity.getEmail());//联系人邮箱
        cvh.getTv(R.id.tv_item_outside_social_remark).setText(entity.getRemark());//备注
        return cvh.convertView;
    }
}
