/*
 * Fills each list_row from a HomeObject: the label gets the entry's text in the shared font, and
 * the image shows the entry's drawable only when the adapter was built with show_image true. A
 * recycled row is reused as it comes, so the image visibility and the label are both set again on
 * every call.
 */
package com.draberex.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.telrilix.englishtenses.R;
import com.telrilix.objects.HomeObject;

import java.util.ArrayList;

/**
 * One row per home entry: its icon, shown when show_image is true, and its text.
 */
public class HomeAdapter extends ArrayAdapter<HomeObject> {

	private final Activity context;
	Boolean show_image;

	public HomeAdapter(Activity context, ArrayList<HomeObject> list, Boolean show_image) {
		super(context, R.layout.list_row, list);
		this.context = context;
		this.show_image = show_image;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = context.getLayoutInflater().inflate(R.layout.list_row, null);
		HomeObject h = getItem(position);
		ImageView img = (ImageView) view.findViewById(R.id.image);
		if (show_image)
			img.setImageResource(h.getDrawable());
		// The drawable is read and unboxed only when images are shown, so entries for a text-only
		// list may carry a null drawable.
		img.setVisibility(show_image ? View.VISIBLE : View.GONE);
		TextView text = (TextView) view.findViewById(R.id.label);
		text.setText(h.getText());
		Common.setFont(context, text);
		return view;
	}
}
