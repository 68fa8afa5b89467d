/*
 * Declares how a component injects dependencies into PasswordResetActivity.
 */
package app.resetpassword;

import com.eldenex.android.resetpassword.PasswordResetActivity;

public interface PasswordResetActivityInjector {
    void injectPasswordResetActivity(PasswordResetActivity activity);
}
