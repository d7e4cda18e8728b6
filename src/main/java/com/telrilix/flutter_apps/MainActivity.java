/*
 * Publishes two string resources to Dart over a method channel set up when the engine is
 * configured, replying to "getDomain" with a JSON text built by concatenation and to any other
 * method name with notImplemented.
 */
package com.telrilix.flutter_apps;

import com.telrilix.englishtenses.R;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends FlutterActivity {
  /**
   * Dart code must open a MethodChannel with this exact name to reach the handler.
   */
  private final String channel = "link.primeapps/native";

  // Answers "getDomain" with the configured domain and API key as a JSON string.
  private static void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
    if ("getDomain".equals(call.method)) {
      String domain = activity.getString(R.string.domain);
      String apiKey = activity.getString(R.string.x_api_key);
      result.success("{ \"domain\":\"" + domain + "\", \"x_api_key\": \"" + apiKey + "\" }");
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    // Runs the base engine setup before the channel is added.
    super.configureFlutterEngine(flutterEngine);
    // The handler lives for this engine's messenger.
    new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), channel).setMethodCallHandler((call, result) ->
    handleMethodCall(this, call, result));
  }
}
