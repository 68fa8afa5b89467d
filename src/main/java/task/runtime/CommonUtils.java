/*
 * Reads the app's version code from the package manager as a string and falls back to an empty
 * string when the package lookup fails.
 */
package task.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.di.NetworkHelper;

import common.GmsLogger;

public final class CommonUtils {
    public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

    @RecentlyNonNull
    public static String getVersionCode(@RecentlyNonNull Context context) {
        String string;
        try {
            // versionCode is the int field of PackageInfo, turned into its decimal text; for
            // example 42 becomes "42".
            string = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String exceptionText = String.valueOf(e);
            // The builder is sized to the exception text plus the 48 characters of the fixed lead
            // text, so it need not grow.
            String message = NetworkHelper.joinStrings(new StringBuilder(exceptionText.length() + 48), "Exception thrown when trying to get app version ", exceptionText);
            GmsLogger gmsLogger = logger;
            // Level 6 is Log.ERROR, so this branch runs only when the tag is loggable at error
            // level.
            if (Log.isLoggable(gmsLogger.tag, 6)) {
                String prefix = gmsLogger.prefix;
                if (prefix != null) {
                    // the prefixed message is built but not written anywhere
                    prefix.concat(message);
                }
            }
            // Callers get an empty string rather than an exception when the package is not found.
            string = "";
        }
        return string;
    }
}
