/*
 * Share callback that puts the app name in as the text when the share text is null or empty, and
 * leaves any other text unchanged.
 */
package com.evrorex.tp005;

import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

//分享前调整内容：还没有正文时用应用名
public class ShareContentCustomize implements ShareContentCustomizeCallback {
	@Override
	public void onShare(OnekeyShare oks) {
		if (TextUtils.isEmpty(oks.getText())) {
			oks.setText(Constant.appName);
		}
	}
}
