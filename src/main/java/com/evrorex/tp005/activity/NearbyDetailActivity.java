/*
 * Shows the "name" extra as the title and loads a map search page for it in a WebView with
 * JavaScript on. The WebView is set up in setOnClickListener, which runs before processLogic loads
 * the URL.
 */
package com.evrorex.tp005.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;

//附近搜索结果：在地图网页中搜索传来的名字
public class NearbyDetailActivity extends BaseActivity {
	private MCResource res;
	private TextView title;
	private WebView web;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_web"));
	}

	@Override
	protected void initView() {
		title = (TextView) findViewById(res.getViewId("title"));
		web = (WebView) findViewById(res.getViewId("web"));
	}

	@Override
	protected void setOnClickListener() {
		// A default WebViewClient keeps link navigation inside this WebView instead of handing it
		// to a browser.
		web.setWebViewClient(new WebViewClient());
		web.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void processLogic() {
		String name = getIntent().getStringExtra("name");
		title.setText(name);
		// Uri.encode percent-encodes the name as UTF-8: "加油站 24" becomes
		// "%E5%8A%A0%E6%B2%B9%E7%AB%99%2024", as NearbyTest checks.
		web.loadUrl("http://map.baidu.com/mobile/webapp/search/search/wd="
				+ Uri.encode(name) + "/?third_party=ucsearchbox");
	}

	public void goBack(View v) {
		finish();
	}
}
