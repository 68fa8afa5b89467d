/*
 * InjectableStoreSelectorFragment casts its component to this to inject a StoreSelectorFragment.
 */
package rewards2;

import com.eldenex.feature.rewards.fragment.StoreSelectorFragment;

public interface StoreSelectorEntryPoint {
    void injectStoreSelector(StoreSelectorFragment storeSelectorFragment);
}
