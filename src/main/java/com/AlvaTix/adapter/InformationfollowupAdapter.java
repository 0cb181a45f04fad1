/*
 * Fills each row of a RecyclerView list of baby follow-up records, with the base adapter calling
 * bindData once per visible item and its holder. Each row shows a remote avatar through
 * GlideUtils, the baby's name, a sex-and-age badge, the creation date and a follow-status label.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.InformationfollowupBean;
import com.AlvaTix.utils.GlideUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 资讯跟进，报读跟进
 */
public class InformationfollowupAdapter extends BaseRecyclerViewAdapter<InformationfollowupBean.DataBean.BabysBean> {
    /**
     * Created once in the constructor and shared by every row; the pattern gives a four-digit
     * year, two-digit month and two-digit day joined by dots.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    private final DecimalFormat mDf;

    public InformationfollowupAdapter(Context context, List<InformationfollowupBean.DataBean.BabysBean> data, int layoutResId) {
        super(context, data, layoutResId);
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

        /**
         * Sets every view in the row from the item alone, so the result depends only on that
         * item's avatar, name, sex, age, creation time and follow status.
         */
        @Override
        protected void bindData(BaseViewHolder holder, InformationfollowupBean.DataBean.BabysBean item, Context context) {
            ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_item_informationfollowup);
            GlideUtils.loadImage(item.getAvatar(), context, ivAvatar);//加载网络view
            TextView tvNumber = (TextView) holder.getView(R.id.tv_item_informationfollowup_number);
            TextView tvSex = (TextView) holder.getView(R.id.tv_item_informationfollowup_sex);
            TextView tvDate = (TextView) holder.getView(R.id.tv_item_informationfollowup_date);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_item_informationfollowup_status);
            tvNumber.setText(item.getBabyName());
            // Sex codes 1, 2 and 0 each set a prefix before the age, e.g. code 1 with age 4 gives
            // 男4岁. Code 0 sets the text and clears the background.
            if (item.getSex() == 1){
                tvSex.setText("男"+item.getAge()+"岁");
                tvSex.setBackground(context.getResources().getDrawable(R.drawable.shape_bule));
            }
            if (item.getSex() == 2){
                tvSex.setText("女"+item.getAge()+"岁");
                tvSex.setBackground(context.getResources().getDrawable(R.drawable.shape_rad_bg));
            }
            if (item.getSex() == 0){
                tvSex.setText("未知"+item.getAge()+"岁");
                tvSex.setBackground(null);
            }
            // The creation time goes through the shared pattern; the empty-string prefix only
            // makes the expression a String.
            tvDate.setText(""+mSimpleDateFormat.format(item.getCreateTime()));
            // Follow status 0 to 3 map to not followed, followed, paid and given up; any other
            // value sets no text, so the label keeps whatever it last showed.
            if (item.getFollowStatus()==0){
                tvStatus.setText("未跟进");
            }else if (item.getFollowStatus()==1){
                tvStatus.setText("已跟进");
            }else if (item.getFollowStatus()==2){
                tvStatus.setText("已缴费");
            }else if (item.getFollowStatus()==3){
                tvStatus.setText("已放弃");
            }
        }
}
