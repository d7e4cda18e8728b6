/*
 * Fills each list_row with one string as its label, in the shared font, and shows or hides the
 * row's image for the whole adapter; the image resource itself stays whatever the layout gives it.
 */
package com.draberex.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.telrilix.englishtenses.R;

import java.util.ArrayList;

/**
 * One row per display name, with the row's image shown when show_image is true.
 */
public class ListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	Boolean show_image;

	public ListAdapter(Activity context, ArrayList<String> list, Boolean show_image) {
		super(context, R.layout.list_row, list);
		this.context = context;
		this.show_image = show_image;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = context.getLayoutInflater().inflate(R.layout.list_row, null);
		// Set on every call, because a recycled row keeps whatever visibility it had before.
		view.findViewById(R.id.image).setVisibility(show_image ? View.VISIBLE : View.GONE);
		TextView text = (TextView) view.findViewById(R.id.label);
		text.setText(getItem(position));
		Common.setFont(context, text);
		return view;
	}
}
