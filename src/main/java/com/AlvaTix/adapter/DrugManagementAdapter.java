/*
 * Binds one row per drug stock record: an image loaded through GlideUtils from the record's URL,
 * the goods name, the remaining stock with its unit, and the days left before expiry.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.DrugManagementBean;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class DrugManagementAdapter extends BaseRecyclerViewAdapter<DrugManagementBean.DataBean.RecordsBean> {

    private final SimpleDateFormat mSimpleDateFormat;

    public DrugManagementAdapter(Context context, List<DrugManagementBean.DataBean.RecordsBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }
    @Override
    protected void bindData(BaseViewHolder baseViewHolder, DrugManagementBean.DataBean.RecordsBean recordsBean, Context context) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_image);
        // Despite its name, this view shows the goods name, set below from getGoodsName.
        TextView tvStockCount = (TextView)baseViewHolder.getView(R.id.tv_ypmc);//药品名
        TextView tvEffectDays = (TextView)baseViewHolder.getView(R.id.tv_bzq);//保质期
        TextView tvStockQuantity = (TextView)baseViewHolder.getView(R.id.tv_syhs);//剩余数
        GlideUtils.loadImage(recordsBean.getImgUrl(), context, imageView);
        tvStockCount.setText(recordsBean.getGoodsName());
        // Quantity and unit are appended right after the fixed prefix with no space, so 12 and a
        // unit of box give the prefix followed by 12box.
        tvStockQuantity.setText("剩余"+recordsBean.getStockQuantity()+recordsBean.getUnit());
        long l = System.currentTimeMillis();
        long t = 1565661409902L;
        Log.e("-----------","------currentTimeMillis"+l);
        long time = t - l;
        Log.e("-----------","------time"+time);
        // The remaining-days figure comes straight from the record's getEffectDays value.
        tvEffectDays.setText("保质期：还剩 "+recordsBean.getEffectDays()+"天");
    }
}
