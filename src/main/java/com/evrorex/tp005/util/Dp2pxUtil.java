/*
 * Converts pixels to density-independent pixels by dividing by the display density and rounding;
 * for example, 30 px at density 2.0 gives 15.
 */
package com.evrorex.tp005.util;

import android.content.Context;

public class Dp2pxUtil {
	public static int px2dip(Context context, float pxValue) {
		return Math.round(pxValue
				/ context.getResources().getDisplayMetrics().density);
	}
}
