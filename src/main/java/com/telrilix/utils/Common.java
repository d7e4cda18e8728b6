/*
 * Shared helpers for the app's screens, all working through one static Context that the
 * constructor overwrites, so the latest Common built decides which activity every instance, and
 * static getFromPref, acts on. Settings are strings in the "customer_pref" preferences file, where
 * a missing key reads as "0" and means off or unset. That value gates animations, picks the user
 * font and reports the remove-ads purchase. The class also parses question JSON, lists asset
 * folders, and starts mail, store, browser and dialog flows.
 */
package com.telrilix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.telrilix.englishtenses.R;
import com.telrilix.objects.ChoiceQuestionObject;
import com.telrilix.objects.HomeObject;
import com.evvera.dialogs.ConfirmationDialog;
import com.evvera.dialogs.MyConfirmationOnClickListener;
import com.evvera.dialogs.Updates;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Common {
	/**
	 * Static, so getFromPref can run without an instance, but a Common must have been constructed
	 * first.
	 */
	static Context context = null;
	/**
	 * Kept as a field so the exit dialog's listener callbacks can dismiss the dialog they belong
	 * to.
	 */
	ConfirmationDialog confirm;
	SharedPreferences customSharedPreference;

	/** go to next page **/
	public void goToNextPage(Bundle args, Class myclass) {
		Intent intent = new Intent(context, myclass);
		// Copies every entry of args into the intent's extras for the next activity to read.
		intent.putExtras(args);
		context.startActivity(intent);
	}

	/** check if the In-app item - remove ads is purchased or not. **/
	public Boolean ifRemoveAdsPurchased() {
		String preference = Common.getFromPref(context
				.getString(R.string.in_app_remove_ads_purchased));
		// A missing key reads as "0" and gives false; any other stored value counts as purchased.
		if (preference.equalsIgnoreCase("0"))
			return false;
		return true;
	}

	/** get questions **/
	public ArrayList<ChoiceQuestionObject> getQuestions(String Text) {
		ArrayList<ChoiceQuestionObject> qObjs = new ArrayList<ChoiceQuestionObject>();
		try {
			// Expects an array of objects, each with a "Mainhd" heading and a "Sub" array of
			// questions.
			JSONArray jArray = new JSONArray(Text);
			for (int o = 0; o < jArray.length(); o++) {

				JSONObject json_data2 = jArray.getJSONObject(o);
				String main = json_data2.getString("Mainhd");

				// "Sub" is turned into text and parsed again, so it may be an embedded array or a
				// JSON string holding one.
				JSONArray subQ = new JSONArray(json_data2.get("Sub").toString()
						.trim());
				for (int i = 0; i < subQ.length(); i++) {
					JSONObject json_data = subQ.getJSONObject(i);
					// "optns" lists option keys separated by commas, for example "a,b,c", and each
					// key is then read from the same object, giving the three option texts. Each
					// key is used exactly as split, so the keys must contain no spaces.
					String[] options = json_data.getString("optns")
							.trim().split(",");
					ArrayList<String> optionTexts = new ArrayList<String>();
					for (int j = 0; j < options.length; j++) {
						optionTexts.add(json_data.getString(options[j]));
					}
					ChoiceQuestionObject obj = new ChoiceQuestionObject(
							json_data.getString("quetn"), json_data
									.getString("Answr"), options, optionTexts, main,
							false,false, "-1", "","");
					qObjs.add(obj);
				}

			}
		} catch (Exception e) {
			// On the first parse error the loops stop, and the questions gathered so far are still
			// returned.
			System.out.println(e.getMessage()
					+ "practice questions parse error >> " + e.getCause());
		}
		return qObjs;
	}

	/** show exit alert **/
	public void showExitAlert() {
		// Every button dismisses the dialog and then finishes the activity, so context must be an
		// Activity here.
		MyConfirmationOnClickListener mConfirm = new MyConfirmationOnClickListener() {

			@Override
			public void onOKButtonClick() {
				String url = context.getString(R.string.share_app_path)
						+ context.getPackageName();
				openUrl(url);
				confirm.dismiss();

				((Activity) context).finish();

			}

			@Override
			public void onCancelButtonClick() {
				confirm.dismiss();
				((Activity) context).finish();

			}

			@Override
			public void onThirdButtonClick() {
				confirm.dismiss();
				AppBrain.getAds().showOfferWall(context);

				((Activity) context).finish();

			}

		};
		// The confirm field is assigned before show(), so it is set by the time any button
		// callback runs.
		confirm = new ConfirmationDialog(context, "Exit",
				context.getString(R.string.exit_thanks_text), "Rate", "Not Now",
				"View Some Free Apps", true, mConfirm);
		confirm.show();
	}

	public Common(Context context) {
		Common.context = context;
	}

	/**
	 * animate a view with an animation
	 **/
	public void animateView(int position, View view) {
			// apply an animation to the added view
			if (getFromPref(context.getString(R.string.disable_animation_key))
					.equalsIgnoreCase("0")) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.push_up_in);
				view.startAnimation(animation);
			}
	}

	/**
	 * animate a view with an animation
	 **/
	public void animateView2(int position, View view) {
			// apply an animation to the added view
			if (getFromPref(context.getString(R.string.disable_animation_key))
					.equalsIgnoreCase("0")) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.abc_slide_in_top);
				view.startAnimation(animation);
			}
	}

	/** animate view with another animation **/
	public void animateView3(int position, View view) {
			// apply an animation to the added view
			if (getFromPref(context.getString(R.string.disable_animation_key))
					.equalsIgnoreCase("0")) {

				Animation animation2 = AnimationUtils.loadAnimation(context,
						R.anim.push_left_in);
				view.startAnimation(animation2);
			}
	}

	/** splash 1 animation **/
	public void splashAnimation(int position, View view) {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.abc_slide_in_top);
		view.startAnimation(animation);
	}

	/** splash 2 animation **/
	public void splashAnimation2(int position, View view) {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.push_up_in);
		view.startAnimation(animation);
	}

	/** shake the view **/
	public void shakeView(View view) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
		view.startAnimation(animation);
	}

	/** share the question by email **/
	public void shareQuestion(String body) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { context.getString(R.string.to_email) });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"This question has wrong answer");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(emailIntent,
				"Send error question..."));
	}

	/** show update dialog **/

	public void showUpdates() {

		// Reads the "myPref" file, which is separate from the "customer_pref" file used by the get
		// and save helpers.
		customSharedPreference = context.getSharedPreferences("myPref",
				Context.MODE_PRIVATE);

		// If the package lookup fails, versionName stays null and the key becomes
		// "update_readnull".
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		// The dialog shows when the key for this version is absent or holds null; this method
		// never writes that key.
		if (customSharedPreference.contains("update_read" + versionName)) {

			String name = customSharedPreference.getString("update_read"
					+ versionName, null);
			if (name == null) {
				showUpdateDialog();
			}

		} else {
			showUpdateDialog();
		}

	}

	/** show toast message **/
	public void showToast(String txt) {
		Toast.makeText(context, txt, Toast.LENGTH_LONG).show();
	}

	/** show update dialog **/
	public void showUpdateDialog() {

		Updates dialog = new Updates(context);
		dialog.show();

	}

	/** save to internal preferences **/
	public void saveToPreferences(String key, String value) {

		SharedPreferences myPrefs = context.getSharedPreferences(
				"customer_pref", Context.MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString(key, value);
		// commit() writes synchronously, so a following getFromPref sees the new value.
		prefsEditor.commit();

	}

	/** get value from preferences **/
	public static String getFromPref(String key) {

		// The default "0" is what every caller compares against to detect an unset key.
		String value = "0";
		SharedPreferences myPrefs = context.getSharedPreferences(
				"customer_pref", Context.MODE_PRIVATE);

		return myPrefs.getString(key, value);

	}

	/** check for internet connection **/
	boolean checkInternetConnection() {

		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A network counts only when there is an active one that is both available and connected.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {

			return true;
		} else {
			System.out.println("Internet Connection Not Present");
			return false;
		}
	}

	/** set page title **/
	public void setPageTitle(String title) {

		// The context must be an ActionBarActivity with a support action bar.
		ActionBar mActionBar = ((ActionBarActivity) context)
				.getSupportActionBar();

		String chapterTitle;
		if (title.length() > 0 && title != null) {
			chapterTitle = title;
		} else {
			// Empty titles fall back to the app name from the library's resources.
			chapterTitle = context.getString(com.example.appbrainlib.R.string.app_name);
		}

		// Keeps only the last path segment, removes the file extension and upper-cases it; with an
		// extension of ".html", "Learn/Simple Past.html" becomes "SIMPLE PAST".
		String[] chapter_arr = chapterTitle.split("/");

		String chapter = chapter_arr[chapter_arr.length - 1]
				.replace(context.getString(R.string.file_extension), "").trim()
				.toUpperCase();
		mActionBar.setTitle(chapter);

	}

	/** read file stored at assets **/
	public String readFile(String filename) {
		String str = "";
		try {
			InputStream is = context.getAssets().open(filename);

			// Sizes the buffer from available() and reads it in one call, decoding with the
			// platform default charset.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			str = new String(buffer);

			// Any exception leaves str as the empty string.
			is.close();
		} catch (Exception e) {

		}
		return str;
	}

	/** set user selected font to a view **/
	@SuppressWarnings("deprecation")
	public void setUserFont(Context context, View tv, int size) {

		String userFont = getFromPref(context.getString(R.string.fontname));
		// "0" means the user chose no font, so the configured default name is used.
		if (userFont.equalsIgnoreCase("0"))
			userFont = context.getString(R.string.default_font_name);

		// Loads "fonts/<name>.ttf" from assets, so each font name needs a matching file there.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/" + userFont + ".ttf");

		((TextView) tv).setTextSize(size);
		((TextView) tv).setTypeface(typeFace);

	}

	/** set default font to a view **/
	public static void setFont(Context context, View tv, int size) {

		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				context.getString(R.string.font));

		((TextView) tv).setTextSize(size);
		((TextView) tv).setTypeface(typeFace);

	}

	/** set default font to a view **/
	public static void setFont2(Context context, View tv, int size) {

		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				context.getString(R.string.font2));

		((TextView) tv).setTextSize(size);
		((TextView) tv).setTypeface(typeFace);

	}

	/** set default font to a view **/
	public static void setFont3(Context context, View tv, int size) {

		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				context.getString(R.string.font3));

		((TextView) tv).setTextSize(size);
		((TextView) tv).setTypeface(typeFace);

	}

	/** send mail to my email id **/
	public void sendMail(int mode, String subject, String bodyOfMail) {
		String toEmail = context.getString(R.string.to_email), chooserTitle = null;

		// Mode 0 sends with an empty recipient under a share title, and mode 1 sends feedback to
		// the configured address. Any other mode keeps that address and passes a null chooser
		// title.
		if (mode == 0) {
			toEmail = "";
			chooserTitle = "Share this App...";
		} else if (mode == 1) {
			chooserTitle = "My Feedback...";
		}

		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { toEmail });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodyOfMail);
		context.startActivity(Intent.createChooser(emailIntent, chooserTitle));
	}

	/** show other apps **/
	public void showApps() {
		String appName = context.getPackageName();
		try {
			// Tries the store app's market: scheme first.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://developer?id=" + appName)));

		} catch (ActivityNotFoundException anfe) {
			// Falls back to the web store address when no activity handles the market: link.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/developer?id="
							+ appName)));

		}
	}

	/** open a url **/
	public void openUrl(String url) {

		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** get the contents parent folder **/
	public ArrayList<HomeObject> parentContentsList() {

		ArrayList<HomeObject> parentList = new ArrayList<HomeObject>();
		try {
			String parentFolder = context.getString(R.string.parent_folder);
			// Each asset in the configured parent folder becomes an entry whose display name is
			// stripped of the extension and whose path is joined with the folder name.
			String[] folder_array = context.getAssets().list(parentFolder);

			for (String string : folder_array) {
				HomeObject hObj = new HomeObject(null, string.replace(
						context.getString(R.string.file_extension), ""),
						parentFolder + File.separator + string);
				parentList.add(hObj);
			}
		} catch (Exception e) {
			// On failure the list built so far is returned, and it may be empty.
			e.printStackTrace();
		}
		return parentList;

	}

	/** get files of particular folder **/
	public String[] getFiles(String folderName) {
		String[] files = null;

		// Any folder name containing "Learn" gets a fixed, ordered list of 14 entries instead of
		// an asset listing.
		if (folderName.contains("Learn")) {
			files = new String[] { "An Introduction.html",
					"Simple Present",
					"Present Continuous",
					"Present Perfect",
					"Present Perfect Continuous",
					"Simple Past",
					"Past Continuous",
					"Past Perfect",
					"Past Perfect Continuous",
					"Simple Future",
					"Future Continuous",
					"Future Perfect",
					"Future Perfect Continuous",
					"Active Passive Tense Chart" };

		} else {

			try {
				// Stays null if listing the asset folder throws.
				files = context.getAssets().list(folderName);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return files;
	}
}
