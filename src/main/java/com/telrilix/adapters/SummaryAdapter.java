/*
 * Renders a summary of answered ChoiceQuestionObject items, one summary_row per question, showing
 * the question, the user's answer, the correct answer in green and a correct or wrong image. A
 * row's views are looked up once and cached in a ViewHolder tag, and getCount and getItem read
 * directly from the same list.
 */
package com.telrilix.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilix.englishtenses.R;
import com.telrilix.objects.ChoiceQuestionObject;
import com.telrilix.utils.Common;

import java.util.ArrayList;

public class SummaryAdapter extends BaseAdapter {

	private final Activity context;
	private final ArrayList<ChoiceQuestionObject> list;
	Common com;

	public SummaryAdapter(Activity context, ArrayList<ChoiceQuestionObject> list) {
		this.context = context;
		this.list = list;
		com = new Common(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			LayoutInflater inflator = context.getLayoutInflater();
			convertView = inflator.inflate(R.layout.summary_row, null);
			viewHolder = new ViewHolder();

			viewHolder.qText = (TextView) convertView
					.findViewById(R.id.sum_ques);
			viewHolder.uAns = (TextView) convertView
					.findViewById(R.id.sumUserAnswer);
			viewHolder.cAns = (TextView) convertView
					.findViewById(R.id.sumCorrectAnswer);
			viewHolder.correctOrNot = (ImageView) convertView.findViewById(R.id.correctImage);
		
			// All three text fields use the action bar title size from resources, applied once
			// when the row is inflated.
			com.setUserFont(context, viewHolder.qText, context.getResources().getInteger(R.integer.action_bar_title_font_size));
			com.setUserFont(context, viewHolder.uAns, context.getResources().getInteger(R.integer.action_bar_title_font_size));
			com.setUserFont(context, viewHolder.cAns, context.getResources().getInteger(R.integer.action_bar_title_font_size));
			
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (list != null) {
			ChoiceQuestionObject p = list.get(position);

			// The labels are fixed English prefixes; a question skipped in PracticeChoice is
			// stored with an empty answer text, so its row shows nothing after "Your Answer : ".
			viewHolder.qText.setText("Q : " + p.getSubquestion());
			viewHolder.uAns.setText("Your Answer : " + p.getUserAnswerText());
			viewHolder.cAns.setText("Correct : " + p.getRealAnswerText());
			viewHolder.cAns.setTextColor(Color.GREEN);
			// The image is resolved by drawable name at bind time: "correct" by default, swapped
			// to "wrong" whenever getCorrectWrong is false. PracticeChoice stores skipped
			// questions as not correct, so they also show "wrong".
			int id = context.getResources().getIdentifier("correct", "drawable",
								context.getPackageName());
			if(!p.getCorrectWrong()){
				id = context.getResources().getIdentifier("wrong", "drawable",
								context.getPackageName());
			} 
			
			viewHolder.correctOrNot.setImageResource(id);

		}

		return convertView;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		protected TextView qText;
		protected TextView uAns;
		protected TextView cAns;
		protected ImageView correctOrNot;
	}
}
