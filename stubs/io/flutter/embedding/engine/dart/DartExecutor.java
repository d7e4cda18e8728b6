// Stand-in for the Flutter engine's Dart executor, which is not served here: it only holds the
// messenger between the Dart side and the host.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {

	private final BinaryMessenger binaryMessenger = new BinaryMessenger();

	public BinaryMessenger getBinaryMessenger() {
		return binaryMessenger;
	}
}
