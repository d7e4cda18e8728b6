/*
 * Collects app-wide helpers around one Context: a "customer_pref" preferences file used as a
 * string key-value store, asset reading, dialogs, email, share and store intents, and fragment
 * navigation. Instance methods use the stored context, while the static helpers take their own.
 * addFragment pushes each screen onto the back stack, and showAlert with killPage pops the top
 * entry, so an alert can close the screen that raised it.
 */
package com.draberex.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appflood.AppFlood;
import com.evvera.dialogs.Updates;
import com.telrilix.englishtenses.R;
import com.garsaria.ourotherapps.AppsShow;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Wraps one Context. setTitle and showAlert with killPage need an ActionBarActivity.
 */
public class Common {
	/**
	 * Set by showUpdates to the "myPref" file, which is separate from the "customer_pref" file
	 * that saveToPreferences and getFromPref use.
	 */
	SharedPreferences customSharedPreference;
	String folderName;
	Context context;
	Boolean flag = false;
	/**
	 * Static, so one copied text is shared by every Common instance.
	 */
	public static String copied_text ="";
	Boolean enableHome = false;
	Boolean inFrag = false;
	View v;
	Boolean toggle = false;
	LinearLayout bottomLinear;
	String versionName;

	public Common(Context context) {
		this.context = context;
	}

