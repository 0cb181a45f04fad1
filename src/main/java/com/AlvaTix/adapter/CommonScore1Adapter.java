/*
 * Renders one row per process item, each row holding a strip of tappable score circles built from
 * that item's score list, and records which score the user picks. The choice is kept in two
 * places. mMap holds the chosen circle index for each row position so a redrawn row shows it
 * again. itemScoreList holds one itemId/scoreId pair per rated item, which the caller reads
 * through getItemScoreList. getView rebuilds the circles on every bind and restores the saved
 * highlight, then adds click listeners that update the views in place, move the highlight and
 * upsert the pair.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.util.Log;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonScore1Adapter extends BaseAdapter {
    private Context context;
    /**
     * Maps a row position to the index of the circle chosen in that row; a missing key means
     * nothing is chosen yet. Keys are list positions, so they stay correct only while processList
     * keeps its order.
     */
    private Map<Integer, Integer> mMap = new HashMap<>();
    /**
     * Holds at most one entry per itemId, because a tap updates an existing entry before it would
     * add a new one.
     */
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList = new ArrayList<>();

    /**
     * Returns the live list, so the caller also sees every later tap.
     */
    public List<VisitLectureAddParam.ItemScoreListEntity> getItemScoreList() {
        return itemScoreList;
    }

    private List<VisitLectureBean.DataEntity.ProcessListEntity> processList;

    public CommonScore1Adapter(Context context, List<VisitLectureBean.DataEntity.ProcessListEntity> processList) {
        this.context = context;
        this.processList = processList;
    }

    @Override
    public int getCount() {
        return processList == null ? 0 : processList.size();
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
        VisitLectureBean.DataEntity.ProcessListEntity item = processList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_common_score, parent);
        TextView tv_item_common_score_item = cvh.getTv(R.id.tv_item_common_score_item);
        TextView tv_item_common_score = cvh.getTv(R.id.tv_item_common_score);
        LinearLayout ll_item_common_score = (LinearLayout) cvh.getView(R.id.ll_item_common_score);
        tv_item_common_score_item.setText(item.getItemName());
        // A recycled row may still hold another item's circles, so they are cleared first;
        // afterwards child i of the strip matches scoreList entry i.
        ll_item_common_score.removeAllViews();
        List<VisitLectureBean.DataEntity.ProcessListEntity.ScoreListEntity> scoreList = item.getScoreList();
        for (VisitLectureBean.DataEntity.ProcessListEntity.ScoreListEntity scoreListEntity : scoreList) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_score, parent, false);
            TextView tv_common_score = (TextView) layout.findViewById(R.id.tv_common_score);
            // The numeric score is turned into text; for example, 3 becomes "3".
            tv_common_score.setText(scoreListEntity.getScore() + "");
            ll_item_common_score.addView(layout);
        }
        // Re-highlights the circle saved for this position after a redraw or recycling and shows
        // its description; otherwise the description is cleared and hidden.
        Integer selected = mMap.get(position);
        if (selected != null) {
            TextView tv_selected = (TextView) ll_item_common_score.getChildAt(selected).findViewById(R.id.tv_common_score);
            tv_selected.setTextColor(context.getResources().getColor(R.color.white));
            tv_selected.setBackground(context.getResources().getDrawable(R.drawable.sore_green_oval));
            tv_item_common_score.setVisibility(View.VISIBLE);
            tv_item_common_score.setText(scoreList.get(selected).getScoreDesc());
        } else {
            tv_item_common_score.setText("");
            tv_item_common_score.setVisibility(View.GONE);
        }

        // 遍历
        for (int i = 0; i < ll_item_common_score.getChildCount(); i++) {
            View childAt = ll_item_common_score.getChildAt(i);
            childAt.setOnClickListener(v -> {
                // The index comes from the circle's place in the strip, so tapping the third
                // circle shows scoreList entry 2's description and turns that circle white on
                // green.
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
                Integer lastIndex = mMap.get(position);
                // Only the circle chosen before in this row is reset to the outlined style;
                // tapping the same circle twice leaves it highlighted.
                if (lastIndex != null && lastIndex != index) {
                    View childAt1 = ll_item_common_score.getChildAt(lastIndex);
                    Log.e("--------", "-------childAt1" + childAt1);
                    // 取消之前点击的状态
                    TextView tv_common_score1 = (TextView) childAt1.findViewById(R.id.tv_common_score);
                    tv_common_score1.setTextColor(context.getResources().getColor(R.color.dark_green));
                    tv_common_score1.setBackground(context.getResources().getDrawable(R.drawable.sore_green_line_oval));
                }
                // Saved before the upsert, so the next getView for this position re-highlights
                // this tap.
                mMap.put(position, index);
                //  记录 被评分的项目 ， 被选择的分数
                int current = -1;
                // A linear search for an existing pair with this itemId: if one is found its
                // scoreId is replaced, otherwise a pair is appended. For example, tapping two
                // scores on item 7 leaves one pair for item 7 that holds the second scoreId.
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
