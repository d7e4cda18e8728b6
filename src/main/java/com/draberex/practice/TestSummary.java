/*
 * Shows the answers recorded in a finished test. It reads the PQuestion list passed by ShowResult
 * under "Summary" and gives it to SummaryAdapter in the list view. Above the list it shows the
 * question heading that PracticeGrammar last stored in GlobalClass.Q_TITLE.
 */
package com.draberex.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draberex.adapters.SummaryAdapter;
import com.draberex.commons.Common;
import com.draberex.commons.GlobalClass;
import com.draberex.objects.PQuestion;
import com.telrilix.englishtenses.R;

import java.util.ArrayList;

public class TestSummary extends Fragment {

	ListView grid;
	Common common;

	ArrayList<PQuestion> list_data = new ArrayList<PQuestion>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.section1, container, false);
		common = new Common(getActivity());

		common.setTitle("Analyse Test Results");

		// Returns null if the arguments hold no "Summary" list.
		ArrayList<PQuestion> list_data = getArguments().getParcelableArrayList("Summary");

		TextView textQ = (TextView) rootView.findViewById(R.id.sumQ_title);
		textQ.setVisibility(TextView.VISIBLE);
		// Q_TITLE is static, so it holds the heading of the last question shown, not one per
		// answer.
		textQ.setText(GlobalClass.Q_TITLE);
		textQ.setTextColor(Color.BLACK);
		
		grid = (ListView) rootView.findViewById(R.id.grid);
		grid.setVisibility(TextView.VISIBLE);

		SummaryAdapter adapter = new SummaryAdapter(getActivity(), list_data);
		grid.setAdapter(adapter);

		Common.setFont(getActivity(), textQ);
		
		return rootView;
	}
}
