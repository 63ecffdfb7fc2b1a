package com.quadenix.andutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class QuadenixSms {
	private Context _context;

	public QuadenixSms(QuadenixUnityPlayerActivity context) {
		_context = context;
	}

	public void launchSmsActivity() {
		this.launchSmsActivity(null, null);
	}

	public void launchSmsActivity(String phoneNumber) {
		this.launchSmsActivity(phoneNumber, null);
	}

	public void launchSmsActivity(String phoneNumber, String smsBody) {
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
		// Setting the data below clears this type; with no phone number the bare "sms:" scheme
		// still lets a messaging app match the intent.
		smsIntent.setType("vnd.android-dir/mms-sms");
		
		smsIntent.setData(Uri.parse("sms:" + (phoneNumber != null ? phoneNumber : "")));
		if(smsBody != null)
			smsIntent.putExtra("sms_body", smsBody);
		
		_context.startActivity(smsIntent);
	}
}
