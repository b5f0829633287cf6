/*
 * Settings screen. initView sets the login row text from the saved "isLogion" flag, and
 * processLogic requests an ad under the "ad2" label. onFinish shows the ad panel with a slide-in
 * only when the reply has a non-empty ad URL. The View-taking handlers clear the app cache
 * directory, open other screens, request a version check under the "version" label, or log in or
 * out; several only show a toast.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.AdBean;
import com.evrorex.tp005.network.HttpFactory;

import java.io.File;

/**
 * 设置页面
 * 
 */
public class SetActivity extends BaseActivity {
	private Intent mIntent;
	private TextView tv_log;
	/**
	 * Read once in initView; logout branches on this copy, not on the currently saved value.
	 */
	private boolean isLogion;
	private WebView mIvAd;
	private FrameLayout mAd;
	/**
	 * Starts as an empty AdBean and is replaced by each ad reply that gets parsed.
	 */
	private AdBean ab = new AdBean();
	private Animation animIn, animOut;
	private MCResource res;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_set"));
	}

	@Override
	protected void initView() {
		tv_log = (TextView) findViewById(res.getViewId("tv_log"));
		isLogion = IApplication.getInstance().getBooleanValue("isLogion");
		if (isLogion) {
			tv_log.setText("退出登录");
		} else {
			tv_log.setText("登录");
		}
		animIn = AnimationUtils.loadAnimation(this,
				res.getAnimId("slide_up_in"));
		animOut = AnimationUtils.loadAnimation(this,
				res.getAnimId("slide_down_out"));

		mIvAd = (WebView) findViewById(res.getViewId("iv_ad"));
		mIvAd.getSettings().setJavaScriptEnabled(true);
		mAd = (FrameLayout) findViewById(res.getViewId("rl_right_ad"));
	}

	@Override
	protected void setOnClickListener() {
		
	}
	
	/**
	 * 关闭广告
	 */
	public void clearAd(View v) {
		// The slide-out plays while the hidden panel is still drawn for its animation.
		mAd.startAnimation(animOut);
		mAd.setVisibility(View.GONE);
	}

	@Override
	protected void processLogic() {
		// The reply arrives in onFinish with threadName "ad2".
		request = HttpFactory.getAd(this, this, "ad_new", "2", "ad2");
		request.setDebug(true);
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success) {
			if ("ad2".equals(threadName)) {
				// Replies of six characters or fewer hide the panel without parsing; "{}", for
				// example, has length 2.
				if (respond.length() > 6) {
					ab = JSON.parseObject(respond, AdBean.class);
					String url = ab.getAd();
					if (url != null && !url.equals("")) {
						mIvAd.loadUrl(url);
						mAd.setAnimation(animIn);
						mAd.setVisibility(View.VISIBLE);
					} else {
						mAd.setVisibility(View.GONE);
					}
				} else {
					mAd.setVisibility(View.GONE);
				}
			}
			if ("version".equals(threadName)) {
				// Only an empty version reply gives feedback; a non-empty one shows nothing here.
				if (TextUtils.isEmpty(respond)) {
					alertToast("已是最新版本");
				}
			}
		}
	}

	/**
	 * 返回点击事件
	 * 
	 * @param v
	 */
	public void goBack(View v) {
		finish();
	}

	/**
	 * 设置推送
	 * 
	 * @param v
	 */
	public void setPush(View v) {
		alertToast("功能暂未开放");
	}

	/**
	 * 设置离线
	 * 
	 * @param v
	 */
	public void setOffLine(View v) {
		alertToast("离线");
	}

	/**
	 * 仅在WiFi下下载
	 * 
	 * @param v
	 */
	public void approveDownloadOnWifi(View v) {
		alertToast("wifi");
	}

	/**
	 * 清除缓存
	 * 
	 * @param v
	 */
	public void clearCache(View v) {
		// getCacheDir itself is kept and only its contents are removed; the toast shows whatever
		// the deletes return.
		deleteFiles(getCacheDir());
		alertToast("缓存已清空");
	}

	// 删除目录下的所有文件（图片和网页的缓存都在应用缓存目录）
	private void deleteFiles(File dir) {
		// listFiles returns null for a plain file, which ends the recursion at the leaves.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				// Children go first because File.delete fails on a directory that still has
				// entries.
				deleteFiles(f);
				f.delete();
			}
		}
	}

	/**
	 * 推荐应用
	 */
	public void recommendApp(View v) {
		mIntent = new Intent(this, RecommendApp.class);
		startActivity(mIntent);
	}

	/**
	 * 反馈建议
	 */
	public void feedbackAdvise(View v) {
		mIntent = new Intent(this, AdviceFedback.class);
		startActivity(mIntent);
	}

	/**
	 * 检查更新
	 */
	public void update(View v) {
		// The reply comes back to onFinish labelled "version".
		request = HttpFactory.getNewVersion(this, this, "123", "version");
		request.setDebug(true);
	}

	/**
	 * 关于我们跳转
	 */
	public void goAbout(View v) {
		mIntent = new Intent(this, AboutUs.class);
		startActivity(mIntent);
	}

	/**
	 * 退出登录
	 */
	public void logout(View v) {

		// When logged in, clears the login flag and saved user values, then closes; otherwise
		// opens LoginActivity and closes this screen.
		if (isLogion) {
			IApplication.getInstance().saveValue("isLogion", false);
			IApplication.getInstance().saveValue("userid", "");
			IApplication.getInstance().saveValue("Integration", "");
			IApplication.getInstance().saveValue("userbean", null);
			finish();
		} else {
			Intent it = new Intent(this, LoginActivity.class);
			startActivity(it);
			finish();
		}
	}

}
