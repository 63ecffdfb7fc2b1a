/*
 * Checks getContactList against a fake contacts provider: with two phone rows served it expects
 * both rows in order in the JSON and a closed cursor, and with no provider it expects an empty
 * array.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadenixContactsTest {
	/** Robolectric has no contacts provider: this one serves two phone rows. */
	public static class ContactsProvider extends ContentProvider {
		/**
		 * Static so the test can inspect the cursor after getContactList has already closed it in
		 * its finally block.
		 */
		static MatrixCursor lastCursor;

		@Override public boolean onCreate() { return true; }
		/**
		 * Builds the cursor from the caller's projection, so column 0 holds the name and column 1
		 * the number, the indexes getContactList reads; uri and selection are ignored.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			lastCursor = new MatrixCursor(projection);
			lastCursor.addRow(new Object[] { "Ada", "+15550101" });
			lastCursor.addRow(new Object[] { "Grace", "+15550102" });
			return lastCursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}

	@Test
	public void listsPhoneContactsAndClosesTheCursor() {
		// Phone.CONTENT_URI uses the authority com.android.contacts, so registering under that
		// name routes the query here.
		Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts");
		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();

		assertEquals("[{\"name\":\"Ada\",\"number\":\"+15550101\"},{\"name\":\"Grace\",\"number\":\"+15550102\"}]",
				activity.getContacts().getContactList());
		assertTrue(ContactsProvider.lastCursor.isClosed());
	}

	@Test
	public void givesAnEmptyArrayWithoutAProvider() {
		// Nothing is registered in this test, so the query yields no rows or no cursor, and both
		// paths give the empty array.
		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
		assertEquals("[]", activity.getContacts().getContactList());
	}
}
