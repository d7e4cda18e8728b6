// Stand-in for the AppBrain ad SDK, which is not served here: with no ad network the offer wall
// has no offers to show, so showOfferWall does nothing.
package com.appbrain;

import android.content.Context;

public class AppBrain {

	public static AppBrain getAds() {
		return new AppBrain();
	}

	public void showOfferWall(Context context) {
	}
}
