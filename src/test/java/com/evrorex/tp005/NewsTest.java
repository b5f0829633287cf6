/*
 * Robolectric checks of the collection screen, the ad dialog and NewsActivity for goods and plain
 * news, against the backend started before each test. They also cover the popup's comment, collect
 * and share rows and the no-detail fallbacks. Helpers build list items, open news screens with a
 * "news" extra, pull the shared text out of the chooser intent, and click popup rows by index
 * after checking each row's label.
 */
package com.evrorex.tp005;

import static com.evrorex.tp005.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.evrorex.tp005.activity.*;
import com.evrorex.tp005.bean.*;
import com.evrorex.tp005.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@Before
	public void startBackend() throws Exception {
		// One backend is reused, but Constant.server is reset each time because startWithout
		// points it at another instance.
		start();
	}

	/**
	 * The description is derived from the title, e.g. id "2" with title "新闻2" gives "新闻2的简介";
	 * modelid "1" marks a plain item.
	 */
	static CommonListBean item(String id, String title) {
		CommonListBean b = new CommonListBean();
		b.setId(id);
		b.setTitle(title);
		b.setDescription(title + "的简介");
		b.setModelid("1");
		return b;
	}

	@Test
	public void listsSavedItemsOpensOneAndClears() throws Exception {
		Collection c = open(Collection.class, null);
		// With nothing saved, the collection shows this toast and starts NearbyDialogActivity.
		assertEquals("暂时没有收藏", toast());
		assertEquals(NearbyDialogActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		// Id "1" is added twice; the duplicate check leaves two rows.
		for (String id : new String[] { "1", "2", "1" }) {
			AddToCollection.getInstance().add(c, item(id, "新闻" + id));
		}
		c = open(Collection.class, null);
		ListView lv = view(c, "lv");
		shadowOf(lv).populateItems();
		// Row index 1 is the second item, "新闻2".
		assertEquals(1, shadowOf(lv).findIndexOfItemContainingText("新闻2的简介"));
		assertEquals(2, lv.getCount());
		shadowOf(lv).performItemClick(1);
		// Clicking a row starts a screen with that bean as the "news" extra.
		assertEquals("新闻2", ((CommonListBean) shadowOf(c).getNextStartedActivity().getSerializableExtra("news")).getTitle());
		c.clearAll(null);
		// clearAll empties both the adapter and the saved preference, which the next line checks.
		assertEquals(0, lv.getCount());
		assertTrue(Collection.string2List(IApplication.getInstance().getStrValue("collectlist")).isEmpty());
	}

	@Test
	public void adDialogShowsPositionOneOrCloses() throws Exception {
		NearbyDialogActivity d = open(NearbyDialogActivity.class, null);
		assertEquals(View.VISIBLE, view(d, "rl_right_ad").getVisibility());
		// The ad dialog loads the backend page for id ad1.
		assertEquals(Constant.server + "?a=page&id=ad1", url(d, "iv_ad"));
		view(d, "btn_right_clearad").performClick();
		assertTrue(d.isFinishing());
		// Without "ad" rows in the data, the dialog finishes itself on open.
		startWithout("ad");
		assertTrue(open(NearbyDialogActivity.class, null).isFinishing());
	}
	/**
	 * Opens the detail screen with the item as the Serializable "news" extra and waits for its
	 * first request.
	 */
	static NewsActivity news(CommonListBean item) throws Exception {
		return open(NewsActivity.class, new Intent().putExtra("news", item));
	}

	static String shared(NewsActivity a) {
		// Sharing goes through a chooser; the real share intent is its EXTRA_INTENT, and the text
		// is that intent's EXTRA_TEXT.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	// clicks a row of the popup that detail_right opens
	static void popupRow(NewsActivity a, int row, String name) {
		view(a, "detail_right").performClick();
		// The popup's content view must be the ListView itself.
		ListView lv = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The label is checked before clicking, so a reordering of the popup rows fails here and
		// not in a later step.
		assertEquals(name, ((TextView) lv.getAdapter().getView(row, null, lv)).getText().toString());
		shadowOf(lv).performItemClick(row);
	}

	@Test
	public void goodsShowPriceAndGoToCart() throws Exception {
		CommonListBean bike = item("101", "山地自行车");
		// With modelid "35" the price bar is visible; the default "1" gives GONE, as the next test
		// checks.
		bike.setModelid("35");
		bike.setJg("1299");
		bike.setThumb(Constant.server + "thumb101.png");
		NewsActivity a = news(bike);
		assertEquals(Constant.server + "?a=page&id=101", url(a, "wv_detail"));
		assertEquals(View.VISIBLE, view(a, "linear_layout").getVisibility());
		// jg is shown with a "￥" prefix.
		assertEquals("￥1299", ((TextView) view(a, "price_tv")).getText().toString());
		for (int i = 0; i < 2; i++) {
			view(a, "add_shopping_car_bt").performClick();
			assertEquals("成功加入购物车", toast());
		}
		// Two clicks on the same id leave one cart entry with num "2".
		assertTrue(IApplication.getInstance().getStrValue("shopcar").contains("\"num\":\"2\""));
		// Text that is not JSON makes AddToShopcar return 0, which the screen shows as the failure
		// toast.
		IApplication.getInstance().saveValue("shopcar", "坏数据");
		view(a, "add_shopping_car_bt").performClick();
		assertEquals("加入购物车失败", toast());
	}

	@Test
	public void popupCommentsCollectsAndShares() throws Exception {
		NewsActivity a = news(item("102", "地铁新线"));
		assertEquals(View.GONE, view(a, "linear_layout").getVisibility());
		assertEquals(Constant.server + "?a=page&id=102", url(a, "wv_detail"));

		popupRow(a, 0, "评论");
		CommentAcytivity c = open(CommentAcytivity.class, shadowOf(a).getNextStartedActivity());
		ListView comments = view(c, "lv");
		// The first comment comes from the backend's data file.
		assertEquals("方便多了", comments.getItemAtPosition(0));
		c.send(null);
		assertEquals("请输入评论内容", toast());
		((EditText) view(c, "content")).setText("早该开了");
		c.send(null);
		// send's request must finish before the list is read; await joins it and then runs the
		// reply on the main looper.
		await(c);
		assertEquals("早该开了", comments.getItemAtPosition(comments.getCount() - 1));

		popupRow(a, 1, "收藏");
		assertEquals("收藏成功", toast());
		ListView saved = view(open(Collection.class, null), "lv");
		assertEquals("地铁新线", ((CommonListBean) saved.getItemAtPosition(0)).getTitle());

		popupRow(a, 2, "分享");
		// The shared text begins with a fixed prefix, the title and the description, followed by a
		// URL on the backend.
		assertTrue(shared(a).startsWith("本地新闻：地铁新线开通: 地铁新线的简介" + Constant.server));
	}

	@Test
	public void noDetailWithoutIdAndShareFallsBackToAppName() throws Exception {
		// With no "news" extra, the screen shows the no-detail toast.
		open(NewsActivity.class, null);
		assertEquals("暂无详情", toast());
		NewsActivity a = news(item(null, "无编号"));
		// An item without an id starts no request.
		assertNull(a.request);
		a.share(null);
		// The shared text is exactly Constant.appName, the value ShareContentCustomize supplies
		// for empty text.
		assertEquals(Constant.appName, shared(a));
		popupRow(a, 0, "评论");
		assertEquals("暂无详情", toast());
		// An id the backend does not know also leads to the no-detail toast.
		news(item("999", "无此文"));
		assertEquals("暂无详情", toast());
	}
}
