/*
 * Combines a ComponentFactory that delegates to FirebaseInstallationsRegistrar with small static
 * helpers for Bundle reads and string building.
 */
package app.fragments.support;

import android.os.Bundle;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.List;

import checks.Intrinsics;
import components.ComponentContainer;
import components.ComponentFactory;

public final class InstallationsComponentFactory implements ComponentFactory {
    @Override // components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Passes the container straight through and returns whatever the registrar gives back.
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }

    public static int getIntChecked(String value, String valueName, Bundle bundle, String bundleName, String key) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        // value is only null-checked, never used; a missing key yields 0, as Bundle.getInt does.
        return bundle.getInt(key);
    }

    public static String concatWithInt(String prefix, int i) {
        // Example: ("rx", 7) gives "rx7".
        return new StringBuilder(prefix).append(i).toString();
    }

    public static String appendListAndString(StringBuilder sb, List list, String suffix) {
        // Changes sb itself and returns its whole contents, not just the appended part: "n=" plus
        // [1, 2] and ";" gives "n=[1, 2];".
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
