/*
 * Reuses the activity_web layout, sets its title in code and loads the backend's recommend page;
 * JavaScript keeps the WebView default.
 */
package com.evrorex.tp005.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.Constant;
import com.evrorex.tp005.MCResource;

//推荐应用：显示后台的推荐页面
public class RecommendApp extends BaseActivity {
	private MCResource res;
	private WebView web;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_web"));
	}

	@Override
	protected void initView() {
		((TextView) findViewById(res.getViewId("title"))).setText("推荐应用");
		web = (WebView) findViewById(res.getViewId("web"));
	}

	@Override
	protected void setOnClickListener() {
		// This is set before processLogic loads the page, so links open inside this WebView.
		web.setWebViewClient(new WebViewClient());
	}

	@Override
	protected void processLogic() {
		web.loadUrl(Constant.server + "?a=recommend");
	}

	public void goBack(View v) {
		finish();
	}
}
