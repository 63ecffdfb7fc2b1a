/*
 * Shows short or long toasts by posting a QuadenixToastRunnable to the activity's UI thread, so
 * these methods can be called from any thread.
 */
package com.quadenix.andutils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class QuadenixToast {
	private Context _context;
	private Activity _activity;

	public QuadenixToast(QuadenixUnityPlayerActivity activity) {
		_activity = activity;
		_context = activity;
	}
	
	public void showToastShort(String msg){
		_activity.runOnUiThread(new QuadenixToastRunnable(_context, msg, Toast.LENGTH_SHORT));
	}
	
	public void showToastLong(String msg){
		_activity.runOnUiThread(new QuadenixToastRunnable(_context, msg, Toast.LENGTH_LONG));
	}
}
