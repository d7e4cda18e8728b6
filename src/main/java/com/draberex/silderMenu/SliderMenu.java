/*
 * Builds the fixed list of side-menu entries, each a HomeObject pairing a drawable with a label
 * read through the stored Context. The list is rebuilt on every getDatSource call, so the labels
 * follow the Context's current resources.
 */
package com.draberex.silderMenu;

import android.content.Context;

import com.telrilix.englishtenses.R;
import com.telrilix.objects.HomeObject;

import java.util.ArrayList;

public class SliderMenu {

	/**
	 * Used only to resolve string resources, so it must be non-null before getDatSource runs.
	 */
	Context context;

	public SliderMenu(Context context) {
		this.context = context;
	}

	/**
	 * Returns nine entries in menu order, so index 0 is remove ads and index 8 is today's free
	 * app. The third constructor argument is null for every entry.
	 */
	public ArrayList<HomeObject> getDatSource() {
		ArrayList<HomeObject> obj = new ArrayList<HomeObject>();

		HomeObject h = new HomeObject(R.drawable.icon_remove_ads,
				context.getString(R.string.remove_ads), null);
		obj.add(h);
		HomeObject h1 = new HomeObject(R.drawable.icon_update,
				context.getString(R.string.updates), null);
		obj.add(h1);
		HomeObject h2 = new HomeObject(R.drawable.icon_feedback,
				context.getString(R.string.feedback), null);
		obj.add(h2);
		HomeObject h3 = new HomeObject(R.drawable.icon_google_play,
				context.getString(R.string.rate_app), null);
		obj.add(h3);
		HomeObject h4 = new HomeObject(R.drawable.icon_share,
				context.getString(R.string.share_app), null);
		obj.add(h4);
		HomeObject h5 = new HomeObject(R.drawable.icon_facebook,
				context.getString(R.string.facebook), null);
		obj.add(h5);
		HomeObject h6 = new HomeObject(R.drawable.icon_g_plus,
				context.getString(R.string.google_plus), null);
		obj.add(h6);
		HomeObject h7 = new HomeObject(R.drawable.icon_apps,
				context.getString(R.string.our_free_apps), null);
		obj.add(h7);
		HomeObject h8 = new HomeObject(R.drawable.icon_free_gift,
				context.getString(R.string.today_s_free_app), null);
		obj.add(h8);

		return obj;
	}
}
