/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper, not the engine: where the engine hands a
 * result to the game's native code, this logs it under the tag Cocos2dxHelper.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {

    public static final String TAG = "Cocos2dxHelper";

    public static void nativeSDKResultCallback(String result) {
        Log.i(TAG, result);
    }

    public static void nativeTerminateGame(boolean restart) {
        Log.i(TAG, "nativeTerminateGame " + restart);
    }
}
