/*
 * Lists the pages of one lesson folder and opens the tapped page in ShowData. The folder name
 * comes from the "folder_name" argument, becomes the screen title and is joined under the parent
 * folder name that Common reports.
 */
package com.telrilix.englishtenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draberex.adapters.ListAdapter;
import com.draberex.commons.Common;

import java.util.ArrayList;

/*
 * Showing the pages of one lesson folder.
 */

public class SubList extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.section1,
				container, false);
		Common c = new Common(getActivity());
		String folder_name = getArguments().getString("folder_name");
		c.setTitle(folder_name);
		// For a parent P and the argument "Simple Past" this gives "P/Simple Past", the prefix of
		// every page path sent to the reader.
		final String folder = c.getParentFolderName() + "/" + folder_name;
		// The file names keep their extension; only the rows show them without it.
		final String[] files = new com.telrilix.utils.Common(getActivity()).getFiles(folder);
		ArrayList<String> list_data = new ArrayList<String>();
		for (String file : files) {
			list_data.add(file.replaceAll(".html", ""));
		}
		ListView grid = (ListView) rootView.findViewById(R.id.grid);
		// true keeps each row's image visible.
		grid.setAdapter(new ListAdapter(getActivity(), list_data, true));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Intent intent = new Intent(getActivity(), ShowData.class);
				// files and list_data share positions, so arg2 picks the full file name, extension
				// included, for example ".../Simple Past/Use.html" for the "Use" row.
				intent.putExtra(getString(R.string.param_folder_name), folder + "/" + files[arg2]);
				startActivity(intent);
			}
		});

		return rootView;
	}
}
