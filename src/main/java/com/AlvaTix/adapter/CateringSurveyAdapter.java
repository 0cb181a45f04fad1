/*
 * Feeds a ListView with the items of a catering survey, one row per item, each showing the item's
 * text, a coloured dot and a label chosen by its score. getCount and getView read straight from
 * the list given to the constructor, while getItem and getItemId return a fixed null and 0, so
 * rows are reached only by position.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.CateringSurvey;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * 对今日餐饮的点评
 */

public class CateringSurveyAdapter extends BaseAdapter {
    /**
     * Backing list; it may be null, which getCount reports as zero rows.
     */
    private List<CateringSurvey.DataEntity.ItemListEntity> data;
    private Context                                        context;

    public CateringSurveyAdapter(Context context, List<CateringSurvey.DataEntity.ItemListEntity> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are read by index, so position must be below getCount; a null list never reaches
        // here because getCount then returns 0.
        CateringSurvey.DataEntity.ItemListEntity entity = data.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_catering_survey, parent);
        cvh.getTv(R.id.tv_item_catering_survey_content).setText(entity.getContent());
        View view = cvh.getView(R.id.view_item_catering_survey);//得但里面的几个颜色的东东
        TextView textView = cvh.getTv(R.id.tv_item_catering_survey_score);
        //设置选项
        switch (entity.getScore()) {
            // The score picks both the dot drawable and the label: 0 is white with a not-rated
            // label, 1 and 2 are red, 3 is orange, 4 is yellow and 5 is green. Any other score
            // matches no case and sets neither.
            case 0:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_white_oval));
                textView.setText("未收到评价");
                break;

            case 1:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_red_oval));
                textView.setText("非常不满意1分");
                break;

            case 2:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_red_oval));
                textView.setText("不满意2分");
                break;

            case 3:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_orange_oval));
                textView.setText("一般3分");
                break;

            case 4:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_yellow_oval));
                textView.setText("比较满意4分");
                break;

            case 5:
                view.setBackground(context.getResources().getDrawable(R.drawable.sore_green_oval));
                textView.setText("很满意5分");
                break;
        }

        return cvh.convertView;
    }
}
