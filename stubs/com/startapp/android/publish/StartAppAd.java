// Stand-in for the StartApp ad SDK's interstitial, which is not served here: with no ad network
// no ad is loaded, so there is nothing to close.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void close() {
	}
}
