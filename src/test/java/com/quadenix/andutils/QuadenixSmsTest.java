/*
 * Checks that launchSmsActivity opens an ACTION_SENDTO intent whose sms: data carries the number
 * and whose sms_body extra carries the text, and that the no-argument form still uses the bare
 * sms: scheme.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadenixSmsTest {
	@Test
	public void opensTheSmsAppWithNumberAndBody() {
		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
		// Arguments are the number, then the message body.
		activity.getSms().launchSmsActivity("5550100", "Beat my score!");

		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The number follows the scheme directly, giving sms:5550100.
		assertEquals("sms:5550100", sms.getDataString());
		assertEquals("Beat my score!", sms.getStringExtra("sms_body"));

		// with no number the intent still names the sms scheme, or no messaging app matches it
		activity.getSms().launchSmsActivity();
		assertEquals("sms:", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
