/*
 * Builds GET URLs by appending name and value pairs to Constant.server, then starts one
 * HttpRequest thread per call and returns it. Each public method sets the action in the "a"
 * parameter (getAd and getListDetails take it from the caller) and passes a thread name. That name
 * comes back in onFinish, so one listener can tell its replies apart.
 */
package com.evrorex.tp005.network;

import android.content.Context;
import android.net.Uri;

import com.evrorex.tp005.Constant;

//拼接后台请求地址并发出请求
public class HttpFactory {

	private static HttpRequest get(HttpListener listener, String threadName,
			String... params) {
		StringBuilder url = new StringBuilder(Constant.server);
		// params is read in pairs, so its length must be even. Values are Uri.encoded and names
		// are appended raw. For example, getAd with "page" and "ad1" gives server +
		// "?a=page&id=ad1", the URL NewsTest expects.
		for (int i = 0; i < params.length; i += 2) {
			url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
					.append(Uri.encode(params[i + 1]));
		}
		HttpRequest request = new HttpRequest(url.toString(), listener,
				threadName);
		// The thread starts at once; its result comes back later through HttpRequest's main-looper
		// Handler.
		request.start();
		return request;
	}

	public static HttpRequest getAd(Context context, HttpListener listener,
			String a, String id, String threadName) {
		return get(listener, threadName, "a", a, "id", id);
	}

	public static HttpRequest getListDetails(Context context,
			HttpListener listener, String a, String id, String modelid,
			String threadName) {
		return get(listener, threadName, "a", a, "id", id, "modelid", modelid);
	}

	public static HttpRequest getNewVersion(Context context,
			HttpListener listener, String version, String threadName) {
		// This sends "a=version&version=" plus the encoded version.
		return get(listener, threadName, "a", "version", "version", version);
	}

	public static HttpRequest login(Context context, HttpListener listener,
			String username, String password, String threadName) {
		return get(listener, threadName, "a", "login", "username", username,
				"password", password);
	}

	public static HttpRequest advice(Context context, HttpListener listener,
			String content, String threadName) {
		return get(listener, threadName, "a", "advice", "content", content);
	}

	// content为空时只取评论列表
	public static HttpRequest comment(Context context, HttpListener listener,
			String commentid, String catid, String id, String content,
			String threadName) {
		// All five pairs are always sent, so an empty content still ends the URL as "content=".
		return get(listener, threadName, "a", "comment", "commentid",
				commentid, "catid", catid, "id", id, "content", content);
	}
}
