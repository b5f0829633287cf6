/*
 * Hosts a WebView that loads a fixed map page with JavaScript enabled, keeps link clicks inside
 * that WebView, and lets the back key step through its history before the activity is left. The
 * search button and each category handler start NearbyDetailActivity with one string under the
 * "name" extra: the text typed into the search box, or a fixed category name. None of these
 * handlers reads its View argument.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;

//本类是附近模块的入口类
public class NearbyActivity extends BaseActivity {
	private WebView nearWeb;
	private EditText editText;
	/**
	 * Resolves layout and view ids by name. setContentView assigns it, so that hook must run
	 * before initView.
	 */
	private MCResource res;
	

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_nearyby"));
	}

	@Override
	protected void initView() {
		editText = (EditText) this.findViewById(this.res
				.getViewId("nearedittext"));
		// Both views must be found here before processLogic and onKeyDown use nearWeb and before
		// displayNearEditText reads editText.
		nearWeb = (WebView) this.findViewById(this.res.getViewId("nearWeb"));

	}

	@Override
	protected void setOnClickListener() {

	}

	@Override
	protected void processLogic() {
		// Every character of this address is in the range 0 to 255, so Utf8URLencode returns it
		// unchanged.
		nearWeb.loadUrl(Utf8URLencode("http://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map/?third_party=ucsearchbox"));
		nearWeb.setWebViewClient(new HelloWebViewClient());
		nearWeb.getSettings().setJavaScriptEnabled(true);
	}

	// 将0-255以外的字符按UTF-8字节进行百分号编码，其余字符原样保留
	public String Utf8URLencode(String text) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= 0 && c <= 255) {
				result.append(c);
			} else {
				byte[] b = new byte[0];
				try {
					b = Character.toString(c).getBytes("UTF-8");
				} catch (Exception ex) {
				}
				for (int j = 0; j < b.length; j++) {
					// Java bytes are signed, so the UTF-8 byte 0xE4 arrives as -28, and adding 256
					// restores 228. toHexString gives lowercase "e4", which toUpperCase turns into
					// "E4". For example, '中' encodes to the bytes E4 B8 AD and so becomes
					// %E4%B8%AD.
					int k = b[j];
					if (k < 0)
						k += 256;
					result.append("%" + Integer.toHexString(k).toUpperCase());
				}
			}
		}
		return result.toString();
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the clicked address here and returning true keeps navigation inside this
			// WebView, so each followed link adds a history entry that onKeyDown can step back
			// through.
			view.loadUrl(url);
			return true;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed only while the WebView has history to return to. Otherwise it
		// goes to the superclass handling as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && nearWeb.canGoBack()) {// 页面后退
			nearWeb.goBack();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	public void displayNearEditText(View v) {
		// Only an empty box is rejected. Text made only of spaces is still passed on as the search
		// name.
		if (editText.getText().toString().equals("")) {
			alertToast("请输入搜索内容");
		} else {
			Intent intent = new Intent(NearbyActivity.this,
					NearbyDetailActivity.class);
			intent.putExtra("name", editText.getText().toString());
			startActivity(intent);
		}
	}

	// fenlei buju
	public void displayGroupby(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		// Sends a fixed name under the same "name" key as the search box, so NearbyDetailActivity
		// handles a category tap exactly like a typed search.
		intent.putExtra("name", "团购");
		startActivity(intent);
	}

	// fenlei buju
	public void displayNicefood(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "美食");
		startActivity(intent);
	}

	// fenlei buju
	public void displayHotel(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "酒店");
		startActivity(intent);
	}

	// fenlei buju
	public void displayBusstop(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "公交");
		startActivity(intent);
	}

	// fenlei buju
	public void displayBank(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "银行");
		startActivity(intent);
	}

	// fenlei buju
	public void display21(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		// display21 and display51 send the same name. So do displayNicefood and display30, and
		// displayHotel and display40, so each of these pairs opens the same detail search.
		intent.putExtra("name", "电影院");
		startActivity(intent);
	}

	// fenlei buju
	public void display22(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "KTV行");
		startActivity(intent);
	}

	// fenlei buju
	public void display23(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "丽人");
		startActivity(intent);
	}

	// fenlei buju
	public void display24(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "超市");
		startActivity(intent);
	}

	// fenlei buju
	public void display25(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "景点");
		startActivity(intent);
	}

	// fenlei buju
	public void display30(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		// This handler and displayNicefood produce identical Intents, so the detail screen cannot
		// tell which of the two was tapped.
		intent.putExtra("name", "美食");
		startActivity(intent);
	}

	// fenlei buju
	public void display31(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "中餐");
		startActivity(intent);
	}

	// fenlei buju
	public void display32(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "小吃快餐");
		startActivity(intent);
	}

	// fenlei buju
	public void display33(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "火锅");
		startActivity(intent);
	}

	// fenlei buju
	public void display34(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "外卖");
		startActivity(intent);
	}

	// fenlei buju
	public void display35(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "川菜");
		startActivity(intent);
	}

	// fenlei buju
	public void display36(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "肯德基");
		startActivity(intent);
	}

	// fenlei buju
	public void display40(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		// This handler and displayHotel produce identical Intents.
		intent.putExtra("name", "酒店");
		startActivity(intent);
	}

	// fenlei buju
	public void display41(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "快捷酒店");
		startActivity(intent);
	}

	// fenlei buju
	public void display42(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "星级酒店");
		startActivity(intent);
	}

	// fenlei buju
	public void display43(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "度假村");
		startActivity(intent);
	}

	// fenlei buju
	public void display44(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "青年旅社");
		startActivity(intent);
	}

	// fenlei buju
	public void display45(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "旅馆");
		startActivity(intent);
	}

	// fenlei buju
	public void display46(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "招待所");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display50(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "休闲娱乐");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display51(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "电影院");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display52(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "KTV");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display53(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "网吧");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display54(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "酒吧");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display55(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "咖啡厅");
		startActivity(intent);
	}

	// fenlei buju:休闲娱乐
	public void display56(View v) {
		Intent intent = new Intent(NearbyActivity.this,
				NearbyDetailActivity.class);
		intent.putExtra("name", "商城");
		// Like every category handler, this passes no extra besides "name" and does not check the
		// text box.
		startActivity(intent);
	}

}
