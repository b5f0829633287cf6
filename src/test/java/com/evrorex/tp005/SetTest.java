/*
 * Robolectric tests that drive the settings screen and the screens it opens, each against a
 * backend started fresh before the test. They find views by their visible text or id, click them,
 * pass any started intent on to the next screen, and check visibility, loaded URLs, toasts and the
 * values the application object keeps. The open, view, url, toast, await, start and startWithout
 * helpers come from the statically imported Host.
 */
package com.evrorex.tp005;

import static com.evrorex.tp005.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.evrorex.tp005.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SetTest {

	@Before
	public void startBackend() throws Exception {
		start();
	}

	// clicks the view that shows exactly this text; returns the screen that it started
	static Intent click(BaseActivity a, String text) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
		// so a longer label such as 退出登录 would also be found for 登录; keeping only exact matches
		// stops the wrong view being clicked.
		found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
		// This throws IndexOutOfBoundsException when no view shows the text, and the first view
		// wins when several do.
		found.get(0).performClick();
		// This is null when the click started no activity.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void adPanelShowsAndCloses() throws Exception {
		SetActivity a = open(SetActivity.class, null);
		assertEquals(View.VISIBLE, view(a, "rl_right_ad").getVisibility());
		assertEquals(Constant.server + "?a=page&id=ad2", url(a, "iv_ad"));
		click(a, "关闭");
		assertEquals(View.GONE, view(a, "rl_right_ad").getVisibility());
		startWithout("ad");
		assertEquals(View.GONE, view(open(SetActivity.class, null), "rl_right_ad").getVisibility());
	}

	@Test
	public void clearCacheAndCheckUpdate() throws Exception {
		SetActivity a = open(SetActivity.class, null);
		File cached = new File(a.getCacheDir(), "uil-images/1.png");
		// Both calls must return true, so the test fails unless a new file now sits in a subfolder
		// of the cache.
		assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
		click(a, "清除缓存");
		// The cache folder itself must be empty afterwards, so the subfolder has to be removed
		// too, not just its file.
		assertEquals(0, a.getCacheDir().list().length);
		assertEquals("缓存已清空", toast());
		click(a, "检查更新");
		await(a);
		assertEquals("已是最新版本", toast());
	}

	static LoginActivity login(String user, String password) throws Exception {
		// The intent from clicking 登录 on settings is used to open the login screen, so this
		// follows the same path a user takes.
		LoginActivity l = open(LoginActivity.class, click(open(SetActivity.class, null), "登录"));
		((EditText) view(l, "username")).setText(user);
		((EditText) view(l, "password")).setText(password);
		click(l, "登录");
		// The result comes back only after await, so isFinishing and the toast reflect the
		// server's answer.
		return await(l);
	}

	@Test
	public void loginAndLogout() throws Exception {
		login("tom", "");
		assertEquals("请输入用户名和密码", toast());
		// A rejected login must leave the login screen open.
		assertFalse(login("tom", "wrong").isFinishing());
		assertEquals("用户名或密码错误", toast());
		assertTrue(login("tom", "secret").isFinishing());
		assertEquals("登录成功", toast());
		IApplication app = IApplication.getInstance();
		assertEquals("1001", app.getStrValue("userid"));
		assertEquals("80", app.getStrValue("Integration"));

		SetActivity a = open(SetActivity.class, null);
		click(a, "退出登录");
		assertTrue(a.isFinishing());
		// Logging out must reset the flag, empty the user id and remove the stored user entirely.
		assertFalse(app.getBooleanValue("isLogion"));
		assertEquals("", app.getStrValue("userid"));
		assertNull(app.getStrValue("userbean"));
	}

	@Test
	public void feedbackRecommendAndAbout() throws Exception {
		SetActivity a = open(SetActivity.class, null);
		AdviceFedback f = open(AdviceFedback.class, click(a, "反馈建议"));
		click(f, "提交");
		assertEquals("请输入反馈内容", toast());
		((EditText) view(f, "advice")).setText("希望增加夜间模式");
		click(f, "提交");
		assertTrue(await(f).isFinishing());
		assertEquals("提交成功", toast());

		// The recommend screen has to load the server's recommend page into its web view.
		assertEquals(Constant.server + "?a=recommend", url(open(RecommendApp.class, click(a, "推荐应用")), "web"));
		AboutUs about = open(AboutUs.class, click(a, "关于我们"));
		click(about, "tp005");
		click(about, "返回");
		assertTrue(about.isFinishing());
	}
}
