/*
 * Serializable pair of a string id and an mUser. Serializing an item with a non-null user needs
 * mUser to be Serializable as well.
 */
package com.AlvaTix.bean;

import java.io.Serializable;

public class FavortItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private mUser user;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public mUser getUser() {
		return user;
	}

	public void setUser(mUser user) {
		this.user = user;
	}

}
