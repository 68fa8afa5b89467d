/*
 * Wraps the fixed flag value 64 in ResolveInfoFlags, a type available from API level 33.
 */
package app.fragments.support;

import android.content.pm.PackageManager;

public final class SignaturesQueryFlags {
    public static PackageManager.ResolveInfoFlags signatureResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(64L);
    }
}
