/*
 * Checks the channel MainActivity registers with the stub engine. getDomain on its channel must
 * answer with JSON holding the domain and key from the string resources. Other methods on that
 * channel must report not implemented, and the same call on another channel must reach no handler.
 */
package com.telrilix.flutter_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrilix.englishtenses.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the Flutter host's part: starts MainActivity and sends it calls as the Dart side would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Records whatever the handler answers. error stores its code in value, so a failed call shows
	 * up as a string instead of being lost.
	 */
	static class Reply implements MethodChannel.Result {
		Object value;
		boolean notImplemented;

		public void success(Object result) {
			value = result;
		}

		public void error(String errorCode, String errorMessage, Object errorDetails) {
			value = errorCode;
		}

		public void notImplemented() {
			notImplemented = true;
		}
	}

	@Test
	public void getDomainIsAnsweredOnItsChannelOnly() throws Exception {
		// setup() runs onCreate, where the stub host calls configureFlutterEngine. The channel
		// handler must be set by then, or send finds nothing.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();

		Reply domain = new Reply();
		// The stub messenger calls the handler synchronously, so the reply is already in domain
		// when send returns.
		assertTrue(messenger.send("link.primeapps/native", new MethodCall("getDomain", null), domain));
		System.out.println("getDomain on link.primeapps/native -> " + domain.value);
		// The cast and parse fail if the handler answered with anything but a JSON string.
		JSONObject json = new JSONObject((String) domain.value);
		assertEquals(activity.getString(R.string.domain), json.getString("domain"));
		assertEquals(activity.getString(R.string.x_api_key), json.getString("x_api_key"));

		Reply other = new Reply();
		messenger.send("link.primeapps/native", new MethodCall("getSomethingElse", null), other);
		assertTrue(other.notImplemented);

		Reply elsewhere = new Reply();
		// No handler is set under this name, so send returns false and the Reply stays untouched,
		// with value null and notImplemented false.
		assertFalse(messenger.send("link.primeapps/other", new MethodCall("getDomain", null), elsewhere));
		assertNull(elsewhere.value);
		assertFalse(elsewhere.notImplemented);
	}
}
