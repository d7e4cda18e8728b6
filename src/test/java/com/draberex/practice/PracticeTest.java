/*
 * Drives the grammar practice and test screens through HomePage under Robolectric. The first test
 * enters from the home list and checks that a wrong answer keeps the current question; the second
 * opens the list with Mode "0", where each finished file's score is stored in preferences under
 * the file's name and shown on its row. The answer helper reads the right option from the "Show
 * answer" dialog, so no answer key is written into the tests.
 */
package com.draberex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.telrilix.englishtenses.HomePage;
import com.telrilix.englishtenses.R;
import com.telrilix.englishtenses.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	/**
	 * Heading of the last question takeTest answered; compared with the summary's title.
	 */
	String lastHeading;

	@Test
	public void practiceRetriesAWrongAnswerAndCongratulatesAtTheEnd() {
		HomePage home = Ui.home();
		Ui.tapRow((ListView) home.findViewById(R.id.grid), 1);
		ListView files = (ListView) home.findViewById(R.id.grid);
		assertEquals("Practice Excercises", Ui.title(home));
		assertEquals(Arrays.asList("Simple Future", "Simple Past", "Simple Present"), Ui.labels(files));
		// The row shows the file's question count, and four is how many questions each run below
		// answers.
		assertEquals("[ 4 ]", Ui.text(Ui.row(files, 1), R.id.num_q));
		// Reached from home, the row's score view is hidden.
		assertEquals(View.GONE, Ui.row(files, 1).findViewById(R.id.txtPer).getVisibility());

		Ui.tapRow(files, 1);
		View root = Ui.shown(home).getView();
		assertEquals("Simple Past [1/4]", Ui.title(home));
		// Submitting with nothing ticked keeps the question and asks for an answer.
		Ui.tap(root.findViewById(R.id.submitButton));
		assertEquals("Tick an answer", Ui.text(root, R.id.correct_wrong));
		answer(root, false);
		assertEquals("Wrong answer, Try again...", Ui.text(root, R.id.correct_wrong));
		assertEquals("Simple Past [1/4]", Ui.title(home));
		// Four right answers are needed after the wrong one, because question 1 is still open: 1/4
		// is answered again, then 2/4 to 4/4.
		for (int q = 1; q <= 4; q++)
			answer(root, true);

		AlertDialog congrats = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Congrats", shadowOf(congrats).getTitle());
		assertEquals("All Questions are over in this category.", shadowOf(congrats).getMessage());
		Ui.tap(congrats.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(Ui.shown(home) instanceof PracticeList);
	}

	@Test
	public void aTestIsScoredSavedShownInTheListAndSummarised() {
		Ui.onNougat();
		HomePage home = Ui.home();
		Bundle args = new Bundle();
		args.putString("folder_name", "Practice");
		args.putString("Mode", "0");
		Common.addFragment(home, new PracticeList(), args);
		Ui.idle();
		ListView files = (ListView) home.findViewById(R.id.grid);
		// Before any score has been saved, the row reads 0% in red.
		assertEquals("You scored 0% marks", Ui.text(Ui.row(files, 1), R.id.txtPer));
		assertEquals(Color.RED, ((TextView) Ui.row(files, 1).findViewById(R.id.txtPer)).getCurrentTextColor());

		Ui.tapRow(files, 1);
		Dialog result = takeTest(home, 1);
		// One right out of four gives 1 correct, 3 wrong and 1/4 = 25%, stored as the string
		// "25.0".
		assertEquals(Arrays.asList("1", "3", "25%"), Arrays.asList(Ui.text(result.getWindow().getDecorView(), R.id.correct_tv),
				Ui.text(result.getWindow().getDecorView(), R.id.wrong_tv), Ui.text(result.getWindow().getDecorView(), R.id.total_tv)));
		assertEquals("25.0", new Common(home).getFromPref("Simple Past"));
		Ui.tap(result.findViewById(R.id.go_back));
		files = (ListView) home.findViewById(R.id.grid);
		assertEquals("You scored 25% marks", Ui.text(Ui.row(files, 1), R.id.txtPer));

		Ui.tapRow(files, 1);
		// A run with no right answers brings up the result dialog, and try_again restarts the file
		// at question 1.
		Ui.tap(takeTest(home, 0).findViewById(R.id.try_again));
		assertEquals("Simple Past [1/4]", Ui.title(home));
		// Two right out of four is 50%, which replaces the earlier 25.0, as checked at the end.
		Dialog finished = takeTest(home, 2);
		Ui.tap(finished.findViewById(R.id.summaryButton));
		assertTrue(Ui.shown(home) instanceof TestSummary);
		View summary = Ui.shown(home).getView();
		assertEquals(lastHeading, Ui.text(summary, R.id.sumQ_title));
		ListView rows = (ListView) summary.findViewById(R.id.grid);
		assertEquals(4, rows.getAdapter().getCount());
		for (int q = 0; q < 4; q++) {
			View row = Ui.row(rows, q);
			String yours = Ui.text(row, R.id.sumUserAnswer).replace("Your Answer : ", "");
			// A row counts as right when its correct-answer text equals the user's answer; rows 0
			// and 1 were answered right and rows 2 and 3 wrong.
			assertEquals(q < 2, Ui.text(row, R.id.sumCorrectAnswer).equals("Correct : " + yours));
			assertEquals(q < 2 ? R.drawable.correct : R.drawable.wrong,
					shadowOf(((ImageView) row.findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId());
		}

		// Back from the summary returns to the test at question 1, with the finished dialog still
		// the latest one.
		Ui.back(home);
		assertEquals("Simple Past [1/4]", Ui.title(home));
		assertSame(finished, ShadowDialog.getLatestDialog());
		assertEquals("50.0", new Common(home).getFromPref("Simple Past"));
	}

	@Test
	public void aScoreIsSavedBeforeAnyIsRead() {
		Ui.onNougat();
		HomePage home = Ui.home();
		// Writes first and reads back, with no earlier read through this Common.
		new Common(home).saveToPreferences("Simple Past", "75.0");
		assertEquals("75.0", new Common(home).getFromPref("Simple Past"));
	}

	/** Answers the four questions on screen, the first ones right, and returns the result. */
	Dialog takeTest(HomePage home, int right) {
		View root = Ui.shown(home).getView();
		for (int q = 0; q < 4; q++) {
			// The first child of mainqLinear holds the question heading.
			lastHeading = ((TextView) ((LinearLayout) root.findViewById(R.id.mainqLinear)).getChildAt(0)).getText().toString();
			answer(root, q < right);
		}
		return ShadowDialog.getLatestDialog();
	}

	/** Finds the right option through "Show answer", then ticks it, or another one, and submits. */
	static void answer(View root, boolean right) {
		Ui.tap(root.findViewById(R.id.answerButton));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(shown).getMessage().toString();
		assertTrue(message.startsWith("Answer is option : "));
		// The option number is the message's last word: "Answer is option : 2" gives 2, which is
		// also that radio button's id.
		int option = Integer.parseInt(message.substring(message.lastIndexOf(' ') + 1));
		Ui.tap(shown.getButton(AlertDialog.BUTTON_POSITIVE));
		// For options 1 to 3, option % 3 + 1 picks a different one: 1 gives 2, 2 gives 3, 3 gives
		// 1.
		Ui.tap(root.findViewById(right ? option : option % 3 + 1));
		Ui.tap(root.findViewById(R.id.submitButton));
	}
}
