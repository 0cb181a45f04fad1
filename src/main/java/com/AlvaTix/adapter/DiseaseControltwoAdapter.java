/*
 * Binds each disease to a single text chip in the nested horizontal list, drawn with a green
 * outline background and dark green text.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.DiseasecontrolBean;

import java.util.List;

public class DiseaseControltwoAdapter extends BaseRecyclerViewAdapter<DiseasecontrolBean.DataBean.DiseaseListBean> {

    public DiseaseControltwoAdapter(Context context, List<DiseasecontrolBean.DataBean.DiseaseListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }
    /**
     * Lint treats this method as needing API level 23 (M) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void bindData(BaseViewHolder baseViewHolder, DiseasecontrolBean.DataBean.DiseaseListBean dataBean, Context context) {
        TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_item_daily_2);
        // Background and color are set on every bind rather than once, so every chip looks the
        // same whichever view it reuses.
        tvContent.setBackground(context.getResources().getDrawable(R.drawable.sore_green_line_nine));
        tvContent.setTextColor(context.getResources().getColor(R.color.dark_green));
        tvContent.setText(dataBean.getDisease());
    }
}
