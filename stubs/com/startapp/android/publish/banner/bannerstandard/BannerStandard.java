// Stand-in for the StartApp ad SDK's banner view, which is not served here: an empty view that
// shows and hides; with no ad network it receives no ad, so it takes no height and its listener
// is only kept.
package com.startapp.android.publish.banner.bannerstandard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.startapp.android.publish.banner.BannerListener;

public class BannerStandard extends View {

	BannerListener listener;

	public BannerStandard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
	}

	public void showBanner() {
		setVisibility(VISIBLE);
	}

	public void hideBanner() {
		setVisibility(GONE);
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}
}
