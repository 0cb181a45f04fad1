/*
 * Adapts a list of pre-class check items to a ListView. Each row shows the item name and two
 * toggle labels, qualified and not qualified, and the result field decides which one is
 * highlighted and whether the photo and reason are shown. Taps on the two labels only report the
 * row position to a listener. The adapter does not change the item itself, so the caller must
 * update the list and refresh the view for the highlight to move.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.param.AddPreClassCheck;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class InputCheckAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept by reference, so later changes to it show up on the next refresh.
     */
    private List<AddPreClassCheck.PreClassCheck> adapterList;
    private InputCheckClickListener mInputCheckClickListener;

    public InputCheckAdapter(Context context, List<AddPreClassCheck.PreClassCheck> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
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
        final AddPreClassCheck.PreClassCheck preClassCheck = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_input_check, parent);
        cvh.getTv(R.id.tv_item_class_check_itemName).setText(preClassCheck.getItemName());
        // Only result 1 counts as qualified; any other value, including 0, shows the not-qualified
        // state with the image and reason visible.
        if (preClassCheck.getResult() == 1) {
            cvh.getTv(R.id.tv_item_class_check_qualified).setTextColor(Color.parseColor("#ffffff"));
            cvh.getTv(R.id.tv_item_class_check_qualified).setBackground(context.getDrawable(R.drawable.sore_green_9));
            cvh.getTv(R.id.tv_item_class_check_no_qualified).setTextColor(Color.parseColor("#666666"));
            cvh.getTv(R.id.tv_item_class_check_no_qualified).setBackground(context.getDrawable(R.drawable.sore_white_line_nine));
            // Hiding these matters for recycled rows that last showed a failed item's photo and
            // reason.
            cvh.getIv(R.id.iv_item_class_check).setVisibility(View.GONE);
            cvh.getTv(R.id.tv_item_class_check_problem).setVisibility(View.GONE);
        } else {
            cvh.getTv(R.id.tv_item_class_check_qualified).setTextColor(Color.parseColor("#666666"));
            cvh.getTv(R.id.tv_item_class_check_qualified).setBackground(context.getDrawable(R.drawable.sore_white_line_nine));
            cvh.getTv(R.id.tv_item_class_check_no_qualified).setTextColor(Color.parseColor("#ffffff"));
            cvh.getTv(R.id.tv_item_class_check_no_qualified).setBackground(context.getDrawable(R.drawable.sore_red_9));
            cvh.getIv(R.id.iv_item_class_check).setVisibility(View.VISIBLE);
            GlideUtils.loadImage(preClassCheck.getImgUrls(), context, cvh.getIv(R.id.iv_item_class_check));
            cvh.getTv(R.id.tv_item_class_check_problem).setVisibility(View.VISIBLE);
            cvh.getTv(R.id.tv_item_class_check_problem).setText(preClassCheck.getReason());
        }
        // Handlers are attached again on each bind and capture this row's final position, so a
        // recycled view reports its current row.
        cvh.getTv(R.id.tv_item_class_check_qualified).setOnClickListener(v -> {
            if (mInputCheckClickListener != null)
                mInputCheckClickListener.clickConfirm(position);
        });
        cvh.getTv(R.id.tv_item_class_check_no_qualified).setOnClickListener(v -> {
            if (mInputCheckClickListener != null)
                mInputCheckClickListener.clickCancel(position);
        });
        return cvh.convertView;
    }

    /**
     * Both callbacks receive the row position; clickCancel's parameter is named id but is given
     * the same position.
     */
    public interface InputCheckClickListener {
        void clickConfirm(int position);

        void clickCancel(int id);
    }

    /**
     * The listener is checked on each tap, so taps made before it is set are ignored.
     */
    public void setInputCheckClickListener(InputCheckClickListener mInputCheckClickListener) {
        this.mInputCheckClickListener = mInputCheckClickListener;
    }
}
