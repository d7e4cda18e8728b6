/*
 * Binds a list of HomeObject items to rows of list_layout, showing each item's 1-based position in
 * a side label and its text in the main label. A row view is inflated once and its two TextViews
 * are cached in a ViewHolder stored as the view's tag, so later binds skip findViewById.
 */
package com.telrilix.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrilix.englishtenses.R;
import com.telrilix.objects.HomeObject;
import com.telrilix.utils.Common;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<HomeObject>{

	private final Activity context;
	private final ArrayList<HomeObject> list;
	
	Common com;
	
	
	public ListAdapter(Activity context, ArrayList<HomeObject> list) {
		super(context, R.layout.list_layout, list);
		this.context = context;
		this.list = list;
		com = new Common(context);
		
	}

	/**
	 * Each position gets its own view type, with one type per item, so ListView only recycles a
	 * row view back into the same position.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder viewHolder;

		// Colors and font are applied only when the row is inflated; rebinding a recycled view
		// changes only the text.
		if (convertView == null) {
			LayoutInflater inflator = context.getLayoutInflater();
			convertView = inflator.inflate(R.layout.list_layout, null);
			viewHolder = new ViewHolder();

			viewHolder.text0 = (TextView) convertView
					.findViewById(R.id.side_label);
			viewHolder.text = (TextView) convertView.findViewById(R.id.label);

			viewHolder.text.setTextColor(Color.BLACK);
			viewHolder.text0.setTextColor(Color.WHITE);
			
			com.setUserFont(context, viewHolder.text, context.getResources().getInteger(R.integer.main_list_title_font_size));
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (list != null) {
			HomeObject h = list.get(position);
			// Example: position 0 shows "1" beside the item's text.
			viewHolder.text0.setText(String.valueOf(position + 1));
			viewHolder.text.setText(h.getText());
		}

		return convertView;

	}

	static class ViewHolder {
		protected TextView text0;
		protected TextView text;
	}
}
