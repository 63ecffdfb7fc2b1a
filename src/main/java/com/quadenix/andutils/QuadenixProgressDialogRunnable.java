/*
 * Holds the settings for one ProgressDialog and creates it when run on the UI thread, either as a
 * spinner or as a horizontal bar from zero to the given maximum. After run, update adds to the bar
 * and hide dismisses it. Both do nothing before run or after hide, because they check the stored
 * dialog. A cancel listener messages Unity only when a callback array was supplied.
 */
package com.quadenix.andutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;

public class QuadenixProgressDialogRunnable implements Runnable {
	private String _title, _message;
	private ProgressDialog _dialog;
	private Context _context;
	private boolean _cancelable = false;
	private boolean _autoClose = false;
	private int _progressStyle = ProgressDialog.STYLE_SPINNER;
	private int _maxBarValue = 100;
	private ArrayList<String> callbackArray = null;

	public QuadenixProgressDialogRunnable(Context context, String title, String message, boolean cancelable, String[] callback, int progressStyle, int maxBar, boolean autoClose){
		_context = context;
		_title = title;
		_message = message;
		
		_cancelable = cancelable;
		_progressStyle = progressStyle;
		_maxBarValue = maxBar;
		_autoClose = autoClose;
		
		// Arrays with fewer than two entries are ignored, so a cancel callback needs both a method
		// name and an object name, e.g. {"OnCancel", "Loader"}.
		if(callback.length > 1){
			callbackArray = new ArrayList<String>(Arrays.asList(callback));
		}
	}
	
	@Override
	public void run() {
		_dialog = new ProgressDialog(_context);
		_dialog.setTitle(_title);
		_dialog.setMessage(_message);
		_dialog.setProgressStyle(_progressStyle);
		_dialog.setCancelable(_cancelable);

		if(_progressStyle == ProgressDialog.STYLE_SPINNER){
			_dialog.setIndeterminate(true);
		}else{
			_dialog.setIndeterminate(false);
			_dialog.setMax(_maxBarValue);
			_dialog.setProgress(0);
		}
		
		if(callbackArray != null){
			_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		        @Override
		        public void onCancel(DialogInterface dialog) {
		        	String callback = (callbackArray.size() > 0) ? callbackArray.get(0) : "";
					String callbackObj = (callbackArray.size() > 1) ? callbackArray.get(1) : "";      	
		        	// The string "OnDialogCancel" is passed as the message argument to the named
		        	// method.
		        	UnityPlayer.UnitySendMessage(callbackObj, callback, "OnDialogCancel");
		        }
		    });
		}
		_dialog.show();
	}
	
	public void update(int value){
		if(_dialog != null) _dialog.incrementProgressBy(value);
		// Auto-close compares the total progress, so it fires once the updates add up to the max value.
		if(_autoClose && _dialog != null && _dialog.getProgress() >= _maxBarValue) this.hide();
	}
	
	public void hide(){
		if(_dialog != null){
			_dialog.dismiss();
			// Clearing the reference makes any later hide or update a no-op.
			_dialog = null;
		}
	}
}
