/*
 * Reads device identity, telephony, connectivity, app version and memory figures through the
 * activity passed in at construction. Each method uses that context to look up a system service or
 * the package manager. The methods share no state beyond the context. Several return a default
 * value when a lookup throws.
 */
package com.quadenix.andutils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Debug;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public class QuadenixDevice {
	private Context _context;
	
	public QuadenixDevice(QuadenixUnityPlayerActivity context) {
		_context = context;
	}
	
	/**
	 * Tries the telephony manager first and falls back to the secure setting's Android ID only
	 * when that yields null. Any exception is swallowed, so the result may still be null.
	 */
	public String getDeviceId() {
		String value = null;
		try{
			TelephonyManager manager = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) value = manager.getDeviceId();
			if(value == null) // still null try another method
				value = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch (Exception e) {
			
		}
		return value;
	}
	
	public String getDevicePhoneNumber() {
		TelephonyManager tMgr = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
		// No null check or try here, so a missing telephony service throws to the caller.
		return tMgr.getLine1Number();
	}

	public String getCountryCode(){
		TelephonyManager tMgr = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
		// May return an empty string when no network is registered.
		return tMgr.getNetworkCountryIso();
	}
	
	public boolean hasConnection(){
		ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Returns true only for a non-null active network that is both available and connected;
		// the network info is fetched again for each check.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
		    return true;
		}
		return false;
	}
	
	public String getVersionName(){
		// The default is the four-letter string "null", not a null reference, so a failed lookup
		// still returns a printable value.
		String app_ver = "null";
		try {
			app_ver = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			
		}
		return app_ver;
	}
	
	public int getVersionCode(){
		// -1 is what callers get when the package lookup throws.
		int app_ver = -1;
		try {
			app_ver = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			
		}
		return app_ver;
	}
	
	public String getVmHeapStats(){
		Runtime r = Runtime.getRuntime();

		int processors = r.availableProcessors();
		long maxMem = r.maxMemory();
		
		long heap = r.totalMemory();
		long freeMem = r.freeMemory();

		long nAllocated = Debug.getNativeHeapAllocatedSize();
		long nHeap = Debug.getNativeHeapSize();

		// Heap in use is total heap minus free: 64 MB total with 16 MB free gives 48 MB, which is
		// then added to the native allocation to form totalAllocated.
		long vmAlloc = heap - freeMem;
		long totalAllocated = nAllocated + vmAlloc;
		
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) _context.getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(mi);
		boolean lowMem = mi.lowMemory;
				
		// Values are raw byte counts plus the processor count and the low-memory flag. If building
		// the JSON throws, the caller gets an "Error: " string instead of JSON.
		JSONObject j = new JSONObject();
		try {
			j.put("vmFree", freeMem);
			j.put("vmMax", maxMem);
			j.put("vmHeap", heap);
			j.put("vmAllocated",vmAlloc);
			j.put("nativeAllocated",nAllocated);
			j.put("totalAllocated",totalAllocated);
			j.put("nativeHeap",nHeap);
			j.put("processors",processors);
			j.put("lowMemory",lowMem);
		
		} catch (Exception e) {
	        return "Error: "+e.toString();
		}

	    return j.toString();
	}
}
