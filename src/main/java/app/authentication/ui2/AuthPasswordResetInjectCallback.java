/*
 * Context-available listener that injects its AuthPasswordResetBaseActivity the first time a
 * context arrives.
 */
package app.authentication.ui2;

import com.eldenex.feature.authentication.activity.PasswordResetActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AuthPasswordResetInjectCallback implements OnContextAvailableListener {
    public final AuthPasswordResetBaseActivity activity;

    public AuthPasswordResetInjectCallback(AuthPasswordResetBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AuthPasswordResetBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so later context events skip injection, even if
            // this one throws.
            activity.injected = true;
            // Requires the component to implement AuthPasswordResetActivityInjector and the
            // activity to be a PasswordResetActivity; otherwise these casts throw
            // ClassCastException.
            AuthPasswordResetActivityInjector injector = (AuthPasswordResetActivityInjector)
                    activity.generatedComponent();
            injector.injectPasswordResetActivity(((PasswordResetActivity) activity));
        }
    }
}
