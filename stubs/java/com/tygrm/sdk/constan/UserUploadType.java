/* Stand-in for the channel SDK TYRSDK (see TYRSDK): the kinds of role report. */
package com.tygrm.sdk.constan;

public enum UserUploadType {
	CREATE_ROLE, JOIN_SERVER, EXIT
}
