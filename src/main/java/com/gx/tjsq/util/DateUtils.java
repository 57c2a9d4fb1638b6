/*
 * Formats epoch milliseconds as text in the China locale. Zero gives an empty string, and
 * formatTime also returns one for negative times.
 */
package com.gx.tjsq.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String formatTime(long tm) {
		String ret = "";
		try {

			if (tm < 0) {
				return "";
			}
			ret = formatDate("MM-dd HH:mm", tm);
		} catch (Exception e) {
		}
		return ret;
	}

	public static String formatDate(String format, long tm) {
		if (tm == 0) {
			return "";
		}
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(tm));
	}
}
