/*
 * Loader callbacks object that only stores the SignInHubActivity it serves and declares no methods
 * of its own.
 */
package auth.signin.config;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import loader.LoaderSupport;

public final class SignInHubCallback implements LoaderSupport.Callbacks {
    public final SignInHubActivity hubActivity;

    public SignInHubCallback(SignInHubActivity hubActivity) {
        this.hubActivity = hubActivity;
    }
}
