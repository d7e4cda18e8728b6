/*
 * Checks the lesson path from the home list to ShowData, and the reader's own settings. ShowData
 * takes an asset path from the "folder_name" extra, wraps that file's text in an HTML page with a
 * font-face style and a font tag, and loads it into the txt_loading WebView; the tests read that
 * HTML back through the WebView's shadow. Font size, font name and the remove-ads flag come from
 * preferences.
 */
package com.telrilix.englishtenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.telrilix.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

	@Test
	public void lessonsOpenTheirPagesInTheReader() {
		HomePage home = Ui.home();
		Ui.tapRow((ListView) home.findViewById(R.id.grid), 0);
		ListView lessons = (ListView) home.findViewById(R.id.grid);
		assertEquals(Arrays.asList("Introduction", "Simple Present", "Present Continuous", "Present Perfect",
				"Present Perfect Continuous", "Simple Past", "Past Continuous", "Past Perfect",
				"Past Perfect Continuous", "Simple Future", "Future Continuous", "Future Perfect",
				"Future Perfect Continuous", "Active Passive Tense Chart"), Ui.labels(lessons));

		Ui.tapRow(lessons, 0);
		ShowData intro = reader(shadowOf(home).getNextStartedActivity());
		// The title is the page name in capitals: "Introduction" gives "INTRODUCTION".
		assertEquals("INTRODUCTION", Ui.title(intro));
		String page = page(intro);
		assertTrue(page.startsWith("<html><head><style type='text/css'>@font-face"));
		// The page must embed the asset file's own text, read separately through
		// com.telrilix.utils.Common.
		assertTrue(page.contains(new Common(intro).readFile("English Tenses/Introduction.html")));

		// Row 5 is a folder, so its page list opens in HomePage instead of the reader.
		Ui.tapRow(lessons, 5);
		ListView pages = (ListView) home.findViewById(R.id.grid);
		assertEquals("Simple Past", Ui.title(home));
		assertEquals(Arrays.asList("Form", "Use"), Ui.labels(pages));
		Ui.tapRow(pages, 1);
		ShowData use = reader(shadowOf(home).getNextStartedActivity());
		assertEquals("USE", Ui.title(use));
		assertTrue(page(use).contains(new Common(use).readFile("English Tenses/Simple Past/Use.html")));
	}

	@Test
	public void readerKeepsItsFontHidesItsBarAndLeavesOnTheSecondBack() {
		ShowData first = reader(page("English Tenses/Simple Past/Form.html"));
		assertTrue(page(first).contains("<font size='3px' >"));
		// The first reader stores its defaults as it opens: size 3 and font RobotoCondensed-Bold.
		assertEquals("3", Common.getFromPref("font_size"));
		assertEquals("RobotoCondensed-Bold", Common.getFromPref("font_name"));
		assertEquals(View.VISIBLE, first.findViewById(R.id.startAppStandardBanner).getVisibility());

		new Common(first).saveToPreferences("font_size", "5");
		// A saved "1" under remove_ads_purchased hides the banner in the next reader, and size 5
		// changes its font tag.
		new Common(first).saveToPreferences("remove_ads_purchased", "1");
		ShowData reader = reader(page("English Tenses/Simple Past/Form.html"));
		assertTrue(page(reader).contains("<font size='5px' >"));
		assertEquals(View.GONE, reader.findViewById(R.id.startAppStandardBanner).getVisibility());

		shadowOf(reader).clickMenuItem(R.id.action_hide_AB);
		assertFalse(reader.getSupportActionBar().isShowing());
		// The first Back only brings back the bar the menu item hid; the second finishes the
		// reader.
		Ui.back(reader);
		assertTrue(reader.getSupportActionBar().isShowing());
		assertFalse(reader.isFinishing());
		Ui.back(reader);
		assertTrue(reader.isFinishing());

		ShowData empty = reader(new Intent());
		// With no folder_name extra, nothing is loaded into the WebView.
		assertNull(shadowOf((WebView) empty.findViewById(R.id.txt_loading)).getLastLoadDataWithBaseURL());
	}

	/**
	 * The path is relative to the assets root.
	 */
	static Intent page(String path) {
		return new Intent().putExtra("folder_name", path);
	}

	static ShowData reader(Intent intent) {
		return Robolectric.buildActivity(ShowData.class, intent).setup().get();
	}

	static String page(ShowData reader) {
		return shadowOf((WebView) reader.findViewById(R.id.txt_loading)).getLastLoadDataWithBaseURL().data;
	}
}
