/*
 * Shows a dialog with no title bar that holds a message and two buttons, and passes each button
 * click to the given listener. The constructor only stores the texts and the listener; the views
 * are built and filled in onCreate. Neither button closes the dialog itself, so the listener must
 * dismiss it.
 */
package com.draberex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.draberex.interfaces.MyConfirmationOnClickListener;
import com.telrilix.englishtenses.R;

public class ConfirmationDialog extends Dialog {

	MyConfirmationOnClickListener myListener = null;
	String title, button1Text, button2Text, message;
	Context context;

	/**
	 * The listener must be non-null by the time a button is clicked, because both click handlers
	 * call it directly.
	 */
	public ConfirmationDialog(Context context, String title, String message,
			String button1Text, String button2Text,
			MyConfirmationOnClickListener myListener) {
		super(context);
		this.myListener = myListener;
		this.title = title;
		this.message = message;
		this.button1Text = button1Text;
		this.button2Text = button2Text;
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView; in the other
		// order this call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirmation_alert);
		
		TextView message = (TextView) findViewById(R.id.message);
		message.setText(this.message);
		
		Button ok = (Button) findViewById(R.id.OK);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The dialog stays open after this call unless the listener dismisses it, as the
				// listener in PracticeGrammar does.
				myListener.onOKButtonClick();
			}
		});

		Button cancel = (Button) findViewById(R.id.Cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myListener.onCancelButtonClick();
			}
		});

		// button1Text labels the OK button, which calls onOKButtonClick, and button2Text labels
		// the Cancel button.
		ok.setText(button1Text);
		cancel.setText(button2Text);

	}
}
