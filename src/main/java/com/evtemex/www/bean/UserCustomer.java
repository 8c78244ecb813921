/*
 * Record of a link between two customers. It holds each side both as a full Customer object and as
 * a separate numeric id, along with creation time strings and its own ID.
 */
package com.evtemex.www.bean;

/**
 * 用户客户类
 */
public class UserCustomer {

	private String createMoment;
	private String createTime;
	/**
	 * Both the customer and the focused side use the Customer type.
	 */
	private Customer customer;
	/**
	 * Kept separately from customer; nothing here keeps the id in step with the Customer object's
	 * own data.
	 */
	private int customerId;
	private Customer focusedCustomer;
	/**
	 * Like customerId, this can differ from focusedCustomer, since the two setters are
	 * independent.
	 */
	private int focusedCustomerId;

	private int ID;

	public String getCreateMoment() {
		return createMoment;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Customer getCustomer() {
		return customer;
	}

	public int getCustomerId() {
		return customerId;
	}

	public Customer getFocusedCustomer() {
		return focusedCustomer;
	}

	public int getFocusedCustomerId() {
		return focusedCustomerId;
	}

	public int getID() {
		return ID;
	}

	public void setCreateMoment(String createMoment) {
		this.createMoment = createMoment;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	/**
	 * Replaces only the object; focusedCustomerId keeps its previous value until its own setter is
	 * called.
	 */
	public void setFocusedCustomer(Customer focusedCustomer) {
		this.focusedCustomer = focusedCustomer;
	}

	public void setFocusedCustomerId(int focusedCustomerId) {
		this.focusedCustomerId = focusedCustomerId;
	}

	public void setID(int ID) {
		this.ID = ID;
	}
}
