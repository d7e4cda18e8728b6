// Stand-in for the Flutter engine's messenger, which is not served here: it routes a call sent
// on a channel name to the handler set for that name, and to nothing else.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {

	private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

	void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
		handlers.put(channel, handler);
	}

	/** Sends a call as the Dart side would; returns false when no handler is set for the channel. */
	public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
		MethodChannel.MethodCallHandler handler = handlers.get(channel);
		if (handler == null)
			return false;
		handler.onMethodCall(call, result);
		return true;
	}
}
