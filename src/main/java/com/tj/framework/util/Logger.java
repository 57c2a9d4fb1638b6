/*
 * Writes debug logs tagged with the caller's class name and prefixed with its method and line,
 * unless logging was disabled when this class loaded.
 */
package com.tj.framework.util;

import android.util.Log;

import com.tj.framework.AppConfig;

public class Logger {

	/**
	 * Copied once when Logger loads, so setting AppConfig.logDisabled later has no effect.
	 */
	private static boolean disabled = AppConfig.logDisabled;

	public Logger() {

	}

	public static void log(String msg) {
		if (disabled) {
			return;
		}

		StackTraceElement[] ste = new Throwable().getStackTrace();
		// Index 0 is log itself, so 1 is its direct caller; calling log through a helper would tag
		// the helper instead.
		StackTraceElement stackTraceElement = ste[1];

		final String line = String.format("[%s][%d]%s",
				stackTraceElement.getMethodName(),
				stackTraceElement.getLineNumber(), msg);

		Log.d(stackTraceElement.getClassName(), line);
	}

}
