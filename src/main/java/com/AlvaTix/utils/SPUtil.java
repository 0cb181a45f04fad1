package com.AlvaTix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.AlvaTix.EduApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SPUtil {

	/**
	 * 存入int数据
	 * @param spName 存储的SP名称
	 * @param key 存储的键值
	 * @param value 存储的数据
	 */
	public static void putIntValue(String spName, String key, int value){
		SharedPreferences.Editor editor = getEditor(spName);
		editor.putInt(key, value);
		// commit() writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * 存入boolean数据
	 * @param spName 存储的SP名称
	 * @param key 存储的键值
	 * @param value 存储的数据
	 */
	public static void putBooleanValue(String spName, String key, boolean value){
		SharedPreferences.Editor editor = getEditor(spName);
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 存入String数据
	 * @param spName 存储的SP名称
	 * @param key 存储的键值
	 * @param value 存储的数据
	 */
	public static void putStringValue(String spName, String key, String value){
		SharedPreferences.Editor editor = getEditor(spName);
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 存入Float数据
	 * @param spName 存储的SP名称
	 * @param key 存储的键值
	 * @param value 存储的数据
	 */
	public static void putFloatValue(String spName, String key, float value){
		SharedPreferences.Editor editor = getEditor(spName);
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * 存入Long数据
	 * @param spName 存储的SP名称
	 * @param key 存储的键值
	 * @param value 存储的数据
	 */
	public static void putLongValue(String spName, String key, long value){
		SharedPreferences.Editor editor = getEditor(spName);
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * 读取int数据
	 * @param spName SharedPreferences名称
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 存储的值
	 */
	public static int getIntValue(String spName, String key, int defValue){
		return getSharedPreferences(spName).getInt(key,defValue);
	}

	/**
	 * 读取boolean数据
	 * @param spName SharedPreferences名称
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 存储的值
	 */
	public static boolean getBooleanValue(String spName, String key, boolean defValue){
		return getSharedPreferences(spName).getBoolean(key,defValue);
	}
	/**
	 * 读取String数据
	 * @param spName SharedPreferences名称
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 存储的值
	 */
	public static String getStringValue(String spName, String key, String defValue){
		return getSharedPreferences(spName).getString(key,defValue);
	}

	/**
	 * 读取float数据
	 * @param spName SharedPreferences名称
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 存储的值
	 */
	public static float getFloatValue(String spName, String key, float defValue){
		return getSharedPreferences(spName).getFloat(key, defValue);
	}

	/**
	 * 读取long数据
	 * @param spName SharedPreferences名称
	 * @param key 键值
	 * @param defValue 默认值
	 * @return 存储的值
	 */
	public static long getLongValue(String spName, String key, long defValue){
		return getSharedPreferences(spName).getLong(key,defValue);
	}

	/**
	 * Each call returns a new editor, and its changes are written only on commit() or apply().
	 */
	public static SharedPreferences.Editor getEditor(String spName){
		return getSharedPreferences(spName).edit();
	}

	/**
	 * Clears the single shared preferences file, whatever spName is passed.
	 */
	public static void cleanDatas(String spName){
		getEditor(spName).clear().commit();
	}

	/**
	 * 返回应用的sp实例（spName不参与选择）
	 */
	private static SharedPreferences getSharedPreferences(String spName) {
		// Every spName therefore reads and writes the same store, so keys from different names can
		// collide.
		return EduApplication.getSp();
	}


	/**
	 * 存储javabean数据，可传对象List
	 */
	public static void putBean(Context context, String key, Object obj) {
		// A non-Serializable object throws, but an IOException is only printed and nothing is
		// stored.
		if (obj instanceof Serializable) {
// 判断obj是否实现了Serializable 接口
			try {
				// 创建字节输出流
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// 封装到ObjectOutputStream(对象流)
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(obj);
				// 经过base64位编码处理
				String objectVal = new String(android.util.Base64.encode(baos.toByteArray(),
						android.util.Base64.DEFAULT));

				// The key serves only as the entry name here; the object is stored as Base64 text
				// under it.
				getSharedPreferences(key).edit().putString(key, objectVal).commit();

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			throw new IllegalArgumentException("the obj must implement Serializble");
		}
	}

	/**
	 * 获取javabean数据，可传对象List
	 */
	public static Object getBean(Context context, String key) {
		Object obj = null;
		try {
			// A missing key yields "", which returns null without decoding.
			String objectVal = getSharedPreferences(key).getString(key, "");
			if(objectVal.equals(""))return null;
			// 获取之前，我们需要将之前的字符进行解码
			byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.NO_PADDING);
			// 一样通过读取字节流，创建字节流输入流，写入到对象输出流
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			obj = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}


}
