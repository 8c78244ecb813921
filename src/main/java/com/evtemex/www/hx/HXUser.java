/*
 * Chat contact that adds an avatar and a sort key to the SDK contact, with identity decided by
 * username alone.
 */
package com.evtemex.www.hx;

import com.easemob.chat.EMContact;

/**
 * 环信用户实体类
 */
public class HXUser extends EMContact {

	private String avatar;
	private String sortKey;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * Equality and hashCode both use only the username, so entries with different nicks or avatars
	 * count as one user in sets and maps.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof HXUser))
			return false;

		HXUser other = (HXUser) o;
		return getUsername().equals(other.getUsername());
	}

	@Override
	public int hashCode() {
		return 17 * getUsername().hashCode();
	}

	@Override
	public String toString() {
		return nick == null ? username : nick;
	}
}
