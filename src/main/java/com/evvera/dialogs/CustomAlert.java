/*
 * Shows a one-button message dialog: the constructor stores the title, message and button text,
 * and onCreate applies them to the custom_alert layout.
 */
package com.evvera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrilix.englishtenses.R;

public class CustomAlert extends Dialog {

	Context context;
	String message;
	String button1Text;
	String title;

	public CustomAlert(Context context, String title, String message,
			String button1Text) {
		super(context);
		this.title = title;
		this.message = message;
		this.button1Text = button1Text;
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.custom_alert);
		setTitle(title);
		TextView message = (TextView) findViewById(R.id.message);
		message.setText(this.message);
		Button ok = (Button) findViewById(R.id.inAppOK);
		ok.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View arg0) {
				// This button closes the dialog itself, and since setCancelable is never called
				// the dialog also closes on a back press.
				dismiss();
			}
		});
		ok.setText(button1Text);
	}

}
