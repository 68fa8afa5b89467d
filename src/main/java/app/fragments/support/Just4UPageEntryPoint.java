/*
 * Just4UPageHiltBase casts its component to this interface to inject Just4UPageFragment once.
 */
package app.fragments.support;

import com.eldenex.android.home.Just4UPageFragment;

public interface Just4UPageEntryPoint {
    void injectJust4UPage(Just4UPageFragment just4UPageFragment);
}
