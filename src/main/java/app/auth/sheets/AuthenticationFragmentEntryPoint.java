/*
 * Component entry point AuthenticationHiltFragment uses to inject an AuthenticationFragment.
 */
package app.auth.sheets;

import com.eldenex.feature.authentication.fragment.AuthenticationFragment;

public interface AuthenticationFragmentEntryPoint {
    void inject(AuthenticationFragment authenticationFragment);
}
