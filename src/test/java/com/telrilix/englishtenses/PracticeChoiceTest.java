/*
 * Runs PracticeChoice directly on one practice file and checks navigation, kept choices, the end
 * dialog and the summary it starts TestSummary with. The option radio buttons have ids 1 to 3, so
 * tick taps one by id and returns its text. Summary rows are matched to the ticked texts by
 * question text, so nothing depends on the rows' order.
 */
package com.telrilix.englishtenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.telrilix.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PracticeChoiceTest {

	static final String FILE = "English Tenses/Practice/Simple Past.html";

	@Test
	public void choicesAreKeptAndSummarised() {
		PracticeChoice quiz = start(new Intent().putExtra("folder_name", FILE));
		assertEquals("SIMPLE PAST", Ui.title(quiz));
		assertTrue(quiz.findViewById(R.id.radio_scroll).getHeight() > 0);
		Map<String, String> ticked = new HashMap<String, String>();
		for (int q = 1; q <= 4; q++) {
			assertEquals(q + ". ", Ui.text(quiz.getWindow().getDecorView(), R.id.sub_que).substring(0, 3));
			// Prev is hidden on the first question and Next on the last of four.
			assertEquals(q == 1 ? View.GONE : View.VISIBLE, quiz.findViewById(R.id.prev_btn).getVisibility());
			assertEquals(q == 4 ? View.GONE : View.VISIBLE, quiz.findViewById(R.id.next_btn).getVisibility());
			if (q < 4) {
				// Questions 1 to 3 get options 2, 3 and 1 (q % 3 + 1), keyed by question text.
				ticked.put(quiz.curQue.getSubquestion(), tick(quiz, q % 3 + 1));
				Ui.tap(quiz.findViewById(R.id.next_btn));
			}
		}
		Ui.tap(quiz.findViewById(R.id.prev_btn));
		// Back on question 3, the option chosen there, 1 (3 % 3 + 1), is still checked.
		assertTrue(((RadioButton) quiz.findViewById(3 % 3 + 1)).isChecked());
		Ui.tap(quiz.findViewById(R.id.next_btn));

		// On the last question Show answer ticks the right option and opens the end dialog; Cancel
		// keeps the quiz open so the choice can change.
		Ui.tap(quiz.findViewById(R.id.show_answer));
		int right = Integer.parseInt(quiz.curQue.getAnswer());
		assertTrue(((RadioButton) quiz.findViewById(right)).isChecked());
		Dialog over = ShadowDialog.getLatestDialog();
		assertEquals("All questions are over in this category", shadowOf(over).getTitle());
		Ui.tap(over.findViewById(R.id.Cancel));
		assertFalse(over.isShowing() || quiz.isFinishing());
		// A different option, right % 3 + 1, is ticked on the last question; this brings the end
		// dialog back, and OK finishes and starts the summary.
		ticked.put(quiz.curQue.getSubquestion(), tick(quiz, right % 3 + 1));
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.OK));
		assertTrue(quiz.isFinishing());

		ListView rows = summary(quiz);
		assertEquals(4, rows.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = Ui.row(rows, i);
			// Each summary question starts with "Q : ", so cutting that off gives the key used in
			// ticked.
			String answer = ticked.get(Ui.text(row, R.id.sum_ques).substring("Q : ".length()));
			assertEquals("Your Answer : " + answer, Ui.text(row, R.id.sumUserAnswer));
			// The icon must agree with whether the shown correct answer equals the user's answer.
			assertEquals(Ui.text(row, R.id.sumCorrectAnswer).equals("Correct : " + answer) ? R.drawable.correct : R.drawable.wrong,
					shadowOf(((ImageView) row.findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void skippedQuestionsAreSummarisedAsWrongWithNoAnswer() {
		PracticeChoice quiz = start(new Intent().putExtra("folder_name", FILE));
		// Questions 1 to 3 are passed with Next and nothing ticked; only the last gets option 1.
		for (int q = 1; q < 4; q++)
			Ui.tap(quiz.findViewById(R.id.next_btn));
		String last = quiz.curQue.getSubquestion();
		tick(quiz, 1);
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.OK));

		ListView rows = summary(quiz);
		for (int i = 0; i < 4; i++) {
			View row = Ui.row(rows, i);
			if (Ui.text(row, R.id.sum_ques).equals("Q : " + last))
				continue;
			// A skipped question shows an empty user answer and the wrong icon.
			assertEquals("Your Answer : ", Ui.text(row, R.id.sumUserAnswer));
			assertEquals(R.drawable.wrong, shadowOf(((ImageView) row.findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backToPracticeOrNoFileFinishesAndABoughtRemoveAdsHidesTheBanner() {
		PracticeChoice quiz = start(new Intent().putExtra("folder_name", FILE));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.startAppStandardBanner).getVisibility());
		for (int q = 1; q < 4; q++)
			Ui.tap(quiz.findViewById(R.id.next_btn));
		tick(quiz, 2);
		// exit_more_apps_btn finishes the quiz without starting another activity, so no summary
		// opens.
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_more_apps_btn));
		assertTrue(quiz.isFinishing());
		assertEquals(null, shadowOf(quiz).getNextStartedActivity());

		new Common(quiz).saveToPreferences("remove_ads_purchased", "1");
		// With no folder_name extra the activity finishes at once, and the saved purchase flag
		// still hides the banner.
		PracticeChoice empty = start(new Intent());
		assertTrue(empty.isFinishing());
		assertEquals(View.GONE, empty.findViewById(R.id.startAppStandardBanner).getVisibility());
	}

	static PracticeChoice start(Intent intent) {
		return Robolectric.buildActivity(PracticeChoice.class, intent).setup().get();
	}

	static String tick(PracticeChoice quiz, int option) {
		Ui.tap(quiz.findViewById(option));
		return ((RadioButton) quiz.findViewById(option)).getText().toString();
	}

	static ListView summary(PracticeChoice quiz) {
		Intent next = shadowOf(quiz).getNextStartedActivity();
		TestSummary summary = Robolectric.buildActivity(TestSummary.class, next).setup().get();
		return (ListView) summary.findViewById(R.id.grid);
	}
}
