// Stand-in for the AppFlood ad SDK, which is not served here: with no ad network there is no
// panel to show, so both calls do nothing.
package com.appflood;

import android.app.Activity;
import android.content.Context;

public class AppFlood {

	public static void initialize(Context context, String appId, String secretKey, int adType) {
	}

	public static void showPanel(Activity activity, int panelType) {
	}
}
