/*
 * Feeds a classic ListView with one row per check item, showing the item name and a badge for its
 * result. The rows come from a list passed in once and never replaced.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ClassCheckList;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class SafecheckAdapter extends BaseAdapter {
    /**
     * May be null, and getCount then reports zero rows.
     */
    private List<ClassCheckList.DataEntity> adapterList;
    private Context context;

    public SafecheckAdapter(Context context, List<ClassCheckList.DataEntity> adapterList) {
        this.adapterList = adapterList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, and getItemId returns 0, for every position. Callers that need a row's
        // data have to read it from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassCheckList.DataEntity dataEntity = adapterList.get(position);
        // The holder is built from the recycled view and the row layout. Its convertView is the
        // view returned to the list.
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_safecheck, parent);
        cvh.getTv(R.id.tv_title).setText(dataEntity.getItemName());
        // Result 1 gives the pass badge with white text, and 2 gives the fail badge with black
        // text. Any other value clears the badge's text and background.
        if (dataEntity.getResult() == 1) {
            cvh.getTv(R.id.tv_bhg).setText("合格");
            cvh.getTv(R.id.tv_bhg).setTextColor(Color.WHITE);
            cvh.getTv(R.id.tv_bhg).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shap_apply_approve));
        } else if (dataEntity.getResult() == 2) {
            cvh.getTv(R.id.tv_bhg).setText("不合格");
            cvh.getTv(R.id.tv_bhg).setTextColor(Color.BLACK);
            cvh.getTv(R.id.tv_bhg).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shap_apply_approve_normal));
        } else {
            cvh.getTv(R.id.tv_bhg).setText("");
            cvh.getTv(R.id.tv_bhg).setBackgroundDrawable(null);
        }
        // Each call returns the holder's view after setting the title and the badge for this
        // position.
        return cvh.convertView;
    }
}
