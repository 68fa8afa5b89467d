/*
 * Checks whether the installed com.android.vending package has a version code at or above a fixed
 * threshold. It answers false and logs verbosely when the package manager is unavailable or the
 * lookup throws.
 */
package app.measurement;

import wrappers.PackageManagerWrapper;
import wrappers.PackageManagerWrappers;

public final class InstallReferrerChecker {
    public final AppRuntime measurement;

    public InstallReferrerChecker(AppMeasurement appMeasurement) {
        this.measurement = appMeasurement.runtime;
    }

    public final boolean isPlayStoreCompatible() {
        AppRuntime appRuntime = this.measurement;
        try {
            PackageManagerWrapper wrapper = PackageManagerWrappers.packageManager(appRuntime.context);
            if (wrapper == null) {
                Logger logger = appRuntime.logger;
                AppRuntime.checkLogger(logger);
                logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Any exception from the lookup or from reading versionCode goes to the catch and
            // yields false rather than propagating.
            return wrapper.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            Logger logger2 = appRuntime.logger;
            AppRuntime.checkLogger(logger2);
            logger2.verbose.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
