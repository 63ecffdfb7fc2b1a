package com.quadenix.andutils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public class QuadenixDialog {
	private Context _context;
	private Activity _activity;

	public QuadenixDialog(QuadenixUnityPlayerActivity activity) {
		_activity = activity;
		_context = activity;
	}

	/**
	 * Allows up to three buttons
	 * Specifying the separate buttons instead of a long array gives code documentation on how many buttons it expects
	 */
	public void showDialog(String message, String[] button1Array, String[] button2Array, String[] button3Array) {
		try {
			// Copies each array into a list; a null array throws here, and the catch below makes
			// the whole call a silent no-op.
			ArrayList<String> button1List = new ArrayList<String>(Arrays.asList(button1Array));
			ArrayList<String> button2List = new ArrayList<String>(Arrays.asList(button2Array));
			ArrayList<String> button3List = new ArrayList<String>(Arrays.asList(button3Array));
			
			// The dialog must be built on the UI thread, so construction is posted to it instead
			// of being run inline.
			_activity.runOnUiThread(new QuadenixDialogRunnable(_context, message, button1List, button2List, button3List));
		} catch (Exception error) {
			
		}
	}
}
