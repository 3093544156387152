/*
 * Stand-in for the Unity engine's player (Unity is not rebuilt here). Every message sent to the
 * game is logged under the tag "Unity" as "gameObject.method payload", so a run or a test can read
 * what Unity received.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + " " + message);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }
}
