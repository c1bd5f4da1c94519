/*
 * The app's one logger: failures with the class tag, the method and a detail, and debug lines.
 */
package logging;

import android.util.Log;

public final class ErrorLogger {
    private static final String DEBUG_TAG = "AppLog";

    private ErrorLogger() {
    }

    public static void log(String tag, String method, Throwable error, String detail) {
        Log.e(tag, method + " " + detail + ": " + error, error);
    }

    public static void logException(String tag, String method, Throwable error, String detail) {
        log(tag, method, error, detail);
    }

    public static void logError(String tag, String method, Throwable error, String detail) {
        log(tag, method, error, detail);
    }

    public static void error(String tag, String method, Throwable error, String detail) {
        log(tag, method, error, detail);
    }

    public static void debug(String message) {
        Log.d(DEBUG_TAG, message);
    }
}
