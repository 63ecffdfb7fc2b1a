/*
 * Installs an extra package through the package manager shadow and checks that both it and the
 * app's own package appear in the JSON list from getInstalledPackages.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuadenixPackageManagerTest {
	@Test
	public void listsInstalledPackagesAsJson() throws Exception {
		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.othergame";
		shadowOf(activity.getPackageManager()).installPackage(other);

		JSONArray json = new JSONArray(activity.getPManager().getInstalledPackages());
		List<Object> packages = new ArrayList<Object>();
		// Copies the array into a list so membership can be tested without relying on order.
		for (int i = 0; i < json.length(); i++) packages.add(json.get(i));
		// The app's own package is listed alongside the added one.
		assertTrue(packages.contains("com.quadenix.andutils"));
		assertTrue(packages.contains("com.example.othergame"));
	}
}
