package com.telrilix.englishtenses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.draberex.practice.PracticeGrammar;

/**
 * The main screen: holds HomeFrag and the screens it opens in content_frame.
 */
public class HomePage extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Not on the back stack, so Back from the home list leaves the app.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new HomeFrag()).commit();
	}

	/** A running PracticeGrammar handles the keys itself. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (fragment instanceof PracticeGrammar)
			return ((PracticeGrammar) fragment).onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
}
