/*
 * Lists the personal experience write-ups of a teaching research item, one item_my_xinde row per
 * write-up.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TeachingResearchDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExperiencesAdapter  extends BaseQuickAdapter<TeachingResearchDetailsBean.DataEntity.ExperiencesBean, BaseViewHolder> {
    public ExperiencesAdapter(@Nullable List<TeachingResearchDetailsBean.DataEntity.ExperiencesBean> data) {
        super(R.layout.item_my_xinde, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingResearchDetailsBean.DataEntity.ExperiencesBean item) {
        // The title is the joiner's name followed by a fixed suffix; the body is the experience
        // text as given.
        helper.setText(R.id.tv_title, item.getJoinerName() + "的个人心得");
        helper.setText(R.id.tv_content, item.getExperience());
    }
}
