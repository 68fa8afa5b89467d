/*
 * Component entry point SignInOptionHiltFragment uses to inject a SignInOptionFragment.
 */
package app.auth.sheets;

import com.eldenex.feature.authentication.fragment.SignInOptionFragment;

public interface SignInOptionFragmentEntryPoint {
    void inject(SignInOptionFragment signInOptionFragment);
}
