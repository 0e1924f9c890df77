package com.torrevio.mobile.datasource;

/**
 * The application's elements.
 */
public interface DataSource {
	/**
	 * @return a new session over the elements
	 */
	SessionData createSessionData();
}
