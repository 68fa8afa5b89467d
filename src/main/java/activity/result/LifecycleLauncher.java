/*
 * Launcher returned by registerWithLifecycle: launch looks up the key's request code, records the
 * key as launched, and asks the registry's dispatchLaunch to start the contract with the input.
 * unregister hands the key back to the registry, which also detaches the lifecycle observers bound
 * to it.
 */
package activity.result;

import android.annotation.SuppressLint;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public final class LifecycleLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public LifecycleLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(@SuppressLint({"UnknownNullness"}) Object input) {
        ActivityResultContract activityResultContract = this.contract;
        ActivityResultRegistry activityResultRegistry = this.registry;
        HashMap<String, Integer> hashMap = activityResultRegistry.keyToRequestCode;
        String str2 = this.key;
        Integer num = hashMap.get(str2);
        // A missing code means the key is not registered, either never or after an unregister
        // while not launched; the input is used only in the message.
        if (num == null) {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(activityResultContract);
            sb.append(" and input ");
            sb.append(input);
            sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString());
        }
        // The key is listed before dispatch so the result is delivered rather than held; on any
        // exception from dispatchLaunch the entry is removed again and the exception propagates.
        activityResultRegistry.launchedKeys.add(str2);
        try {
            activityResultRegistry.dispatchLaunch(num.intValue(), activityResultContract, input);
        } catch (Exception e) {
            activityResultRegistry.launchedKeys.remove(str2);
            throw e;
        }
    }

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
