/*
 * Checks the home screen's third row, the counter behind showOurApps, and how Back moves between
 * the practice screens and home. HomePage passes keys to a running PracticeGrammar first, so a
 * test in progress asks before quitting, while practice mode goes straight back to the list.
 */
package com.telrilix.englishtenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.draberex.commons.Common;
import com.draberex.practice.PracticeGrammar;
import com.draberex.practice.PracticeList;
import com.garsaria.ourotherapps.AppShowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void otherAppsRowListsTheAppsAndOpensTheTappedOnesStorePage() {
		HomePage home = Ui.home();
		Ui.tapRow((ListView) home.findViewById(R.id.grid), 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AppShowDialog);
		ListView apps = (ListView) dialog.findViewById(R.id.list);
		// The apps dialog lists sixteen entries; row 3 is checked by its name, description and
		// store link.
		assertEquals(16, apps.getAdapter().getCount());
		assertEquals("English Letter Writing", Ui.text(Ui.row(apps, 3), R.id.label));
		assertEquals("Learn to write beautiful and quality letters.", Ui.text(Ui.row(apps, 3), R.id.message));

		Ui.tapRow(apps, 3);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.garsaria.letter_writing", store.getDataString());
		Ui.tap(dialog.findViewById(R.id.imageView_close));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showOurAppsShowsTheDialogOnEveryFifthCallFromTheFirst() {
		Ui.onNougat();
		Common common = new Common(Ui.home());
		for (int call = 1; call <= 11; call++) {
			Dialog before = ShadowDialog.getLatestDialog();
			common.showOurApps(5);
			// With a period of 5 the dialog appears on calls 1, 6 and 11, where call % 5 == 1; a
			// new latest dialog shows that one was opened.
			assertEquals("call " + call, call % 5 == 1, before != ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void backIsHandedToARunningTestOrPracticeAndElseLeavesHome() {
		HomePage home = Ui.home();
		openGrammar(home, "1");
		Dialog before = ShadowDialog.getLatestDialog();
		Ui.back(home);
		// In practice mode ("1"), Back opens no dialog and returns to the list.
		assertSame(before, ShadowDialog.getLatestDialog());
		assertTrue(Ui.shown(home) instanceof PracticeList);
		Ui.back(home);

		openGrammar(home, "0");
		Ui.back(home);
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals("Quit the test?", Ui.text(quit.getWindow().getDecorView(), R.id.message));
		// Cancel closes the quit dialog and leaves the test running.
		Ui.tap(quit.findViewById(R.id.Cancel));
		assertFalse(quit.isShowing());
		assertTrue(Ui.shown(home) instanceof PracticeGrammar);
		Ui.back(home);
		// OK on a fresh quit dialog ends the test and returns to the list.
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.OK));
		assertTrue(Ui.shown(home) instanceof PracticeList);
		Ui.back(home);
		assertTrue(Ui.shown(home) instanceof HomeFrag);
		assertFalse(home.isFinishing());
		// One Back past the home list finishes HomePage.
		Ui.back(home);
		assertTrue(home.isFinishing());
	}

	/** Opens the first practice file from the list, in practice ("1") or test mode. */
	static void openGrammar(HomePage home, String mode) {
		Bundle args = new Bundle();
		args.putString("folder_name", "Practice");
		args.putString("Mode", mode);
		Common.addFragment(home, new PracticeList(), args);
		Ui.idle();
		// Row 0 is the first practice file in list order.
		Ui.tapRow((ListView) home.findViewById(R.id.grid), 0);
	}
}
