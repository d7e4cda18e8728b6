// Stand-in for the StartApp ad SDK's banner callbacks, which are not served here.
package com.startapp.android.publish.banner;

import android.view.View;

public interface BannerListener {
	void onReceiveAd(View view);

	void onFailedToReceiveAd(View view);

	void onClick(View view);
}
