/*
 * ListView adapter over the users passed in: getView hands convertView to
 * CommonViewHolder.createCVH, then fills rank, avatar, name and score from the user at that
 * position.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ClassRankingBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 班级排名弹窗中的成员列表：名次、头像、姓名和分数，名次取自行位置，列表需已排好序
 */
public class DialogClassRankingAdapter extends BaseAdapter {
    private List<ClassRankingBean.DataBean.UsersBean> list;

    public DialogClassRankingAdapter(List<ClassRankingBean.DataBean.UsersBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassRankingBean.DataBean.UsersBean usersBean = list.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_dialog_class_ranking, parent);
        // The expression is evaluated left to right, so position + 1 is added before the empty
        // string is joined: position 2 shows "3", not "21".
        cvh.getTv(R.id.tv_item_dialog_class_ranking_number).setText(position + 1 + "");
        GlideUtils.loadImage(usersBean.getHeadUrl(), parent.getContext(), cvh.getIv(R.id.iv_item_dialog_class_ranking_head));
        cvh.getTv(R.id.tv_item_dialog_class_ranking_name).setText(usersBean.getUserName());
        // The score is shown with the 分 suffix; for example, a score of 95 shows as 95分.
        cvh.getTv(R.id.tv_item_dialog_class_ranking_fraction).setText(usersBean.getFen() + "分");
        return cvh.convertView;
    }
}
