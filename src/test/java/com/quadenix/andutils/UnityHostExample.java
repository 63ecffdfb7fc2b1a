/*
 * Runs the library end to end on Robolectric and prints what the game would see: version and heap
 * stats, a toast's text, the message a dialog button sends, installed packages, contacts, and each
 * UnityPlayer log line.
 */
package com.quadenix.andutils;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The example that the README starts with `mvn test -Dtest=UnityHostExample`: Android launches the
 * activity from the manifest, then this does the game's part through the activity's getters.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent is looked up from the manifest by the app's own package name.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		QuadenixUnityPlayerActivity game = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class, launch).setup().get();
		// Robolectric has no contacts provider: the test one serves two rows
		Robolectric.buildContentProvider(QuadenixContactsTest.ContactsProvider.class).create("com.android.contacts");

		System.out.println("version: " + game.getDevice().getVersionName() + " (" + game.getDevice().getVersionCode() + ")");
		System.out.println("heap stats: " + game.getDevice().getVmHeapStats());

		game.getToast().showToastShort("Hello from the game");
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		// Yes carries method OnQuit and object GameManager, No only dismisses, and the empty
		// neutral array adds no third button.
		game.getDialog().showDialog("Quit the level?", new String[] { "Yes", "OnQuit", "GameManager" }, new String[] { "No", "dismiss" }, new String[0]);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the click's posted work, so the sent message is logged
		// before the loop below reads it.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("installed packages: " + game.getPManager().getInstalledPackages());
		// Reads from the test provider registered above, so it prints the two rows that provider
		// serves.
		System.out.println("contacts: " + game.getContacts().getContactList());
		// Every message sent to the game is logged under the UnityPlayer tag, so this prints what
		// the game received.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
			System.out.println("game received: " + item.msg);
		}
	}
}
