/*
 * Robolectric tests of the screen that lists a session's elements, opened with a SHOW_DATA intent
 * that carries the session in its "data" extra. Rows are read from the adapter of the screen's
 * list fragment. The tests check the row count and the contents, that stopping the session
 * finishes the screen, that an intent with no extra gives an empty list, and that a recreated
 * screen keeps its session.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.activities.ViewElementsActivity;
import com.torrevio.mobile.datasource.SessionData;
import com.torrevio.mobile.strict.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewElementsActivityTest {

	/**
	 * The cast needs the fragment with this id to be a ListFragment; otherwise the helper throws.
	 */
	private static ListAdapter rows(ViewElementsActivity screen) {
		return ((ListFragment) screen.getSupportFragmentManager()
				.findFragmentById(R.id.session_data_list_fragment)).getListAdapter();
	}

	/**
	 * "data" is the extra key the screen reads its session from.
	 */
	private static Intent showData(SessionData session) {
		return Utils.createIntent(RuntimeEnvironment.getApplication(), Action.SHOW_DATA, "data", session);
	}

	@Test
	public void listsTheSessionsElements() throws Exception {
		final SessionData session = ((RealMath) RuntimeEnvironment.getApplication()).createSessionData(new int[] { 3, 5, 8 });
		final ViewElementsActivity screen = Screens.start(showData(session));
		assertEquals(3, rows(screen).getCount());
		// Item 2 is the third array element, 8, so the rows follow the array's order.
		assertEquals(8, rows(screen).getItem(2));

		session.stop();
		// Stopping the session alone must make the screen finish; the test calls nothing on the
		// screen itself.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void withoutDataAnEmptySession() throws Exception {
		final Intent intent = Utils.createIntent(RuntimeEnvironment.getApplication(), Action.SHOW_DATA);
		// The explicit type argument is needed because the result goes straight into rows rather
		// than into a typed variable.
		assertEquals(0, rows(Screens.<ViewElementsActivity>start(intent)).getCount());
	}

	@Test
	public void recreatedKeepsItsSession() {
		final SessionData session = ((RealMath) RuntimeEnvironment.getApplication()).createSessionData(new int[] { 4, 2 });
		final ActivityController<ViewElementsActivity> controller = Robolectric.buildActivity(
				ViewElementsActivity.class, showData(session)).setup();
		// With the extra removed, the intent can no longer supply the session, so after recreate
		// it can only come from the saved state.
		controller.get().getIntent().removeExtra("data");
		controller.recreate();
		// assertSame requires the very same object, not an equal copy.
		assertSame(session, controller.get().getSessionData());
		assertEquals(2, rows(controller.get()).getCount());
	}
}
