package com.torrevio.mobile.datasource;

/**
 * A data source without elements, for applications that generate their tasks.
 */
public class EmptyDataSource implements DataSource {

	@Override
	public SessionData createSessionData() {
		// An empty session: hasNextElement() is false and getId() throws.
		return new BaseSessionDataImpl(new int[0]);
	}
}
