/*
 * Shows category names in the shared rank-item layout and reports the type of the tapped category
 * to a listener set from outside. Each row's left and right divider views are shown or hidden by
 * its position modulo 3, so the pattern repeats every three rows. The top and bottom views are
 * looked up but never changed here.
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

public class ClassificationRankingRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list yields no rows.
     */
    private List<DivideoCategoryBean.DataEntity.CategorysEntity> categorys;
    private ClassificationRankingClick mClassificationRankingClick;

    public ClassificationRankingRecyclerAdapter(Context context, List<DivideoCategoryBean.DataEntity.CategorysEntity> categorys) {
        this.context = context;
        this.categorys = categorys;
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
        // Remainder 0 shows only the right view, 1 hides both, and 2 shows only the left. Example:
        // position 3 gives 0, so only the right shows; position 7 gives 1, so both are hidden.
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
        recyclerHolder.tv_item_rpg_rank.setText(categorys.get(i).getName());
        // Passes the category's type, not i; i is the position at bind time. Nothing happens until
        // a listener is set.
        recyclerHolder.rl_item_rpg.setOnClickListener(v -> {
            if (mClassificationRankingClick != null) {
                mClassificationRankingClick.itemClick(categorys.get(i).getType());
            }
        });

    }

    @Override
    public int getItemCount() {
        return categorys == null ? 0 : categorys.size();
    }

    /**
     * Caches the row's views; view_top and view_bottom are found but left untouched.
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

    public void setClassificationRankingClick(ClassificationRankingClick classificationRankingClick) {
        mClassificationRankingClick = classificationRankingClick;
    }

    /**
     * Receives a category type taken from the list entry, not a row position.
     */
    public interface ClassificationRankingClick {
        void itemClick(int type);
    }
}
