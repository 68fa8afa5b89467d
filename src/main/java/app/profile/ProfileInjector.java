package app.profile;

import com.eldenex.android.profile.SettingsViewMoreDetailsFragment;

/**
 * Implemented by the fragment component; {@link BaseFragment} casts to it to inject the app info
 * screen once, on its first attach.
 */
public interface ProfileInjector {

    void injectSettingsViewMoreDetailsFragment(SettingsViewMoreDetailsFragment fragment);
}
