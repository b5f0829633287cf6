package com.evrorex.tp005;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.webkit.*;

import backend.Backend;

import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.util.*;

// Test helpers: the backend stand-in on a free port, the app pointed at it, views by name.
public class Host {
	/**
	 * Rows start with "kind|", the prefix startWithout filters on.
	 */
	static final String DATA = "stubs/server/backend/data.txt";
	static String address;

	public static void start() throws Exception {
		// Started once and reused by later calls; 0 asks for a free port.
		if (address == null) {
			address = new Backend(DATA).start(0);
		}
		// Reassigned on every call because startWithout may have pointed server elsewhere.
		Constant.server = address;
	}

	// the given data without the rows of one kind
	public static void startWithout(String kind) throws Exception {
		List<String> rows = Files.readAllLines(Path.of(DATA));
		rows.removeIf(row -> row.startsWith(kind + "|"));
		Path file = Files.write(Files.createTempFile("data", ".txt"), rows);
		// Starts a fresh backend on each call without caching it, so the shared one keeps the full
		// data.
		Constant.server = new Backend(file.toString()).start(0);
	}

	// starts a screen as the host does and waits for its first answer
	public static <T extends BaseActivity> T open(Class<T> screen, Intent intent) throws Exception {
		return await(Robolectric.buildActivity(screen, intent).setup().get());
	}

	// waits for the screen's last request and runs its answer on the main thread
	public static <T extends BaseActivity> T await(T activity) throws InterruptedException {
		// Screens that never sent a request return at once.
		if (activity.request != null) {
			// Waits at most 5 s, then idles the main looper so the posted onFinish runs.
			activity.request.join(5000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	public static String url(Activity a, String webView) {
		return shadowOf((WebView) view(a, webView)).getLastLoadedUrl();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@SuppressWarnings("unchecked")
	public static <V extends View> V view(Activity a, String name) {
		return (V) a.findViewById(MCResource.getInstance(a).getViewId(name));
	}
}
