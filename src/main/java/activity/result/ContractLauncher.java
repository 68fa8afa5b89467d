/*
 * Launches a registered key through its registry: launch looks up the key's request code, marks
 * the key as launched, and calls the registry's dispatchLaunch with the contract and input.
 * register returns this type, and unregister just forwards the key to the registry.
 */
package activity.result;

import android.annotation.SuppressLint;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public final class ContractLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ContractLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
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
        // No code means the key was never registered or was unregistered while not launched; the
        // input only appears in the error message.
        if (num == null) {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(activityResultContract);
            sb.append(" and input ");
            sb.append(input);
            sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString());
        }
        // Marked before dispatching so a result arriving during or after dispatchLaunch goes to
        // the callback instead of being held; if dispatch throws, the mark is undone and the
        // exception rethrown.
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
