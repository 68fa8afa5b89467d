package ui.fingerprint;

import com.eldenex.android.fingerprint.FingerprintSetupFragment;

/**
 * Injects the dependencies of a {@link FingerprintSetupFragment}.
 */
public interface FingerprintSetupInjector {
  /**
   * HiltBaseFragment calls this at most once per fragment instance.
   */
  void inject(FingerprintSetupFragment fragment);
}
