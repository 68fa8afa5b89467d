package profileinjection;

import com.eldenex.android.profile.WebviewCacheFragment;

/**
 * Implemented by the fragment component that Hilt_WebviewCacheFragment casts its generated component to.
 */
public interface WebviewCacheFragmentInjector {
  void inject(WebviewCacheFragment fragment);
}
