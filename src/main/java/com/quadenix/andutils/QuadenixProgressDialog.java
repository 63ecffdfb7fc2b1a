package com.quadenix.andutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class QuadenixProgressDialog {
    public static final int STYLE_SPINNER = ProgressDialog.STYLE_SPINNER;
    public static final int STYLE_HORIZONTAL = ProgressDialog.STYLE_HORIZONTAL;
	
    private Context _context;
	private Activity _activity;
	private QuadenixProgressDialogRunnable _dialog = null;
	/**
	 * Passing a zero-length callback array means no cancel listener gets attached.
	 */
	private String[] _empty = new String[0];

	public QuadenixProgressDialog(QuadenixUnityPlayerActivity activity) {
		_activity = activity;
		_context = activity;
	}
	
	/**
	Method to pop up a indeterminate spinner progress dialog.  Only one can be active at a time; an open one is dismissed first.
	Params:
		title: Title text for dialog
		text: Message text for dialog
	*/
	public void ShowSpinnerDialog(String title, String text) {
		ShowSpinnerDialog(title, text, false, _empty);
	}
	
	/**
	Method to pop up a indeterminate spinner progress dialog.  Only one can be active at a time; an open one is dismissed first.
	Params:
		title: Title text for dialog
		text: Message text for dialog
		cancelable: If user can cancel progress dialog or not, set false for blocking progress and true to allow skipping
	*/
	public void ShowSpinnerDialog(String title, String text, boolean cancelable) {
		ShowSpinnerDialog(title, text, cancelable, _empty);
	}
	
	/**
	Method to pop up a indeterminate spinner progress dialog.  Only one can be active at a time; an open one is dismissed first.
	Params:
		title: Title text for dialog
		text: Message text for dialog
		cancelable: If user can cancel progress dialog or not, set false for blocking progress and true to allow skipping
		callback: String[] (onFunctionName, gameobj) callback, called when progress is cancelled (if cancelable is true)
	*/
	public void ShowSpinnerDialog(String title, String text, boolean cancelable, String[] callback) {
		// Closing the old dialog first keeps a single dialog reference, so an earlier dialog
		// cannot be left open with no way to dismiss it.
		if(_dialog != null) DismissProgressDialog();

		try {
            // With spinner style the max value is ignored and auto-close is off, so a spinner only
            // goes away through DismissProgressDialog or by cancelling.
            _dialog = new QuadenixProgressDialogRunnable(_context, title, text, cancelable, callback, STYLE_SPINNER, 0, false);
            _activity.runOnUiThread(_dialog);
		} catch (Exception error) {
			
		}
	}
	
	/**
	Method to pop up a determinate progress dialog.  Only one can be active at a time; an open one is dismissed first.
	Params:
		title: Title text for dialog
		text: Message text for dialog
		cancelable: If user can cancel progress dialog or not, set false for blocking progress and true to allow skipping
		callback: String[] (onFunctionName, gameobj) callback, called when progress is cancelled (if cancelable is true)
		maxValue: Maximum value of progress (0, maxValue) usually maxValue is 100 and each message is a percent
		autoClose: If set to true close happens automatically else you need to call DismissProgressDialog() to remove it at some point
	*/
	public void ShowProgressDialog(String title, String text, boolean cancelable, String[] callback, int maxValue, boolean autoClose) {
		if(_dialog != null) DismissProgressDialog();

		try {
			_dialog = new QuadenixProgressDialogRunnable(_context, title, text, cancelable, callback, STYLE_HORIZONTAL, maxValue, autoClose);
			_activity.runOnUiThread(_dialog);
		} catch (Exception error) {
			
		}
	}
	
	/**
	Method to update the status of the determinate progress dialog
	Params:
		value: Amount to increment the current progress by
	*/
	public void UpdateProgressDialog(int value) {
		// Calls made before any dialog is shown, or after it has been dismissed, are ignored.
		if(_dialog != null) 
			_dialog.update(value);
	}
	
	/**
	Method to close current progress dialog.
	*/
	public void DismissProgressDialog() {
		if(_dialog != null){
			// Clearing the reference after hiding means later updates and dismiss calls do
			// nothing.
			_dialog.hide();
			_dialog = null;
		}
	}
}
