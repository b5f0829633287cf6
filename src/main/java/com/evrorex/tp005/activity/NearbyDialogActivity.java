/*
 * Shows an advertisement page in a WebView. processLogic starts an HTTP request tagged "ad", and
 * onFinish parses the JSON reply into an AdBean whose ad field is loaded as the page. Any reply
 * without a usable address closes the activity, and the close button does the same.
 */
package com.evrorex.tp005.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.AdBean;
import com.evrorex.tp005.network.HttpFactory;

//这里是显示广告的逻辑
public class NearbyDialogActivity extends BaseActivity {
	private MCResource res;
	private FrameLayout mAd;
	private Button mClearAd;
	private WebView iv_ad;
	private AdBean ab = new AdBean();

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("ad_dialog"));

	}

	@Override
	protected void initView() {
		mAd = (FrameLayout) findViewById(res.getViewId("rl_right_ad"));
		mClearAd = (Button) findViewById(res.getViewId("btn_right_clearad"));
		iv_ad = (WebView) findViewById(res.getViewId("iv_ad"));
		iv_ad.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void setOnClickListener() {
		mClearAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	@Override
	protected void processLogic() {
		// The last argument is the tag that comes back as threadName in onFinish.
		this.request = HttpFactory.getAd(this, this, "ad_new", "1", "ad");
		request.setDebug(true);
	}

	// 进行http请求后的回调方法
	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);

		if (success) {
			if ("ad".equals(threadName)) {
				// Replies of six characters or fewer are treated as having no ad and are not
				// parsed.
				if (respond.length() > 6) {
					ab = JSON.parseObject(respond, AdBean.class);
					String url = ab.getAd();
					if (!TextUtils.isEmpty(url)) {
						iv_ad.loadUrl(url);
						mAd.setVisibility(View.VISIBLE);
					} else {
						finish();
						mAd.setVisibility(View.GONE);
					}

				} else {
					finish();
					mAd.setVisibility(View.GONE);
				}
			}
		}
	}

}
