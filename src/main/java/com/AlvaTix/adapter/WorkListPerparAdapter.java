/*
 * Shows a list of plain strings. Each row has the text and a circle icon tinted in the app's main
 * colour, using the item_work_perpar layout from setLayoutRes.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;

public class WorkListPerparAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Kept for resource lookups during binding.
     */
    private Context context;

    public WorkListPerparAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull String data) {
        ImageView status_icon = holder.getView(R.id.status_icon);
        TextView status = holder.getView(R.id.status);
        status.setText(data);

        // The circle drawable is fetched and given its colour filter again on every bind.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_gray_circle);
        drawable.setColorFilter(context.getResources().getColor(R.color.main_color), PorterDuff.Mode.SRC);
        status_icon.setImageDrawable(drawable);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.item_work_perpar;
    }
}
