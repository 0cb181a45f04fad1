/*
 * Shows a grid of picked images in which a TYPE_ADD entry shows a fixed add drawable with no close
 * button, and every other entry shows its local image with a close button. Clicks are handed
 * outward: the add tile calls the OnAddClickListener, the close button calls the
 * OnDeleteClickListener with the row position, and tapping a picture opens LookImageDialog on its
 * local path. Both listeners are optional fields set after construction, and until they are set,
 * taps on add or close do nothing.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.dialog.LookImageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加图片
 */

public class AddImgAdapter extends BaseQuickAdapter<SelectImgBean, BaseViewHolder> {
    public AddImgAdapter(@Nullable List<SelectImgBean> data) {
        super(R.layout.item_img_post, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectImgBean item) {

        if (item.getType() == SelectImgBean.TYPE_ADD) {
            // The close button is hidden here and made visible again in the other branch, because
            // RecyclerView reuses holders and a row keeps the visibility left by its previous
            // item.
            helper.getView(R.id.iv_close).setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.drawable.add_img)
                    .into((ImageView) helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        } else {
            helper.getView(R.id.iv_close).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (delListener != null) {
                        // The position is read at tap time, not captured at bind time, so it
                        // follows any shifts in the list made after the row was bound.
                        delListener.onDeleteClick(helper.getPosition());
                    }
                }
            });
            Glide.with(mContext)
                    .load(item.getImgLocalUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new LookImageDialog(mContext, item.getImgLocalUrl()).show();
                }
            });
        }


    }

    private OnDeleteClickListener delListener;

    public void setOnDeleteClickListener(OnDeleteClickListener delListener) {
        this.delListener = delListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);
    }

    private OnAddClickListener listener;

    public void SetOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
