/*
 * Runs Splash on Robolectric's main looper and checks its delay: after 1900 ms nothing has
 * started, and by 2000 ms it has started HomePage and is finishing. HomePage is then built from
 * that same Intent, and its list is checked for the title, the three labels and their icons.
 */
package com.telrilix.englishtenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Starts the app from its launcher activity as a user would, and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensHomeWithItsThreeRows() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// idleFor moves the looper clock forward, so the splash delay runs without real waiting.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Building from next hands HomePage whatever Splash put in the Intent.
		HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
		Ui.idle();
		ListView grid = (ListView) home.findViewById(R.id.grid);
		assertEquals("English Tenses", Ui.title(home));
		assertEquals(Arrays.asList("Study Tenses", "Practice Tenses", "Our Other Free Apps"), Ui.labels(grid));
		int[] icons = { R.drawable.icon_tenses, R.drawable.icon_practice, R.drawable.apps };
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) Ui.row(grid, i).findViewById(R.id.image);
			// getCreatedFromResId gives the resource a drawable was made from, so each row's icon
			// is compared by id.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		System.out.println("Home screen: " + Ui.title(home) + "\n  " + String.join("\n  ", Ui.labels(grid)));
	}
}
