/*
 * Binds study plan entries into a BaseQuickAdapter list, each row showing a subject name and a
 * term name. The row's tv_studyplan_recycler_xiugai view is registered as a child click target.
 * The layout id comes from the caller, so that layout must contain all three view ids used here.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.StudyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyListAdapter extends BaseQuickAdapter<StudyListBean.DataBean, BaseViewHolder> {


    public StudyListAdapter(int layoutResId, @Nullable List<StudyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyListBean.DataBean item) {

        TextView tv_studyplan_recycler_subjectname = (TextView) helper.getView(R.id.tv_studyplan_recycler_subjectname);
        TextView tv_studyplan_recycler_termname = (TextView) helper.getView(R.id.tv_studyplan_recycler_termname);

        tv_studyplan_recycler_subjectname.setText(item.getSubjectname());
        tv_studyplan_recycler_termname.setText(item.getTermname());

        // Registering this view sends its taps to the adapter's item-child click listener, where
        // the caller handles them.
        helper.addOnClickListener(R.id.tv_studyplan_recycler_xiugai);

    }
}
