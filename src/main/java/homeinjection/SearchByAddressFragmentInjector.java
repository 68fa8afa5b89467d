package homeinjection;

import com.eldenex.android.home.SearchByAddressFragment;

/**
 * Implemented by the fragment component that Hilt_SearchByAddressFragment casts its generated component to.
 */
public interface SearchByAddressFragmentInjector {
    void injectSearchByAddressFragment(SearchByAddressFragment fragment);
}
