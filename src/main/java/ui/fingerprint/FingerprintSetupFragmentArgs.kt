/*
 * Carries the two string arguments for the fingerprint setup screen and rebuilds them from a
 * navigation Bundle. fromBundle reads the key data_password into dataPassword and the key
 * fragmentRequestKey into the property of the same name. When a key is absent, it falls back to an
 * empty string.
 */
package ui.fingerprint

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FingerprintSetupFragmentArgs(
  public val dataPassword: String = "",
  public val fragmentRequestKey: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FingerprintSetupFragmentArgs {
      bundle.setClassLoader(FingerprintSetupFragmentArgs::class.java.classLoader)
      val _dataPassword: String?
      if (bundle.containsKey("data_password")) {
        _dataPassword = bundle.getString("data_password")
        if (_dataPassword == null) {
          throw IllegalArgumentException("Argument \"data_password\" is marked as non-null but was passed a null value.")
        }
      } else {
        _dataPassword = ""
      }
      val _fragmentRequestKey: String?
      if (bundle.containsKey("fragmentRequestKey")) {
        _fragmentRequestKey = bundle.getString("fragmentRequestKey")
        if (_fragmentRequestKey == null) {
          throw IllegalArgumentException("Argument \"fragmentRequestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        _fragmentRequestKey = ""
      }
      return FingerprintSetupFragmentArgs(dataPassword = _dataPassword, fragmentRequestKey =
          _fragmentRequestKey)
    }
  }
}
