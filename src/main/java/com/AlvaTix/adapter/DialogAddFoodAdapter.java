/*
 * Lists food names, each with a check icon that shows whether that dish is selected. foodList and
 * dishIds are parallel by index, and a row is checked when its dish id appears in the Ids list,
 * which callers read or replace through getIds and setIds.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogAddFoodAdapter extends BaseAdapter {

    private Context context;

    private List<String> foodList;
    private List<Integer> dishIds;
    /**
     * Starts empty, so no row is checked until ids are added or a list is set; getIds hands out
     * this same list, so changes to it show on the next getView.
     */
    private List<Integer> Ids = new ArrayList<>();

    public List<Integer> getIds() {
        return Ids;
    }

    public void setIds(List<Integer> ids) {
        Ids = ids;
    }

    public DialogAddFoodAdapter(Context context, List<String> foodList, List<Integer> dishIds) {
        this.context = context;
        this.foodList = foodList;
        this.dishIds = dishIds;
    }

    @Override
    public int getCount() {
        return foodList == null ? 0 : foodList.size();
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
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.dialog_item_add_food, parent);
        TextView tvName = cvh.getTv(R.id.tv_item_food_name);
        tvName.setText(foodList.get(position));
        ImageView ivCheck = cvh.getIv(R.id.iv_item_food_select);
        // dishIds must be at least as long as foodList; contains compares the Integer ids with
        // equals.
        boolean contains = Ids.contains(dishIds.get(position));
        if (contains) {
            Drawable check =  context.getDrawable(R.drawable.sore_select_check);
            ivCheck.setImageDrawable(check);
        } else {
            Drawable check =  context.getDrawable(R.drawable.sore_select_normal);
            ivCheck.setImageDrawable(check);
        }
        return cvh.convertView;
    }
}
