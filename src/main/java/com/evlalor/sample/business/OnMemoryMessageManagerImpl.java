/*
 * Keeps a single message in this instance's field: it is null until the first set, and each set
 * replaces it.
 */
package com.evlalor.sample.business;

/**
 * メッセージをメモリ上に保持する MessageManager の実装
 */
public class OnMemoryMessageManagerImpl implements MessageManager {

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
