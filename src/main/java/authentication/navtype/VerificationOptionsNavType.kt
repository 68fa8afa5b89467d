/*
 * Lets navigation routes carry a VerificationOptionsNav argument. put and get store it in a Bundle
 * as a Parcelable, and parseValue decodes it from a JSON string with Gson.
 */
package authentication.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav

class VerificationOptionsNavType(isNullableAllowed: Boolean) :
    NavType<VerificationOptionsNav>(
        isNullableAllowed = isNullableAllowed,
    ) {
    override fun get(bundle: Bundle, key: String): VerificationOptionsNav? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, VerificationOptionsNav::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    /**
     * Malformed JSON makes fromJson throw instead of returning a value, so the text must match
     * what VerificationOptionsNav expects.
     */
    override fun parseValue(value: String): VerificationOptionsNav {
        return Gson().fromJson(value, VerificationOptionsNav::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: VerificationOptionsNav) {
        bundle.putParcelable(key, value)
    }
}
