package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.platform.server.UnionServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the example game the way a device does, with the union server stand-in running.
 */
public class GameHost {
	public static GameActivity launch() throws Exception {
		UnionServer.start();
		// a device has an Android ID; Robolectric's has none until one is set
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c60");
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Waits for the game's listeners to get a callback that starts with prefix, and returns it. */
	public static String await(GameActivity game, String prefix) throws InterruptedException {
		String[] line = new String[1];
		until(() -> (line[0] = game.received.stream().filter(l -> l.startsWith(prefix)).findFirst().orElse(null)) != null);
		return line[0];
	}

	/** Runs the main looper until done holds, for at most 20 s. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
