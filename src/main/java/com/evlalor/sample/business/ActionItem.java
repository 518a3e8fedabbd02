/*
 * Holds one action item: its name, deadline, assignee, completion flag and an id that the manager
 * assigns. Because it is Serializable, the edit controller can copy a stored item by serializing
 * and deserializing it.
 */
package com.evlalor.sample.business;

import java.io.Serializable;
import java.util.Date;

/**
 * アクションアイテムの模擬的なDTOクラス
 */
public class ActionItem implements Serializable {

	public ActionItem() {
	}

	private Integer id;

	private String actionName;

	private Date deadline;

	private String worker;

	private boolean isCompletion;

	/**
	 * Leaves id null and completion false. The id is filled in only when the item is passed to
	 * addActionItem.
	 */
	public ActionItem(String actionName, Date deadline, String worker) {
		this.actionName = actionName;
		this.deadline = deadline;
		this.worker = worker;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Package-private, so only classes in this package, such as the in-memory manager, can assign
	 * an id.
	 */
	void setId(Integer id) {
		this.id = id;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public Date getDeadline() {
		return deadline;
	}

	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public String getWorker() {
		return worker;
	}

	public void setWorker(String worker) {
		this.worker = worker;
	}

	public boolean isCompletion() {
		return isCompletion;
	}

	public void setCompletion(boolean isCompletion) {
		this.isCompletion = isCompletion;
	}
}
