/*
 * Entry point that member-injects a HomeFragment instance from a component.
 */
package app.fragments.support;

import com.eldenex.android.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
