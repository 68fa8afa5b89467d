package app.profile;

import com.eldenex.android.profile.WebviewCacheFragment;

/**
 * The fragment component's injector for WebviewCacheFragment (its Hilt base calls it as profileinjection.WebviewCacheFragmentInjector).
 */
public interface ProfileEntryPoint {
    void inject(WebviewCacheFragment fragment);
}
