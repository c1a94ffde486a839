package com.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.data.DataCenter;
import com.sdk.state.SdkState;
import com.tygrm.sdk.core.TYRSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/** Plays the engine's part for the tests and the example: the launcher, the server, the results. */
public class Game {

    private static int serverPort;

    /** Starts the stand-in SDK server once on a free port and points sdk.host at it. */
    public static void startServer() throws Exception {
        if (serverPort == 0) {
            serverPort = SdkServer.start(0).getAddress().getPort();
            System.setProperty("sdk.host", "http://127.0.0.1:" + serverPort + "/");
        }
    }

    /** A fresh process as far as the bridge's saved state goes, then the launcher activity. */
    public static ActivityController<AppActivity> launch() throws Exception {
        startServer();
        DataCenter.getInstance().remove("loginRet");
        SdkBridge.getInstance().setSid(null);
        SdkBridge.getInstance().initialized = false;
        SdkState.getInstance().initialized = false;
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    public static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** What the game has received, in order. */
    public static List<String> results() {
        return logs(Cocos2dxHelper.TAG);
    }

    /** What the channel SDK has been told, in order. */
    public static String channel() {
        return String.join("\n", logs(TYRSDK.TAG));
    }

    /** Runs the main looper until done holds or a few seconds pass; says whether it holds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Makes the call, then runs the main looper until the game gets a result: that, else null. */
    public static String result(Runnable call) throws InterruptedException {
        int count = results().size();
        call.run();
        return await(() -> results().size() > count) ? results().get(results().size() - 1) : null;
    }
}
