/*
 * Binds one sub-question row. The text shows the name with its score in brackets, the colour
 * reflects hasflag, and the leading dot icon reflects either comment or hasflag depending on
 * isjindu.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.TemplateDetailsBean;

import java.util.List;

public class TemplateQuestionsRVAdapter extends BaseRecyclerViewAdapter<TemplateDetailsBean.DataBean.QuestionsBeanX.QuestionsBean> {

    private boolean isjindu = false;
    private Context mContext;

    public TemplateQuestionsRVAdapter(Context context, List<TemplateDetailsBean.DataBean.QuestionsBeanX.QuestionsBean> list, int layoutId, boolean isjindu) {
        super(context, list, layoutId);
        this.mContext = context;
        this.isjindu = isjindu;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TemplateDetailsBean.DataBean.QuestionsBeanX.QuestionsBean o, Context context) {


        TextView view = (TextView) holder.getView(R.id.tv_template_questions_name);

        // For a name "Q" and a fen of 5, the label reads "Q(5)".
        view.setText(o.getName() + "(" + o.getFen() + ")");

        // A hasflag of 1 gives the darker 333 colour; any other value gives the lighter 999
        // colour.
        if (o.getHasflag() == 1) {
            view.setTextColor(mContext.getResources().getColor(R.color.color_black_333));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.color_black_999));
        }


        // In isjindu mode the dot follows comment and is full only when comment equals 1, so the
        // dot and the text colour can disagree. In the other mode both follow hasflag.
        if (isjindu) {

            if (o.getComment() != 1) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
            }

        } else {
            if (o.getHasflag() == 1) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
            }
        }

    }
}
