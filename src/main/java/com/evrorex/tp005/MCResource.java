/*
 * Finds resource ids by name and type through Resources.getIdentifier in the app's own package,
 * returning 0 when no resource has that name. Each getInstance call builds a new object.
 */
package com.evrorex.tp005;

import android.content.Context;

//按名字查找资源id
public class MCResource {
	private Context context;

	private MCResource(Context context) {
		// Keeping the application context rather than the caller's means an instance does not hold
		// an activity alive.
		this.context = context.getApplicationContext();
	}

	public static MCResource getInstance(Context context) {
		return new MCResource(context);
	}

	private int getId(String name, String type) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}

	public int getLayoutId(String name) {
		return getId(name, "layout");
	}

	public int getViewId(String name) {
		return getId(name, "id");
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public int getAnimId(String name) {
		return getId(name, "anim");
	}
}
