/*
 * Lists effect items as rows of tappable score circles and collects the user's choices. Each bind
 * rebuilds a row's circles from the item's score list and uses mMap, keyed by row position, to
 * restore the highlight and description. A tap highlights the tapped circle, unhighlights the one
 * stored earlier for that row, stores the new index and updates or adds the itemId/scoreId pair in
 * itemScoreList. The caller reads that list through getItemScoreList, which reflects every tap
 * made so far.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonScore2Adapter extends BaseAdapter {
    private Context context;
    /**
     * Maps row position to the index of the chosen circle; no key means no score is chosen yet for
     * that row.
     */
    private Map<Integer, Integer> mMap = new HashMap<>();
    /**
     * Has one entry per rated itemId, because each tap searches by itemId before appending.
     */
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList = new ArrayList<>();

    public List<VisitLectureAddParam.ItemScoreListEntity> getItemScoreList() {
        return itemScoreList;
    }

    private List<VisitLectureBean.DataEntity.EffectListEntity> effectList;

    public CommonScore2Adapter(Context context, List<VisitLectureBean.DataEntity.EffectListEntity> effectList) {
        this.context = context;
        this.effectList = effectList;
    }

    @Override
    public int getCount() {
        return effectList == null ? 0 : effectList.size();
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
        VisitLectureBean.DataEntity.EffectListEntity item = effectList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_common_score, parent);
        TextView tv_item_common_score_item = cvh.getTv(R.id.tv_item_common_score_item);
        TextView tv_item_common_score = cvh.getTv(R.id.tv_item_common_score);
        LinearLayout ll_item_common_score = (LinearLayout) cvh.getView(R.id.ll_item_common_score);
        tv_item_common_score_item.setText(item.getItemName());
        // Cleared before rebuilding, so child index i in the strip lines up with score i even when
        // the row view is recycled.
        ll_item_common_score.removeAllViews();
        List<VisitLectureBean.DataEntity.EffectListEntity.ScoreListEntity> scoreList = item.getScoreList();
        for (VisitLectureBean.DataEntity.EffectListEntity.ScoreListEntity scoreListEntity : scoreList) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_score, parent, false);
            TextView tv_common_score = (TextView) layout.findViewById(R.id.tv_common_score);
            tv_common_score.setText(scoreListEntity.getScore() + "");
            ll_item_common_score.addView(layout);
        }
        // A saved index re-highlights its circle and shows its description, so a row that scrolls
        // away and back keeps its choice.
        Integer selected = mMap.get(position);
        if (selected != null) {
            tv_item_common_score.setVisibility(View.VISIBLE);
            tv_item_common_score.setText(scoreList.get(selected).getScoreDesc());
            TextView tv_selected = (TextView) ll_item_common_score.getChildAt(selected).findViewById(R.id.tv_common_score);
            tv_selected.setTextColor(context.getResources().getColor(R.color.white));
            tv_selected.setBackground(context.getResources().getDrawable(R.drawable.sore_green_oval));
        } else {
            // With no saved index the description is hidden but its old text is left in place.
            tv_item_common_score.setVisibility(View.GONE);
        }

        // 遍历
        for (int i = 0; i < ll_item_common_score.getChildCount(); i++) {
            View childAt = ll_item_common_score.getChildAt(i);
            childAt.setOnClickListener(v -> {
                // The tapped circle's place in the strip selects the score; tapping the first
                // circle uses scoreList entry 0.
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
                // A different earlier choice in this row is switched back to the outlined style; a
                // repeat tap on the same circle changes nothing.
                if (lastIndex != null && lastIndex != index) {
                    View childAt2 = ll_item_common_score.getChildAt(lastIndex);
                    // 取消之前点击的状态
                    TextView tv_common_score2 = (TextView) childAt2.findViewById(R.id.tv_common_score);
                    tv_common_score2.setTextColor(context.getResources().getColor(R.color.dark_green));
                    tv_common_score2.setBackground(context.getResources().getDrawable(R.drawable.sore_green_line_oval));
                }
                // Recorded before the pair upsert, so a later rebind of this position restores
                // this circle.
                mMap.put(position, index);
                //  记录 被评分的项目 ， 被选择的分数
                int current = -1;
                // Finds the pair for this itemId; if present only its scoreId changes, else a new
                // pair is added. For example, scores chosen twice on item 3 leave one pair with
                // the latest scoreId.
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
