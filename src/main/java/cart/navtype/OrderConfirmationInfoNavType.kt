/*
 * Moves an OrderConfirmationInfoNav through navigation arguments: put writes it into the Bundle as
 * a Parcelable, get reads it back, and parseValue turns a JSON string into one with Gson.
 */
package cart.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav
import rewards2.CouponBundleHelper

class OrderConfirmationInfoNavType(isNullableValue: Boolean) :
    NavType<OrderConfirmationInfoNav>(isNullableValue) {
    override fun get(bundle: Bundle, key: String): OrderConfirmationInfoNav? =
        if (Build.VERSION.SDK_INT >= 33) {
            CouponBundleHelper.getOrderConfirmationInfo(bundle, key) as OrderConfirmationInfoNav?
        } else {
            bundle.getParcelable(key)
        }

    /**
     * A new Gson is built on each call; malformed JSON makes fromJson throw.
     */
    override fun parseValue(value: String): OrderConfirmationInfoNav =
        Gson().fromJson(value, OrderConfirmationInfoNav::class.java)


    override fun put(bundle: Bundle, key: String, value: OrderConfirmationInfoNav) {
        bundle.putParcelable(key, value)
    }
}
