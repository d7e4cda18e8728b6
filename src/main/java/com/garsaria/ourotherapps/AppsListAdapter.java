/*
 * Fills each app_row from an AppObject: the name and description go to the two text views, and the
 * icon is decoded from the asset file the object names.
 */
package com.garsaria.ourotherapps;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * One row per app: its icon, read from assets, its name and its description.
 */
public class AppsListAdapter extends ArrayAdapter<AppObject> {

	private final Activity context;

	public AppsListAdapter(Activity context, List<AppObject> list) {
		super(context, R.layout.app_row, list);
		this.context = context;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = context.getLayoutInflater().inflate(R.layout.app_row, null);
		AppObject app = getItem(position);
		((TextView) view.findViewById(R.id.label)).setText(app.getName());
		((TextView) view.findViewById(R.id.message)).setText(app.getDescription());
		// A missing or unreadable asset only logs its stack trace; the row still shows its texts,
		// and a recycled row keeps the bitmap it showed before.
		try {
			InputStream is = context.getAssets().open(app.getIcon());
			((ImageView) view.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return view;
	}
}
