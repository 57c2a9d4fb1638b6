/*
 * Converts dp to pixels using the app's screen density.
 */
package com.tj.framework.util;

public class DisplayUtils {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(float dpValue) {
		final float scale = MyApplication.getContext().getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5 + 0.5, giving
		// 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
