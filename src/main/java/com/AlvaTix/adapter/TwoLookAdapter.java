/*
 * Lists inspection items in a ListView. Each row shows the item name and then, depending on its
 * status, either two action TextViews or one result TextView. Taps on the two action views go out
 * through TwoLookAdapterClickListener with the item's id and 1 or 2, so the host decides what each
 * choice means. Rows are built by CommonViewHolder.createCVH from the recycled view, and the item
 * list is the caller's own, held by reference.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FiveLookKitcen;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class TwoLookAdapter extends BaseAdapter {
    private Context context;
    private List<FiveLookKitcen.DataEntity.ItemListEntity> itemList;

    public TwoLookAdapter(Context context, List<FiveLookKitcen.DataEntity.ItemListEntity> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return itemList == null ? 0 : itemList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        FiveLookKitcen.DataEntity.ItemListEntity info=itemList.get(i);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(view, R.layout.item_two_look, viewGroup);
        commonViewHolder.getTv(R.id.tv_item_two_look_item_name).setText(info.getItemName());
        final TextView tv_item_two_look_item1 = commonViewHolder.getTv(R.id.tv_item_two_look_item1);
        final TextView tv_item_two_look_item2 = commonViewHolder.getTv(R.id.tv_item_two_look_item2);
        final TextView tv_item_two_look_item3 = commonViewHolder.getTv(R.id.tv_item_two_look_item3);
        // Any status other than 1 or 2, 0 included, shows the two action views and hides the
        // result view. Each branch sets all three visibilities, so a reused row never keeps the
        // layout of the item it showed before.
        switch (info.getStatus()) {
            default:
                tv_item_two_look_item1.setVisibility(View.VISIBLE);
                tv_item_two_look_item2.setVisibility(View.VISIBLE);
                tv_item_two_look_item3.setVisibility(View.GONE);
                break;
            case 1:
                tv_item_two_look_item1.setVisibility(View.GONE);
                tv_item_two_look_item2.setVisibility(View.GONE);
                tv_item_two_look_item3.setVisibility(View.VISIBLE);
                // Status 1 shows only the result view, in dark green with the fixed pass label.
                tv_item_two_look_item3.setTextColor(context.getResources().getColor(R.color.dark_green));
                tv_item_two_look_item3.setText("合格");
                break;
            case 2:
                tv_item_two_look_item1.setVisibility(View.GONE);
                tv_item_two_look_item2.setVisibility(View.GONE);
                tv_item_two_look_item3.setVisibility(View.VISIBLE);
                tv_item_two_look_item3.setTextColor(context.getResources().getColor(R.color.light_red));
                // Status 2 shows the fail label in light red, followed by a space and the item's
                // reason.
                tv_item_two_look_item3.setText("不合格 " + info.getReason());
                break;
        }

        // Both listeners are set on every bind, even for status 1 or 2 where the views are hidden.
        // They look the id up in itemList with the captured position i at the moment of the tap.
        tv_item_two_look_item1.setOnClickListener(view1 -> {
            // With no listener set, taps on the action views do nothing.
            if (mTwoLookAdapterClickListener != null)
                mTwoLookAdapterClickListener.itemClick(itemList.get(i).getItemId(), 1);
        });
        tv_item_two_look_item2.setOnClickListener(view1 -> {
            if (mTwoLookAdapterClickListener != null)
                mTwoLookAdapterClickListener.itemClick(itemList.get(i).getItemId(), 2);
        });
        return commonViewHolder.convertView;
    }

    /**
     * The click lambdas read this field when tapped, so a listener set after the rows are drawn
     * still receives the taps.
     */
    private TwoLookAdapterClickListener mTwoLookAdapterClickListener;

    public void setTwoLookAdapterClickListener(TwoLookAdapterClickListener twoLookAdapterClickListener) {
        this.mTwoLookAdapterClickListener = twoLookAdapterClickListener;
    }

    public interface TwoLookAdapterClickListener {
        /**
         * childId is the item's getItemId() value; status is 1 for the first action view and 2 for
         * the second.
         */
        void itemClick(int childId, int status);
    }
}
