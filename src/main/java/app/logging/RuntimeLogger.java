/*
 * Static helpers that write formatted messages to the Android log under tags prefixed with
 * "TRuntime.", shortened on older systems. Each one checks isLoggable for its level first, so
 * messages for disabled levels are never formatted. info uses one fixed tag name instead of taking
 * one.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class RuntimeLogger {

    public static void info(String format, Object value) {
        String tag = buildTag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(format, value));
        }
    }

    public static void debug(String tag, String format, Object value) {
        tag = buildTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }

    /**
     * The varargs array is spread into the format, so each value fills its own placeholder.
     */
    public static void debugWithArgs(String tag, String format, Object... values) {
        tag = buildTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, values));
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        tag = buildTag(tag);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static String buildTag(String name) {
        // Before API 26 log tags are cut to 23 characters
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime." + name;
            // Example: "TRuntime." plus a 19-character name makes 28 characters, so below API 26
            // it is cut to its first 23.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime." + name;
    }
}
