/*
 * Shows a quiz summary with one row per PQuestion: the question, the user's answer, the correct
 * answer in green and a tick or cross image. Rows reuse a ViewHolder kept in the view's tag, and
 * only the list backs the adapter, so getItem and getItemId carry no data.
 */
package com.draberex.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.draberex.objects.PQuestion;
import com.telrilix.englishtenses.R;

import java.util.List;

public class SummaryAdapter extends BaseAdapter {
	private final Activity context;
	private final List<PQuestion> list;

	Common common;

	
	public SummaryAdapter(Activity context, List<PQuestion> list) {
		this.context = context;
		this.list = list;
    }
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		

		ViewHolder viewHolder;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.summary_row, null);
			viewHolder = new ViewHolder();
			viewHolder.qText = (TextView) view.findViewById(R.id.sum_ques);
			viewHolder.uAns = (TextView) view.findViewById(R.id.sumUserAnswer);
			viewHolder.cAns = (TextView) view.findViewById(R.id.sumCorrectAnswer);
			viewHolder.correctOrNot = (ImageView) view.findViewById(R.id.correctImage);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (list != null) {
			PQuestion p = list.get(position);
			viewHolder.qText.setText("Q : "+ p.getQuestion());
			viewHolder.uAns.setText("Your Answer : "+p.getuAnswer());
			viewHolder.cAns.setText("Correct : "+p.getcAnswer());
			viewHolder.cAns.setTextColor(Color.GREEN);
			// Drawables are looked up by name at bind time; "correct" is the default and "wrong"
			// replaces it when getCorrectWrong is false. getIdentifier returns 0 if the name is
			// not found.
			int correct_wrong = this.context.getResources().getIdentifier("correct", "drawable", this.context.getPackageName());
			if(!p.getCorrectWrong()) {
				correct_wrong = this.context.getResources().getIdentifier("wrong", "drawable", this.context.getPackageName());
			}
			viewHolder.correctOrNot.setImageResource(correct_wrong);
		}
		
		// Fonts are applied on every bind, recycled rows included, and setFont also resets the
		// text size each time.
		Common.setFont(context, viewHolder.qText);
		Common.setFont(context, viewHolder.uAns);
		Common.setFont(context, viewHolder.cAns);
		return view;
	}

	static class ViewHolder {
		protected TextView qText;
		protected TextView uAns;
		protected TextView cAns;
		protected ImageView correctOrNot;
	}

	/**
	 * The row count comes straight from the list, so the list must not be null here.
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
