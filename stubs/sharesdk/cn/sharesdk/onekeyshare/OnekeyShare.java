// Stand-in for ShareSDK's one-key share (a social share service that no registry serves):
// hands the text and image URL to Android's own share sheet.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title;
	private String text;
	private String imageUrl;
	private ShareContentCustomizeCallback callback;

	public void setNotification(int icon, String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	// 没有分享平台界面可跳过，此处不起作用
	public void setSilent(boolean silent) {
	}

	// 系统分享面板由用户选平台，此处不起作用
	public void setPlatform(String platform) {
	}

	public void setShareContentCustomizeCallback(
			ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		if (callback != null) {
			callback.onShare(this);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, imageUrl == null ? text : text + "\n"
				+ imageUrl);
		context.startActivity(Intent.createChooser(send, title));
	}
}
