/*
 * Callback with the success flag, the body text and the request's thread name; HttpRequest calls
 * it on the main thread.
 */
package com.evrorex.tp005.network;

//网络请求完成后的回调
public interface HttpListener {
	void onFinish(boolean success, String respond, String threadName);
}
