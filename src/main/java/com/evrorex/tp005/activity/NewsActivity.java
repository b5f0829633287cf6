/*
 * Shows one news item passed in the "news" intent extra. processLogic reads that CommonListBean
 * and requests its details under the "detail" label. onFinish parses the reply into cBean and
 * loads its page into the WebView. Items with model id "35" also show a price, a thumbnail and an
 * add-to-cart bar. The top-right button opens a popup of comment, collect and share built from
 * operateList. Comment and the filled-in share text need cBean, so they depend on the detail
 * request having succeeded.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.Constant;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.ShareContentCustomize;
import com.evrorex.tp005.adapter.DetailRightAdapter;
import com.evrorex.tp005.bean.ClassBean;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.CommonListDetailsBean;
import com.evrorex.tp005.bean.ShopcarBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.AddToCollection;
import com.evrorex.tp005.util.AddToShopcar;
import com.evrorex.tp005.util.Dp2pxUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详细信息页面
 */
public class NewsActivity extends BaseActivity {
	private WebView wv_detail;
	/**
	 * Details parsed from the "detail" response; it stays null until onFinish parses one, and
	 * share and the comment row check it.
	 */
	private CommonListDetailsBean cBean;
	/**
	 * The list item from the intent extra, set in processLogic; cart and collect entries are
	 * copied from it.
	 */
	private CommonListBean bean;
	private Intent intent;
	private TextView price_tv;
	private MCResource res;
	private LinearLayout linear_layout;
	private Button add_shopping_car_bt;
	private ImageButton detail_right;
	/**
	 * Popup rows in click order: index 0 comment, 1 collect, 2 share, matching the switch in
	 * showPopupWindow.
	 */
	private List<ClassBean> operateList;
	private PopupWindow popupWindow;
	private DisplayImageOptions options;
	@SuppressWarnings("deprecation")
	private ImageLoader imageLoader;
	private ImageView tupian;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_news"));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initView() {
		wv_detail = (WebView) findViewById(res.getViewId("wv_detail"));
		detail_right = (ImageButton) findViewById(res.getViewId("detail_right"));
		linear_layout = (LinearLayout) findViewById(res
				.getViewId("linear_layout"));
		price_tv = (TextView) findViewById(res.getViewId("price_tv"));
		tupian = (ImageView) findViewById(res.getViewId("tupian"));
		add_shopping_car_bt = (Button) findViewById(res
				.getViewId("add_shopping_car_bt"));

