/*
 * Builds a dialog that lists a fixed catalogue of sixteen apps, leaving out the entry whose
 * package name matches the app showing the dialog. onCreate fills the list, drops that entry,
 * binds the list to the ListView through AppsListAdapter, and wires up a close icon and row
 * clicks. A row click looks up the same filtered list by position and passes that entry's package
 * name to goToAppPage, which opens its store listing.
 */
package com.garsaria.ourotherapps;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class AppShowDialog extends Dialog {

	/**
	 * Kept so that goToAppPage can start activities and onCreate can hand it to the adapter. The
	 * constructor also reads the host package name from it once.
	 */
	Context context = null;
	/**
	 * Compared case-insensitively against each catalogue entry so that the host app is left out of
	 * its own list.
	 */
	String curAppPackageName = null;
	
	public AppShowDialog(Context context) {
		super(context);
		this.context = context;
		curAppPackageName = context.getPackageName();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_apps_dialog_layout);
		// Declared final because the item click listener reads it. The adapter gets this same
		// list, so row positions still match list indices after the removal below.
		final List<AppObject> listApps = new ArrayList<AppObject>();
		
		// Each set call takes the title, description, package name and icon file name, in that
		// order. Entries show in the dialog in the order they are added.
		AppObject app = new AppObject();
		app.set("Lord Ganesha", 
				"Lord Ganesha Poems, Slokams, stories, names etc.", 
				"com.garsaria.lord_ganesha", "lord_ganesha_icon.png");
		listApps.add(app);
		
		AppObject app1 = new AppObject();
		app1.set("English Grammar(Smartphones)", 
				"An Ultimate English Grammar study Book optimized for smartphones", 
				"com.garsaria.easyenglish", "icon_eng_grammar.png");
		listApps.add(app1);
		
		AppObject app2 = new AppObject();
		app2.set("English Grammar(Tablets)", 
				"An Ultimate English Grammar study Book optimized for Tablets", 
				"com.garsaria.englishgrammartablet", "icon_eng_tablets.png");
		listApps.add(app2);
		
		AppObject app3 = new AppObject();
		app3.set("English Letter Writing", 
				"Learn to write beautiful and quality letters.", 
				"com.garsaria.letter_writing", "icon_letter_writing.png");
		listApps.add(app3);
		
		AppObject app4 = new AppObject();
		app4.set("English Practice Excercises", 
				"A lot of English Grammar Questions and Answers for you to Practice.", 
				"com.garsaria.englishpracticeexcercises", "icon_english_paractice.png");
		listApps.add(app4);
		
		AppObject app5 = new AppObject();
		app5.set("English Communication Skills", 
				"Improve your English Communication Skills", 
				"com.garsaria.comm_skills", "icon_communication_skills.png");
		listApps.add(app5);
		
		AppObject app6 = new AppObject();
		app6.set("English Writing Skills", 
				"Improve your English Writing skills.", 
				"com.garsaria.english_writing_skills", "icon_writing_skills.png");
		listApps.add(app6);
		
		AppObject app7 = new AppObject();
		app7.set("Interview Winner", 
				"Get this app and be successful in interviews.", 
				"com.garsaria.interview_winner", "icon_interview_winner.png");
		listApps.add(app7);
		
		AppObject app8 = new AppObject();
		app8.set("Resume Preparation Guide", 
				"Prepare an awesome resume for your next job.", 
				"com.garsaria.resume_prep_guide", "icon_resume_preparation.png");
		listApps.add(app8);		
		
		AppObject app9 = new AppObject();
		app9.set("Hindi-English Grammar Book", 
				"Learn Hindi Grammar using English.", 
				"com.garsaria.hin_eng_grammar", "icon_hin_eng_grammar.png");
		listApps.add(app9);
		
		AppObject app10 = new AppObject();
		app10.set("Leadership Skills", 
				"Improve your Leadership Skills", 
				"com.garsaria.leadership_skills", "icon_leadership_skills.png");
		listApps.add(app10);
		
		AppObject app11 = new AppObject();
		app11.set("Personality Development", 
				"Improve your Personality with some wonderful tips", 
				"com.garsaria.personality_development", "icon_personality_dev.png");
		listApps.add(app11);
		
		AppObject app12 = new AppObject();
		app12.set("Time Management Tips", 
				"Learn how to manage your time in this busy world.", 
				"com.garsaria.time_management", "icon_time_management.png");
		listApps.add(app12);
		
		AppObject app13 = new AppObject();
		app13.set("Kids Alphabets and Numbers", 
				"Learn with fun - A really educative Kids App.", 
				"com.garsaria.kids_study_app", "icon_kids.png");
		listApps.add(app13);
		
		AppObject app14 = new AppObject();
		app14.set("Simple Prayer Widget", 
				"Prayers will stay on your screen always", 
				"com.garsaria.prayerswidget", "icon_prayers.png");
		listApps.add(app14);
		
		AppObject app15 = new AppObject();
		app15.set("Healthy Body, Healthy Mind", 
				"Keep yourselves healthy using this app.", 
				"com.garsaria.healthy_body", "icon_health.png");
		listApps.add(app15);
		
		// index stays -1 when no entry matches. If several entries matched, only the last match's
		// index would be kept and removed.
		int index = -1, i;
		i = 0;
		// remove the current app if any. we dont need to show it here.
		for (AppObject curApp : listApps) {
			if (curApp.getPackageName().equalsIgnoreCase(curAppPackageName)) {
			      index = i;
			    }
			i++;
		}
		if (index > -1) {
		   // The removal happens after the loop because removing inside the for-each would throw
		   // ConcurrentModificationException. For example, a host package equal to the second
		   // entry's gives index 1 and leaves fifteen rows.
		   listApps.remove(index);
		}
		
		final ListView listView = (ListView) findViewById(R.id.list);
		
		// The context passed to the constructor must be an Activity, or this cast throws
		// ClassCastException.
		AppsListAdapter apps = new AppsListAdapter((Activity)context, listApps);
		listView.setAdapter(apps);
		
		// Lets add the close buton
		ImageView close = (ImageView) findViewById(R.id.imageView_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// arg2 is the clicked row position, which is a valid index into the filtered list
				// the adapter shows.
				AppObject app = listApps.get(arg2);
				goToAppPage(app.getPackageName());
			}
		});
	}
	
	/**
	 * The parameter holds a package name. The method first tries a market: URI for an installed
	 * store app. If no activity handles it, startActivity throws ActivityNotFoundException and the
	 * method falls back to the store's web page over http.
	 */
	public void goToAppPage(String appName){
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appName)));
		}
	}
}
