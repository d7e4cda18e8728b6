/*
 * Helpers that let Robolectric tests act on and read the app's screens. Each action that changes
 * the screen (building the home page, a tap, a row tap, back) ends by running the main looper
 * until it is empty. That way, work the app posted in response has finished before the test checks
 * anything. The read helpers build row views from the list's adapter and pull text out of them by
 * view id.
 */
package com.telrilix.englishtenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What a user does and sees on the screens under test. */
public class Ui {

	/**
	 * setup() takes the activity through create, start and resume. The idle afterwards runs work
	 * posted during startup.
	 */
	public static HomePage home() {
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		idle();
		return home;
	}

	/** Runs the app as Android 7 and later do, which refuse preferences that other apps may reach. */
	public static void onNougat() {
		// This edits the running application's info in place, so only code that reads the target
		// SDK after this call sees N.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void tap(View view) {
		view.performClick();
		idle();
	}

	public static void tapRow(ListView list, int position) {
		// The row view passed along is freshly built by the adapter. The position is also passed
		// as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	public static View row(ListView list, int position) {
		// Builds a new view from the adapter, not the one the list shows, so it works even if the
		// list has laid out no children.
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View view, int id) {
		// Throws if the view has no child with that id or the child is not a TextView.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static List<String> labels(ListView list) {
		List<String> labels = new ArrayList<String>();
		// Gives one label per adapter item, in adapter order; an empty adapter gives an empty
		// list.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			labels.add(text(row(list, i), R.id.label));
		return labels;
	}

	public static void back(Activity activity) {
		// Both events are sent because an activity acts on back only on the key up that follows a
		// down it tracked.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	public static Fragment shown(ActionBarActivity activity) {
		// Null when no fragment sits in the content frame.
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	public static String title(ActionBarActivity activity) {
		// String.valueOf turns a missing title into "null" rather than throwing.
		return String.valueOf(activity.getSupportActionBar().getTitle());
	}
}
