/*
 * Shows one pre-class guidance material per row, with its subject and term as text.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.PanselectkqzdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The row layout comes from the caller, so it must contain both text views looked up in convert.
 */
public class PreclassGuidanceAdapter extends BaseQuickAdapter <PanselectkqzdBean.DataBean.SourceMaterialBean,BaseViewHolder>{

    public PreclassGuidanceAdapter(int layoutResId, @Nullable List<PanselectkqzdBean.DataBean.SourceMaterialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PanselectkqzdBean.DataBean.SourceMaterialBean item) {
        // A layout lacking these ids makes getView return null and setText throw.
        TextView txt_item_subject = (TextView)helper.getView(R.id.tv_preclassguidance_recycler_subjectname);
        TextView txt_item_term = (TextView)helper.getView(R.id.tv_preclassguidance_recycler_termname);

        txt_item_subject.setText(item.getSubject());
        txt_item_term.setText(item.getTerm());
    }
}
