// Stand-in for ShareSDK's one-key share (a social share service that no registry serves):
// lets the app adjust a share before it is shown.
package cn.sharesdk.onekeyshare;

public interface ShareContentCustomizeCallback {
	void onShare(OnekeyShare oks);
}
