/*
 * Shows the catalogue of applications from the assets as a two-line list and opens the store page
 * of the chosen one. onCreate first copies the catalogue asset into the cache directory, because
 * ApplicationsDataSource is built from a file path. It then wires an adapter and a click listener,
 * and both index that one data source by list position.
 */
package com.torrevio.mobile.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torrevio.mobile.ApplicationInfo;
import com.torrevio.mobile.ApplicationsDataSource;
import com.torrevio.mobile.CoreActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Lists the other applications of the catalogue that ships in the assets; choosing one opens its
 * store page.
 */
public class MoreAppsActivity extends CoreActivity {
	/**
	 * Both the asset name and the name of the cached copy, so each start writes over the same
	 * cache file.
	 */
	private static final String CATALOGUE = "applications.json";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ApplicationsDataSource applications = new ApplicationsDataSource(this, copyCatalogue().getPath());

		final ListView list = new ListView(this);
		list.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return applications.getSize();
			}

			@Override
			public ApplicationInfo getItem(int position) {
				return applications.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A row offered for reuse is filled again; a new row is inflated with attachToRoot
				// false because the ListView adds rows itself.
				final View row = (convertView != null) ? convertView : getLayoutInflater()
						.inflate(android.R.layout.simple_list_item_2, parent, false);
				final ApplicationInfo app = getItem(position);
				((TextView) row.findViewById(android.R.id.text1)).setText(app.getName() + "  " + app.getPrice());
				((TextView) row.findViewById(android.R.id.text2)).setText(app.getDescription());
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the same data source as getItem, so the store page belongs
				// to the row that was tapped.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + applications.get(position).getPackageName())));
			}
		});
		setContentView(list);
	}

	/**
	 * The data source reads a file: the catalogue asset is copied to the cache.
	 */
	private File copyCatalogue() {
		final File file = new File(getCacheDir(), CATALOGUE);
		try (InputStream in = getAssets().open(CATALOGUE)) {
			// REPLACE_EXISTING overwrites the copy left by an earlier start, and
			// try-with-resources closes the asset stream; a failed read or write ends onCreate
			// with an unchecked exception.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}
}
