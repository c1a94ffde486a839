/* Stand-in for the channel SDK TYRSDK (see TYRSDK): its answers. */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

	/** 1 initialized, 0 failed. */
	void onInitChange(int initCode, String msg);

	/** 2 signed in, 3 failed. */
	void onLoginChange(int loginCode, TYRLoginBean loginBean);

	void onSwitchAccount(TYRLoginBean loginBean);

	void onLogout();

	/** 4 paid, 5 failed, 6 cancelled, 7 unknown. */
	void onPayResult(int payResultCode, TYRPayBean payBean);
}
