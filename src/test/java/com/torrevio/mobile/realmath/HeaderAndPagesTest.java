/*
 * Checks that each quiz screen's help button and the home videos button open HtmlActivity on the
 * right asset page, and that the quiz header's home button returns to HomeActivity.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torrevio.mobile.activities.HtmlActivity;
import com.torrevio.mobile.strict.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics: the fractions quiz draws rotated pies as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeaderAndPagesTest {

	private static Activity quiz(RealMathAction action) throws Exception {
		// Utils.createIntent addresses the quiz by its intent action, which is the package name, a
		// dot and the action's name.
		return Screens.start(Utils.createIntent(RuntimeEnvironment.getApplication(), action));
	}

	/** The page the screen's WebView loaded; the page must ship in the assets. */
	private static String loadedPage(HtmlActivity screen) throws Exception {
		// HtmlActivity sets a bare WebView as its content, so the WebView is the first child of
		// the content frame.
		final WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		final String url = shadowOf(webView).getLastLoadedUrl();
		// Opening the asset named by the URL's last segment throws when the page does not ship,
		// which fails the test.
		screen.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
		return url;
	}

	@Test
	public void helpOpensTheQuizPage() throws Exception {
		final RealMathAction[] quizzes = { RealMathAction.ARITHMETIC, RealMathAction.COUNTING,
				RealMathAction.FRACTIONS, RealMathAction.MONEY };
		for (RealMathAction action : quizzes) {
			final Activity quiz = quiz(action);
			quiz.findViewById(R.id.help).performClick();
			final HtmlActivity help = Screens.next(quiz);
			assertEquals("file:///android_asset/" + action.name().toLowerCase() + ".html", loadedPage(help));
		}
	}

	@Test
	public void videosFromHome() throws Exception {
		final HomeActivity home = Screens.start(Screens.launchIntent());
		home.findViewById(R.id.videos).performClick();
		// This is the page HtmlActivity derives, without a page extra, from an action ending in
		// SHOW_VIDEOS: everything through the last dot or underscore is cut off and VIDEOS is
		// lowercased.
		assertEquals("file:///android_asset/videos.html", loadedPage(Screens.<HtmlActivity>next(home)));
	}

	@Test
	public void homeFromQuizHeader() throws Exception {
		final Activity quiz = quiz(RealMathAction.COUNTING);
		quiz.findViewById(R.id.header_home).performClick();
		final Activity home = Screens.next(quiz);
		assertEquals(HomeActivity.class, home.getClass());
	}
}
