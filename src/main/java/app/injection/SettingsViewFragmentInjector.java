/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.SettingsViewFragment;

public interface SettingsViewFragmentInjector {

    void inject(SettingsViewFragment fragment);
}
