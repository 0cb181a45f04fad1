/*
 * Shows up to nine image URLs as square cells. setList rebuilds one clickable ImageView per URL
 * and loads each through GlideUtils; onMeasure and onLayout then place the children in a grid
 * whose columns and cell size depend only on the child count. One image gets a cell two thirds of
 * the inner width, four form a 2×2 grid of third-width cells, and any other count uses three
 * columns. Tapping an image opens LookImageDialog with its URL.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态配图九宫格：1 张显示为大图，4 张排成两列，其余每行 3 张；点击图片查看大图
 */
public class MultiImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final List<String> mList = new ArrayList<>();
    private int mGap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Shows these image URLs; empty entries are skipped and at most nine are shown.
     */
    public void setList(List<String> list) {
        mList.clear();
        if (list != null) {
            for (String url : list) {
                // Null and empty URLs are dropped before the cap is counted, so the nine kept are
                // the first nine non-empty ones.
                if (!TextUtils.isEmpty(url) && mList.size() < MAX_COUNT) {
                    mList.add(url.trim());
                }
            }
        }
        // Old image views are discarded and made again, so after this call the children match
        // mList one to one, which columns() and cellSize() rely on.
        removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            final String url = mList.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each listener captures its own URL, so a tap opens that image and not the last one
            // added.
            imageView.setOnClickListener(v -> new LookImageDialog(getContext(), url).show());
            addView(imageView);
            GlideUtils.loadImage(url, getContext(), imageView);
        }
        // With no images the view is GONE and takes no space.
        setVisibility(mList.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    public List<String> getList() {
        // This is the internal list itself; changing it does not rebuild the image views.
        return mList;
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int count = getChildCount();
        // A single picture takes two thirds of the width; otherwise three cells fill one row.
        return count == 1 ? (width - getPaddingLeft() - getPaddingRight()) * 2 / 3
                : (width - getPaddingLeft() - getPaddingRight() - mGap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // Cells are square, and a negative size from padding wider than the view is floored at
        // zero. Example: width 1000, no padding, a 12px gap: three columns give (1000 − 24) / 3 =
        // 325, while a single image gets 1000 × 2 / 3 = 666.
        int cell = Math.max(cellSize(width), 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows, so with 325px cells
        // and a 12px gap the height is 2 × 325 + 12 plus padding.
        int rows = (count + columns() - 1) / columns();
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int cell = Math.max(cellSize(r - l), 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index i goes to column i % columns and row i / columns; with four images, index 2
            // starts the second row at the left.
            int left = getPaddingLeft() + (i % columns) * (cell + mGap);
            int top = getPaddingTop() + (i / columns) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
