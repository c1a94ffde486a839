/*
 * Each lifecycle callback lets the framework run first and then notifies the SdkBridge singleton.
 * onDestroy is the exception: it notifies the bridge before the activity is torn down. onCreate
 * hands the bridge this activity and sets up its callbacks before the bridge's own onCreate runs.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: sets SdkBridge going, as the game's Cocos2d-x activity does, and hands it every
 * lifecycle event.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setActivity and initCallback must come before the bridge's onCreate, in this order.
        SdkBridge.getInstance().setActivity(this);
        SdkBridge.getInstance().initCallback();
        SdkBridge.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkBridge.getInstance().startSdk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkBridge.getInstance().resumeSdk();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkBridge.getInstance().pauseSdk();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkBridge.getInstance().stopSdk();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkBridge.getInstance().restartSdk();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the activity is still alive.
        SdkBridge.getInstance().destroySdk();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Goes to onNewIntent2, which the tests trace as the channel SDK's onNewIntent, logged
        // between onResume and onPause.
        SdkBridge.getInstance().onNewIntent2(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkBridge.getInstance().onActivityResult2(requestCode, resultCode, data);
    }
}