	/**
	 * killPage is unboxed inside the click handler, so it must not be null. The dialog is
	 * dismissed before the back stack is popped.
	 */
	public static void showAlert(final Context context, String title, String msg, final Boolean killPage) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if(killPage) {
					ActionBarActivity mainContext = (ActionBarActivity)context;
					mainContext.getSupportFragmentManager().popBackStack();
				}
			}
		});
		alertDialog.setIcon(R.drawable.correct);
		alertDialog.show();
	}

	public static void showAppFlood(Context context) {
		Random rand = new Random();
		// nextInt(10) yields 0 to 9 and only 6 to 9 pass, so the panel appears on about 4 calls in
		// 10; context must be an Activity for showPanel.
		int show = rand.nextInt(10);
		if (show > 5) {
			AppFlood.initialize(context, "YOUR_APPFLOOD_APP_ID",
					"YOUR_APPFLOOD_SECRET_KEY", 159);
			AppFlood.showPanel((Activity) context, 0);
		}
	}
	
	public void showOurApps(int freq) {
		// show other apps.
		AppsShow appsShow = new AppsShow(context, freq);
		appsShow.showAppsDialog();		
	}

	/**
	 * tv must be a TextView or the casts throw. Each call loads the font asset again and sets the
	 * size to 18 scaled pixels.
	 */
	public static void setFont(Context context, View tv) {
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/RobotoCondensed-Bold.ttf");
		((TextView) tv).setTextSize(18);
		((TextView) tv).setTypeface(typeFace);
	}

	public void setTitle(String text) {
		ActionBarActivity act = (ActionBarActivity)context;
		ActionBar mActionBar = act.getSupportActionBar();
		mActionBar.setTitle(text);
	}
	
	public String getParentFolderName() {
		return "English Tenses";
	}

	public void shareQuestion(String body) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		// The recipient list holds one empty string, which leaves the address for the user to fill
		// in.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Can you answer this question?");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(emailIntent,"Ask this question to your friend via mail..."));
	}
	
	public void rateUs() {
		// The share_app_path string from resources is followed directly by the package name.
		openUrl(context.getString(R.string.share_app_path) + context.getPackageName());
	}
	
	public void showUpdates() {
		customSharedPreference = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The dialog shows when no "update_read" key exists for this version or its value is null;
		// this method never writes that key. If the version lookup failed, versionName stays null
		// and the key becomes "update_readnull".
		if (customSharedPreference.contains("update_read" + versionName)) {
			if (customSharedPreference.getString("update_read" + versionName,
					null) == null) {
				showUpdateDialog();
			}
		} else
			showUpdateDialog();		
	}
	
	public void showUpdateDialog() {
		Updates newsWindow = new Updates(context);
		newsWindow.show();
	}
	

	public void sendMail(int type) {
		String TO_EMAIL = context.getString(R.string.to_email);
		String SUBJECT, body_of_mail, TITLE;
		// Type 0 shares the app, 1 asks for feedback and any other value requests a lesson; all
		// three address the to_email resource.
		if (type == 0) {
			SUBJECT = context.getString(com.garsaria.ourotherapps.R.string.app_name);
			body_of_mail = "This app is the best App in the Google Play store for learning English Tenses.\n"
					+ "Download it from the https://play.google.com/store/apps/details?id="
					+ context.getPackageName();
			TITLE = "Share this App via...";
		} else if (type == 1) {
			SUBJECT = context.getString(com.garsaria.ourotherapps.R.string.app_name)
					+ " Feedback";
			body_of_mail = "";
			TITLE = "Send Feedback via...";
		} else {
			SUBJECT = context.getString(com.garsaria.ourotherapps.R.string.app_name)
					+ "-I want this lesson in the next update.";
			body_of_mail = "";
			TITLE = "Send the lesson I want via...";
		}

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { TO_EMAIL });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, SUBJECT);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body_of_mail);
		context.startActivity(Intent.createChooser(emailIntent, TITLE));
	}

	public void saveToPreferences(String key, String value) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("customer_pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString(key, value);
		// commit writes synchronously, so a getFromPref that follows sees the value.
		prefsEditor.commit();
	}
	
	public String getFromPref(String key) {
		SharedPreferences myPrefs = context.getSharedPreferences("customer_pref",
				Context.MODE_PRIVATE);
		// A missing key yields "0", which ScoreListAdapter parses as a percentage.
		return myPrefs.getString(key, "0");
	}
	
	public void showApps() {
		String appName = context.getPackageName();
		// Tries the market: scheme first and falls back to the web store page when no activity can
		// handle it; the package name is passed as the developer id.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://developer?id=" + appName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/developer?id="
							+ appName)));
		}
	}

	public void openUrl(String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	boolean checkInternetConnection() {

		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			System.out.println("Internet Connection Not Present");
			return false;
		}
	}

	
	/**
	 * Insertion order sets the list order; the first entry keeps its .html suffix while the others
	 * are bare topic names.
	 */
	public ArrayList<String> getFiles() {
		ArrayList<String> folder_array = new ArrayList<String>();
		
		folder_array.add("Introduction.html");
		folder_array.add("Simple Present");
		folder_array.add("Present Continuous");
		folder_array.add("Present Perfect");
		folder_array.add("Present Perfect Continuous");
		folder_array.add("Simple Past");
		folder_array.add("Past Continuous");
		folder_array.add("Past Perfect");
		folder_array.add("Past Perfect Continuous");
		folder_array.add("Simple Future");
		folder_array.add("Future Continuous");
		folder_array.add("Future Perfect");
		folder_array.add("Future Perfect Continuous");
		folder_array.add("Active Passive Tense Chart");		
		return folder_array;
	}

	public String readFile(String filename) {
		String str = "";
		String cur_folder = filename;
		try {
			// String.replace swaps every "//", so "English Tenses//Practice/a.html" opens "English
			// Tenses/Practice/a.html".
			if (cur_folder.contains("//"))
				cur_folder = cur_folder.replace("//", "/");
			InputStream is = context.getAssets().open(cur_folder);

			int siz = is.available();
			byte[] buffer = new byte[siz];
			is.read(buffer);
			// The content is also kept in the static GlobalClass.FILE_DATA; an exception before
			// this point returns the empty string.
			GlobalClass.FILE_DATA = new String(buffer);
			str = GlobalClass.FILE_DATA;
			is.close();
		} catch (Exception e) {
			return str;
		}
		return str;
	}
	
	public static void addFragment(FragmentActivity act, Fragment frg, Bundle args) {
		frg.setArguments(args);
		FragmentManager fm = act.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Replaces whatever is in content_frame and records the change on the back stack, so Back
		// or showAlert's pop restores the previous fragment.
		ft.replace(R.id.content_frame, frg);
		ft.addToBackStack(null);
		ft.commit();
	}
}
