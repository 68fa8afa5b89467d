/*
 * Holds one lazily created, process-wide InstalledPackages, created and read under the INSTANCE
 * lock so concurrent first calls produce only one provider.
 */
package app.support;

import android.content.Context;

public final class PackageInfoHolder {
    public static final PackageInfoHolder INSTANCE;
    public InstalledPackages provider = null;

    static {
        PackageInfoHolder packageInfoHolder = new PackageInfoHolder();
        INSTANCE = packageInfoHolder;
    }

    /**
     * Only the first caller's context is used; contexts passed by later calls are ignored.
     */
    public static InstalledPackages getInstance(Context context) {
        InstalledPackages result;
        synchronized (INSTANCE) {
            if (INSTANCE.provider == null) {
                // The long-lived provider keeps the application context instead of the caller's,
                // falling back to the given context if getApplicationContext returns null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                INSTANCE.provider = new InstalledPackages(context);
            }
            result = INSTANCE.provider;
        }
        return result;
    }
}
