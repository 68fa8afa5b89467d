package ui.fingerprint;

import com.eldenex.android.fingerprint.FingerprintSetupFragment;

/**
 * Implemented by the component that injects the fingerprint setup screen (AppComponent names it);
 * Hilt_FingerprintSetupFragment casts its component to it on first attach.
 */
public interface FingerprintInjector {
    void injectFingerprintSetupFragment(FingerprintSetupFragment fragment);
}
