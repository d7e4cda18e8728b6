/*
 * Home screen fragment that sets the action bar title to the app name and shows a three-row menu.
 * Row 0 opens StartList on the "English Tenses" folder. Row 1 opens PracticeList on "Practice"
 * with Mode "1". Any other row calls Utils.goToAllAppPage. Both fragment changes go through
 * Common.addFragment with an argument Bundle.
 */
package com.telrilix.englishtenses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draberex.adapters.HomeAdapter;
import com.draberex.commons.Common;
import com.draberex.dialogs.Utils;
import com.draberex.practice.PracticeList;
import com.telrilix.objects.HomeObject;

import java.util.ArrayList;

public class HomeFrag extends Fragment{


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		((ActionBarActivity)getActivity()).getSupportActionBar().setTitle(getActivity().getString(R.string.app_name));
		View rootView = inflater.inflate(R.layout.home_page,
				container, false);
		addHomeList(rootView);
		return rootView;
	}

	void addHomeList(View rootView){
		// The order of these adds sets the row positions that the click handler tests, so
		// reordering rows needs a matching change in the branches below.
		ArrayList<HomeObject> list_data = new ArrayList<HomeObject>();
		
		HomeObject h = new HomeObject(R.drawable.icon_tenses, getActivity().getString(R.string.study_tenses), null);
		list_data.add(h);
		
		HomeObject h1 = new HomeObject(R.drawable.icon_practice, getActivity().getString(R.string.practice_tenses), null);
		list_data.add(h1);
		
		HomeObject h2 = new HomeObject(R.drawable.apps, getActivity().getString(R.string.our_other_free_apps), null);
		list_data.add(h2);
		
		
		// The view is looked up in the freshly inflated rootView, because the fragment's own view
		// is not attached until onCreateView returns.
		ListView grid = (ListView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		HomeAdapter adapter = new HomeAdapter(getActivity(), list_data , true);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				String path = "";
				// arg2 is the clicked row position: 0 for the tenses row and 1 for the practice
				// row, as added above.
				if(arg2 == 0){
					path = "English Tenses";
					Fragment fragment = new StartList();
					Bundle args = new Bundle();
					// The folder name reaches StartList in its arguments under the key
					// folder_name.
					args.putString("folder_name", path);
					Common.addFragment( getActivity(), fragment, args);
				}else if ( arg2 == 1 ){
					path = "Practice";
					Fragment fragment = new PracticeList();
					Bundle args = new Bundle();
					args.putString("folder_name", path);
					args.putString("Mode", "1");
					Common.addFragment( getActivity(), fragment, args);
				}else{
					// Row 2, and any other position, ends up here.
					Utils.goToAllAppPage(getActivity());
				}
			}
		});
	}
	
}
