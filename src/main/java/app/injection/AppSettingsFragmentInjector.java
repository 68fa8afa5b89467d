/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.AppSettingsFragment;

public interface AppSettingsFragmentInjector {

    void inject(AppSettingsFragment fragment);
}
