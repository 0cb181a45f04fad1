/*
 * Shows school names in a shared rank-item layout and reports the type of the tapped school to a
 * listener set from outside. Each row's left and right divider views are shown or hidden by its
 * position modulo 3, so the pattern repeats every three rows. The top and bottom views are looked
 * up but left as the layout defines them.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.DivideoCategoryBean;

import java.util.List;

public class AssessmentRankingRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list yields no rows.
     */
    private List<DivideoCategoryBean.DataEntity.SchoolsEntity> schools;
    private RankingRecyclerAdapterClick mRankingRecyclerAdapterClick;

    public AssessmentRankingRecyclerAdapter(Context context, List<DivideoCategoryBean.DataEntity.SchoolsEntity> schools) {
        this.context = context;
        this.schools = schools;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rpg_rank, viewGroup, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        RecyclerHolder recyclerHolder = (RecyclerHolder) viewHolder;
        // Divider pattern by position modulo 3: remainder 0 shows only the right view, 1 hides
        // both, and 2 shows only the left. Example: position 4 gives 1, so both are hidden;
        // position 5 gives 2, so only the left shows.
        switch (i % 3) {
            case 0:
                recyclerHolder.view_left.setVisibility(View.GONE);
                recyclerHolder.view_right.setVisibility(View.VISIBLE);
                break;
            case 1:
                recyclerHolder.view_left.setVisibility(View.GONE);
                recyclerHolder.view_right.setVisibility(View.GONE);
                break;
            case 2:
                recyclerHolder.view_left.setVisibility(View.VISIBLE);
                recyclerHolder.view_right.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        recyclerHolder.tv_item_rpg_rank.setText(schools.get(i).getName());
        // The listener gets the school's type, not its position; i is the position at bind time.
        // Nothing happens until a listener is set.
        recyclerHolder.rl_item_rpg.setOnClickListener(v -> {
            if (mRankingRecyclerAdapterClick != null) {
                mRankingRecyclerAdapterClick.itemClick(schools.get(i).getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return schools == null ? 0 : schools.size();
    }

    /**
     * Caches the row's views; view_top and view_bottom are found but never changed by this
     * adapter.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        View view_left, view_right, view_top, view_bottom;
        TextView tv_item_rpg_rank;
        RelativeLayout rl_item_rpg;


        public RecyclerHolder(View itemView) {
            super(itemView);
            view_left = itemView.findViewById(R.id.view_left);
            view_right = itemView.findViewById(R.id.view_right);
            view_top = itemView.findViewById(R.id.view_top);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            tv_item_rpg_rank = (TextView) itemView.findViewById(R.id.tv_item_rpg_rank);
            rl_item_rpg = (RelativeLayout) itemView.findViewById(R.id.rl_item_rpg);
        }
    }

    public void setRankingRecyclerAdapterClick(RankingRecyclerAdapterClick rankingRecyclerAdapterClick) {
        mRankingRecyclerAdapterClick = rankingRecyclerAdapterClick;
    }

    /**
     * Although the parameter is named pos, this adapter passes a school type to it.
     */
    public interface RankingRecyclerAdapterClick {
        void itemClick(int pos);
    }
}
