/*
 * Builds and shows an AlertDialog with up to three buttons, each described by a list of label,
 * callback method name and target object name. The constructor stores the lists and marks the
 * dialog buttonless when all three are empty. run, posted to the UI thread, turns each non-empty
 * list into a button. A click on that button either dismisses the dialog or forwards the label to
 * Unity through UnitySendMessage.
 */
package com.quadenix.andutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class QuadenixDialogRunnable implements Runnable {
	private Context _context;
	private String _title = "";
	private String _message = "";
	private ArrayList<String> button1, button2, button3;
	private boolean noButtons = false; // if no buttons it creates a generic dialog

	public QuadenixDialogRunnable(Context context){
		_context = context;
	}
	
	/**
	 * Constructor to request a generic dialog
	 */
	public QuadenixDialogRunnable(Context context, String message, ArrayList<String> button1, ArrayList<String> button2, ArrayList<String> button3){
		_context = context;
		_message = message;
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		
		// size is called on every list, so each must be non-null; an empty list just leaves its
		// button out.
		if(button1.size() == 0 && button2.size() == 0 && button3.size() == 0){
			noButtons = true;
		}
	}
		
	@Override
	public void run() {
		final AlertDialog dialog = new AlertDialog.Builder(_context).create();
		// Both constructors leave _title empty, so no title is set for dialogs built here;
		// _message must be non-null because length is called on it.
		if (_title.length() > 0) dialog.setTitle(_title);
		if (_message.length() > 0) dialog.setMessage(_message);
		
		// Only a buttonless dialog can be closed by back or an outside tap, since each button
		// added below turns cancelling off.
		if(noButtons){
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		}else{
			if(button1.size() > 0){
				final String text = button1.get(0);
				// Missing entries default to empty strings. For example, ["OK", "dismiss"] gives a
				// button that just closes the dialog, while ["OK", "OnOk", "Menu"] calls OnOk on
				// the Menu object with "OK" as its argument.
				final String callback = (button1.size() > 1) ? button1.get(1) : "";
				final String callbackObj = (button1.size() > 2) ? button1.get(2) : "";
				
				dialog.setCancelable(false);
				dialog.setButton(text, new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dlg, int which) {
						// The dismiss check ignores case, so "Dismiss" also closes the dialog
						// without messaging Unity.
						if(callback.equalsIgnoreCase("dismiss")){
							dialog.dismiss();
						}else{ // send message to unity
							UnityPlayer.UnitySendMessage(callbackObj, callback, text);
						}
					} 
				});
			}
			
			if(button2.size() > 0){
				final String text2 = button2.get(0);
				final String callback2 = (button2.size() > 1) ? button2.get(1) : "";
				final String callbackObj2 = (button2.size() > 2) ? button2.get(2) : "";
				
				dialog.setCancelable(false);
				dialog.setButton2(text2, new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dlg, int which) {
						if(callback2.equalsIgnoreCase("dismiss")){
							dialog.dismiss();
						}else{ // send message to unity
							UnityPlayer.UnitySendMessage(callbackObj2, callback2, text2);
						}
					} 
				});
			}
			
			if(button3.size() > 0){
				final String text3 = button3.get(0);
				final String callback3 = (button3.size() > 1) ? button3.get(1) : "";
				final String callbackObj3 = (button3.size() > 2) ? button3.get(2) : "";
				
				dialog.setCancelable(false);
				dialog.setButton3(text3, new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dlg, int which) {
						if(callback3.equalsIgnoreCase("dismiss")){
							dialog.dismiss();
						}else{ // send message to unity
							UnityPlayer.UnitySendMessage(callbackObj3, callback3, text3);
						}
					} 
				});
			}
		}
		dialog.show();
	}

}
