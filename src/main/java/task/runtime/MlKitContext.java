/*
 * Process-wide holder of the component runtime: getInstance returns the registered context, and
 * get resolves components from it. getInstance requires a context in instanceRef. get requires
 * this object to still be the registered one and its runtime to be set.
 */
package task.runtime;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.components.ComponentRuntime;

public final class MlKitContext {
    public static final AtomicReference<MlKitContext> instanceRef = new AtomicReference<>();
    public ComponentRuntime componentRegistry;

    @NonNull
    public static MlKitContext getInstance() {
        MlKitContext inst = instanceRef.get();
        Preconditions.checkState(inst != null, "MlKitContext has not been initialized");
        return inst;
    }

    @NonNull
    public final <T> T get(@NonNull Class<T> cls) {
        Preconditions.checkState(instanceRef.get() == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRegistry);
        return componentRegistry.get(cls);
    }

    @NonNull
    public final Context getApplicationContext() {
        // The application Context is itself a component, resolved through the same checked get.
        return get(Context.class);
    }
}
