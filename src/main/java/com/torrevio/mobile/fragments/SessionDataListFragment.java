/*
 * Fills the list with a session's element ids, boxing each int into an Integer list because
 * ArrayAdapter takes objects; each row shows the id's string form.
 */
package com.torrevio.mobile.fragments;

import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.torrevio.mobile.datasource.SessionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the elements of a session, one row per element id.
 */
public class SessionDataListFragment extends ListFragment {

	public void setSessionData(SessionData sessionData) {
		final List<Integer> ids = new ArrayList<>();
		for (int id : sessionData.getData()) {
			ids.add(id);
		}
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ids));
	}
}
