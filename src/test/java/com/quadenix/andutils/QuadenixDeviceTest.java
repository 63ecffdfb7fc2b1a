/*
 * Seeds the telephony shadow of a freshly built activity and checks what QuadenixDevice reports:
 * identifiers, country, connection, version and heap figures, the fallback to ANDROID_ID when the
 * telephony id is null, and a null id when phone-state permission is missing.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class QuadenixDeviceTest {
	private QuadenixUnityPlayerActivity activity;
	/**
	 * Shadow of the activity's TelephonyManager; its setters decide what the device getters read.
	 */
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
		telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
	}

	@Test
	public void reportsTheDeviceFacts() throws Exception {
		telephony.setDeviceId("356938035643809");
		telephony.setLine1Number("+15550100");
		telephony.setNetworkCountryIso("us");
		QuadenixDevice device = activity.getDevice();

		assertEquals("356938035643809", device.getDeviceId());
		assertEquals("+15550100", device.getDevicePhoneNumber());
		assertEquals("us", device.getCountryCode());
		assertTrue(device.hasConnection());
		assertEquals("1.0", device.getVersionName());
		assertEquals(1, device.getVersionCode());
		// The heap figures must add up: with a heap of 64 and 16 free, vmAllocated is 48, and 10
		// native on top gives a totalAllocated of 58.
		JSONObject heap = new JSONObject(device.getVmHeapStats());
		assertEquals(heap.getLong("vmHeap") - heap.getLong("vmFree"), heap.getLong("vmAllocated"));
		assertEquals(heap.getLong("vmAllocated") + heap.getLong("nativeAllocated"), heap.getLong("totalAllocated"));
	}

	@Test
	public void deviceIdFallsBackToAndroidIdAndIsNullWithoutPhoneStatePermission() {
		// A null telephony id makes getDeviceId fall back to the Settings.Secure ANDROID_ID value.
		telephony.setDeviceId(null);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", activity.getDevice().getDeviceId());

		telephony.setDeviceId("356938035643809");
		// Without phone-state permission the expected id is null, not the fallback, even though a
		// telephony id is set.
		telephony.setReadPhoneStatePermission(false);
		assertNull(activity.getDevice().getDeviceId());
	}

	@Test
	public void hasNoConnectionWithoutAnActiveNetwork() {
		// A null active network counts as no connection.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.getDevice().hasConnection());
	}
}
