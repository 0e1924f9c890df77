package com.torrevio.mobile.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.torrevio.mobile.CoreActivity;

/**
 * Shows an HTML page of the application's assets: the one named by the "page" extra, else the
 * last word of the intent action, e.g. "videos" for SHOW_VIDEOS.
 */
public class HtmlActivity extends CoreActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String page = getIntent().getStringExtra("page");
		if (page == null) {
			// The greedy ".*" strips everything up to the last dot or underscore, e.g.
			// "com.torrevio.mobile.SHOW_VIDEOS" gives "videos".
			page = getIntent().getAction().replaceFirst(".*[._]", "").toLowerCase();
		}
		final WebView webView = new WebView(this);
		setContentView(webView);
		// The asset must exist under this name; the extra or action word decides it.
		webView.loadUrl("file:///android_asset/" + page + ".html");
	}
}
