/*
 * Maps string keys to random request codes, records which keys have launched, and routes each
 * returned result either to the key's current callback or into holding storage until a callback
 * appears. register installs a callback at once and returns a ContractLauncher, while
 * registerWithLifecycle defers installation to a RegistryLifecycleObserver and returns a
 * LifecycleLauncher. Launchers call dispatchLaunch, which subclasses implement, and results come
 * back through onActivityResult. These maps are shared by the launchers and observers, and
 * unregister removes a key's entries from them.
 */
package activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.random.Random;

public abstract class ActivityResultRegistry {
    /**
     * Reverse of keyToRequestCode; onActivityResult uses it to find which key a returned request
     * code belongs to.
     */
    public final HashMap requestCodeToKey = new HashMap();
    /**
     * Filled together with requestCodeToKey; a key present here is what the launchers treat as
     * registered.
     */
    public final HashMap keyToRequestCode = new HashMap();
    /**
     * Lifecycle and observers that registerWithLifecycle added for each key, so unregister can
     * detach all of them.
     */
    public final HashMap keyToBindings = new HashMap();
    /**
     * Keys launched and still awaiting a result; onActivityResult delivers straight to a callback
     * only for keys listed here.
     */
    public ArrayList<String> launchedKeys = new ArrayList<>();
    /**
     * Callback that can take each key's result right now; set by register or on ON_START, removed
     * on ON_STOP or unregister.
     */
    public final transient HashMap keyToCallbacks = new HashMap();
    /**
     * Already-parsed outputs held per key and handed to the callback unchanged on registration or
     * start.
     */
    public final HashMap pendingResults = new HashMap();
    /**
     * Raw ActivityResult held per key when no callback could take it; parsed through the contract
     * when finally delivered.
     */
    public final Bundle pendingResultsBundle = new Bundle();

