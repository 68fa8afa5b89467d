/*
 * Provides a per-install identifier kept in the "com.google.mlkit.internal" shared preferences.
 * The first call creates a random UUID and stores it, and later calls return the stored value. The
 * static component declares MlKitContext and Context as dependencies and builds instances through
 * ComponentRegistrar.
 */
package task.runtime;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class InstanceIdManager {

    public final Context context;

    @NonNull
    public static final Component<?> component;

    static {
        Component.Builder builder = Component.builder(InstanceIdManager.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory(ComponentRegistrar.instance);
        component = builder.build();
    }

    public InstanceIdManager(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final synchronized String getInstanceId() {
        String string = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // value, so the next read in this process returns it.
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
