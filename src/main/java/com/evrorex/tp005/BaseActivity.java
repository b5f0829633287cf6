/*
 * Template for screens: onCreate runs setContentView, initView, setOnClickListener and
 * processLogic in that fixed order, so later hooks can use the views that initView found. It also
 * receives HTTP results and shows a failure toast for any unsuccessful request before a subclass
 * handles the reply.
 */
package com.evrorex.tp005;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evrorex.tp005.network.HttpListener;
import com.evrorex.tp005.network.HttpRequest;

//所有页面的基类：按顺序加载布局、找控件、设监听、处理逻辑
public abstract class BaseActivity extends Activity implements HttpListener {
	/**
	 * The last request a subclass started. Each new request replaces it, and tests join it to wait
	 * for the reply.
	 */
	protected HttpRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the abstract no-argument hook, not Activity's overload; each subclass calls the
		// real one with a layout id.
		setContentView();
		initView();
		setOnClickListener();
		processLogic();
	}

	protected abstract void setContentView();

	protected abstract void initView();

	protected abstract void setOnClickListener();

	protected abstract void processLogic();

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		if (!success) {
			alertToast("网络连接失败");
		}
	}

	public void alertToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
