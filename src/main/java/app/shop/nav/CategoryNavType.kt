package app.shop.nav

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
import app.navigation.args.ParcelableBundles
/**
 * A [NavType] designed for [CategoryNav].
 */
internal class CategoryNavType(isNullableAllowed: Boolean = true) : NavType<CategoryNav>(isNullableAllowed) {

    /**
     * Retrieves the Category object using the specified key from the given [Bundle].
     *
     * @param bundle The [Bundle] from which to retrieve the object.
     * @param key The key associated with the Category object.
     * @return The Category object associated with the specified key, or null if not found.
     */
    override fun get(bundle: Bundle, key: String): CategoryNav? {
        // On API 33 and above, the lookup goes through getCategory; older releases fall back to
        // the deprecated untyped getParcelable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ParcelableBundles.getCategory(bundle, key) as CategoryNav?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    /**
     * Parses an string value into a Category object.
     *
     * @param value The string value representing the Category object.
     * @return The Category object parsed from the string.
     */
    override fun parseValue(value: String): CategoryNav {
        // Parses a JSON string, so the value in a route must be CategoryNav serialized as JSON;
        // malformed input makes Gson throw.
        return Gson().fromJson(value, CategoryNav::class.java)
    }

    /**
     * Puts the specified [value] into the [bundle] using the specified [key].
     *
     * @param bundle The [Bundle] in which the object will be put.
     * @param key The key to associate with the object.
     * @param value The object to put into the [bundle].
     */
    override fun put(bundle: Bundle, key: String, value: CategoryNav) {
        // Stored as a Parcelable, so get reads it back through the Parcelable path rather than
        // parseValue.
        bundle.putParcelable(key, value)
    }
}
