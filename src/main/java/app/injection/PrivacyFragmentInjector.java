/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.PrivacyFragment;

public interface PrivacyFragmentInjector {

    void inject(PrivacyFragment fragment);
}