		// Sets up the shared ImageLoader singleton for this context. The "load" drawable is shown
		// while loading, on failure and for an empty URI, and loaded images fade in over 300 ms.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		options = new DisplayImageOptions.Builder()
				.showStubImage(res.getDrawableId("load"))
				.showImageOnFail(res.getDrawableId("load"))
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(res.getDrawableId("load"))
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	protected void setOnClickListener() {
		add_shopping_car_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				addShoppingCar();
			}
		});
	}

	/**
	 * Builds a cart entry from the passed-in item with quantity "1" and hands it to the
	 * AddToShopcar singleton. Results -1 and 1 both show the success toast, 0 shows the failure
	 * toast, and any other value shows nothing.
	 */
	protected void addShoppingCar() {
		ShopcarBean shopcarBean = new ShopcarBean();
		shopcarBean.setId(bean.getId() + "");
		shopcarBean.setDes(bean.getDescription());
		shopcarBean.setName(bean.getTitle());
		shopcarBean.setNum("1");
		shopcarBean.setPrice(bean.getJg());
		shopcarBean.setUrl(bean.getThumb());
		shopcarBean.setModelid(bean.getModelid());
		AddToShopcar ats = AddToShopcar.getInstance();
		switch (ats.add(this, shopcarBean)) {
		case -1:
			Toast.makeText(this, "成功加入购物车", Toast.LENGTH_LONG).show();
			break;
		case 0:
			Toast.makeText(this, "加入购物车失败", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, "成功加入购物车", Toast.LENGTH_LONG).show();
			break;
		}

	}

	@Override
	protected void processLogic() {
		// Relies on initView having run, since it uses res, imageLoader and the bound views.
		intent = getIntent();
		bean = (CommonListBean) intent.getSerializableExtra("news");
		// A missing extra, or an item without an id or model id, gets the no-details toast and no
		// request is sent.
		if (bean != null) {
			if (TextUtils.isEmpty(bean.getId())
					|| TextUtils.isEmpty(bean.getModelid())) {
				alertToast("暂无详情");
			} else {
				// The "detail" label comes back as threadName in onFinish, which is how the reply
				// is matched to this request.
				request = HttpFactory.getListDetails(this, this,
						"article_show", bean.getId(), bean.getModelid(),
						"detail");
				request.setDebug(true);
			}
			// Only model id "35" shows the price and image bar; a jg of "99" is shown as "￥99".
			if ("35".equals(bean.getModelid())) {
				linear_layout.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(bean.getJg())) {
					price_tv.setText("￥" + bean.getJg());
				}
				if (!TextUtils.isEmpty(bean.getThumb())) {
					// Clears the view's background before the loader draws the thumbnail into it.
					tupian.setBackgroundDrawable(null);
					imageLoader.displayImage(bean.getThumb(), tupian, options);
				}
			}
		}else {
			alertToast("暂无详情");
		}
		// Rows are built whether or not the item loaded, so the popup always offers the three
		// actions.
		operateList = new ArrayList<ClassBean>();
		ClassBean cb1 = new ClassBean();
		cb1.setImgId(res.getDrawableId("ymhleaveword"));
		cb1.setCatname("评论");
		operateList.add(cb1);
		ClassBean cb2 = new ClassBean();
		cb2.setImgId(res.getDrawableId("ymhcollect"));
		cb2.setCatname("收藏");
		operateList.add(cb2);
		ClassBean cb3 = new ClassBean();
		cb3.setImgId(res.getDrawableId("ymhshare"));
		cb3.setCatname("分享");
		operateList.add(cb3);
	}

	// 点击返回
	public void goBack(View v) {
		finish();
	}

	// 添加弹出框
	public void collect(View v) {
		// Places the popup 15 px right and 20 px down from the detail_right button.
		showPopupWindow(15, 20);
	}

	// 分享
	public void share(View v) {
		alertToast("分享");
		share(true, null);
	}

	// 分享
	private void share(boolean silent, String platform) {

		OnekeyShare oks = new OnekeyShare();
		// Without both beans the share sheet still opens, only without the notification, text and
		// image set.
		if (bean != null && cBean != null) {

			oks.setNotification(res.getDrawableId("ic_launcher"),
					Constant.appName);

			// The text is the title, ": ", the description with the URL appended directly, then "
			// -- 来自: " and the app name.
			oks.setText(cBean.getTitle() + ": " + bean.getDescription()
					+ cBean.getUrl() + " -- 来自: " + Constant.appName);

			oks.setImageUrl(cBean.getThumb());

		}
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		// Both callers pass silent true and a null platform, so setPlatform is skipped.
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.show(this);
	}

	// 弹出操作框（评论、收藏、分享）
	private void showPopupWindow(int xoff, int yoff) {
		DetailRightAdapter adapter = new DetailRightAdapter(operateList, this);
		ListView listview = new ListView(this);
		listview.setMinimumHeight(Dp2pxUtil.px2dip(this, 20));
		listview.setAdapter(adapter);

		// A new window is built on each open and kept in popupWindow so the item listener can
		// dismiss it; its width is three times the button width.
		popupWindow = new PopupWindow(this);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(detail_right.getWidth() * 3);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(listview);
		popupWindow.showAsDropDown(detail_right, xoff, yoff);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				popupWindow.dismiss();
				// Positions follow operateList order; the window is dismissed before any action
				// runs.
				switch (position) {
				case 0:
					Intent intent = new Intent(NewsActivity.this,
							CommentAcytivity.class);
					// Uses cBean from the detail response; without one there is nothing to comment on.
					if (cBean == null) {
						alertToast("暂无详情");
						break;
					}
					intent.putExtra("commentid", cBean.getCommentid());
					intent.putExtra("catid", cBean.getCatid());
					Log.d("catid===", "catid===" + cBean.getCatid());
					intent.putExtra("id", cBean.getId());
					startActivity(intent);
					break;
				case 1:
					// Copies the collected fields from the passed-in item, not from cBean; the
					// success toast is shown whatever add does.
					CommonListBean collectBean = new CommonListBean();
					collectBean.setDescription(bean.getDescription());
					collectBean.setId(bean.getId());
					collectBean.setModelid(bean.getModelid());
					collectBean.setThumb(bean.getThumb());
					collectBean.setTitle(bean.getTitle());
					collectBean.setJg(bean.getJg());

					AddToCollection atc = AddToCollection.getInstance();
					atc.add(NewsActivity.this, collectBean);

					alertToast("收藏成功");
					break;
				case 2:
					share(true, null);
					break;
				}

			}
		});

	}

	// 网络请求完成
	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		// Only a successful reply labelled "detail" is handled here; every other reply goes only
		// to the base class.
		if ("detail".equals(threadName) && success) {
			// An empty response leaves no details to show.
			cBean = JSON.parseObject(respond, CommonListDetailsBean.class);
			if (cBean == null) {
				alertToast("暂无详情");
				return;
			}
			// Loads getUrls, which differs from the getUrl used in the share text; the client set
			// next makes link taps load inside this WebView.
			wv_detail.loadUrl(cBean.getUrls());
			wv_detail.setWebViewClient(new HelloWebViewClient());
			WebSettings webSettings = wv_detail.getSettings();
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
	}

	// 设置webview
	private class HelloWebViewClient extends WebViewClient {
		/**
		 * Loading the URL here and returning true keeps each clicked link inside wv_detail instead
		 * of passing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
