package com.quadenix.andutils;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class QuadenixUnityPlayerActivity extends UnityPlayerActivity {
	// This is just a container for lending out these managers based on single instance
	protected QuadenixDevice _quadenixDevice = null;
	protected QuadenixSms _quadenixSms = null;
	protected QuadenixPackageManager _quadenixPm = null;
	protected QuadenixContacts _devContact = null;
	protected QuadenixDialog _devDialog = null;
	protected QuadenixToast _devToast = null;
	protected QuadenixProgressDialog _devProgress = null;
	protected QuadenixIntentChooser _devChooser = null;
	protected QuadenixWebView _webView = null;

	/**
	 * Only defers to the Unity player; keeping the override allows setup to be added here.
	 */
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** Manager for getting the device info */
	public QuadenixDevice getDevice(){
		if(_quadenixDevice == null){
			_quadenixDevice = new QuadenixDevice(this);
		}

		return _quadenixDevice;
	}

	/** Manager for SMS utils */
	public QuadenixSms getSms(){
		if(_quadenixSms == null){
			_quadenixSms = new QuadenixSms(this);
		}

		return _quadenixSms;
	}

	/** Manager for getting installed packages */
	public QuadenixPackageManager getPManager(){
		if(_quadenixPm == null){
			_quadenixPm = new QuadenixPackageManager(this);
		}

		return _quadenixPm;
	}

	/** Manager for interacting with user contacts */
	public QuadenixContacts getContacts(){
		if(_devContact == null){
			_devContact = new QuadenixContacts(this);
		}

		return _devContact;
	}

	/** Manager for showing dialogs */
	public QuadenixDialog getDialog(){
		if(_devDialog == null){
			_devDialog = new QuadenixDialog(this);
		}

		return _devDialog;
	}

	/** Manager for interacting with toasts */
	public QuadenixToast getToast(){
		if(_devToast == null){
			_devToast = new QuadenixToast(this);
		}

		return _devToast;
	}

	/** Manager for interacting with progress dialogs */
	public QuadenixProgressDialog getProgressDialog(){
		if(_devProgress == null){
			_devProgress = new QuadenixProgressDialog(this);
		}

		return _devProgress;
	}

	/** Manager for interacting with intents */
	public QuadenixIntentChooser getShareIntent(){
		if(_devChooser == null){
			_devChooser = new QuadenixIntentChooser(this);
		}

		return _devChooser;
	}

	/** Manager for interacting webview control */
	public QuadenixWebView getWebView(){
		if(_webView == null){
			_webView = new QuadenixWebView(this);
		}

		return _webView;
	}
}
