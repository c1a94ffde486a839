/*
 * Turns SDK outcomes into JSON strings of the form {"type","code",...} and passes them to
 * Cocos2dxHelper.nativeSDKResultCallback, with "code" always written as a string. Init and login
 * outcomes are also saved under "loginRet" in DataCenter with an integer code, for
 * SdkBridge.getLoginResult to read later. Login success and logout success set or clear
 * SdkBridge's sid, which drives checkSidValid. Exit confirmation terminates the game instead of
 * sending a JSON result.
 */
package com.sdk.callback;

import android.util.Log;

import com.sdk.SdkBridge;
import com.sdk.data.DataCenter;
import com.sdk.state.SdkState;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

// SDK相关的回调类
public class ResultCallback {

    // 初始化成功回调方法
    public void onInitSuccess() {
        // The flag is set before the game is notified, and SdkState.onInitDone runs only after the
        // init result has been passed on.
        SdkState.getInstance().initialized = true;
        Log.d("JNI_PengyouSdk", "初始化成功.........");
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "init");
            sdkResult.put("code", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());

        SdkState.onInitDone();
    }

    // 初始化失败回调方法
    public void onInitFailure() {
        SdkState.getInstance().initialized = false;
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("code", -1);
        resultMap.put("msg", "初始化失败");
        // Storing this entry makes getLoginResult report the init failure (code -1) instead of the
        // -2 "no data" answer.
        DataCenter.getInstance().put("loginRet", resultMap);
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "init");
            sdkResult.put("code", "-1");
            sdkResult.put("msg", "初始化失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 登录成功回调方法
    public void onLoginSuccess(String userId) {
        // Setting the sid first means checkSidValid already returns 0 when the game receives the
        // login result.
        SdkBridge.getInstance().setSid(userId);
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("code", 0);
        resultMap.put("userid", userId);
        DataCenter.getInstance().put("loginRet", resultMap);
        // The token is a separate JSON object stored as a string, so for user "u1" the game
        // receives "token":"{\"userid\":\"u1\"}" and must parse it a second time.
        JSONObject token = new JSONObject();
        try {
            token.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "login");
            sdkResult.put("code", "0");
            sdkResult.put("token", token.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 登录失败回调方法
    public void onLoginFailure(String errorMessage) {

        Log.d("JNI_PengyouSdk", "登录失败.........::" + errorMessage);
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("code", -1);
        resultMap.put("msg", errorMessage);

        // Replaces any earlier login entry, so getLoginResult reports code -1 with this message.
        DataCenter.getInstance().put("loginRet", resultMap);

        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "login");
            sdkResult.put("code", "-1");
            sdkResult.put("msg", errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 注销成功回调方法
    public void onLogoutSuccess() {
        // Clearing the sid makes checkSidValid return -1 until the next login success.
        SdkBridge.getInstance().setSid(null);
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "logout");
            sdkResult.put("code", "0");
            sdkResult.put("msg", "注销成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 注销失败回调方法
    public void onLogoutFailure() {
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "logout");
            sdkResult.put("code", "-1");
            sdkResult.put("msg", "注销失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 退出 成功
    public void onExitGame(String message) {

        Log.d("JNI_PengyouSdk", "退出 成功.........::" + message);

        // exitListener passes the literal "0", which takes the first branch and terminates with
        // false; any other message terminates with true.
        if (message == "0") {
            Cocos2dxHelper.nativeTerminateGame(false);
        } else {
            Cocos2dxHelper.nativeTerminateGame(true);
        }
    }

    // 取消退出，选择继续游戏
    public void onExitCancelled(String message) {

        Log.d("JNI_PengyouSdk", "取消退出，选择继续游戏.........::" + message);

        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "exit");
            // Code "1" marks a cancelled exit, as opposed to the terminate path in onExitGame.
            sdkResult.put("code", "1");
            sdkResult.put("msg", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 支付成功回调方法
    public void onPaySuccess() {
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "pay");
            sdkResult.put("code", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 支付失败回调方法
    public void onPayFailure(String errorMessage) {
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "pay");
            sdkResult.put("code", "-1");
            // The message goes under "err", unlike the other results, which use "msg".
            sdkResult.put("err", errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }

    // 支付进行中回调方法
    public void onPayPending(String message) {
        // Code "1" is used for a payment the user cancelled, as mapped by SdkBridge's payListener
        // from SDK code -2.
        JSONObject sdkResult = new JSONObject();
        try {
            sdkResult.put("type", "pay");
            sdkResult.put("code", "1");
            sdkResult.put("msg", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(sdkResult.toString());
    }
}