    public static final class CallbackAndContract<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> activityResultCallback, ActivityResultContract<?, O> activityResultContract) {
            this.callback = activityResultCallback;
            this.contract = activityResultContract;
        }
    }

    public static final class LifecycleBinding {
        public final Lifecycle lifecycle;
        public final ArrayList<LifecycleEventObserver> observers;

        public LifecycleBinding(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            this.observers = new ArrayList<>();
        }
    }

    /**
     * Subclasses perform the launch for the contract and input, tagged with requestCode so the
     * result can be routed back here.
     */
    public abstract void dispatchLaunch(int requestCode, ActivityResultContract contract, @SuppressLint({"UnknownNullness"}) Object input);

    /**
     * Returns false only for a code this registry never issued. Example: for a code mapped to key
     * "k" whose callback is installed and which is in launchedKeys, the result is parsed and
     * delivered and "k" leaves launchedKeys; otherwise the raw result is stored under "k" for
     * register or ON_START to pick up.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback activityResultCallback;
        String hashMap = (String) this.requestCodeToKey.get(requestCode);
        if (hashMap == null) {
            return false;
        }
        CallbackAndContract callbackAndContract = (CallbackAndContract) this.keyToCallbacks.get(hashMap);
        if (callbackAndContract != null && (activityResultCallback = callbackAndContract.callback) != null && this.launchedKeys.contains(hashMap)) {
            activityResultCallback.onActivityResult(callbackAndContract.contract.parseResult(resultCode, data));
            this.launchedKeys.remove(hashMap);
            return true;
        }
        // A newer raw result replaces any parsed output still waiting under the same key.
        this.pendingResults.remove(hashMap);
        this.pendingResultsBundle.putParcelable(hashMap, new ActivityResult(resultCode, data));
        return true;
    }

    /**
     * Throws IllegalStateException if the owner is already STARTED or later. Reuses the key's
     * existing binding and adds one more observer per call; the callback is installed only when
     * the observer sees ON_START.
     */
    public final LifecycleLauncher registerWithLifecycle(String key, LifecycleOwner lifecycleOwner, ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            generateRequestCode(key);
            HashMap hashMap = this.keyToBindings;
            LifecycleBinding lifecycleBinding = (LifecycleBinding) hashMap.get(key);
            if (lifecycleBinding == null) {
                lifecycleBinding = new LifecycleBinding(lifecycle);
            }
            RegistryLifecycleObserver registryLifecycleObserver = new RegistryLifecycleObserver(this, key, activityResultCallback, activityResultContract);
            lifecycleBinding.lifecycle.addObserver(registryLifecycleObserver);
            lifecycleBinding.observers.add(registryLifecycleObserver);
            hashMap.put(key, lifecycleBinding);
            return new LifecycleLauncher(this, key, activityResultContract);
        }
        throw new IllegalStateException("LifecycleOwner " + lifecycleOwner + " is attempting to register while current state is " + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
    }

    /**
     * Installs the callback immediately, then flushes whatever waits for the key: a held parsed
     * output first, unchanged, then a held raw result parsed through this contract, so the
     * callback may fire during this call.
     */
    public final ContractLauncher register(String key, ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        generateRequestCode(key);
        this.keyToCallbacks.put(key, new CallbackAndContract(activityResultCallback, activityResultContract));
        HashMap hashMap = this.pendingResults;
        if (hashMap.containsKey(key)) {
            Object obj = hashMap.get(key);
            hashMap.remove(key);
            activityResultCallback.onActivityResult(obj);
        }
        Bundle bundle = this.pendingResultsBundle;
        ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
        if (activityResult != null) {
            bundle.remove(key);
            activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.getResultCode(), activityResult.getData()));
        }
        return new ContractLauncher(this, key, activityResultContract);
    }

    // Assigns the key an unused random request code of at least 65536.
    public final void generateRequestCode(String key) {
        HashMap hashMap = this.keyToRequestCode;
        // A key keeps the code it already has, so registering the same key again reuses it.
        if (((Integer) hashMap.get(key)) != null) {
            return;
        }
        Random.Default.getClass();
        // nextInt(2147418112) yields 0 to 2147418111; adding 65536 gives 65536 to 2147483647, so
        // the sum never passes Integer.MAX_VALUE.
        int nextInt = Random.Default.nextInt(2147418112);
        while (true) {
            int i = nextInt + 65536;
            HashMap hashMap2 = this.requestCodeToKey;
            // If another key already holds this code, a fresh value is drawn and the loop tries
            // again.
            if (!hashMap2.containsKey(Integer.valueOf(i))) {
                hashMap2.put(Integer.valueOf(i), key);
                hashMap.put(key, Integer.valueOf(i));
                return;
            }
            Random.Default.getClass();
            nextInt = Random.Default.nextInt(2147418112);
        }
    }

    public final void unregister(String key) {
        ArrayList<LifecycleEventObserver> arrayList;
        // While a launch is outstanding the code mapping stays, so onActivityResult still
        // recognizes the code and holds its result.
        if (!this.launchedKeys.contains(key)) {
            Integer num = (Integer) this.keyToRequestCode.remove(key);
            if (num != null) {
                this.requestCodeToKey.remove(Integer.valueOf(num.intValue()));
            }
        }
        this.keyToCallbacks.remove(key);
        HashMap hashMap = this.pendingResults;
        if (hashMap.containsKey(key)) {
            Objects.toString(hashMap.get(key));
            hashMap.remove(key);
        }
        Bundle bundle = this.pendingResultsBundle;
        if (bundle.containsKey(key)) {
            Objects.toString(bundle.getParcelable(key));
            bundle.remove(key);
        }
        // Each observer is removed from the lifecycle it was added to before the binding is
        // dropped.
        HashMap hashMap2 = this.keyToBindings;
        LifecycleBinding lifecycleBinding = (LifecycleBinding) hashMap2.get(key);
        if (lifecycleBinding != null) {
            Iterator<LifecycleEventObserver> it = lifecycleBinding.observers.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                arrayList = lifecycleBinding.observers;
                if (!hasNext) {
                    break;
                }
                lifecycleBinding.lifecycle.removeObserver(it.next());
            }
            arrayList.clear();
            hashMap2.remove(key);
        }
    }
}
