/*
 * Contract that the generated component is cast to so the base fragment can inject a
 * RAPasswordRecoveryFragment.
 */
package app.signup.recovery;

import com.eldenex.android.signup.RAPasswordRecoveryFragment;

public interface PasswordRecoveryInjector {
    void injectPasswordRecoveryFragment(RAPasswordRecoveryFragment fragment);
}
