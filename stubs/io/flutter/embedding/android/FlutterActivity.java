// Stand-in for the Flutter engine's host activity, which is not served here: on start it creates
// an engine and hands it to configureFlutterEngine, as the real host does; no Dart code runs.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

	private FlutterEngine flutterEngine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flutterEngine = new FlutterEngine();
		configureFlutterEngine(flutterEngine);
	}

	public FlutterEngine getFlutterEngine() {
		return flutterEngine;
	}

	public void configureFlutterEngine(FlutterEngine flutterEngine) {
	}
}
