/*
 * Displays one category's content in a WebView, wrapping the text returned by Common.readFile in
 * an HTML page that applies the font face and size saved in preferences. The action bar can be
 * hidden from the menu; back then brings it back, and a second back closes the screen. A StartApp
 * banner is shown only while remove ads is not purchased and an ad has arrived.
 */
package com.telrilix.englishtenses;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telrilix.utils.Common;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.BannerListener;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;

public class ShowData extends ActionBarActivity {

	WebView webview;
	String selected_folder = "";
	Common c;
	Boolean actionBarHidden = false; 
	
	@Override
	public void onBackPressed(){
		
		if(actionBarHidden){
			getSupportActionBar().show();
			actionBarHidden = false;
		}else{
			finish();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.home_page, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_hide_AB:
			getSupportActionBar().hide();
			actionBarHidden = true;
			return true;
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	private StartAppAd startAppAd; 
	
	void enableStartApp()
	{
		if(!c.ifRemoveAdsPurchased())
		{
			if(startAppAd!=null){
				startAppAd.close();
				startAppAd = null;
			}
			startAppAd = new StartAppAd(this); 
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_data);
		getSupportActionBar().setHomeButtonEnabled(true);
		webview = (WebView) findViewById(R.id.txt_loading);
		webview.setPadding(2, 2, 2, 2);
		webview.setVerticalScrollBarEnabled(false);
		c = new Common(this);

		selected_folder = getIntent().getStringExtra(
				getString(R.string.param_folder_name));
		// Without a folder name the title and content stay unset, but the screen remains open.
		if (selected_folder != null) {
			c.setPageTitle(selected_folder);
			setData();
		}
		
	// The banner's visibility follows ad events: it is shown when an ad arrives and hidden on
	// failure or when tapped.
	if(!c.ifRemoveAdsPurchased()){
		
		enableStartApp();
		
		final BannerStandard banner=(BannerStandard)findViewById(R.id.startAppStandardBanner);
		banner.setBannerListener(new BannerListener()
		{
				@Override
				public void onReceiveAd(View arg0) {
					banner.showBanner();
				}
		
				@Override
				public void onFailedToReceiveAd(View arg0) {
					banner.hideBanner();
				}
		
				@Override
				public void onClick(View arg0) {
					banner.hideBanner();
				}
		});
	} else {
		enableStartApp();
		final BannerStandard banner=(BannerStandard)findViewById(R.id.startAppStandardBanner);
		banner.hideBanner();
	}
	}
	
	void setData() {
		
		// load the font size
		int curFontSize = Integer.parseInt(Common.getFromPref(getString(R.string.fontsize)));

		// A stored size of 0 or less is replaced by 3, which is saved so that later reads find it.
		if (curFontSize <= 0) {
			curFontSize = 3;
			c.saveToPreferences(getString(R.string.fontsize), curFontSize + "");
		}

		// load the font name
		String selectedFontName = Common.getFromPref(getString(R.string.fontname));
		// "0" is treated as no saved font name, so the default font name is used and saved.
		if (selectedFontName.equalsIgnoreCase("0")) {
			selectedFontName = getString(R.string.default_font_name);
			c.saveToPreferences(getString(R.string.fontname), selectedFontName);
		}

		String data = c.readFile(selected_folder);

		// The @font-face rule loads fonts/<name>.ttf from the assets, so the saved name must match
		// an asset file name without its extension.
		String head = "<head><style type='text/css'>"
				+ "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/"
				+ selectedFontName + ".ttf')}"
				+ "body {font-family: MyFont;font-size: medium;text-align: justify;}"
				+ "</style></head>";

		data = "<html>" + head + "<body bgcolor='#FFF'>" + "<font size='"
				+ curFontSize + "px' >" + data + "</font>" + "</body></html>";
		// With the asset folder as base URL, relative links or images in the content resolve
		// inside that asset folder.
		webview.loadDataWithBaseURL("file:///android_asset/" + selected_folder,
				data, "text/html", "utf-8", null);
		WebSettings webSettings = webview.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
	}
}
