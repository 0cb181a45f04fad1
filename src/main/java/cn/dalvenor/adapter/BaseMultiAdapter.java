/*
 * RecyclerView adapter whose view type is a layout resource id: onCreateViewHolder inflates
 * viewType straight into a BaseViewHolder. Items live in one list that the set, append and remove
 * methods change without notifying the adapter, so callers must notify it themselves. Binding here
 * does nothing but attach the item click listener.
 */
package cn.dalvenor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalvenor.bean.BaseType;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiAdapter<VH extends BaseViewHolder, D extends BaseType> extends RecyclerView.Adapter<VH> {

    private static final String TAG = "BaseMultiAdapter";

    private List<D> lists;
    private Context context;
    private OnItemClickListener<D> itemListener;

    public BaseMultiAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is inflated as a layout, so getItemViewType must return layout resource ids.
        return (VH) new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (itemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time because the bound position goes stale after
                    // inserts or removals; NO_POSITION means the holder is leaving the list.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemListener.onItemClick(v, getItemDate(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // lists stays null until setLists, so the count is 0 before then.
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public D getItemDate(int position) {
        return (D) lists.get(position);
    }

    public void setLists(List<D> lists) {
        if (this.lists == null) {
            this.lists = new ArrayList<>();
        } else {
            this.lists.clear();
        }
        this.lists.addAll(lists);
    }

    public void appendList(List<D> lists) {
        // Like the other append and remove methods, this needs setLists to have run first, since
        // lists starts out null.
        this.lists.addAll(lists);
    }

    public void appendData(D data) {
        this.lists.add(data);
    }

    //追加数据到倒数第二条
    public void appendDataBeforeAdd(D data) {
        // Inserts before the last item: with 3 items, data goes to index 2 and the old last item
        // moves to 3; an empty list drops data.
        int index = lists.size() - 1;
        if (index >= 0) {
            lists.add(index, data);
        }
    }

    public void removeData(int position) {
        this.lists.remove(position);
    }

    public List<D> getAllData() {
        return lists;
    }
}
