/*
 * Checks a login token with a server. checkLogin copies the app id, key, user id and session token
 * from a RequestVerifyBean into a JSON body and posts it with MyHttpPost. The reply is turned into
 * a call to onSuccess or onFailure on the Callback, which may be null.
 */
package com.android.sdk.ext;

import android.content.Context;

import com.android.sdk.shcore.MyHttpListener;
import com.android.sdk.shcore.MyHttpPost;
import com.android.sdk.shcore.MyHttpProtocol;
import com.android.sdk.shcore.MyUncaughtExceptionHandler;
import com.android.sdk.util.SDKDebug;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkExt_MB {

	public interface Callback {
		public void onSuccess();

		public void onFailure();
	}

	public static void checkLogin(Context context,
			RequestVerifyBean requestBean, final Callback listener) {
		try {
			JSONObject postValues = new JSONObject();
			postValues.put("appid",
					requestBean.getAppId());
			postValues.put("appkey",
					requestBean.getKey());
			postValues.put("userid",
					requestBean.getUserId());
			postValues.put("token", requestBean.getSessionId());

			SDKDebug.log("ip:" + MyHttpProtocol.getHost() + 36);
			// The URL is the MyHttpProtocol host with 36 appended, the same string logged above.
			// The listener receives the raw reply text and an event code.
			MyHttpPost httpPost = new MyHttpPost(MyHttpProtocol.getHost() + 36,
					postValues, new MyHttpListener() {

						@Override
						public void onCompleted(String recvStr, int eventCode) {
							SDKDebug.log("eventCode:" + eventCode);
							SDKDebug.log("recvStr:" + recvStr);
							// Only event code 1 with a non-null body is parsed. Any other event
							// code, or a null body, falls through to onFailure.
							if (eventCode == 1
									&& recvStr != null) {
								try {
									// code 0 is the server's acceptance of the token; any other code, or no JSON, fails below
									if (new JSONObject(recvStr).getInt("code") == 0) {
										if (listener != null) {
											listener.onSuccess();
										}
										return;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							if (listener != null) {
								listener.onFailure();
							}
						}
					});
			httpPost.post();
		} catch (JSONException e) {
			// Building the body failed, so nothing is posted, but the caller still gets onFailure.
			MyUncaughtExceptionHandler.writeError(e,
					"netInitSdk_upload_initialize_info");
			if (listener != null) {
				listener.onFailure();
			}
		}
	}

}
