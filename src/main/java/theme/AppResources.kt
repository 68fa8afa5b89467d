package theme

import androidx.annotation.StringRes
import com.eldenex.android.R

/**
 * Resources read through [AppTheme.resources]: the kind of biometric sign-in the app offers.
 */
object AppResources {
    val biometricType: BiometricType = BiometricType.FINGERPRINT
}

/**
 * A biometric sign-in kind and the name the screens show for it.
 */
enum class BiometricType(@StringRes val nameRes: Int) {
    FINGERPRINT(R.string.biometric_type_fingerprint),
}
