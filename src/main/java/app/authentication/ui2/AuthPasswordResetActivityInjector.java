/*
 * Declares the single injection entry point a component offers for PasswordResetActivity.
 */
package app.authentication.ui2;

import com.eldenex.feature.authentication.activity.PasswordResetActivity;

public interface AuthPasswordResetActivityInjector {
    void injectPasswordResetActivity(PasswordResetActivity activity);
}
