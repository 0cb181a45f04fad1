/*
 * Binds teaching progress records. The first text joins class description, term and subject with
 * spaces, and the second shows the class name. Only records whose state is the string "0" have
 * their tv_studyprogress_recycler_xiugai view registered for child clicks.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.StudyprogressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyProgressAdapter extends BaseQuickAdapter<StudyprogressBean.DataBean.ListTbJiaoXueBean, BaseViewHolder> {


    public StudyProgressAdapter(int layoutResId, @Nullable List<StudyprogressBean.DataBean.ListTbJiaoXueBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyprogressBean.DataBean.ListTbJiaoXueBean item) {

        TextView tv_studyprogress_recycler_subjectname = (TextView) helper.getView(R.id.tv_studyprogress_recycler_subjectname);
        TextView tv_studyprogress_recycler_termname = (TextView) helper.getView(R.id.tv_studyprogress_recycler_termname);

        tv_studyprogress_recycler_subjectname.setText(item.getClassdes()+" "+item.getTermname()+" "+item.getSubjectname());
        tv_studyprogress_recycler_termname.setText(item.getClassname());

        // The state must be non-null because equals is called on it. Any value other than "0"
        // skips registration in this bind.
        if (item.getState().equals("0")){
            helper.addOnClickListener(R.id.tv_studyprogress_recycler_xiugai);
        }

    }
}
