// Stand-in for the Unity engine's UnityPlayerActivity, only so that this library builds and runs
// without Unity; a game brings the real class, and the library's jar leaves this one out.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which hosts the player.
 */
public class UnityPlayerActivity extends Activity {
}
