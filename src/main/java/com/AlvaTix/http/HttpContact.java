/*
 * Static header values shared by all requests; serialno is reset on every request.
 */
package com.AlvaTix.http;

public class HttpContact {

	/**
	 * 请求序列号
	 */
	public static String taken = "";
	public static String serialno = System.currentTimeMillis() + "";

}
