/*
 * Drives QuadenixDialog through Robolectric's latest-dialog shadow and reads what reaches the game
 * from the log tag UnityPlayer, where UnityPlayer writes each message.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuadenixDialogTest {
	private QuadenixUnityPlayerActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
	}

	/**
	 * Clicks a button of the newest dialog, then idles the main looper so work posted by the click
	 * has run before the test asserts.
	 */
	private AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void aButtonSendsItsLabelToTheGame() {
		// Each array holds label, method and game object, while a two-entry array ending in
		// dismiss only closes; pressing Yes gives UnitySendMessage(GameManager, OnQuit, Yes), with
		// the label as the message.
		activity.getDialog().showDialog("Quit the level?", new String[] { "Yes", "OnQuit", "GameManager" },
				new String[] { "No", "dismiss" }, new String[] { "Later", "OnLater", "GameManager" });
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Quit the level?", shadowOf(dialog).getMessage());
		assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// With buttons given, the test expects a dialog that cannot be cancelled.
		assertFalse(shadowOf(dialog).isCancelable());

		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("UnitySendMessage(GameManager, OnQuit, Yes)", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
	}

	@Test
	public void aDismissButtonClosesTheDialogAndSendsNothing() {
		// DISMISS in capitals here, like the lowercase dismiss in the first test, closes the
		// dialog without a message.
		activity.getDialog().showDialog("Saved", new String[0], new String[] { "OK", "DISMISS" }, new String[0]);
		assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());
	}

	@Test
	public void noButtonsGiveACancelableDialogAndANullArrayShowsNone() {
		// A null positive array shows no dialog at all, while the empty arrays below give a
		// buttonless dialog that cancels on back or an outside touch.
		activity.getDialog().showDialog("Hi", null, new String[0], new String[0]);
		assertNull(ShadowDialog.getLatestDialog());

		activity.getDialog().showDialog("Hi", new String[0], new String[0], new String[0]);
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
	}
}
