/*
 * Holds the data for one notification (target activity, trigger times, icon and texts) and turns
 * it into Java-serialized bytes or a string and back. The string form uses ISO-8859-1 so that to()
 * and from() can be paired for a round trip.
 */
package com.AlvaTix.utils;

import android.app.Activity;
import android.support.annotation.DrawableRes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifyObject implements Serializable{
	public Class<? extends Activity> activityClass;
	public Integer type;
	/**
	 * Starts as an empty list, so times can be added without a null check.
	 */
	public List<Long> times = new ArrayList<>();
	public String param;
	@DrawableRes
	public int icon;
	public String title;
	public String content;
	public String subText;
	public Long firstTime;

	/**
	 * The object stream is closed before the buffer is read so that any data it still holds is
	 * flushed into baos.
	 */
	public static byte[] toBytes(NotifyObject notifyObject) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(notifyObject);
		oos.close();
		byte[] result = baos.toByteArray();
		baos.close();
		return result;
	}

	/**
	 * The string must come from to(), because ISO-8859-1 turns each char back into the byte it
	 * came from. A stored object of another class fails at the cast with ClassCastException.
	 */
	public static NotifyObject from(String string) throws IOException, ClassNotFoundException{
		ByteArrayInputStream bais = new ByteArrayInputStream(string.getBytes("ISO-8859-1"));
		ObjectInputStream ois = new ObjectInputStream(bais);
		NotifyObject notifyObject = (NotifyObject) ois.readObject();
		ois.close();
		bais.close();
		return notifyObject;
	}
	public static String to(NotifyObject notifyObject) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(notifyObject);
		oos.close();
		byte[] bytes = baos.toByteArray();
		// ISO-8859-1 maps each of the 256 byte values to its own char, so from() gets the exact
		// bytes back.
		String result = new String(bytes, "ISO-8859-1");
		baos.close();
		return result;
	}
}
