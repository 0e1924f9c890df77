package com.torrevio.mobile.session;

import com.torrevio.mobile.Answer;

/**
 * Told of a session's changes.
 */
public interface SessionDataListener {
	/**
	 * Called after the index changes, with the new index.
	 */
	void onSessionDataPositionChanged(int newPosition);

	void onSessionDataStop();

	void onSessionDataAnswer(Answer answer);

	/**
	 * @return the key the listener is registered under
	 */
	String getKey();
}
