package app.shop.nav

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import app.fragments.support.getParcelableByKey
/**
 * A [NavType] designed for [ProductReviewInfoNav].
 */
internal class ProductReviewInfoNavType(isNullableAllowed: Boolean = true) :
    NavType<ProductReviewInfoNav>(isNullableAllowed) {

    /**
     * Retrieves the product reviews object using the specified key from the given [Bundle].
     *
     * @param bundle The [Bundle] from which to retrieve the object.
     * @param key The key associated with the product object.
     * @return The product reviews object associated with the specified key, or null if not found.
     */
    override fun get(bundle: Bundle, key: String): ProductReviewInfoNav? {
        // API 33 and above use getParcelableByKey; older releases go through the deprecated
        // getParcelable under a suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableByKey(key)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    /**
     * Parses an string value into a product reviews object.
     *
     * @param value The string value representing the product reviews object.
     * @return The product reviews object parsed from the string.
     */
    override fun parseValue(value: String): ProductReviewInfoNav {
        // The route value must be ProductReviewInfoNav in JSON form; any malformed text makes Gson
        // throw here instead of returning null.
        return Gson().fromJson(value, ProductReviewInfoNav::class.java)
    }

    /**
     * Puts the specified [value] into the [bundle] using the specified [key].
     *
     * @param bundle The [Bundle] in which the object will be put.
     * @param key The key to associate with the object.
     * @param value The object to put into the [bundle].
     */
    override fun put(bundle: Bundle, key: String, value: ProductReviewInfoNav) {
        // Written as a Parcelable so that get can read it back by the same key.
        bundle.putParcelable(key, value)
    }
}
