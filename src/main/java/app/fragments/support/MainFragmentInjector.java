/*
 * Entry point that member-injects a MainFragment instance from a component.
 */
package app.fragments.support;

import com.eldenex.android.home.MainFragment;

public interface MainFragmentInjector {
    void injectMainFragment(MainFragment mainFragment);
}
