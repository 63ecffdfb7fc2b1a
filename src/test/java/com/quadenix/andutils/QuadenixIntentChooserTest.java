/*
 * Checks that each QuadenixIntentChooser call starts a chooser wrapping a send intent with the
 * right type and extras, and that sharing aimed at a package starts nothing unless a resolved
 * app's package matches.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadenixIntentChooserTest {
	private QuadenixUnityPlayerActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
	}

	/** The share intent inside the chooser that the last call started. */
	private Intent shared() {
		// getNextStartedActivity removes the intent it returns, so shared() must be called exactly
		// once per share call.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void sharesTextImageAndGenericMedia() {
		QuadenixIntentChooser share = activity.getShareIntent();
		// Arguments are text, subject and chooser title, landing in EXTRA_TEXT and EXTRA_SUBJECT.
		share.shareText("My score: 120", "Highscore", "Share with");
		Intent text = shared();
		assertEquals("text/plain", text.getType());
		assertEquals("My score: 120", text.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Highscore", text.getStringExtra(Intent.EXTRA_SUBJECT));

		share.shareImage("/sdcard/shot.png", "Share with");
		assertEquals(Uri.parse("file:///sdcard/shot.png"), shared().getParcelableExtra(Intent.EXTRA_STREAM));

		share.shareGeneric("video/mp4", null, "Replay", null, "/sdcard/replay.mp4");
		Intent video = shared();
		assertEquals("video/mp4", video.getType());
		assertEquals(Uri.parse("file:///sdcard/replay.mp4"), video.getParcelableExtra(Intent.EXTRA_STREAM));

		// With no file path, the four-argument form puts its text in EXTRA_TEXT.
		share.shareGeneric("text/plain", "Join me", null, null);
		assertEquals("Join me", shared().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharingByPackageNameStartsOnlyForAMatchingApp() {
		// Registers one fake app that resolves a text/plain ACTION_SEND, the only candidate a
		// package match can find.
		ResolveInfo whatsapp = new ResolveInfo();
		whatsapp.activityInfo = new ActivityInfo();
		whatsapp.activityInfo.packageName = "com.whatsapp";
		whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
		QuadenixIntentChooser share = activity.getShareIntent();

		// The last argument names part of a package; this one matches no resolved app, so nothing
		// is started.
		share.shareByPackageName("text/plain", "Join me", null, "Share with", null, "facebook");
		assertNull(shadowOf(activity).getNextStartedActivity());

		share.shareByPackageName("text/plain", "Join me", null, "Share with", null, "whatsapp");
		// A matching fragment pins the share intent to that app's package.
		assertEquals("com.whatsapp", shared().getPackage());
	}
}
