package com.evvera.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.telrilix.englishtenses.R;

/**
 * Shows what is new in this version. Its OK marks the version as read in "myPref", so
 * showUpdates does not show it again until the version name changes.
 */
public class Updates extends CustomAlert {

	public Updates(Context context) {
		super(context, context.getString(R.string.updates),
				context.getString(R.string.whats_new), "OK");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.inAppOK).setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View arg0) {
				String versionName = null;
				try {
					versionName = context.getPackageManager().getPackageInfo(
							context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
						.putString("update_read" + versionName, "read").commit();
				dismiss();
			}
		});
	}
}
