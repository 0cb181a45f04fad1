/*
 * Shows the current week's dishes, each with a picture loaded through GlideUtils from its head
 * URL, the dish name and its energy value. The layout id comes from the caller, so that layout
 * must contain the three view ids looked up in convert.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FoodListBean;
import com.AlvaTix.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoodListRVAdapter extends BaseQuickAdapter<FoodListBean.DataBean.NowWeekBean.WeekListBean, BaseViewHolder> {


    public FoodListRVAdapter(int layoutId, @Nullable List<FoodListBean.DataBean.NowWeekBean.WeekListBean> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FoodListBean.DataBean.NowWeekBean.WeekListBean dataBean) {
        ImageView ivHeadUrl = baseViewHolder.getView(R.id.iv_item_food_head_url);
        // Despite the iv_ prefix, the name and energy ids are text views.
        TextView dishName = baseViewHolder.getView(R.id.iv_item_food_dish_name);
        TextView energy = baseViewHolder.getView(R.id.iv_item_food_energy);
        GlideUtils.loadImage(dataBean.getHeadUrl(), mContext, ivHeadUrl);
        dishName.setText(dataBean.getDishName());
        energy.setText(dataBean.getEnergy());
    }
}
