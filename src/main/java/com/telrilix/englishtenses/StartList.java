/*
 * Lists the names returned by Common.getFiles. Clicking a .txt or .html name opens the ShowData
 * activity with a path under the parent folder, and clicking any other name opens a SubList
 * fragment. Displayed names have ".html" removed, but a click reads the unmodified name at the
 * same index.
 */
package com.telrilix.englishtenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draberex.adapters.ListAdapter;
import com.draberex.commons.Common;

import java.util.ArrayList;

/*
 * Showing the list of items.
 */

public class StartList extends Fragment{

	String selected_title = "";
	
	Common c , com_2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		((ActionBarActivity)getActivity()).getSupportActionBar().setTitle(getActivity().getString(R.string.study_tenses));
		View rootView = inflater.inflate(R.layout.section1,
				container, false);
		// Kept as a field because the click handler calls c.getParentFolderName.
		c = new Common(getActivity());
		final ArrayList<String> folder_array = c.getFiles();
		ArrayList<String> list_data = new ArrayList<String>();
		for(int p=0;p<folder_array.size();p++){
			// replaceAll takes a regular expression, so the dot matches any character and every
			// match in the name is removed. For example, "Past.html" shows as "Past", while names
			// ending in .txt keep their extension.
			list_data.add(folder_array.get(p).replaceAll(".html", ""));
		}
		ListView grid = (ListView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		// This ListAdapter is the one from com.draberex.adapters, not android.widget.ListAdapter.
		ArrayAdapter<String> adapter = new ListAdapter(getActivity() , list_data , true);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// The index matches folder_array because list_data was built from it in the same
				// order and with the same length.
				String path = folder_array.get(arg2);
				// Names ending in .txt or .html open as a page in ShowData, under the parent folder.
				// Anything else is treated as a folder and opens another list.
				if( folder_array.get(arg2).endsWith( ".txt" ) || folder_array.get(arg2).endsWith( ".html" ) ){
					Intent intent = new Intent(getActivity(), ShowData.class);
					// The extra is keyed by the param_folder_name string resource. For example, a
					// parent "P" and file "Past.html" give "P/Past.html".
					intent.putExtra(getString(R.string.param_folder_name), c.getParentFolderName() + "/" + path);
					startActivity(intent);
				}else{
					Fragment fragment = new SubList();
					Bundle args = new Bundle();
					// A folder entry passes its raw name under folder_name, without the parent
					// prefix that ShowData receives.
					args.putString("folder_name", path);
					Common.addFragment( getActivity(), fragment, args);
				}
			}
		});

		return rootView;
	}

	
}
