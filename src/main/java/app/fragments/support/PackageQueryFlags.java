/*
 * Returns ResolveInfoFlags with no bits set; ResolveInfoFlags requires API level 33 or later.
 */
package app.fragments.support;

import android.content.pm.PackageManager;

public final class PackageQueryFlags {
    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of((long) 0);
    }
}
