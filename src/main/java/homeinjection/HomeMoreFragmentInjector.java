package homeinjection;

import com.eldenex.android.home.HomeMoreFragment;

/**
 * Implemented by the fragment component that Hilt_HomeMoreFragment casts its generated component to.
 */
public interface HomeMoreFragmentInjector {
    void injectHomeMoreFragment(HomeMoreFragment fragment);
}
