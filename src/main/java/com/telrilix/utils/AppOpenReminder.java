/*
 * Posts a reminder notification from a broadcast, using three intent extras: the name of the
 * activity class to open on tap, a title and a body text. onReceive resolves the class by
 * reflection and wraps an activity intent in a PendingIntent. It then posts through one of two
 * builders, chosen by API level, and catches and prints any failure while building or posting.
 */
package com.telrilix.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.telrilix.englishtenses.R;

public class AppOpenReminder extends BroadcastReceiver {

	public final String TAG = this.getClass().getSimpleName();
	/**
	 * Small icon for both builders; the pre-Jelly Bean branch also uses this resource id as its
	 * notification id.
	 */
	int notIcon = R.drawable.icon;
	String notContentText = "Its been a while you opened the app..";
	String notTicker = "English Tenses";
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		this.context = context;
		
		// The intent must carry extras, because these lookups run outside both try blocks.
		Bundle extras = intent.getExtras();
		
		String classname = extras.getString("Class");
		
		Class myclass = null;

		try {
			// Resolves the fully qualified name from the "Class" extra; a failed lookup only
			// prints the trace and leaves myclass null.
			myclass = Class.forName(classname);
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		// Overwrite the field defaults on every broadcast; a missing extra yields null text.
		notTicker = extras.getString("NotificationTitle");
		notContentText = extras.getString("NotificationText");

		try {
			Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent homeIntent = new Intent(context, myclass);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras on each reminder.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Notification noti = new Notification.Builder(context)
						.setContentTitle(notTicker)
						.setContentText(notContentText)
						.setSmallIcon(notIcon)
						.setContentIntent(pendingIntent)
						.setSound(uri)
						.build(); 
				noti.flags |= Notification.FLAG_AUTO_CANCEL;
				// The fixed id 0 makes each new reminder replace the one before it.
				notificationManager.notify(0, noti);
			} else {
				android.app.Notification.Builder builder = new android.app.Notification.Builder(
						context);
				builder.setSmallIcon(notIcon)
						.setContentTitle(notTicker)
						.setContentText(notContentText)
						.setContentInfo("")
						.setTicker(notTicker)
						.setLights(Color.RED, 500, 500)
						.setContentIntent(pendingIntent)
						.setAutoCancel(true);
				builder.setSound(uri);
				Notification notification = builder.getNotification();
				notificationManager.notify(notIcon, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
