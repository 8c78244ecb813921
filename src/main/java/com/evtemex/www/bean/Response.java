/*
 * Mutable holder for a server reply: a numeric status, a message, an optional error identifier and
 * field-error list, and a nested DataEntity carrying a user profile. Every field, in both the
 * outer and the nested class, is private and has one plain getter and setter. No method checks or
 * transforms a value, so callers read back exactly what was set.
 */
package com.evtemex.www.bean;

import java.util.List;

public class Response {

	private int status;
	private String msg;
	/**
	 * Typed as Object, so callers must cast it or call toString themselves before using it.
	 */
	private Object errorId;
	/**
	 * Wildcard list, so readers can only treat its entries as Object.
	 */
	private List<?> fieldErrors;

	/**
	 * Stays null until setData is called, so getData can return null and callers must check it
	 * before reading profile fields.
	 */
	private DataEntity data;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setErrorId(Object errorId) {
		this.errorId = errorId;
	}

	public void setFieldErrors(List<?> fieldErrors) {
		this.fieldErrors = fieldErrors;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public Object getErrorId() {
		return errorId;
	}

	public List<?> getFieldErrors() {
		return fieldErrors;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Declared static, so it can be created without an enclosing Response instance.
	 */
	public static class DataEntity {
		private String nickName;
		private int userID;
		private String userName;
		private String userToken;
		private int fansCount;
		/**
		 * Stored as text, unlike the int fansCount, so numeric comparisons need a parse first.
		 */
		private String focusCount;
		private String avatar;
		private String mobilePhone;
		private String des;

		private List<String> tags;

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setUserID(int userID) {
			this.userID = userID;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setUserToken(String userToken) {
			this.userToken = userToken;
		}

		public void setFansCount(int fansCount) {
			this.fansCount = fansCount;
		}

		public void setFocusCount(String focusCount) {
			this.focusCount = focusCount;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setMobilePhone(String mobilePhone) {
			this.mobilePhone = mobilePhone;
		}

		public void setDes(String des) {
			this.des = des;
		}

		public void setTags(List<String> tags) {
			this.tags = tags;
		}

		public String getNickName() {
			return nickName;
		}

		public int getUserID() {
			return userID;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserToken() {
			return userToken;
		}

		public int getFansCount() {
			return fansCount;
		}

		public String getFocusCount() {
			return focusCount;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getMobilePhone() {
			return mobilePhone;
		}

		public String getDes() {
			return des;
		}

		public List<String> getTags() {
			return tags;
		}
	}
}
