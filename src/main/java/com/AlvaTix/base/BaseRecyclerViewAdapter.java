/*
 * Generic list adapter that inflates the same layout for every row, wraps it in a BaseViewHolder,
 * and passes each item, its holder and the stored context to the subclass's bindData. It also
 * holds one optional item-click callback, set through setOnItemClickListener, which receives the
 * row's adapter position at the moment of the click.
 */
package com.AlvaTix.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> mList;
    private LayoutInflater inflater;
    private Context context;
    private int layoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> mList, int layoutId) {
        this.context = context;
        // The list is kept by reference rather than copied, so callers that change it must notify
        // the adapter themselves.
        this.mList = mList;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bindData runs first, then the root view's click listener is replaced on each bind, so a
        // recycled row never keeps the listener from its previous item.
        bindData(holder, mList.get(position), context);
        // 设置点击监听事件
        holder.getRootView().setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so a row
            // that moved reports its current position and a row being removed (NO_POSITION)
            // reports nothing.
            int currentPosition = holder.getAdapterPosition();
            if (mOnItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClickListener(currentPosition);
            }
        });
    }

    /***********绑定数据 绑定数据**********/
    protected abstract void bindData(BaseViewHolder baseViewHolder, T bean, Context mContext);

    // 用于条目的个数
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never calls mList.get on null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 创建点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * 设置条目点击事件
         *
         * @param position 条目位置
         */
        void onItemClickListener(int position);


    }

    /**
     * 创建一个OnItemClickListener对象，并用protected修饰符修饰
     */
    protected OnItemClickListener mOnItemClickListener;

    /**
     * 创建公共方法，用于设置条目点击事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
