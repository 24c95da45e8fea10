package com.lornezo.beertastingguide;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

/**
 * Shows the page at the "destinationurl" extra, such as a tasting's buy link.
 */
public class ViewWebContent extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		setContentView(webView);
		// Runs on every creation, so a rotation loads the page from the extra again.
		webView.loadUrl(getIntent().getStringExtra("destinationurl"));
	}
}
