/*
 * Reads the ChoiceQuestionObject list that the starting Intent carries under the
 * practice_summary_object key and shows one SummaryAdapter row per question in the section1 grid.
 */
package com.telrilix.englishtenses;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import com.telrilix.adapters.SummaryAdapter;
import com.telrilix.objects.ChoiceQuestionObject;

import java.util.ArrayList;

/**
 * Lists the answered choice questions handed over by PracticeChoice.
 */
public class TestSummary extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.section1);
		ArrayList<ChoiceQuestionObject> list = getIntent().getParcelableArrayListExtra(
				getString(R.string.practice_summary_object));
		((ListView) findViewById(R.id.grid)).setAdapter(new SummaryAdapter(this, list));
	}
}
