/*
 * Exercises QuadenixProgressDialog on a live activity: a spinner that a second call replaces, a
 * bar whose updates add up until it closes itself, and cancellation that reports to the game only
 * when both a method and a game object are given.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuadenixProgressDialogTest {
	private QuadenixProgressDialog progress;

	@Before
	public void setUp() {
		progress = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get().getProgressDialog();
	}

	private ProgressDialog latest() {
		return (ProgressDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void spinnerShowsUntilDismissedAndReplacesAnOpenOne() {
		// The two-argument spinner is indeterminate and not cancelable.
		progress.ShowSpinnerDialog("Please wait", "Saving");
		ProgressDialog first = latest();
		assertTrue(first.isIndeterminate());
		assertFalse(shadowOf(first).isCancelable());

		// A second show closes the open dialog before showing the new one.
		progress.ShowSpinnerDialog("Please wait", "Loading");
		assertFalse(first.isShowing());
		assertTrue(latest().isShowing());

		progress.DismissProgressDialog();
		assertFalse(latest().isShowing());
		// with no dialog left, updates and dismiss do nothing
		progress.UpdateProgressDialog(10);
		progress.DismissProgressDialog();
	}

	@Test
	public void barAutoClosesWhenTheUpdatesAddUpToTheMax() {
		// The 100 becomes the bar's maximum.
		progress.ShowProgressDialog("Download", "Level 2", false, new String[0], 100, true);
		ProgressDialog bar = latest();
		assertFalse(bar.isIndeterminate());
		assertEquals(100, bar.getMax());

		progress.UpdateProgressDialog(40);
		assertEquals(40, bar.getProgress());
		assertTrue(bar.isShowing());

		// Updates add up: 40 plus 60 reaches the maximum of 100, so the bar closes itself.
		progress.UpdateProgressDialog(60);
		assertFalse(bar.isShowing());
	}

	@Test
	public void cancellingSendsOnDialogCancelOnlyWithMethodAndObject() {
		// A one-entry array holds a method but no game object, so cancelling sends nothing.
		progress.ShowSpinnerDialog("Please wait", "Saving", true, new String[] { "OnCancel" });
		latest().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());

		// With method and object given, cancelling sends OnDialogCancel as the message to Loader's
		// OnCancel.
		progress.ShowSpinnerDialog("Please wait", "Saving", true, new String[] { "OnCancel", "Loader" });
		latest().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("UnitySendMessage(Loader, OnCancel, OnDialogCancel)", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
	}
}
