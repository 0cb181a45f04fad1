/*
 * Caches the row's title TextView once, at construction, so each later update call only copies the
 * given Team's title into it without another view lookup.
 */
package com.AlvaTix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;

public class TeamViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitleView;

    public TeamViewHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.title);
    }

    public void update(Team data) {
        mTitleView.setText(data.title);
    }
}
