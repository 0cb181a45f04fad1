/*
 * Backs a person picker list with tap-to-select rows and name search. Each content row shows one
 * DataEntity: its name, job and avatar, plus a check mark when its id is in checkIdList. In
 * multi-select mode a tap adds or removes the row's id and name in the two parallel selection
 * lists, then redraws. In single-select mode a tap returns that person straight to the hosting
 * PeopleSelectActivity and closes it. The filter swaps adapterList for a matching subset, matched
 * against a snapshot taken on the first search.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PeopleSelectAdapter extends BaseAdapter implements Filterable {

    /**
     * The rows being shown; the filter replaces it with its result, so after a search it holds
     * only the matching people.
     */
    private List<PeopleSelect.DataEntity> adapterList;
    //存放选中条目的id
    private ArrayList<Long> checkIdList = new ArrayList<>();
    //存放选中条目的名字
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Fixed at construction; chooses between toggling selections and returning one person to the
     * activity.
     */
    private boolean isSingleSelected = false;//是否是单选模式
    private static final int TYPE_CONTENT = 0;
    /**
     * Only returned for position -1; every real position from 0 up gets TYPE_CONTENT.
     */
    private static final int TYPE_HEAD = -1;
    private Context context;

    public ArrayList<Long> getCheckIdList() {
        return checkIdList;
    }

    public ArrayList<String> getNameList() {
        return nameList;
    }

    /**
     * Only the id list is replaced; nameList keeps its current entries, so the two lists can
     * differ afterwards.
     */
    public void setCheckIdList(ArrayList<Long> checkIdList) {
        this.checkIdList = checkIdList;
    }

    public PeopleSelectAdapter(Context context, List<PeopleSelect.DataEntity> adapterList, boolean isSingleSelected) {
        this.adapterList = adapterList;
        this.context = context;
        this.isSingleSelected = isSingleSelected;
    }

    @Override
    public int getCount() {
        Log.e("-----------","----------gggggggg"+(adapterList == null ? 0 : adapterList.size()));
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; callers read the selection through
        // getCheckIdList and getNameList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder cvh = null;

        switch (getItemViewType(position)) {
            case TYPE_CONTENT:
                Log.e("------------", "----------------PeopleSelectAdapter-position = " + position);
                Log.e("------------", "----------------PadapterListaaa = " + adapterList.size());
                final PeopleSelect.DataEntity dataEntity = adapterList.get(position);
                cvh = CommonViewHolder.createCVH(convertView, R.layout.item_peopel_select_contnet, parent);
                cvh.getTv(R.id.tv_people_select_name).setText(dataEntity.getUserName());
                cvh.getTv(R.id.tv_people_select_character).setText(dataEntity.getJobName());
                GlideUtils.loadImage(dataEntity.getHeadUrl(), context, cvh.getIv(R.id.iv_people_head));
                // An empty or null id list means no row is checked, so the mark is hidden without
                // a lookup.
                if (checkIdList != null && checkIdList.size() > 0)//先确定不等于null否则报错
                {
                    if (checkIdList.contains(dataEntity.getId())) {
                        cvh.getIv(R.id.tv_people_select_check).setVisibility(View.VISIBLE);
                    } else {
                        cvh.getIv(R.id.tv_people_select_check).setVisibility(View.GONE);
                    }
                } else {
                    cvh.getIv(R.id.tv_people_select_check).setVisibility(View.GONE);
                }
                // The listener is reattached on every bind, so a recycled row always acts on the
                // entity at its current position.
                cvh.convertView.setOnClickListener((View v) -> {
                    if (!isSingleSelected) {
                        if (checkIdList != null && checkIdList.size() > 0) {
                            if (checkIdList.contains(dataEntity.getId())) {
                                // Wrapping the id in Long makes this call remove(Object), dropping
                                // the matching id value rather than the element at that index.
                                checkIdList.remove(Long.valueOf(adapterList.get(position).getId()));
                                // Removes the first equal name, so two selected people with the
                                // same name share one removal.
                                nameList.remove(adapterList.get(position).getUserName());
                            } else {
                                checkIdList.add(Long.valueOf(adapterList.get(position).getId()));
                                nameList.add(adapterList.get(position).getUserName());
                            }
                        } else {
                            // The first pick when nothing is selected yet.
                            checkIdList.add(Long.valueOf(adapterList.get(position).getId()));
                            nameList.add(adapterList.get(position).getUserName());
                        }
                        // Redraws so the check marks reflect the new selection.
                        notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent();
                        // The id goes out as a String under "people_ids", with result code 2; the
                        // context must be a PeopleSelectActivity or the cast fails.
                        intent.putExtra("people_ids", adapterList.get(position).getId()+"");
                        intent.putExtra("people_name", adapterList.get(position).getUserName());
                        ((PeopleSelectActivity) context).setResult(2, intent);
                        ((PeopleSelectActivity) context).finish();
                    }
                });
                break;
            case TYPE_HEAD:
                Log.e("-----------","----------ggggggggsasaffkkkkkkkkk"+nameList.size());
                cvh = CommonViewHolder.createCVH(convertView, R.layout.item_peopel_select_head, parent);
                cvh.getView(R.id.tv_item_head).setOnClickListener((View v) -> {
                    // Selects every entry of the current adapterList, which is only the filtered
                    // subset while a search is active.
                    checkIdList.clear();
                    nameList.clear();
                    for (PeopleSelect.DataEntity item : adapterList) {
                        checkIdList.add(Long.valueOf(item.getId()));
                        nameList.add(item.getUserName());
                        Log.e("-----------","----------ggggggggsasaff"+item.getUserName());
                    }
                    notifyDataSetChanged();
                });
                break;
        }

        return cvh.convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // AdapterView treats view type -1 as "ignore", so views of that type would not be
        // recycled.
        if (position == -1) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    /**
     * 定义一个过滤器，用来实现搜索的功能
     */
    private ArrayFilter mFilter;

    /**
     * Full list captured from adapterList the first time filtering runs; later searches always
     * filter this copy, not the shrunken adapterList.
     */
    private ArrayList<PeopleSelect.DataEntity> mOriginalValues;
    /**
     * Guards creating and copying mOriginalValues, since Filter runs performFiltering on a worker
     * thread.
     */
    private final Object mLock = new Object();

    @Override
    public Filter getFilter() {//获取过滤器对象
        if (mFilter == null)
            mFilter = new ArrayFilter();
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();
            // Lazily snapshots the unfiltered list once, before any result has replaced
            // adapterList.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(adapterList);
                    Log.e("------------------", "-----------------------mOriginalValues" + mOriginalValues);
                }
            }
            // An empty query restores a copy of the full snapshot.
            if (prefix == null || prefix.length() == 0) {//搜索字符为空
                ArrayList<PeopleSelect.DataEntity> list = null;
                synchronized (mLock) {
                    list = new ArrayList<PeopleSelect.DataEntity>(mOriginalValues);
                }
                result.values = list;
                result.count = list.size();
            } else {
                // Matching ignores case by lowercasing both query and names.
                String prefixString = prefix.toString().toLowerCase();//转换成小写
                ArrayList<PeopleSelect.DataEntity> values = null;
                synchronized (mLock) {
                    values = new ArrayList<PeopleSelect.DataEntity>(mOriginalValues);
                }
                final int count = values.size();//获取集合长度

                final ArrayList<PeopleSelect.DataEntity> newValues = new ArrayList<PeopleSelect.DataEntity>();
                for (int i = 0; i < count; i++) {//遍历集合
                    final PeopleSelect.DataEntity value = values.get(i);
                    final String valueText = value.getUserName().toString().toLowerCase();
                    //名字以搜索字符开头或包含搜索字符
                    if (valueText.startsWith(prefixString) || valueText.indexOf(prefixString) != -1) {
                        newValues.add(value);
                    } else {
                        //按空格拆分后任一部分以搜索字符开头
                        final String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the adapter now shows the result list until the next search.
            adapterList = (List<PeopleSelect.DataEntity>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                // With zero matches the list is invalidated rather than just refreshed.
                notifyDataSetInvalidated();
            }
        }
    }
}
