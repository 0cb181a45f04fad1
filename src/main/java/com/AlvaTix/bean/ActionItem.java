package com.AlvaTix.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 项数据对象
 *
 */
public class ActionItem {
	/** 菜单title */
	public CharSequence mTitle;
	/** 菜单 icon */
	public Drawable mDrawable;

	/**
	 * 创建一个ActionItem
	 * 
	 */
	public ActionItem(Drawable drawable, CharSequence title) {
		this.mDrawable = drawable;
		this.mTitle = title;
	}

	/**
	 * 创建一个ActionItem
	 * 
	 */
	public ActionItem(CharSequence title) {
		// Title-only items have no icon; mDrawable stays null and users of it must allow for that.
		this.mDrawable = null;
		this.mTitle = title;
	}

	/**
	 * 创建一个ActionItem
	 * 
	 * @param context
	 * @param titleId
	 *            标题文字资源id
	 * @param drawableId
	 *            图标资源id
	 */
	public ActionItem(Context context, int titleId, int drawableId) {
		// getText returns a CharSequence, so styling from the string resource is kept.
		this.mTitle = context.getResources().getText(titleId);
		this.mDrawable = context.getResources().getDrawable(drawableId);
	}

	/**
	 * 创建一个ActionItem
	 * 
	 * @param context
	 * @param title
	 *            标题文字
	 * @param drawableId
	 *            图标资源id
	 */
	public ActionItem(Context context, CharSequence title, int drawableId) {
		this.mTitle = title;
		this.mDrawable = context.getResources().getDrawable(drawableId);
	}


    /**
     * Replaces only the title; the icon is unchanged.
     */
    public void setItemTv(CharSequence title) {
        this.mTitle = title;
    }
}
