/*
 * Builds one list row per topic name, showing the name, a score line and a bracketed question
 * count. The score comes from Common.getFromPref under the same name, and the count comes from a
 * JSON asset in the parent folder's Practice directory whose top-level elements each carry a "Sub"
 * array. Each position is its own view type, and a ViewHolder kept in the row's tag saves repeated
 * child lookups.
 */
package com.draberex.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.telrilix.englishtenses.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreListAdapter extends ArrayAdapter<String> {
	
	private final Activity context;
	private final List<String> list;
	Common common;
	/**
	 * When true the score line is hidden; it is unboxed, so it must not be null.
	 */
	Boolean practiceMode;

	public ScoreListAdapter(Activity context, List<String> list, Boolean show_image, Boolean practice) {
		super(context, R.layout.score_row, list);

		this.context = context;
		this.list = list;
		this.practiceMode = practice;
		common = new Common(context);
	}

	/**
	 * Together with getViewTypeCount this gives each position its own type, so ListView only hands
	 * back a recycled row that was built for that same position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return list.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.score_row, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) view.findViewById(R.id.label);
			viewHolder.num = (TextView) view.findViewById(R.id.num_q);
			viewHolder.img = (ImageView) view.findViewById(R.id.image);
			viewHolder.txtPer = (TextView) view.findViewById(R.id.txtPer);
			viewHolder.text.setTextColor(Color.BLACK);
			viewHolder.text.setVisibility(View.VISIBLE);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (list != null)
			viewHolder.text.setText(list.get(position));

		if (practiceMode) {
			viewHolder.txtPer.setVisibility(View.GONE);
		} else {
			// getFromPref returns "0" for a topic with no saved score, so such a topic shows 0% in
			// red.
			String perTxt = common.getFromPref(list.get(position));
			if(perTxt != null) {
				
				// The stored float is truncated: "66.7" shows as 66%, and "0.9" truncates to 0 and
				// takes the red branch.
				if(((int)(Float.parseFloat(perTxt))) == 0) {
					viewHolder.txtPer.setText("You scored "+(int)(Float.parseFloat(perTxt))+"% marks");
					viewHolder.txtPer.setGravity(Gravity.LEFT);
					viewHolder.txtPer.setTextColor(Color.RED);
				} else { 
					viewHolder.txtPer.setGravity(Gravity.LEFT);
					viewHolder.txtPer.setText("You scored "+(int)(Float.parseFloat(perTxt))+"% marks");
				}
			} else {
				viewHolder.txtPer.setTextColor(Color.parseColor("#2F1700"));
			}
		}

		// For "Simple Past" this gives "English Tenses/Practice/Simple Past.html".
		String path = common.getParentFolderName()
				+ "/Practice/" + list.get(position) + ".html";

		int num = getNumberOfQuestions(path);

		viewHolder.num.setText(("[ " + num + " ]"));

		Common.setFont(context, viewHolder.text);
		Common.setFont(context, viewHolder.num);
		Common.setFont(context, viewHolder.txtPer);

		viewHolder.img.setVisibility(View.VISIBLE);

		return view;
	}

	/**
	 * Sizes the buffer with available(), reads once and decodes with the default charset; returns
	 * null if the asset cannot be opened or read.
	 */
	String getJSON(String file_name) {
		String json = null;
		try {
			InputStream is = context.getAssets().open(file_name);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Sums the lengths of each element's "Sub" array, so [{"Sub":[a,b]},{"Sub":[c]}] gives 3. Any
	 * exception, from null or malformed text or a missing "Sub" key, ends the loop and returns the
	 * count reached so far.
	 */
	public int getNumberOfQuestions(String file_name) {
		String json = getJSON(file_name);

		int num = 0;
		try {
			JSONArray jArray = new JSONArray(json);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json_data2 = jArray.getJSONObject(i);
				JSONArray subs = new JSONArray(json_data2.get("Sub").toString()
						.trim());
				num += subs.length();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage() + "cause" + e.getCause());
		}
		return num;
	}

	static class ViewHolder {
		protected TextView num, txtPer;
		protected ImageView img;
		protected TextView text;
	}

}
