/*
 * Robolectric checks of the nearby map screen and NearbyDetailActivity. They cover link handling
 * and back navigation in the map WebView, the empty-search toast, a search that opens the detail
 * page with the typed name, and every category button starting the detail screen with its own
 * label. No backend is started here.
 */
package com.evrorex.tp005;

import static com.evrorex.tp005.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.evrorex.tp005.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

	@Test
	public void mapKeepsLinksAndGoesBack() throws Exception {
		NearbyActivity a = open(NearbyActivity.class, null);
		WebView web = view(a, "nearWeb");
		// The client must claim the URL and load it in the same WebView, which the next line
		// checks through the last loaded URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://map.baidu.com/a"));
		assertEquals("http://map.baidu.com/a", url(a, "nearWeb"));
		shadowOf(web).setCanGoBack(true);
		// With canGoBack forced true, BACK must be consumed and must call goBack exactly once.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void searchAndCategoriesShowResults() throws Exception {
		NearbyActivity a = open(NearbyActivity.class, null);
		a.displayNearEditText(null);
		assertEquals("请输入搜索内容", toast());
		((EditText) view(a, "nearedittext")).setText("加油站 24");
		a.displayNearEditText(null);
		NearbyDetailActivity d = open(NearbyDetailActivity.class, shadowOf(a).getNextStartedActivity());
		assertEquals("加油站 24", ((TextView) view(d, "title")).getText().toString());
		// This is "加油站 24" encoded: each Chinese character becomes three UTF-8 bytes and the space
		// becomes %20.
		assertTrue(url(d, "web").startsWith("http://map.baidu.com/mobile/webapp/search/search/wd=%E5%8A%A0%E6%B2%B9%E7%AB%99%2024"));

		ViewGroup page = (ViewGroup) view(a, "nearWeb").getParent();
		// The buttons are reached by position: the second child of the WebView's parent, then that
		// child's first child. A layout change here breaks the test.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
		// The category panel must hold exactly 31 buttons.
		assertEquals(31, buttons.getChildCount());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			Button b = (Button) buttons.getChildAt(i);
			b.performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against its own intent.
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(NearbyDetailActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(b.getText().toString(), started.getStringExtra("name"));
		}
	}
}
