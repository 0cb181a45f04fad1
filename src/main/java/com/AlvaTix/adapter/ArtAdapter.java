/*
 * Lists a student's personal scores, one item_art row each, showing the area name and its
 * evaluation joined by two spaces, with the description below. For example, area "Drawing" with
 * evaluation "Good" shows as "Drawing  Good".
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;

import com.AlvaTix.R;
import com.AlvaTix.bean.StudentGrowProfileBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 美术
 */

public class ArtAdapter extends BaseQuickAdapter<StudentGrowProfileBean.ProfileBean.PersonalScoreListBean, BaseViewHolder> {
    public ArtAdapter(@Nullable List<StudentGrowProfileBean.ProfileBean.PersonalScoreListBean> data) {
        super(R.layout.item_art, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudentGrowProfileBean.ProfileBean.PersonalScoreListBean item) {
        helper.setText(R.id.fgr_trait, item.getAreaName()+"  "+item.getEvaluate());
        helper.setText(R.id.fgr_desc, item.getDesc());
    }
}
