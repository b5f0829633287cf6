/*
 * Thread that runs one GET on url and posts the outcome to the main looper, so listener.onFinish
 * runs on the UI thread. Only HTTP 200 counts as success; any other code or an exception gives
 * success false and an empty body. The thread name doubles as the tag passed back to the listener.
 */
package com.evrorex.tp005.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

//GET请求线程，结果在主线程回调
public class HttpRequest extends Thread {
	private final String url;
	private final HttpListener listener;
	/**
	 * The Handler is bound to the main looper whatever thread builds the request.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * volatile, so a setDebug call from another thread is seen by run.
	 */
	private volatile boolean debug;

	public HttpRequest(String url, HttpListener listener, String threadName) {
		super(threadName);
		this.url = url;
		this.listener = listener;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Override
	public void run() {
		boolean success = false;
		String respond = "";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			if (conn.getResponseCode() == 200) {
				Scanner in = new Scanner(conn.getInputStream(), "UTF-8")
						.useDelimiter("\\A");
				respond = in.hasNext() ? in.next() : "";
				in.close();
				success = true;
			}
		} catch (Exception e) {
			// Errors are logged with the URL instead of rethrown, so the code goes on to post the
			// failure callback.
			Log.e(getName(), url, e);
		}
		if (debug) {
			Log.d(getName(), url + " -> " + respond);
		}
		// The values are copied into final locals so the anonymous Runnable can capture them.
		final boolean ok = success;
		final String body = respond;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onFinish(ok, body, getName());
			}
		});
	}
}
