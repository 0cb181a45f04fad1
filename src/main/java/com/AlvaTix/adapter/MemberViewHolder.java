/*
 * RecyclerView row holder that looks up the name and label TextViews once, when it is constructed.
 * Each call to update then only copies a Member's name and memo into those two views.
 */
package com.AlvaTix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;

/**
 * 全部的列表中item位人员信息的viewholder
 */

public class MemberViewHolder extends RecyclerView.ViewHolder{
    private final TextView mNameView;
    private final TextView mMemoView;

    public MemberViewHolder(View itemView) {
        super(itemView);
        mNameView = (TextView) itemView.findViewById(R.id.name);
        mMemoView = (TextView) itemView.findViewById(R.id.name_label);
    }

    public void update(Member Member) {
        mNameView.setText(Member.name);
        mMemoView.setText(Member.memo);
    }
}
