/*
 * Lets navigation routes carry a VerificationOptionItem argument. put and get pass it through a
 * Bundle as a Parcelable, and parseValue builds it from JSON text with Gson.
 */
package authentication.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.authentication.model.VerificationOptionItem

class VerificationOptionItemNavType(isNullableAllowed: Boolean) :
    NavType<VerificationOptionItem>(
        isNullableAllowed = isNullableAllowed,
    ) {
    override fun get(bundle: Bundle, key: String): VerificationOptionItem? {
        // Android 13 (TIRAMISU) added the class-typed getParcelable. Older versions only have the
        // deprecated untyped call, so this branch uses whichever one exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, VerificationOptionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): VerificationOptionItem {
        return Gson().fromJson(value, VerificationOptionItem::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: VerificationOptionItem) {
        bundle.putParcelable(key, value)
    }
}
