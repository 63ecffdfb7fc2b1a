// Stand-in for the Unity engine's UnityPlayer, only so that this library builds and runs without
// Unity; a game brings the real class, and the library's jar leaves this one out.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	/** Writes what the game would receive to the Android log, under the tag "UnityPlayer". */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Delivers nothing, unlike Unity's real call.
		Log.i("UnityPlayer", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
	}
}
