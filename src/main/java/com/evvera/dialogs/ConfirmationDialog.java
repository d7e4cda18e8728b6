/*
 * Shows a dialog with a title, a message and up to three buttons, each forwarding its click to a
 * MyConfirmationOnClickListener. The constructor only stores the texts and the listener; onCreate
 * builds the views when the dialog is first shown. Clicking a button does not close the dialog,
 * and it cannot be cancelled, so it stays open until closeDialog is called.
 */
package com.evvera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrilix.englishtenses.R;
import com.telrilix.utils.Common;

public class ConfirmationDialog extends Dialog {

	Context context;
	String title;
	String message;
	String button1Text;
	String button2Text;
	String button3Text;
	/**
	 * Receives every button click; it must be non-null by the time a button is pressed, because
	 * the handlers call it without a check.
	 */
	MyConfirmationOnClickListener myListener;
	/**
	 * Unboxed by the comparison in onCreate, so a null value throws there; false hides the third
	 * button.
	 */
	Boolean button3Visible;

	public ConfirmationDialog(Context context, String title, String message,
			String button1Text, String button2Text, String button3Text,
			Boolean button3Visible, MyConfirmationOnClickListener myListener) {
		super(context);
		this.myListener = myListener;
		this.title = title;
		this.message = message;
		this.button1Text = button1Text;
		this.button2Text = button2Text;
		this.context = context;
		this.button3Text = button3Text;
		this.button3Visible = button3Visible;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The layout must be inflated before the findViewById calls below, which would otherwise
		// return null.
		setContentView(R.layout.confirmation_alert);
		setTitle(title);
		TextView message = (TextView) findViewById(R.id.message);
		message.setText(this.message);
		Button ok = (Button) findViewById(R.id.OK);
		ok.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View arg0) {
				myListener.onOKButtonClick();
			}
		});

		Button cancel = (Button) findViewById(R.id.Cancel);
		cancel.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				myListener.onCancelButtonClick();
			}
		});

		Button view_more_apps = (Button) findViewById(R.id.exit_more_apps_btn);
		view_more_apps
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(View arg0) {
						myListener.onThirdButtonClick();
					}
				});

		// GONE removes the button from the layout entirely; its text and listener are still set
		// below.
		if (button3Visible == false) {
			view_more_apps.setVisibility(View.GONE);
		}

		view_more_apps.setText(button3Text);
		ok.setText(button1Text);
		cancel.setText(button2Text);

		Common c = new Common(context);
		c.setUserFont(context, message, 18);
		c.setUserFont(context, ok, 18);
		c.setUserFont(context, cancel, 18);
		c.setUserFont(context, view_more_apps, 18);
		// Back presses and outside touches cannot close the dialog, so it stays until closeDialog
		// or dismiss runs.
		setCancelable(false);
	}

	public void closeDialog() {
		this.dismiss();
	}

}
