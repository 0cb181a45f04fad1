// Stand-in for the cy RecyclerViewAdapter library (RVAdapter), written for this project:
// the layout id of each row is its view type; a row click selects it and calls onItemClick.
package com.cy.cyrvadapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RVAdapter<T> extends RecyclerView.Adapter<RVAdapter.RVViewHolder> {

    private final List<T> mList;
    private int mSelected = -1;

    public RVAdapter(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(RVViewHolder holder, int position, T bean, boolean isSelected);

    public abstract void onItemClick(int position, T bean);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutID(position, mList.get(position));
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RVViewHolder holder = new RVViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                int old = mSelected;
                mSelected = position;
                if (old >= 0 && old < mList.size() && old != position) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(position);
                onItemClick(position, mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        bindDataToView(holder, position, mList.get(position), position == mSelected);
    }

    public static class RVViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public RVViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (T) view;
        }

        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }

        // As in the library: the number is shown as text, not taken as a string resource id.
        public void setText(int id, int text) {
            ((TextView) getView(id)).setText(String.valueOf(text));
        }

        public void setTextColor(int id, int color) {
            ((TextView) getView(id)).setTextColor(color);
        }
    }
}
