/*
 * Renders prepare items as rows of tappable score circles and collects one chosen score per item.
 * Instead of keeping a map by row position, each bind restores the highlight by matching this
 * item's itemId and scoreIds against the pairs already in itemScoreList. A row therefore keeps its
 * choice even if positions shift, as long as item ids are distinct. A tap highlights the chosen
 * circle, dims the rest of the row, writes the shared current field and upserts the itemId/scoreId
 * pair.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.VisitLectureBean;
import com.AlvaTix.param.VisitLectureAddParam;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonScoreAdapter extends BaseAdapter {
    private Context context;
    /**
     * A single index shared by all rows, not kept per position. It holds the circle index of the
     * most recent tap, whichever row it was in.
     */
    private int current = -1;
    /**
     * Keeps at most one pair per itemId and is the only record that getView reads to restore a
     * row's selection.
     */
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList = new ArrayList<>();

    /**
     * Returns the live list, so every tap made after this call is visible to the caller.
     */
    public List<VisitLectureAddParam.ItemScoreListEntity> getItemScoreList() {
        return itemScoreList;
    }

    private List<VisitLectureBean.DataEntity.PrepareListEntity> prepareList;

    public CommonScoreAdapter(Context context, List<VisitLectureBean.DataEntity.PrepareListEntity> prepareList) {
        this.context = context;
        this.prepareList = prepareList;
    }

    @Override
    public int getCount() {
        return prepareList == null ? 0 : prepareList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitLectureBean.DataEntity.PrepareListEntity item = prepareList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_common_score, parent);
        TextView tv_item_common_score_item = cvh.getTv(R.id.tv_item_common_score_item);
        TextView tv_item_common_score = cvh.getTv(R.id.tv_item_common_score);
        LinearLayout ll_item_common_score = (LinearLayout) cvh.getView(R.id.ll_item_common_score);
        tv_item_common_score_item.setText(item.getItemName());
        // A reused row view may still hold another item's circles; clearing keeps child index j
        // aligned with scoreList index j.
        ll_item_common_score.removeAllViews();
        List<VisitLectureBean.DataEntity.PrepareListEntity.ScoreListEntity> scoreList = item.getScoreList();
        for (VisitLectureBean.DataEntity.PrepareListEntity.ScoreListEntity scoreListEntity : scoreList) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_score, parent, false);
            TextView tv_common_score = (TextView) layout.findViewById(R.id.tv_common_score);
            tv_common_score.setText(scoreListEntity.getScore() + "");
            ll_item_common_score.addView(layout);
        }
        // The score already chosen for this item is shown again when its row is bound.
        int selected = -1;
        // Checks every stored pair against every score in this row; a match needs both itemId and
        // scoreId to agree. For example, pair (itemId 4, scoreId 12) with this item's scoreIds
        // [10, 11, 12] gives selected 2.
        for (VisitLectureAddParam.ItemScoreListEntity chosen : itemScoreList) {
            for (int j = 0; j < scoreList.size(); j++) {
                if (chosen.getItemId() == item.getItemId() && chosen.getScoreId() == scoreList.get(j).getScoreId()) {
                    selected = j;
                }
            }
        }
        if (selected != -1) {
            TextView tv_selected = (TextView) ll_item_common_score.getChildAt(selected).findViewById(R.id.tv_common_score);
            tv_selected.setTextColor(context.getResources().getColor(R.color.white));
            tv_selected.setBackground(context.getResources().getDrawable(R.drawable.sore_green_oval));
            tv_item_common_score.setVisibility(View.VISIBLE);
            tv_item_common_score.setText(scoreList.get(selected).getScoreDesc());
        } else {
            // When nothing matches, the description is hidden but its previous text stays set.
            tv_item_common_score.setVisibility(View.GONE);
        }

        // 遍历
        for (int i = 0; i < ll_item_common_score.getChildCount(); i++) {
            View childAt = ll_item_common_score.getChildAt(i);
            childAt.setOnClickListener(v -> {
                int index = ll_item_common_score.indexOfChild(childAt);
                // 可见分数
                tv_item_common_score.setVisibility(View.VISIBLE);
                tv_item_common_score.setText(item.getScoreList().get(index).getScoreDesc());
                // 点击后改变状态
                TextView tv_common_score = (TextView) childAt.findViewById(R.id.tv_common_score);
                // 局部刷新
                tv_common_score.setTextColor(context.getResources().getColor(R.color.white));
                tv_common_score.setBackground(context.getResources().getDrawable(R.drawable.sore_green_oval));
                // 上一次点击的状态
                for (int j = 0; j < ll_item_common_score.getChildCount(); j++) {
                    View childAt1 = ll_item_common_score.getChildAt(j);
                    // Every circle in this row other than the tapped one is dimmed.
                    if (j != index) {
                        // 取消之前点击的状态
                        TextView tv_common_score1 = (TextView) childAt1.findViewById(R.id.tv_common_score);
                        tv_common_score1.setTextColor(context.getResources().getColor(R.color.dark_green));
                        tv_common_score1.setBackground(context.getResources().getDrawable(R.drawable.sore_green_line_oval));
                    }
                }
                // Writes the field; the local declared next shadows it inside this listener, so
                // the search below uses its own index and leaves the field alone.
                current = index;
                //  记录 被评分的项目 ， 被选择的分数
                int current = -1;
                // The upsert by itemId keeps one pair per item; for example, tapping twice on item
                // 5 leaves one pair for item 5 that holds the second scoreId.
                for (int i1 = 0; i1 < itemScoreList.size(); i1++) {
                    if (itemScoreList.get(i1).getItemId() == item.getItemId()) {
                        current = i1;
                        break;
                    }
                }
                if (current != -1) {
                    itemScoreList.get(current).setScoreId(item.getScoreList().get(index).getScoreId());
                } else {
                    VisitLectureAddParam.ItemScoreListEntity scoreList1 = new VisitLectureAddParam.ItemScoreListEntity();
                    scoreList1.setItemId(item.getItemId());
                    scoreList1.setScoreId(item.getScoreList().get(index).getScoreId());
                    itemScoreList.add(scoreList1);
                }
            });
        }
        return cvh.convertView;
    }
}
