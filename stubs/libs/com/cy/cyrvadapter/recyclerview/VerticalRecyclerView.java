// Stand-in for the cy RecyclerViewAdapter library (VerticalRecyclerView), written for this project:
// a RecyclerView with a vertical LinearLayoutManager; setAdapter(RVAdapter) is RecyclerView's own.
package com.cy.cyrvadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
