package app.resetpassword;

import com.eldenex.feature.authentication.activity.PasswordResetActivity;

/**
 * Component-side entry point that injects the dependencies of a PasswordResetActivity.
 */
public interface PasswordResetActivityInjector {
    void injectPasswordResetActivity(PasswordResetActivity activity);
}
