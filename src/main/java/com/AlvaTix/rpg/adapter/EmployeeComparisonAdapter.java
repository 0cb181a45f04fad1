/*
 * Supplies comparison rows to a list, each row showing the value from getMeFen, the row name and
 * the value from getHeFen side by side. getView passes convertView to CommonViewHolder.createCVH
 * with the item_empoyee_comparison layout, fills the three text views and returns the holder's
 * convertView.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.UserPKBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class EmployeeComparisonAdapter extends BaseAdapter {
    private List<UserPKBean.DataEntity.TableDataEntity> tableData;

    public EmployeeComparisonAdapter(List<UserPKBean.DataEntity.TableDataEntity> tableData) {
        this.tableData = tableData;
    }

    /*
    创建几个item

     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing on size().
        return tableData == null ? 0 : tableData.size();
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
        UserPKBean.DataEntity.TableDataEntity tableDataEntity = tableData.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_empoyee_comparison, parent);
        cvh.getTv(R.id.tv_item_employee_comparison_me).setText(tableDataEntity.getMeFen());
        cvh.getTv(R.id.tv_item_employee_comparison_item).setText(tableDataEntity.getName());
        cvh.getTv(R.id.tv_item_employee_comparison_he).setText(tableDataEntity.getHeFen());

        return cvh.convertView;
    }
}
