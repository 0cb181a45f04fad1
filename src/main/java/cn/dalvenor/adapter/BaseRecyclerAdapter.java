/*
 * Generic one-list RecyclerView adapter: setData fills a private item list, onCreateViewHolder
 * inflates whatever layout the subclass returns for the view type, and the framework's
 * two-argument onBindViewHolder fetches the item, installs the row's click handler and then calls
 * the subclass's three-argument bind with that item.
 */
package cn.dalvenor.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One-type list adapter: subclasses give the row layout and bind each item; setData replaces the
 * list (callers notify), and a tap on a row reaches the ItemClickListener with its position and
 * item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    /**
     * Items are kept in this list. setData clears it and copies the caller's elements in, so later
     * edits to the caller's list do not show here, and a null argument just leaves it empty.
     * getData hands out this same list.
     */
    private final List<T> data = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @LayoutRes
    protected abstract int setLayoutRes(int viewType);

    protected abstract void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull T item);

    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public List<T> getData() {
        return data;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached, because RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(setLayoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = data.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens rather than kept from bind time, so a
                // row that moved without being bound again still reports its current item.
                int current = holder.getAdapterPosition();
                itemClickListener.onClick(v, current, data.get(current));
            }
        });
        onBindViewHolder(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemClickListener<T> {
        void onClick(View view, int position, T item);
    }
}
