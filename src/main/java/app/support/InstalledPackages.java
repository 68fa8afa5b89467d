/*
 * Wraps one Context to query its PackageManager for application and package info and to tell
 * whether the current binder caller is an instant app. A caller in this same process is answered
 * through the cached ColumnSpacer.isInstantApp2, and any other caller by looking up the package
 * name of its uid. A shared instance comes from PackageInfoHolder.getInstance.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class InstalledPackages {
    public final Context context;

    public InstalledPackages(Context context) {
        this.context = context;
    }

    /**
     * Takes the flags first and the package name second, the reverse of PackageManager;
     * NameNotFoundException propagates to the caller.
     */
    @ResultIgnorabilityUnspecified
    public final ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * A uid with no known name gives false rather than an exception.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return ColumnSpacer.isInstantApp2(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
