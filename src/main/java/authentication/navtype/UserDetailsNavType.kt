/*
 * Lets navigation routes carry a UserDetails argument. put and get move the value through a Bundle
 * as a Parcelable. parseValue builds the object from a JSON string, such as one taken from a
 * route, using a new Gson instance on each call.
 */
package authentication.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.authentication.model.UserDetails

class UserDetailsNavType(isNullableAllowed: Boolean) :
    NavType<UserDetails>(
        isNullableAllowed = isNullableAllowed,
    ) {
    override fun get(bundle: Bundle, key: String): UserDetails? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, UserDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): UserDetails {
        return Gson().fromJson(value, UserDetails::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: UserDetails) {
        bundle.putParcelable(key, value)
    }
}
