package profileinjection;

import com.eldenex.android.profile.WebviewShopFragment;

/**
 * Implemented by the fragment component that Hilt_WebviewShopFragment casts its generated component to.
 */
public interface WebviewShopFragmentInjector {
  void inject(WebviewShopFragment fragment);
}
