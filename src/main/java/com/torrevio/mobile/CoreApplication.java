package com.torrevio.mobile;

import android.app.Application;

import com.torrevio.mobile.datasource.BaseSessionDataImpl;
import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.DataSource;
import com.torrevio.mobile.datasource.SessionData;

import java.util.List;

/**
 * Application data container: the fields of the application's elements, its data source and the
 * sessions over them.
 */
public abstract class CoreApplication<T extends CoreField> extends Application {

	@Override
	public void onCreate() {
		// The application data is built after the platform's own setup.
		super.onCreate();
		initApplicationData();
	}

	/**
	 * Called once when the application starts.
	 */
	protected void initApplicationData() {
	}

	public abstract List<T> getTestFields();

	public abstract List<T> getDataFields();

	public abstract List<T> getSearchFields();

	public abstract DataSource getDataSource();

	/**
	 * @return a new session over the data source's elements
	 */
	public SessionData createSessionData() {
		// Each call makes a new session; sessions are not shared.
		return getDataSource().createSessionData();
	}

	/**
	 * @return a new session over the given element ids
	 */
	public SessionData createSessionData(int[] ids) {
		// Bypasses the data source: the session holds exactly the given ids, in their order.
		return new BaseSessionDataImpl(ids);
	}
}
