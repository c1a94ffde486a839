/*
 * Covers pay, role reports and exit. Each test relaunches and initializes the game, then checks
 * the JSON the game receives and the lines the channel SDK logs. PAY and ROLE are the game's JSON
 * argument texts, and the channel's pay outcome is driven by calling its listener with codes 4 to
 * 7.
 */
package com.sdk;

import static com.sdk.Game.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.sdk.util.SDKDebug;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayRoleExitTest {

    private static final String PAY = "{\"roleid\":\"r1\",\"rolename\":\"Hero\",\"level\":\"1\",\"servid\":\"s1\","
            + "\"servname\":\"One\",\"custominfo\":\"x\",\"productid\":\"p1\",\"productname\":\"gem\","
            + "\"productdesc\":\"d\",\"amount\":\"6.5\",\"cporderid\":\"o1\",\"notifyurl\":\"u\"}";
    private static final String ROLE = "{\"roleid\":\"r2\",\"rolename\":\"Mage\",\"level\":\"1\","
            + "\"servid\":\"s2\",\"servname\":\"Two\",\"balance\":0,\"guildname\":\"g\",\"createtime\":1}";
    private final SdkBridge bridge = SdkBridge.getInstance();
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Game.launch().get();
        result(() -> bridge.init2("{}"));
    }

    @Test
    public void payReachesChannelAndUnpaidTellsGame() throws Exception {
        // With no paid result, pay2 itself ends in the failure message. The channel's log shows
        // amount "6.5" as product_id 650, the same number strYuan2IntFen gives.
        assertEquals("{\"type\":\"pay\",\"code\":\"-1\",\"err\":\"支付失败\"}", result(() -> bridge.pay2(PAY)));
        assertTrue(Game.channel(), Game.channel().contains("pay {roleid=r1, cporder_sn=o1, amount=6.5, "
                + "product_name=gem, buyNum=1, coinNum=0, product_id=650, product_des=6.5, roleLevel=1, "
                + "rolename=Hero, serverId=s1, serverName=One, vip=1}"));
    }

    @Test
    public void channelPayOutcomesTellGame() throws Exception {
        result(() -> bridge.pay2(PAY));
        // The channel's codes map to the game's answers as 4 to code 0, 5 to failure, 6 to code 1
        // and 7 to "result unknown".
        assertEquals("{\"type\":\"pay\",\"code\":\"0\"}", result(() -> TYRSDK.getInstance().listener.onPayResult(4, null)));
        assertEquals("{\"type\":\"pay\",\"code\":\"-1\",\"err\":\"支付失败\"}",
                result(() -> TYRSDK.getInstance().listener.onPayResult(5, null)));
        assertEquals("1", new JSONObject(result(() -> TYRSDK.getInstance().listener.onPayResult(6, null))).getString("code"));
        assertEquals("{\"type\":\"pay\",\"code\":\"-1\",\"err\":\"支付结果未知！请稍后查看结果\"}",
                result(() -> TYRSDK.getInstance().listener.onPayResult(7, null)));
    }

    @Test
    public void payNotJsonOrMissingKeyGetsNoAnswer() throws Exception {
        // Neither bad JSON nor a missing productid key reaches the channel or answers the game, so
        // result waits and then returns null.
        assertNull(result(() -> bridge.pay2("not json")));
        assertNull(result(() -> bridge.pay2(PAY.replace("productid", "none"))));
        assertFalse(Game.channel().contains("pay {"));
    }

    @Test
    public void enterGameReportsRole() throws Exception {
        // enterGame2 returns its answer directly, not through the game's log. One call reports the
        // role twice, as CREATE_ROLE and then JOIN_SERVER, with fixed guild and attach texts.
        assertEquals(0, new JSONObject(SdkBridge.enterGame2(ROLE)).getInt("code"));
        for (String type : new String[] {"CREATE_ROLE", "JOIN_SERVER"}) {
            assertTrue(Game.channel().contains("reportedRoleInfo {roleid=r2, rolename=Mage, rolelevel=1, "
                    + "zoneid=s2, zonename=Two, balance=0, vip=1, partyname=无帮派, attach=原始数据, type=" + type));
        }
        // Role text that can't be parsed returns an empty string.
        assertEquals("", SdkBridge.enterGame2("not json"));
    }

    @Test
    public void exitConfirmedReportsRoleAndEndsGame() throws Exception {
        // createRole2 reaches SDKPay.createRole, which only logs; the logged app id is
        // YOUR_APP_ID.
        bridge.createRole2(ROLE);
        assertTrue(Game.logs(SDKDebug.TAG).contains("SDKPay.createRole(): appid = YOUR_APP_ID roleid = r2"));
        // Confirming the exit reports the role with type EXIT, tells the game to terminate and
        // finishes the activity.
        tap(exitDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Game.channel().contains("reportedRoleInfo {roleid=r2, rolename=Mage, rolelevel=1, zoneid=s2, "
                + "zonename=Two, balance=0, vip=1, partyname=无帮派, attach=原始数据, type=EXIT}"));
        assertTrue(Game.results().contains("nativeTerminateGame false"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelledKeepsGame() throws Exception {
        AlertDialog dialog = exitDialog();
        // Cancelling closes the dialog without terminating; exitApp alone then finishes the
        // activity.
        tap(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(Game.results().contains("nativeTerminateGame false"));
        assertFalse(activity.isFinishing());
        bridge.exitApp();
        assertTrue(activity.isFinishing());
    }

    /**
     * exitSdk shows the confirm dialog, and the title check makes sure the latest dialog is the
     * exit one.
     */
    private AlertDialog exitDialog() {
        bridge.exitSdk();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要退出吗", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posts, so the asserts that follow see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
