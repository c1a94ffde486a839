/*
 * Covers startup and init. The application's attach and create reach the channel SDK in that
 * order, and the activity's lifecycle is passed on. The success or failure of init reaches both
 * the game and the saved login result.
 */
package com.sdk;

import static com.sdk.Game.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sdk.state.SdkState;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartAndInitTest {

    @Test
    public void appStartAttachesAndCreatesChannelSdk() throws Exception {
        Game.launch();
        assertTrue(Game.channel().contains("onAppAttachBaseContext MbApplication\nonAppCreate MbApplication"));
    }

    @Test
    public void lifecycleReachesChannelSdk() throws Exception {
        ActivityController<AppActivity> app = Game.launch();
        // setup in launch already ran create, start and resume. This call walks from newIntent to
        // destroy, and after restart the channel sees onStart again, as the framework calls it.
        app.newIntent(new Intent("game")).pause().stop().restart().destroy();
        assertTrue(Game.channel(), Game.channel().endsWith("onStart\nonResume\nonNewIntent Intent { act=game }"
                + "\nonPause\nonStop\nonRestart\nonStart\nonDestroy"));
    }

    @Test
    public void initTellsGameAndMarksInitialized() throws Exception {
        Game.launch();
        assertEquals("{\"type\":\"init\",\"code\":\"0\"}", result(() -> SdkBridge.getInstance().init2("{}")));
        assertTrue(SdkState.getInstance().initialized);
        assertTrue(SdkBridge.getInstance().initialized);
    }

    @Test
    public void channelInitFailureTellsGameAndLoginResult() throws Exception {
        Game.launch();
        result(() -> SdkBridge.getInstance().init2("{}"));
        // An init change with code 0 from the channel is treated as failure. The game gets code
        // -1, SdkState is no longer initialized and the saved login result becomes -1.
        JSONObject failed = new JSONObject(result(() -> TYRSDK.getInstance().listener.onInitChange(0, "")));
        assertEquals("init", failed.getString("type"));
        assertEquals("-1", failed.getString("code"));
        assertFalse(SdkState.getInstance().initialized);
        assertEquals(-1, new JSONObject(SdkBridge.getLoginResult()).getInt("code"));
    }

    @Test
    public void loginResultBeforeAnyResult() throws Exception {
        Game.launch();
        // With no login or init result yet, the saved login result reads -2.
        assertEquals(-2, new JSONObject(SdkBridge.getLoginResult()).getInt("code"));
    }
}
