/*
 * Fills a ListView with class inspection items, one row per item showing its name and a pass or
 * fail state. getView reads the entity at the row's position and uses its result code to choose
 * which labels, reason text and image are visible; getItem and getItemId return fixed values.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ClassCheckList;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class ClassCheckAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<ClassCheckList.DataEntity> adapterList;
    private Context                         context;


    public ClassCheckAdapter(Context context, List<ClassCheckList.DataEntity> adapterList) {
        this.adapterList = adapterList;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        ClassCheckList.DataEntity dataEntity = adapterList.get(position);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_class_check, parent);
        commonViewHolder.getTv(R.id.tv_item_class_check_itemName).setText(dataEntity.getItemName());
        //是否是合格的
        if (dataEntity.getResult() == 2) {
            //不合格的
            commonViewHolder.getTv(R.id.tv_item_class_check_no_qualified).setVisibility(View.VISIBLE);
            // Only a result of exactly 2 takes this failing branch, and it is the only branch that
            // shows the reason text and the image.
            commonViewHolder.getTv(R.id.tv_item_class_check_qualified).setVisibility(View.GONE);
            commonViewHolder.getTv(R.id.tv_item_class_check_problem).setVisibility(View.VISIBLE);
            commonViewHolder.getTv(R.id.tv_item_class_check_problem).setText(dataEntity.getReason());
            commonViewHolder.getIv(R.id.iv_item_class_check).setVisibility(View.VISIBLE);
            // The URL value from getImgUrls is passed unchanged to GlideUtils, which loads it into
            // the row's ImageView.
            GlideUtils.loadImage(dataEntity.getImgUrls(),context,commonViewHolder.getIv(R.id.iv_item_class_check));
        } else {
            //合格的
            commonViewHolder.getTv(R.id.tv_item_class_check_no_qualified).setVisibility(View.GONE);
            // Every other result value, including 0 and 1, counts as passing. Each view's
            // visibility is set again here, so nothing keeps the state of a failing item bound
            // earlier to the same row view.
            commonViewHolder.getTv(R.id.tv_item_class_check_qualified).setVisibility(View.VISIBLE);
            commonViewHolder.getTv(R.id.tv_item_class_check_problem).setVisibility(View.GONE);
            commonViewHolder.getIv(R.id.iv_item_class_check).setVisibility(View.GONE);
        }
        return commonViewHolder.convertView;
    }
}
