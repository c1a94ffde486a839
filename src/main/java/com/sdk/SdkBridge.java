/*
 * Bridges game requests, passed in as JSON strings, to the SDKPay instance for the stored
 * activity, and routes the SDK's listener results into ResultCallback. setActivity and
 * initCallback must run before the other calls, since every SDK call uses the static activity and
 * every listener dereferences the static callback. The static roleBean is shared state: pay2,
 * enterGame2 and createRole2 overwrite it, and the object as last filled is what pay and exitSdk
 * hand to the SDK. Login results reach getLoginResult only indirectly, through the "loginRet"
 * entry that ResultCallback writes into DataCenter.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.android.sdk.port.ExitGameListener;
import com.android.sdk.port.InitInfo;
import com.android.sdk.port.InitListener;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.PayListener;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPay;
import com.sdk.callback.ResultCallback;
import com.sdk.data.DataCenter;
import com.sdk.data.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridge {

    private static Activity activity = null;
    private static SdkBridge instance = null;
    private HandlerThread payThread = null;
    private Handler payHandler = null;
    private Runnable pendingPay = null;
    private String sid = null;

    public boolean initialized = false;
    private static ResultCallback callback = null;

    /**
     * One RoleBean for the whole process; each role-related call rewrites its four fields rather
     * than creating a new bean.
     */
    private static RoleBean roleBean = new RoleBean();

    private SdkBridge() {
    }

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static SdkBridge getInstance() {
        if (instance == null)
            instance = new SdkBridge();
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initCallback() {
        callback = new ResultCallback();
    }

    /**
     * Builds the init request on the main looper and maps the SDK status to callbacks: 0 calls
     * onInitSuccess, -1 calls onInitFailure, and any other status produces no callback at all.
     */
    public void init2(final String configStr) {

        // 在主线程上执行SDK初始化
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InitInfo initInfo = new InitInfo();

                initInfo.setAppid("YOUR_APP_ID"); // 必要 游戏唯一标示
                initInfo.setOrientation(0);
                SDKPay.getInstance(activity).init(initInfo, new InitListener() {
                    @Override
                    public void initCompleted(int status, InitInfo info) {
                        // status == 0 为成功 status == -1 为失败
                        if (0 == status) {
                            callback.onInitSuccess();
                        } else if (-1 == status) {
                            callback.onInitFailure();
                        }
                    }
                });
            }
        });
    }

    public void handleReserved(String params) {
    }

    public void logout2() {
        Log.d("JNI_PengyouSdk", "logout calling...");
        // Dropping the stored result first makes getLoginResult answer with code -2 until a new
        // login or init failure stores a fresh entry.
        DataCenter.getInstance().remove("loginRet");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 调用用户注销方法
                SDKPay.getInstance(activity).logout(activity, loginListener);
            }
        });
    }

    public void login2() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKPay.getInstance(activity).login(activity, loginListener);
            }
        });
    }

    // 支付调用方法
    public void pay2(final String params) {
        // The background thread is created once, on the first payment, and reused for every later
        // one.
        if (payHandler == null) {
            payThread = new HandlerThread("payHandlerLooper");
            payThread.start();
            payHandler = new Handler(payThread.getLooper());
        }

        // A payment still queued on payHandler is withdrawn so that only the newest request
        // reaches the SDK; one whose runnable has already run and posted to the UI thread can no
        // longer be removed.
        if (pendingPay != null) {
            payHandler.removeCallbacks(pendingPay);
            pendingPay = null;
        }

        String roleid = "";
        String rolename = "";
        String servid = "";
        String servname = "";
        String productname = "";
        String cporderid = "";
        String amount = "0";

        JSONObject jsonObject = null;
        String custominfo = "";
        // Text that is not a JSON object aborts the payment with no callback to the game.
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            Log.d("JNI_PengyouSdk", "err.........:11111:..");
            return;
        }
        // A missing key, including one read without storing such as "level", aborts the payment
        // the same way.
        try {
            roleid = jsonObject.getString("roleid");
            rolename = jsonObject.getString("rolename");
            jsonObject.getString("level");
            servid = jsonObject.getString("servid");
            servname = jsonObject.getString("servname");
            custominfo = jsonObject.getString("custominfo");
            jsonObject.getString("productid");
            productname = jsonObject.getString("productname");
            jsonObject.getString("productdesc");
            amount = jsonObject.getString("amount");
            cporderid = jsonObject.getString("cporderid");
            jsonObject.getString("notifyurl");
        } catch (JSONException e) {
            Log.d("JNI_PengyouSdk", "err.........:22222:..");
            return;
        }
        roleBean.setRoleId(roleid);
        roleBean.setRoleName(rolename);
        roleBean.setServerId(servid);
        roleBean.setServerName(servname);


        PayInfo payInfo = new PayInfo();    // 调用支付接口

        payInfo.setOrderId(cporderid);
        payInfo.setWaresname(productname);
        payInfo.setPrice(amount);
        payInfo.setAppid("YOUR_APP_ID");
        // The SDK user id is filled with the role id parsed above.
        payInfo.setUserid(roleid); // 游戏角色ID
        payInfo.setExt(custominfo);

        startPay(payInfo);
    }

    private void startPay(final PayInfo payInfo) {
        // Runs first on payHandler's thread and then hops to the UI thread for the SDK call; the
        // reference is kept so the next pay2 can remove it while it is still queued.
        pendingPay = new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDKPay.getInstance(activity).pay(payInfo, roleBean, payListener);
                    }
                });
            }
        };
        payHandler.post(pendingPay);
    }


    public void onPayDone() {
    }

    /**
     * Returns the map that ResultCallback stored under "loginRet" as JSON, or
     * {"code":-2,"msg":...} when nothing is stored, as before any result or after logout2.
     */
    public static String getLoginResult() {

        Map<String, Object> retLoginResultMap = new HashMap<String, Object>();

        String result = "";
        Map<String, Object> loginResultMap = (Map<String, Object>) DataCenter.getInstance().get("loginRet");
        if (loginResultMap == null) {

            retLoginResultMap.put("code", -2);
            retLoginResultMap.put("msg", "获取数据失败");
            result = JsonUtil.toJson(retLoginResultMap);
        } else {
            result = JsonUtil.toJson(loginResultMap);
        }

        return result;
    }


    /**
     * Returns "" when the text is not a JSON object; otherwise it always reports code 0, even if
     * keys are missing, because a missing or non-numeric field only stops the remaining reads.
     * Role fields read before the failure are still applied.
     */
    public static String enterGame2(final String roleInfo) {

        Map<String, Object> resultMap = new HashMap<String, Object>();

        String roleid = "";
        String rolename = "";
        String servid = "";
        String servname = "";

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(roleInfo);
        } catch (JSONException e) {
            return "";
        }
        try {
            roleid = jsonObject.getString("roleid");
            rolename = jsonObject.getString("rolename");
            jsonObject.getString("level");
            servid = jsonObject.getString("servid");
            servname = jsonObject.getString("servname");
            // balance must be an int and createtime a long; reading them comes after servname, so
            // their failure no longer affects the role fields.
            jsonObject.getInt("balance");
            jsonObject.getString("guildname");
            jsonObject.getLong("createtime");
        } catch (JSONException e) {
        }

        roleBean.setRoleId(roleid);
        roleBean.setRoleName(rolename);
        roleBean.setServerId(servid);
        roleBean.setServerName(servname);

        SDKPay.getInstance(activity).enterGame(activity, roleBean);

        resultMap.put("code", 0);
        resultMap.put("msg", "账号有效");

        return JsonUtil.toJson(resultMap);
    }

    public void handleReservedE(String params) {
    }

    public String getChannel() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getSessionToken() {
        return "";
    }

    public String getPlatformVersion() {
        return "";
    }

    public void exitApp() {
        if (null != activity) {
            activity.finish();
        }
    }

    public void exitSdk() {

        Log.d("JNI_PengyouSdk", "exitSDK calling...");
        // Passes the role as it was last written by pay2, enterGame2 or createRole2; exitListener
        // decides whether the game ends.
        SDKPay.getInstance(activity).exitGame(activity, roleBean, exitListener);
    }

    public String getSid() {
        Log.d("JNI_PengyouSdk", "getSid calling...");
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Returns 0 only for a non-null, non-empty sid, which onLoginSuccess sets and onLogoutSuccess
     * clears; otherwise -1.
     */
    public int checkSidValid() {
        String sid = getSid();
        if (sid != null && !"".equals(getSid()))
            return 0;

        return -1;
    }

    public void parseAccountId(final String accountInfo) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(accountInfo);
        } catch (JSONException e) {
            return;
        }
        try {
            jsonObject.getString("accountid");
        } catch (JSONException e) {
        }
    }

    /**
     * Invalid JSON returns silently without touching roleBean; otherwise the role fields are
     * updated as in enterGame2 and the role id is reported to the SDK.
     */
    public void createRole2(final String roleInfo) {

        String roleid = "";
        String rolename = "";
        String servid = "";
        String servname = "";

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(roleInfo);
        } catch (JSONException e) {
            return;
        }
        try {
            roleid = jsonObject.getString("roleid");
            rolename = jsonObject.getString("rolename");
            jsonObject.getString("level");
            servid = jsonObject.getString("servid");
            servname = jsonObject.getString("servname");
            jsonObject.getInt("balance");
            jsonObject.getString("guildname");
            jsonObject.getLong("createtime");
        } catch (JSONException e) {
        }
        roleBean.setRoleId(roleid);
        roleBean.setRoleName(rolename);
        roleBean.setServerId(servid);
        roleBean.setServerName(servname);

        SDKPay.getInstance(activity).createRole("YOUR_APP_ID", roleid);
    }

    public void handleReservedI(String params) {
    }


    public void onCreate(Bundle savedInstanceState) {
    }

    public void destroySdk() {
        // Each lifecycle method forwards the event unchanged to the SDKPay instance for the stored
        // activity.
        SDKPay.getInstance(activity).onDestroy();
    }

    public void startSdk() {
        SDKPay.getInstance(activity).onStart();
    }

    public void stopSdk() {
        SDKPay.getInstance(activity).onStop();
    }

    public void resumeSdk() {
        SDKPay.getInstance(activity).onResume();
    }

    public void pauseSdk() {
        SDKPay.getInstance(activity).onPause();
    }

    public void restartSdk() {
        SDKPay.getInstance(activity).onRestart();
    }

    public void onNewIntent2(Intent intent) {
        SDKPay.getInstance(activity).onNewIntent(intent);
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        SDKPay.getInstance(activity).onActivityResult(requestCode, resultCode, data);
    }


    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    }

    /**
     * SDK codes map to the game's pay results: 0 success, -2 (user cancel) is reported as pending,
     * -1 and -4 as failures with different messages; any other code is not reported.
     */
    private final PayListener payListener = new PayListener() {
        @Override
        public void onCompleted(int status, PayInfo payInfo) {

            if (0 == status) {
                callback.onPaySuccess();

            } else if (-2 == status) {
                callback.onPayPending("用户取消支付");
            } else if (-1 == status) {
                callback.onPayFailure("支付失败");
            } else if (-4 == status) {
                callback.onPayFailure("支付结果未知！请稍后查看结果");
            }
        }
    };


    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginCompleted(int status, String errMsg, String userId) {
            if (0 == status) {
                callback.onLoginSuccess(userId);

            } else if (1 == status) {
                callback.onLoginFailure("登录失败");
            }
        }

        // Status 0 clears the sid through onLogoutSuccess; 1 reports failure; other values are
        // ignored.
        @Override
        public void onLogoutCompleted(int status, String errMsg, String userId) {
            if (0 == status) {
                callback.onLogoutSuccess();

            } else if (1 == status) {
                callback.onLogoutFailure();
            }
        }
    };

    private final ExitGameListener exitListener = new ExitGameListener() {
        @Override
        public void onPendingExit(int status) {
            // Only 0 leads to termination; any other value is treated as the player choosing to
            // keep playing.
            if (0 == status) {
                callback.onExitGame("0");
            } else {
                callback.onExitCancelled("继续游戏");
            }
        }
    };


}
