package com.torrevio.mobile;

import java.io.Serializable;

/**
 * The user's answer to one element of a session.
 */
public class Answer implements Serializable {
	/**
	 * Fixed so that saved answers stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private final int elementId;
	private final boolean right;

	/**
	 * Answer does not override equals, so a session's answer set keeps every Answer object, even
	 * two for one element.
	 */
	public Answer(int elementId, boolean right) {
		this.elementId = elementId;
		this.right = right;
	}

	public int getElementId() {
		return elementId;
	}

	public boolean isRight() {
		return right;
	}
}
