/*
 * Decides whether to show AppShowDialog using a use counter stored in SharedPreferences, and adds
 * one to the counter on every call.
 */
package com.garsaria.ourotherapps;

import android.content.Context;
import android.content.SharedPreferences;

public class AppsShow {

	Context context = null;
	/**
	 * This is the modulus divisor in showAppsDialog, so it must be non-zero.
	 */
	int SHOW_FREQUENCY = 5; // shows apps after 5 app use.
	public AppsShow(Context context,  int frequency) {
		this.context = context;
		this.SHOW_FREQUENCY = frequency;
	}
	
	public void showAppsDialog(){
		// The count is read before it is incremented, so the first call (count 0) shows the
		// dialog. With a frequency of 5, it shows on calls 1, 6, 11 and so on.
		if(getAppUseTimes("our_apps_show") % SHOW_FREQUENCY == 0){
			// show the apps dialog.
			AppShowDialog appsShow = new AppShowDialog(context);
			appsShow.show();
		}
		saveAppUseTimes("our_apps_show", (getAppUseTimes("our_apps_show")+1));
	}
	
	public void saveAppUseTimes(String key , int value){
		SharedPreferences myPrefs = context.getSharedPreferences(
				"customer_pref", Context.MODE_PRIVATE);
		final SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putInt(key, value);
		// commit writes synchronously, so the next getAppUseTimes call sees the new value.
		prefsEditor.commit();
	}
	
	public int getAppUseTimes( String key ){
		final SharedPreferences myPrefs = context.getSharedPreferences(
				"customer_pref", Context.MODE_PRIVATE);
		
		return myPrefs.getInt(key, 0);
	}
}
