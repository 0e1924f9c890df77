package com.torrevio.mobile.datasource;

import com.torrevio.mobile.session.SessionDataListener;

/**
 * A session that tells its listeners of its changes.
 */
public interface SessionData extends BaseSessionData {
	/**
	 * Registers the listener, replacing one registered under the same key.
	 */
	void registerListener(SessionDataListener listener);
}
