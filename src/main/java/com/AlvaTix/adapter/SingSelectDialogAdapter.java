/*
 * Drives a single-choice list of strings, such as the one in a dialog. A check mark is shown on
 * the row at mSelectedPos only. On a click, the mark is removed from the earlier row and placed on
 * the tapped row, and the row's text is passed to the SelectItemListner. setData appends and
 * clearDeviceList empties the list, and neither one notifies the RecyclerView, so the caller must
 * refresh it after either call.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.callback.SelectItemListner;

import java.util.ArrayList;
import java.util.List;

public class SingSelectDialogAdapter extends
        RecyclerView.Adapter<SingSelectDialogAdapter.ViewHolder> {

    private final Context mContext;
    private List<String> mList;
    /**
     * -1 means nothing is selected yet, so no row shows the mark at first.
     */
    private int mSelectedPos = -1; // 上一次选中的位置
    /**
     * Used to reach the holder of the earlier selection directly when it is on screen.
     */
    private RecyclerView mRv;
    SelectItemListner listner;
    public SingSelectDialogAdapter(Context context, RecyclerView rv, SelectItemListner listner) {
        this.mContext = context;
        mList = new ArrayList<>();
        this.mRv = rv;
        this.listner = listner;
    }

    /**
     * Items are appended, not replaced, so calling this twice without clearing gives duplicates. A
     * null or empty list adds nothing.
     */
    public void setData(List<String> list) {

        if (list != null && list.size() > 0) {
            for (String deviceBean : list) {
                mList.add(deviceBean);
            }
        }

    }

    /**
     * Returns the live list itself, so any edit the caller makes changes what the adapter shows.
     */
    public List getmDeviceList() {
        return mList;
    }

    /**
     * mSelectedPos is kept as it is, so after new data arrives the same index still shows the
     * mark.
     */
    public void clearDeviceList() {
        mList.clear();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        return new ViewHolder(parent, LayoutInflater.from(mContext));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int position) {


        holder.content.setText(mList.get(position));
        // Each bind shows the mark only on the chosen row.
        holder.selectImg.setVisibility(position == mSelectedPos ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the earlier selection is on screen, its mark is cleared at once. If not, it
                // is rebound later and the bind rule hides the mark.
                ViewHolder mViewHodler = (ViewHolder) mRv.findViewHolderForLayoutPosition(mSelectedPos);
                if(mViewHodler != null) {
                    // 当一个item不在展示区时，此时getViewHolder返回的为null
                    mViewHodler.selectImg.setVisibility(View.INVISIBLE);
                } else {
                    notifyItemChanged(mSelectedPos); // 只刷新上一次选中的item
                }
                // The position is stored before the mark is shown, so any later bind of this row
                // keeps the mark.
                mSelectedPos = position;
                holder.selectImg.setVisibility(View.VISIBLE);

                if (listner != null) {
                    // The row's displayed text is reported, not its index.
                    listner.onSelect(holder.content.getText().toString());
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView content;
        private ImageView selectImg;

        public ViewHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.sing_selct_dialog_item, parent,
                    false));
            content = (TextView) itemView
                    .findViewById(R.id.sing_selct_dialog_item_content);
            selectImg = (ImageView) itemView
                    .findViewById(R.id.sing_selct_dialog_item_img);
        }
    }


}
