// Stand-in for the Unity engine's player: the activity Unity runs in, and messages to the game's objects.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    /**
     * Only logs under the tag Unity; Unity's player instead calls the named method on the named
     * game object.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + " " + methodName + " " + message);
    }
}
