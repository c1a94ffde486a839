package com.sdk;

import static com.sdk.Game.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.core.TYRSDK;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String FAILED = "{\"type\":\"login\",\"code\":\"-1\",\"msg\":\"登录失败\"}";
    private final SdkBridge bridge = SdkBridge.getInstance();
    private String userid;

    @Before
    public void signIn() throws Exception {
        Game.launch();
        result(() -> bridge.init2("{}"));
        JSONObject login = new JSONObject(result(bridge::login2));
        assertEquals("0", login.getString("code"));
        // The game's token field is itself JSON text; its userid is what the server request and
        // the bridge's sid must match.
        userid = new JSONObject(login.getString("token")).getString("userid");
    }

    @Test
    public void loginIsCheckedByServerAndTellsGame() throws Exception {
        JSONObject sent = new JSONObject(SdkServer.lastRequest);
        assertEquals("10001", sent.getString("appid"));
        assertEquals("mb_app_key", sent.getString("appkey"));
        assertEquals(userid, sent.getString("userid"));
        assertFalse(sent.getString("token").isEmpty());
        // 0 means the sid is valid after login; logoutTellsGameAndDropsLogin expects -1 once
        // logged out.
        assertEquals(0, bridge.checkSidValid());
        assertEquals(userid, bridge.getSid());
        JSONObject saved = new JSONObject(SdkBridge.getLoginResult());
        assertEquals(0, saved.getInt("code"));
        assertEquals(userid, saved.getString("userid"));
    }

    @Test
    public void channelLoginFailureTellsGame() throws Exception {
        // Login change code 3 from the channel ends in the game's FAILED message and a saved login
        // result of -1.
        assertEquals(FAILED, result(() -> TYRSDK.getInstance().listener.onLoginChange(3, null)));
        assertEquals(-1, new JSONObject(SdkBridge.getLoginResult()).getInt("code"));
    }

    @Test
    public void serverRefusalOrNoAnswerFailsLogin() throws Exception {
        // Without a token the stand-in server answers plain text; an empty token it refuses.
        TYRLoginBean noToken = new TYRLoginBean("guest", null);
        assertEquals(FAILED, result(() -> TYRSDK.getInstance().listener.onLoginChange(2, noToken)));
        TYRLoginBean emptyToken = new TYRLoginBean("guest", "");
        assertEquals(FAILED, result(() -> TYRSDK.getInstance().listener.onLoginChange(2, emptyToken)));
        // Points sdk.host at a port that was opened and then closed again, so the POST can't
        // connect, MyHttpPost reports EVENT_FAILED and login fails. The finally block restores the
        // real host for later tests.
        String host = System.getProperty("sdk.host");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sdk.host", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            TYRLoginBean guest = new TYRLoginBean("guest", "t");
            assertEquals(FAILED, result(() -> TYRSDK.getInstance().listener.onLoginChange(2, guest)));
        } finally {
            System.setProperty("sdk.host", host);
        }
    }

    @Test
    public void logoutTellsGameAndDropsLogin() throws Exception {
        JSONObject logout = new JSONObject(result(bridge::logout2));
        assertEquals("logout", logout.getString("type"));
        assertEquals("0", logout.getString("code"));
        // After logout the sid no longer checks valid, and the saved login result drops to -2, the
        // value it has before any result.
        assertEquals(-1, bridge.checkSidValid());
        assertEquals(-2, new JSONObject(SdkBridge.getLoginResult()).getInt("code"));
    }
}
