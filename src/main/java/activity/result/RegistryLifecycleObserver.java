/*
 * Ties a key's callback to a lifecycle: the callback is installed in the registry on ON_START,
 * removed on ON_STOP, and the whole key is unregistered on ON_DESTROY; other events change
 * nothing. While the owner is stopped the key has no callback, so onActivityResult holds incoming
 * results in the registry's bundle and the next ON_START delivers them.
 */
package activity.result;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        if (equals) {
            HashMap<String, ActivityResultRegistry.CallbackAndContract<?>> hashMap = activityResultRegistry.keyToCallbacks;
            ActivityResultCallback activityResultCallback = this.callback;
            ActivityResultContract activityResultContract = this.contract;
            // Replaces any earlier callback for the key, so the latest start decides who receives
            // results.
            hashMap.put(str, new ActivityResultRegistry.CallbackAndContract<>(activityResultCallback, activityResultContract));
            HashMap<String, Object> hashMap2 = activityResultRegistry.pendingResults;
            // A held parsed output is passed on as is, then a held raw result is parsed through
            // this observer's contract, so both can fire in one start.
            if (hashMap2.containsKey(str)) {
                Object obj = hashMap2.get(str);
                hashMap2.remove(str);
                activityResultCallback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingResultsBundle;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback goes; request code, bindings and held results stay, so delivery
            // resumes at the next start.
            activityResultRegistry.keyToCallbacks.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // Also removes this observer and any others bound to the key from their lifecycle.
            activityResultRegistry.unregister(str);
        }
    }
}
