package com.draberex.dialogs;

import android.app.Activity;

import com.garsaria.ourotherapps.AppShowDialog;

public class Utils {

	/** Shows the dialog listing the maker's other apps. */
	public static void goToAllAppPage(Activity activity) {
		new AppShowDialog(activity).show();
	}
}
