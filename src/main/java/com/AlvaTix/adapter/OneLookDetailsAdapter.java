/*
 * Lists item rows in the item_one_look_details layout, showing each item's name and count. A
 * pending-confirmation label appears only when that item has unconfirmed entries. Rows are built
 * through CommonViewHolder, which reuses convertView, and getItem and getItemId return
 * placeholders.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class OneLookDetailsAdapter extends BaseAdapter {

    private List<FiveLookClass.DataEntity.ListEntity.ItemListEntity> itemList;

    public OneLookDetailsAdapter(List<FiveLookClass.DataEntity.ListEntity.ItemListEntity> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return itemList == null ? 0 : itemList.size();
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
        FiveLookClass.DataEntity.ListEntity.ItemListEntity entity = itemList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_one_look_details, parent);
        cvh.getTv(R.id.tv_item_one_look_1_name).setText(entity.getItemName());
        // Appending "" turns the number into text; an int passed straight to setText would be read
        // as a string resource id.
        cvh.getTv(R.id.tv_item_one_look_1_number).setText(entity.getNum()+"");

        // Both branches set visibility, so a reused row never keeps an earlier item's label. For
        // example, noCheckNum 3 shows the fixed prefix followed by 3, while 0 hides the label.
        if (entity.getNoCheckNum() != 0) {
            cvh.getTv(R.id.tv_item_one_look_1_confirm).setVisibility(View.VISIBLE);
            cvh.getTv(R.id.tv_item_one_look_1_confirm).setText("待确认"+entity.getNoCheckNum());
        } else {
            cvh.getTv(R.id.tv_item_one_look_1_confirm).setVisibility(View.GONE);
        }
        return cvh.convertView;
    }

}
