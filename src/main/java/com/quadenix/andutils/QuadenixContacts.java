package com.quadenix.andutils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuadenixContacts {
	private Context _context;

	public QuadenixContacts(QuadenixUnityPlayerActivity context) {
		_context = context;
	}

	/**
	 * Returns the phone contacts as a JSON array of objects with "name" and "number"; an empty
	 * array when the provider gives no rows or no cursor.
	 */
	public String getContactList() {
		JSONArray contacts = new JSONArray();
		// The projection order fixes the column indexes read below: 0 is the display name, 1 the
		// number.
		Cursor cursor = _context.getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		if (cursor == null) return contacts.toString();

		try {
			while (cursor.moveToNext()) {
				JSONObject contact = new JSONObject();
				contact.put("name", cursor.getString(0));
				contact.put("number", cursor.getString(1));
				contacts.put(contact);
			}
		} catch (JSONException e) {

		} finally {
			// Closed in finally so the cursor is released even when a put throws.
			cursor.close();
		}
		return contacts.toString();
	}
}
