/*
 * Caches the child views of a recycled list row. createCVH either inflates a new row and attaches
 * a fresh holder to it as its tag, or returns the holder already stored on a recycled view.
 * getView looks up each id once per row and reuses the result, and the typed getters only cast
 * that cached view.
 */
package com.AlvaTix.utils;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView/GridView 通用 ViewHolder：convertView 为空时按布局创建并以 tag 保存，复用时取回
 */
public class CommonViewHolder {

    public final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing itself as the tag is what lets createCVH get the holder back from a recycled
        // convertView; a view tagged with anything else fails the cast there.
        convertView.setTag(this);
    }

    public static CommonViewHolder createCVH(View convertView, @LayoutRes int layoutId, ViewGroup parent) {
        if (convertView == null) {
            return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTv(@IdRes int id) {
        return (TextView) getView(id);
    }

    public ImageView getIv(@IdRes int id) {
        return (ImageView) getView(id);
    }
}
