package com.AlvaTix.bean;

/**
 * Public fields without accessors; w and h stay 0 until assigned.
 */
public class PhotoInfo {
	public int w;
	public int h;
	public String url;
}
