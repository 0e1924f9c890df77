/*
 * Gives access to the SessionData that an implementing object holds.
 */
package com.torrevio.mobile.session;

import com.torrevio.mobile.datasource.SessionData;

/**
 * Holds a session.
 */
public interface SessionDataProvider {
	SessionData getSessionData();
}
