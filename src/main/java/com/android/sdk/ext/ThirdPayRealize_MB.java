/*
 * Adapts the SDKPaybase calls the game makes to the TYRSDK singleton, through one lazily created
 * instance. initialize registers the single TYRSDKListener that drives everything else: init codes
 * go to the InitListener, login code 2 starts a server token check through NetworkExt_MB before
 * getHYUserId, and pay codes are reported with the saved PayInfo. Those callbacks read fields that
 * other calls set: loginListener from show or logout, payinfo from pay, and mRoleBean from the
 * base class. So initialize must run first, and show or pay must run before their results arrive.
 * Activity lifecycle calls go to TYRSDK first and then to the base class.
 */
package com.android.sdk.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.KeyEvent;

import com.android.sdk.port.ExitGameListener;
import com.android.sdk.port.InitInfo;
import com.android.sdk.port.InitListener;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.PlatformInfoStore;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPaybase;
import com.android.sdk.util.SDKDebug;
import com.android.sdk.util.UnitUtil;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPayRealize_MB extends SDKPaybase {

	/**
	 * Created on the first getInstance call and reused after that. The private constructor leaves
	 * getInstance as the only way to obtain it.
	 */
	private static ThirdPayRealize_MB instance;

	private ThirdPayRealize_MB() {
		super();
	}
	private Activity activity;
	public static ThirdPayRealize_MB getInstance() {
		if (instance == null) {
			instance = new ThirdPayRealize_MB();
		}
		return instance;
	}

	/**
	 * 
	 * 调用游戏退出的接口
	 * 
	 * @param activity
	 *            游戏的activity
	 * @param roleBean
	 *            游戏角色数据
	 * @param exitGameListener
	 *            游戏自定义的退出回调
	 */
	@Override
	public void exitGame(final Activity activity, RoleBean roleBean,
			final ExitGameListener exitGameListener) {

		SDKDebug.rlog("ThirdPayRealize_MB.exitGame(): onExit");
		this.activity = activity;
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN);
		// A back-key press is handed to TYRSDK, which answers through one of the two callbacks
		// below. onChannelExcit exits at once, while onGameExcit first asks the player to confirm.
		TYRSDK.getInstance().onKeyDown(activity,KeyEvent.KEYCODE_BACK, keyEvent, new ITYRBackCallBack() {

			@Override
			public void onChannelExcit() {
				// Reports an EXIT record for the role held in mRoleBean, then calls
				// onPendingExit(0) and finishes the activity.
				reportMessage(UserUploadType.EXIT);
				SDKDebug.rlog("ThirdPayRealize_MB.exitGame(): ExitGame");
				if (exitGameListener != null)
					exitGameListener.onPendingExit(0);
				if (activity != null)
					activity.finish();
			}

			@Override
			public void onGameExcit() {
				// The positive button repeats the same exit steps as onChannelExcit. The negative
				// button only dismisses the dialog, so the game keeps running.
				new AlertDialog.Builder(activity).setTitle("确定要退出吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						reportMessage(UserUploadType.EXIT);
						SDKDebug.rlog("ThirdPayRealize_MB.exitGame(): ExitGame");
						if (exitGameListener != null)
							exitGameListener.onPendingExit(0);
						if (activity != null)
							activity.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						SDKDebug.rlog("ThirdPayRealize_MB.exitGame(): ExitGame cancel");
						dialog.dismiss();
					}
				}).show();
			}
		});
	}

	/**
	 * Receives the login and logout results from the listener set up in initialize. Both show and
	 * logout overwrite it, so the most recent caller receives the next result.
	 */
	private LoginListener loginListener;
	private LoginListener logoutListener;

	/**
	 * 调用游戏登录的接口
	 * 
	 * @param activity
	 *            游戏的activity
	 * @param loginListener
	 *            游戏自定义的登录回调
	 */
	@Override
	public void show(Activity activity, LoginListener loginListener) {
		this.loginListener = loginListener;
		// The result reaches loginListener later through onLoginChange in the listener registered
		// by initialize, so initialize has to have run first.
		TYRSDK.getInstance().login();
	}

	/**
	 * 
	 * 调用游戏进入游戏接口上报角色信息
	 * 
	 * @param roleBean
	 *            上报的游戏角色信息
	 */
	@Override
	public void enterGame(RoleBean roleBean) {
		// Entering a game reports CREATE_ROLE and then JOIN_SERVER for the same role before the
		// base class handles the role.
		reportMessage(UserUploadType.CREATE_ROLE, roleBean);
		reportMessage(UserUploadType.JOIN_SERVER, roleBean);
		SDKDebug.rlog("ThirdPayRealize_MB.enterGame(): enterGame");
		super.enterGame(roleBean);
	}

	@Override
	public void logout(Activity activity, LoginListener logoutListener) {
		this.loginListener = logoutListener;
		// The outcome reaches the stored listener as onLogoutCompleted(0, null, null) from
		// onLogout.
		TYRSDK.getInstance().setGameLogOut(null);
	}

	private InitListener initListener;
	private String token;
	private String username;

	/**
	 * 分包初始化
	 * 
	 * @param activity
	 *            游戏的activity
	 * @param initInfo
	 *            SDK相关的初始化信息
	 * @param initListener
	 *            初始化回调
	 */
	@Override
	public void initialize(final Activity activity,final InitInfo initInfo,
			final InitListener initListener) {
		this.activity = activity;
		this.initListener = initListener;
		SDKDebug.rlog("ThirdPayRealize_MB.initialize(): initialize");
		TYRSDK.getInstance().TYRInit(activity, new TYRSDKListener() {

			@Override
			public void onInitChange(int initCode, String msg) {
				// Init code 1 is passed on as 0 and code 0 as -1. Any other code matches no case,
				// so initCompleted is never called for it.
				switch (initCode) {
				case 0:
					SDKDebug.rlog("ThirdPayRealize_MB.initialize(): initialize failed");
					initListener.initCompleted(-1, initInfo);
					break;
				case 1:
					SDKDebug.rlog("ThirdPayRealize_MB.initialize(): initialize success");
					initListener.initCompleted(0, initInfo);
					break;

				}

			}

			@Override
			public void onLoginChange(int loginCode, TYRLoginBean loginBean) {
				SDKDebug.rlog("ThirdPayRealize_MB.login(): login +" + loginCode);
				// Only codes 2 and 3 are handled. Code 3 reports 1 with no user data, and every
				// other code does nothing.
				switch (loginCode) {
				case 3:
					SDKDebug.rlog("ThirdPayRealize_MB.login(): login failed");
					ThirdPayRealize_MB.this.loginListener.onLoginCompleted(1, null, null);
					break;
				case 2:
					SDKDebug.rlog("ThirdPayRealize_MB.login(): login success 1 ");
					// For code 2, the session id is used as the user id to verify, and the token
					// must pass the server check before the game is told of the login.
					String uid = loginBean.getsID(); 
					String appid = "";
					String appkey = PlatformInfoStore.getStringMetaData(activity,"MB_APPKEY");
					// If tygrm_ak.json is missing or unreadable, or has no cp_game_id, the
					// JSONException is only printed and appid keeps its initial value.
					try {
						JSONObject json = new JSONObject(getJson("tygrm_ak.json", activity));
						appid = json.get("cp_game_id").toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					SDKDebug.rlog("ThirdPayRealize_MB.login(): login uid = " +uid);
					SDKDebug.rlog("ThirdPayRealize_MB.login(): login appid = " +appid);
					RequestVerifyBean requestBean = new RequestVerifyBean();
					requestBean.setUserId(uid);
					requestBean.setSessionId(loginBean.getToken());
					requestBean.setAppId(appid);
					requestBean.setKey(appkey);
					// On success the user id goes to getHYUserId along with the current
					// loginListener. On failure the game receives code 1 with no data, the same as
					// for login code 3.
					NetworkExt_MB.checkLogin(activity,requestBean,new NetworkExt_MB.Callback() {
				
						@Override
						public void onSuccess() {
							SDKDebug.rlog("NetworkExt_MB.onSuccess(): uid = " + uid);
							ThirdPayRealize_MB.this.getHYUserId(activity, uid,loginListener);
						}
						
						@Override
						public void onFailure() {
							SDKDebug.rlog("NetworkExt_MB.onFailure()");
							ThirdPayRealize_MB.this.loginListener.onLoginCompleted(1, null, null);
						}
					});
					break;
				}
			}
			
			@Override
			public void onSwitchAccount(TYRLoginBean loginBean) {
				
			}

			@Override
			public void onLogout() {
				// Every logout notice becomes onLogoutCompleted(0) on loginListener, so show or
				// logout must already have set it.
				ThirdPayRealize_MB.this.loginListener.onLogoutCompleted(0, null, null);
			}

			@Override
			public void onPayResult(int payResultCode, TYRPayBean payBean) {
				// Code 4 goes to verifyPayResult. Codes 5, 6 and 7 report -1, -2 and -4 to
				// mPayListener along with the PayInfo saved by pay. Other codes are ignored.
				switch (payResultCode) {
				case 4:
					SDKDebug.rlog("ThirdPayRealize_MB.pay(): onPaySuccess");
					ThirdPayRealize_MB.this.verifyPayResult(activity);
					break;
				case 5:
					SDKDebug.rlog("ThirdPayRealize_MB.pay(): onPayFailure");
					ThirdPayRealize_MB.this.mPayListener.onCompleted(-1,payinfo);
					break;
				case 6:
					SDKDebug.rlog("ThirdPayRealize_MB.pay(): onPayCancel");
					ThirdPayRealize_MB.this.mPayListener.onCompleted(-2,payinfo);
					break;
				case 7:
					SDKDebug.rlog("ThirdPayRealize_MB.pay(): onPayUnknown");
					ThirdPayRealize_MB.this.mPayListener.onCompleted(-4,payinfo);
					break;
				}
			}
		});
	}

	/**
	 * Saved by pay so the later pay result can be reported with it. A second pay made before the
	 * first result arrives replaces it.
	 */
	private PayInfo payinfo;
	
	/**
	 * 调用支付接口
	 */
	@Override
	public void pay(final Activity activity, PayInfo payInfo) {
		this.payinfo = payInfo;
		TYRPayGameParams params = new TYRPayGameParams();// 支付参数模型 
		// mRoleBean must be non-null here, so a role has to be known before paying.
		params.setRoleid(mRoleBean.getRoleId());
		params.setCporder_sn(payInfo.getOrderId());
		params.setAmount(UnitUtil.strYuan2FloatYuan(payInfo.getPrice()).floatValue());
		params.setProduct_name(payInfo.getWaresname());
		// The buy count, coin count, role level and VIP value are fixed rather than taken from the
		// game.
		params.setBuyNum(1);
		params.setCoinNum("0");
		// product_id is the price run through strYuan2IntFen, so items with the same price share a
		// product id. product_des carries the raw price string.
		params.setProduct_id(UnitUtil.strYuan2IntFen(payInfo.getPrice()) + "");
		params.setProduct_des(payInfo.getPrice());
		params.setRoleLevel("1");
		params.setRolename(mRoleBean.getRoleName()); 
		params.setServerId(mRoleBean.getServerId()); 
		params.setServerName(mRoleBean.getServerName());
		params.setVip("1");
		TYRSDK.getInstance().pay(params);
	}

	/**
	 * Fills the upload record from the role, with fixed level, balance, VIP, guild and attach
	 * values. If reading the role throws, for example because roleBean is null, the partly filled
	 * record is still reported.
	 */
	private void reportMessage(UserUploadType type, RoleBean roleBean) {
		TYRUploadInfo uploadInfo = new TYRUploadInfo();
		try {
			uploadInfo.setRoleid(roleBean.getRoleId());
			uploadInfo.setRolename(roleBean.getRoleName());
			uploadInfo.setRolelevel("1");
			uploadInfo.setZoneid(roleBean.getServerId());
			uploadInfo.setZonename(roleBean.getServerName());
			uploadInfo.setBalance("0");
			uploadInfo.setVip("1");
			uploadInfo.setPartyname("无帮派");
			uploadInfo.setAttach("原始数据");
			uploadInfo.setType(type);
		} catch (Exception e) {

			SDKDebug.rlog("ThirdPayRealize_MB.reportMessage(): Exception" + e.getMessage());
		}
		SDKDebug.rlog("ThirdPayRealize_MB.reportMessage(): ");
		TYRSDK.getInstance().reportedRoleInfo(uploadInfo);
	}

	/**
	 * Uses the role held by the base class, so exit reports describe the last role it recorded.
	 */
	private void reportMessage(UserUploadType type) {
		reportMessage(type, mRoleBean);
	}
	/**
	 * The lifecycle hooks from here on each call the matching TYRSDK method first and then the
	 * base class method.
	 */
	@Override
	public void onDestroy(Activity activity) {
		TYRSDK.getInstance().onDestroy(activity);
		super.onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		TYRSDK.getInstance().onNewIntent(intent, activity);
		super.onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity activity) {
		TYRSDK.getInstance().onPause(activity);
		super.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		TYRSDK.getInstance().onRestart(activity);
		super.onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		TYRSDK.getInstance().onResume(activity);
		super.onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		TYRSDK.getInstance().onStart(activity);
		super.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		TYRSDK.getInstance().onStop(activity);
		super.onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, activity);
		super.onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * Joins the lines of an asset with their line breaks removed, which JSON parsing tolerates but
	 * which would run words together in other text. The stream is decoded with the default charset
	 * and closed by try-with-resources.
	 */
	public static String getJson(String fileName, Activity context) {
		// 如果文件不存在或无法读取，则返回已读取的内容（可能为空字符串）
		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		try (BufferedReader bf = new BufferedReader(new InputStreamReader(
				assetManager.open(fileName)))) {
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}	
}
