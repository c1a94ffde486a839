/* Stand-in for the channel SDK TYRSDK (see TYRSDK): who shows the exit dialog. */
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

	/** The channel has asked the player and the game exits. */
	void onChannelExcit();

	/** The channel has no exit dialog: the game asks the player. */
	void onGameExcit();
}
