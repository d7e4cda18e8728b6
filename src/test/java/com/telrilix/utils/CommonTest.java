/*
 * Robolectric tests of the shared helper classes against a running HomePage. They cover the
 * updates dialog, with both Common classes used side by side. They also cover the exit alert's
 * buttons, the action bar title built from a page path, and the reminder broadcast that posts a
 * notification. Each test reads results through Ui, ShadowDialog and shadow system services.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evvera.dialogs.Updates;
import com.telrilix.englishtenses.HomePage;
import com.telrilix.englishtenses.R;
import com.telrilix.englishtenses.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	@Test
	public void updatesShowOncePerVersionFromEitherCommon() {
		HomePage home = Ui.home();
		// The first call for the current version name shows the Updates dialog.
		new com.draberex.commons.Common(home).showUpdates();
		Dialog updates = ShadowDialog.getLatestDialog();
		assertTrue(updates instanceof Updates);
		assertEquals(home.getString(R.string.whats_new), Ui.text(updates.getWindow().getDecorView(), R.id.message));
		Ui.tap(updates.findViewById(R.id.inAppOK));
		assertFalse(updates.isShowing());

		// Neither Common shows the dialog again for the same version, so the latest dialog is
		// still the one dismissed above. This means the two classes share their record of what was
		// shown.
		new com.draberex.commons.Common(home).showUpdates();
		new Common(home).showUpdates();
		assertSame(updates, ShadowDialog.getLatestDialog());
		// Changing the version name in the shadow package manager counts as a new version, so the
		// next call shows a new dialog.
		shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "2.0";
		new Common(home).showUpdates();
		assertNotSame(updates, ShadowDialog.getLatestDialog());
	}

	@Test
	public void everyExitAlertButtonFinishesAndRateOpensTheStorePage() {
		int[] buttons = { R.id.OK, R.id.Cancel, R.id.exit_more_apps_btn };
		// A new HomePage is built for each button because every button finishes the activity.
		for (int button : buttons) {
			HomePage home = Ui.home();
			new Common(home).showExitAlert();
			Dialog exit = ShadowDialog.getLatestDialog();
			assertEquals(home.getString(R.string.exit_thanks_text), Ui.text(exit.getWindow().getDecorView(), R.id.message));
			Ui.tap(exit.findViewById(button));
			assertFalse(exit.isShowing());
			assertTrue(home.isFinishing());
			// getNextStartedActivity hands back the next started intent, or null when none was
			// started. Only OK should start the store page.
			Intent store = shadowOf(home).getNextStartedActivity();
			assertEquals(button == R.id.OK, store != null);
			if (store != null)
				assertEquals("market://details?id=com.telrilix.englishtenses", store.getDataString());
		}
	}

	@Test
	public void pageTitleIsTheLastPathPartWithoutItsExtensionInCapitals() {
		HomePage home = Ui.home();
		// The last path part is "Simple Past.html". Dropping ".html" and upper-casing gives
		// "SIMPLE PAST".
		new Common(home).setPageTitle("English Tenses/Simple Past.html");
		assertEquals("SIMPLE PAST", Ui.title(home));
		new Common(home).setPageTitle("");
		assertEquals("ENGLISH TENSES", Ui.title(home));
	}

	@Test
	public void reminderPostsANotificationThatOpensTheNamedActivity() {
		HomePage home = Ui.home();
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		// A class name that resolves to no activity must post no notification.
		home.sendBroadcast(reminder(home, "no.such.Activity"));
		// Broadcasts are delivered on the main looper, so it is run before counting notifications.
		Ui.idle();
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

		home.sendBroadcast(reminder(home, HomePage.class.getName()));
		Ui.idle();
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Time to practise", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Two tenses are waiting for you.", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(HomePage.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	static Intent reminder(Context context, String activity) {
		// "Class" names the activity to open. The other two extras become the notification's title
		// and text.
		return new Intent(context, AppOpenReminder.class).putExtra("Class", activity)
				.putExtra("NotificationTitle", "Time to practise").putExtra("NotificationText", "Two tenses are waiting for you.");
	}
}
