package com.quadenix.andutils;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONArray;

public class QuadenixPackageManager {
	private Context _context;

	public QuadenixPackageManager(QuadenixUnityPlayerActivity context) {
		_context = context;
	}

	/**
	 * Returns the names of the installed packages as a JSON array string.
	 */
	public String getInstalledPackages() {
		JSONArray packages = new JSONArray();
		// Flags 0 asks for basic package info only; each entry contributes just its package name.
		for (PackageInfo info : _context.getPackageManager().getInstalledPackages(0)) {
			packages.put(info.packageName);
		}
		return packages.toString();
	}
}
