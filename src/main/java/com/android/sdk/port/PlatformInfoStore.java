/*
 * Reads string values from this application's manifest meta-data.
 */
package com.android.sdk.port;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PlatformInfoStore {

	/** The application's manifest meta-data under the key, or null. */
	public static String getStringMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// A manifest with no meta-data leaves metaData null, so that case returns null instead
			// of throwing.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package can't be found, the result is null, the same as for a
			// missing key.
			return null;
		}
	}
}
