/*
 * Injects a Recommended4UFragment; HiltRecommendedFragmentBase casts its component to this type.
 */
package app.fragments.support;

import com.eldenex.android.home.Recommended4UFragment;

public interface Recommended4UFragmentInjector {
    void injectRecommended4UFragment(Recommended4UFragment recommended4UFragment);
}
