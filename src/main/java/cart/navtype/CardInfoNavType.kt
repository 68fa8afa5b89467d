/*
 * Carries a CardInfoNav between destinations: the Bundle holds it as a Parcelable, get reads it
 * back, and parseValue decodes JSON text with Gson.
 */
package cart.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import rewards2.RewardsBundleHelper

internal class CardInfoNavType(isNullableValue: Boolean) :
    NavType<CardInfoNav>(isNullableValue) {
    override fun get(bundle: Bundle, key: String): CardInfoNav? =
        if (Build.VERSION.SDK_INT >= 33) {
            RewardsBundleHelper.getCardInfo(bundle, key) as CardInfoNav?
        } else {
            bundle.getParcelable(key)
        }

    override fun parseValue(value: String): CardInfoNav =
        Gson().fromJson(value, CardInfoNav::class.java)


    override fun put(bundle: Bundle, key: String, value: CardInfoNav) {
        bundle.putParcelable(key, value)
    }
}
