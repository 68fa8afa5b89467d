/*
 * Injection callback registered by PasswordResetBaseActivity that injects the activity through its
 * component on the first onInject call.
 */
package app.resetpassword;

import com.eldenex.android.resetpassword.PasswordResetActivity;
import inject.Callback;

public final class PasswordResetInjectCallback implements Callback {
    public final PasswordResetBaseActivity activity;

    public PasswordResetInjectCallback(PasswordResetBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInject() {
        PasswordResetBaseActivity activity = this.activity;
        if (!activity.injected) {
            // Set before injecting, so a repeated onInject does nothing, even if injection throws.
            activity.injected = true;
            PasswordResetActivityInjector injector = (PasswordResetActivityInjector) activity.getComponent();
            injector.injectPasswordResetActivity(((PasswordResetActivity) activity));

        }
    }
}
