/*
 * Robolectric run that starts the backend, asks the package manager for each MAIN/LAUNCHER
 * activity in this package, opens it through Host.open and prints its visible texts, web URLs and
 * latest toast. Each launcher class must extend BaseActivity, or asSubclass throws
 * ClassCastException.
 */
package com.evrorex.tp005;

import android.content.*;
import android.content.pm.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The app's start in its host: starts the backend stand-in, then each launcher activity of the
// manifest, and prints what each screen shows. mvn test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Host.start();
		System.out.println("backend stand-in at " + Constant.server);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.evrorex.tp005");
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			System.out.println("== " + info.activityInfo.name);
			print(Host.open(Class.forName(info.activityInfo.name).asSubclass(BaseActivity.class),
					null).getWindow().getDecorView());
			System.out.println("toast: " + Host.toast());
			// Resetting means the next screen prints null when it shows no toast, rather than the
			// earlier screen's message.
			ShadowToast.reset();
		}
	}

	static void print(View v) {
		// GONE and INVISIBLE views are skipped together with all their children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof WebView) {
			System.out.println("web page: " + ((WebView) v).getUrl());
		} else if (v instanceof TextView) {
			System.out.println("[" + ((TextView) v).getText() + "]");
		}
		// Depth-first walk. The instanceof test in the loop condition stops the loop at once for
		// views that are not groups.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}
}
