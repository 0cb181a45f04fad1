/*
 * Shows DivideoTypeEntity names as a row of tappable labels, at most one of them highlighted. The
 * selected position is kept in type; binding compares each position with it to pick a green filled
 * or outlined style. A tap stores the tapped position and rebinds every row, and callers read or
 * preset the choice through getType and setType.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.DivideoListBean;

import java.util.List;

public class PersonalOpeningRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                                                context;
    private List<DivideoListBean.DataEntity.DivideoTypeEntity> divideoType;
    /**
     * Holds the selected position; the starting value -1 matches no position, so nothing is
     * highlighted until a tap or setType.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    public PersonalOpeningRecyclerAdapter(Context context,
                         List<DivideoListBean.DataEntity.DivideoTypeEntity> divideoType) {
        this.context = context;
        this.divideoType = divideoType;
    }

    public int getType() {
        return this.type;
    }


    /**
     * Looks up the label view once when its row is inflated, so binding does not search the view
     * tree again.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView mTv_item_personal_name;

        public RecyclerHolder(View itemView) {
            super(itemView);
            mTv_item_personal_name = (TextView) itemView.findViewById(R.id.tv_item_personal_name);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching lets the layout params come from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_opening, viewGroup, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        RecyclerHolder recyclerHolder = (RecyclerHolder) viewHolder;
        recyclerHolder.mTv_item_personal_name.setText(divideoType.get(i).getName());

        // Both branches set background and text color, so a reused holder never keeps the style of
        // the row it showed before.
        if (type == i) {
            recyclerHolder.mTv_item_personal_name.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
            recyclerHolder.mTv_item_personal_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            recyclerHolder.mTv_item_personal_name.setBackground(context.getResources().getDrawable(R.drawable.sore_line_bg_9));
            recyclerHolder.mTv_item_personal_name.setTextColor(context.getResources().getColor(R.color.color_999));
        }

        // The listener keeps the position it was bound with; notifyDataSetChanged rebinds every
        // row, so the previously highlighted one goes back to the outlined style.
        recyclerHolder.mTv_item_personal_name.setOnClickListener(v -> {
            type = i;
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return divideoType == null ? 0 : divideoType.size();
    }
}
