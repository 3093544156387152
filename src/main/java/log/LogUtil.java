/*
 * Static wrappers over android.util.Log that put tagPrefix in front of each tag and drop messages
 * while logging is disabled. error, warn, debugWithTag and errorWithThrowable check only enabled.
 * The three debug overloads also need debugMode, which starts false and is never set in this
 * class, so they stay silent unless it is set from outside.
 */
package log;

import android.util.Log;

public class LogUtil {
	/**
	 * 开启,关闭日志
	 */
	private static boolean enabled= true;
	private static boolean debugMode = false;
	/**
	 * Empty, so tags pass through unchanged.
	 */
	private static String tagPrefix = "";
	
	public static void setEnabled(boolean enabled) {
		try {
			LogUtil.enabled = enabled;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void error(String tag, String msg) {
		try {
			// Exceptions thrown by Log are caught and printed, not passed to the caller.
			if (enabled) {
				Log.e(tagPrefix + tag, msg);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void warn(String tag, String msg) {
		try {
			if (enabled) {
				Log.w(tagPrefix + tag, msg);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void debugWithTag(String tag, String msg) {
		try {
			if (enabled) {
				Log.d(tagPrefix + tag, msg);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void errorWithThrowable(String tag, String msg, Throwable tr) {
		try {
			if (enabled) {
				Log.e(tagPrefix + tag, msg, tr);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void debug(String msg) {
		try {
			if (enabled && debugMode) {
				// Uses the prefix alone as the tag, which is empty while tagPrefix is "".
				Log.d(tagPrefix, msg);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void debug(String tag, String msg) {
		try {
			if (enabled && debugMode) {
				Log.d(tagPrefix + tag, msg);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void debug(String tag, String msg, Throwable tr) {
		try {
			if (enabled && debugMode) {
				Log.d(tagPrefix + tag, msg, tr);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
