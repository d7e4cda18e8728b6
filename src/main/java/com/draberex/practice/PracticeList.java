/*
 * Lists the files in one asset subfolder, shows their names without ".html" through
 * ScoreListAdapter, and opens PracticeGrammar for the tapped file. The folder comes from the
 * folder_name argument, and the Mode argument is passed on unchanged. Mode "1" sets practiceMode,
 * which is also given to the adapter.
 */
package com.draberex.practice;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.draberex.adapters.ScoreListAdapter;
import com.draberex.commons.Common;
import com.telrilix.englishtenses.R;

import java.io.IOException;
import java.util.ArrayList;

public class PracticeList extends Fragment {

	ListView grid;
	String[] folder_array = {};
	Common common;
	ImageButton gallery, fav;
	ArrayList<String> list_data = new ArrayList<String>();
	int flag = 0;
	String selected_button = "";
	String selected_folder = "";
	String file_data = "";
	String file_title = "";
	String selected_title = "";
	String Mode = "";
	String title;
	Boolean practiceMode = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fields are reset because they outlive a recreated view; otherwise list_data would
		// gain duplicate entries.
		flag = 0;
		list_data = new ArrayList<String>();

		selected_button = "";
		selected_folder = "";
		practiceMode = false;
		Mode = "";

		View rootView = inflater.inflate(R.layout.section1, container, false);
		common = new Common(getActivity());

		common.setTitle("Practice Excercises");

		String param = getArguments().getString("folder_name");
		if (param != null) {
			selected_folder = param;
		}

		Mode = getArguments().getString("Mode");
		// A null Mode leaves practiceMode false, as does any value other than "1".
		if (Mode != null) {
			if (Mode.equalsIgnoreCase("1")) {
				practiceMode = true;
			} else {
				practiceMode = false;
			}
		}

		AssetManager assetManager = getActivity().getAssets();
		try {
			// If listing fails, folder_array stays empty and the list shows nothing.
			folder_array = assetManager.list(common.getParentFolderName()
					+ "/" + selected_folder);
			for (int i = 0; i < folder_array.length; i++) {
				// Only the shown text drops ".html"; clicks use folder_array, whose positions
				// match list_data one to one.
				list_data.add(folder_array[i].replace(".html", ""));
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		grid = (ListView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// For folder "tenses" and file "Past.html", the path is "tenses/Past.html";
				// PracticeGrammar adds the parent folder in front of it.
				String path = selected_folder + "/" + folder_array[arg2];
				Fragment fragment = new PracticeGrammar();
				Bundle args = new Bundle();
				args.putString("folder_name", path);
				args.putString("Mode", Mode);
				Common.addFragment(getActivity(), fragment, args);				
			}
		});

		ArrayAdapter<String> adapter = new ScoreListAdapter(getActivity(),
				list_data, true, practiceMode);
		grid.setAdapter(adapter);

		return rootView;
	}

}
