/*
 * Checks the web view the activity adds to its content: it fills the parent, loads URLs and
 * toggles between visible and gone, and when built with JSON parameters it applies them and drops
 * the default user agent marker.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadenixWebViewTest {
	private QuadenixUnityPlayerActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
	}

	/** The web view last added to the activity's content. */
	private WebView contentWebView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The newest added view is the last child, so this finds the one the latest constructor
		// added.
		return (WebView) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void standsInTheContentLoadsUrlsAndShowsOrHides() {
		// Getting the web view is enough to place it in the content; no explicit add follows.
		QuadenixWebView web = activity.getWebView();
		WebView view = contentWebView();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);

		web.loadUrl("https://twitter.com/quadenix");
		assertEquals("https://twitter.com/quadenix", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getUserAgentString().contains("Droid Build/ESD20"));

		// Hiding uses GONE, not INVISIBLE, so the view gives up its layout space.
		web.setVisibility(false);
		assertEquals(View.GONE, view.getVisibility());
		web.setVisibility(true);
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void constructorAppliesJsonParamsAndLoadsItsUrl() {
		// The JSON key names a WebSettings setter and its string value is passed in; false here
		// turns JavaScript off.
		new QuadenixWebView(activity, "https://example.com/", "{\"setJavaScriptEnabled\": \"false\"}");
		WebView view = contentWebView();
		assertFalse(view.getSettings().getJavaScriptEnabled());
		assertEquals("https://example.com/", shadowOf(view).getLastLoadedUrl());
		assertFalse(view.getSettings().getUserAgentString().contains("Droid Build/ESD20"));

		// Text that is not JSON leaves JavaScript enabled and throws nothing, so bad parameters
		// fall back to defaults.
		new QuadenixWebView(activity, "https://example.com/", "not json");
		assertTrue(contentWebView().getSettings().getJavaScriptEnabled());
	}
}
