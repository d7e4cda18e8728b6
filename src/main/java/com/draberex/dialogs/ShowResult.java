/*
 * Shows the end-of-test score as the correct count, the wrong count and a whole-number percentage,
 * and offers three ways on. Try again pops the finished test and opens a fresh PracticeGrammar
 * with the same Mode and folder. Go back only pops the test. The summary button opens TestSummary
 * with the recorded answers. Each handler casts the stored context to ActionBarActivity.
 */
package com.draberex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.draberex.objects.PQuestion;
import com.draberex.practice.PracticeGrammar;
import com.draberex.practice.TestSummary;
import com.telrilix.englishtenses.R;

import java.util.ArrayList;

public class ShowResult extends Dialog {

	int _correct, _per, _wrong, _total;
	Context context;
	/**
	 * total_score holds the percentage as the text of a float, for example "70.0".
	 */
	String Mode, total_score, folder_name;
	ArrayList<PQuestion> pQ = new ArrayList<PQuestion>();

	/**
	 * context must be an ActionBarActivity, because every button handler casts it to one.
	 */
	public ShowResult(Context context, int correct, int wrong, String Mode,
			String folder_name, String total_score, ArrayList<PQuestion> pQ) {
		super(context);
		this.context = context;
		this._correct = correct;
		this._wrong = wrong;
		this.Mode = Mode;
		this.total_score = total_score;
		this.folder_name = folder_name;
		this.pQ = pQ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitle("Test Results");
		setContentView(R.layout.showresult);
		// Back and outside touches do not close the dialog, so the user must pick one of the three
		// buttons.
		setCancelable(false);
		TextView correct = (TextView) findViewById(R.id.correct_tv);
		TextView wrong = (TextView) findViewById(R.id.wrong_tv);
		TextView total = (TextView) findViewById(R.id.total_tv);
		correct.setText(String.valueOf(_correct));
		wrong.setText(String.valueOf(_wrong));
		// The float text is cut to an int, so "66.666664" becomes "66%". "NaN", which comes from a
		// test with no answers, parses to NaN and casts to 0, giving "0%".
		total.setText(String.valueOf((int) Float.parseFloat(total_score))
				+ "%");

		Button try_again = (Button) findViewById(R.id.try_again);
		try_again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The finished test is removed before the new PracticeGrammar is added, so the
				// retry starts with fresh counts and a new shuffle.
				dismiss();
				((ActionBarActivity) context).getSupportFragmentManager()
						.popBackStack();
				Fragment fragment = new PracticeGrammar();
				Bundle args = new Bundle();
				args.putString("Mode", Mode);
				args.putString("folder_name", folder_name);
				Common.addFragment((ActionBarActivity) context, fragment, args);
			}
		});

		Button go_back = (Button) findViewById(R.id.go_back);
		go_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				((ActionBarActivity) context).getSupportFragmentManager()
						.popBackStack();
			}
		});

		Button summaryButton = (Button) findViewById(R.id.summaryButton);
		summaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Unlike the other two buttons, this one does not pop the test fragment before
				// adding the summary.
				dismiss();
				Fragment fragment = new TestSummary();
				Bundle args = new Bundle();
				// The list travels as a parcelable list, so PQuestion must implement Parcelable.
				args.putParcelableArrayList("Summary", pQ);
				Common.addFragment((ActionBarActivity) context, fragment, args);
			}
		});

	}

}
