/*
 * Starts the launcher screen and checks that each of the five menu views shows its label, with the
 * two arrays matched by position.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherScreenShowsTheMenu() throws Exception {
		final HomeActivity home = Screens.start(Screens.launchIntent());
		final String[] labels = { "Fractions", "Videos", "Arithmetic", "Counting", "More apps" };
		final int[] ids = { R.id.fractions, R.id.videos, R.id.arithmetic, R.id.counting, R.id.more_apps };
		for (int i = 0; i < ids.length; i++) {
			// Each menu view is read as a TextView, so every id must name a view that shows text.
			assertEquals(labels[i], ((TextView) home.findViewById(ids[i])).getText().toString());
		}
	}
}
