/*
 * Tests the more-apps screen opened from home, including its rows and store link. It also tests
 * the rules of ApplicationsDataSource on small JSON files written to the cache.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torrevio.mobile.ApplicationsDataSource;
import com.torrevio.mobile.activities.MoreAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Test
	public void listsTheOtherAppsAndOpensTheStore() throws Exception {
		final HomeActivity home = Screens.start(Screens.launchIntent());
		home.findViewById(R.id.more_apps).performClick();
		final MoreAppsActivity moreApps = Screens.next(home);
		final ListView list = (ListView) ((ViewGroup) moreApps.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, list.getCount());
		final ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		// Name, two spaces and price, joined the way MoreAppsActivity's getView joins them.
		assertEquals("Spelling Quiz  Free", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("Spell the word that you hear.", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

		// Clicking the second row must open the store page for the second entry's package.
		shadowOf(list).performItemClick(1);
		final Intent store = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.torrevio.mobile.clock", store.getDataString());
	}

	/**
	 * Writes the JSON to a cache file and builds the data source from its path, as
	 * MoreAppsActivity does with the copied catalogue.
	 */
	private static ApplicationsDataSource load(String json) throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final File file = new File(context.getCacheDir(), "test.json");
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		return new ApplicationsDataSource(context, file.getPath());
	}

	@Test
	public void dataSourceRules() throws Exception {
		final ApplicationsDataSource apps = load("{\"data\":[{\"name\":\"A\",\"package\":\"a.b\"},"
				+ "{\"name\":\"Own\",\"package\":\"com.torrevio.mobile.realmath\"}]}");
		// Of the two entries, the one whose package is the application under test's own is not
		// listed.
		assertEquals("own package left out", 1, apps.getSize());
		assertEquals("missing keys are empty", "", apps.get(0).getDescription());
		// Building a source from truncated JSON is expected to throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> load("{\"data\":[{\"name\":"));
	}
}
