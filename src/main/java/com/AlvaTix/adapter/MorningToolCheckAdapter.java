/*
 * Lets the user mark each checked item with one of three choices, kept in the item's status field.
 * Tapping the first button sets 1, the second sets 2 and the third sets 0. The chosen button is
 * drawn green with white text and the others white with grey text. The choices are written
 * straight into the list objects, so getAdapterList returns the list with the user's picks in it.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.MorningToolCheck;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class MorningToolCheckAdapter extends BaseAdapter {
    private Context context;
    private List<MorningToolCheck.DataEntity> adapterList;

    /**
     * Returns the same list that the rows edit, including any status changes made by taps.
     */
    public List<MorningToolCheck.DataEntity> getAdapterList() {
        return adapterList;
    }

    /**
     * Replaces the backing list. Visible rows keep their old drawing until the ListView asks for
     * views again, but the button listeners read from the new list by position.
     */
    public void setAdapterList(List<MorningToolCheck.DataEntity> adapterList) {
        this.adapterList = adapterList;
    }

    public MorningToolCheckAdapter(Context context, List<MorningToolCheck.DataEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        holder = CommonViewHolder.createCVH(convertView, R.layout.item_morning_tool_check, parent);
        MorningToolCheck.DataEntity itemData = this.adapterList.get(position);

        final TextView tvOne = holder.getTv(R.id.tv_shuttle_baby_details_item1);
        final TextView tvTwo = holder.getTv(R.id.tv_shuttle_baby_details_item2);
        final TextView tvThree = holder.getTv(R.id.tv_shuttle_baby_details_item3);

        holder.getTv(R.id.tv_shuttle_baby_details_name).setText(itemData.getGoodsName());

        // The first drawing follows the stored status: 1 highlights the first button, 2 the
        // second, 0 the third, and any other value, such as -1 or 3, highlights none. Each case
        // sets every button's background and color, so a reused row shows no leftover highlight.
        switch (itemData.getStatus()) {
            case 0:
                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvOne.setTextColor(Color.parseColor("#999999"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvTwo.setTextColor(Color.parseColor("#999999"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvThree.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvOne.setTextColor(Color.parseColor("#ffffff"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvTwo.setTextColor(Color.parseColor("#999999"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvThree.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvOne.setTextColor(Color.parseColor("#999999"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvTwo.setTextColor(Color.parseColor("#ffffff"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvThree.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvOne.setTextColor(Color.parseColor("#999999"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvTwo.setTextColor(Color.parseColor("#999999"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvThree.setTextColor(Color.parseColor("#999999"));

                break;
        }

        // Listeners are attached again on every getView, replacing those from the row's previous
        // position. Each one looks up the item by the captured position at tap time and does
        // nothing if that choice is already selected. Otherwise it stores the new status and
        // repaints all three buttons directly, with no notifyDataSetChanged call.
        tvOne.setOnClickListener(v -> {
            if (adapterList.get(position).getStatus() != 1) {
                adapterList.get(position).setStatus(1);

                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvOne.setTextColor(Color.parseColor("#ffffff"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvTwo.setTextColor(Color.parseColor("#999999"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvThree.setTextColor(Color.parseColor("#999999"));
            }
        });

        // The second button stores status 2. For example, an item at status 0 tapped here becomes
        // 2: the third button turns white and the second turns green.
        tvTwo.setOnClickListener(v -> {
            if (adapterList.get(position).getStatus() != 2) {
                adapterList.get(position).setStatus(2);

                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvOne.setTextColor(Color.parseColor("#999999"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvTwo.setTextColor(Color.parseColor("#ffffff"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvThree.setTextColor(Color.parseColor("#999999"));
            }
        });

        // The third button maps to status 0, not 3, which matches the case-0 drawing above.
        tvThree.setOnClickListener(v -> {
            if (adapterList.get(position).getStatus() != 0) {
                adapterList.get(position).setStatus(0);

                tvOne.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvOne.setTextColor(Color.parseColor("#999999"));

                tvTwo.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                tvTwo.setTextColor(Color.parseColor("#999999"));

                tvThree.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
                tvThree.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        return holder.convertView;
    }
}
