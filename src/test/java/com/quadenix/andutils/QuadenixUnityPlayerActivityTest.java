/*
 * Checks that the manifest's launch intent for the package resolves to QuadenixUnityPlayerActivity
 * and that every manager getter of the activity returns one shared instance on repeated calls.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuadenixUnityPlayerActivityTest {
	@Test
	public void launcherStartsTheActivityAndEachGetterHandsOutOneManager() {
		Context app = RuntimeEnvironment.getApplication();
		// A missing launcher entry in the manifest would leave this null and fail the next line.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.quadenix.andutils");
		assertEquals(QuadenixUnityPlayerActivity.class.getName(), launch.getComponent().getClassName());

		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class, launch).setup().get();
		// assertSame demands the very same object, so each getter must keep and reuse its manager
		// rather than build a new one per call.
		assertSame(activity.getDevice(), activity.getDevice());
		assertSame(activity.getSms(), activity.getSms());
		assertSame(activity.getPManager(), activity.getPManager());
		assertSame(activity.getContacts(), activity.getContacts());
		assertSame(activity.getDialog(), activity.getDialog());
		assertSame(activity.getToast(), activity.getToast());
		assertSame(activity.getProgressDialog(), activity.getProgressDialog());
		assertSame(activity.getShareIntent(), activity.getShareIntent());
		assertSame(activity.getWebView(), activity.getWebView());
	}
}
