// Stand-in for the Flutter engine, which is not served here: it only holds the Dart executor
// through which channel messages pass.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

	private final DartExecutor dartExecutor = new DartExecutor();

	public DartExecutor getDartExecutor() {
		return dartExecutor;
	}
}
