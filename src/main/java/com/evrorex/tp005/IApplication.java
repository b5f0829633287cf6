/*
 * Application that keeps a static reference to itself and a private preferences file, so code
 * without a Context can read and write string and boolean settings. getInstance returns null until
 * onCreate has run.
 */
package com.evrorex.tp005;

import android.app.Application;
import android.content.SharedPreferences;

//应用入口，保存本地设置
public class IApplication extends Application {
	private static IApplication instance;
	private SharedPreferences sp;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		sp = getSharedPreferences("tp005", MODE_PRIVATE);
	}

	public static IApplication getInstance() {
		return instance;
	}

	public String getStrValue(String key) {
		// A missing key gives null here and false in getBooleanValue.
		return sp.getString(key, null);
	}

	public boolean getBooleanValue(String key) {
		return sp.getBoolean(key, false);
	}

	public void saveValue(String key, String value) {
		// commit writes synchronously; its result is ignored.
		sp.edit().putString(key, value).commit();
	}

	public void saveValue(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}
}
