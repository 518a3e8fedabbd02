/*
 * Declares a getter and setter for the single message that the message portlet and controller
 * share.
 */
package com.evlalor.sample.business;

public interface MessageManager {

	/**
	 * メッセージの操作 I/F
	 */

	public String getMessage();

	public void setMessage(String message);
}
