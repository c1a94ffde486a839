package com.sdk.state;

import com.sdk.SdkBridge;

/**
 * Whether the SDK has been initialized.
 */
public class SdkState {

    private static final SdkState instance = new SdkState();

    public boolean initialized = false;

    public static SdkState getInstance() {
        return instance;
    }

    /** Runs once the game has the init result: the bridge is initialized too. */
    public static void onInitDone() {
        SdkBridge.getInstance().initialized = true;
    }
}
