/*
 * Lets navigation arguments carry a CardDetails: put stores it in the Bundle as a Parcelable, get
 * reads it back, and parseValue builds one from a JSON string using Gson.
 */
package cart.navtype

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import app.store.list.ParcelableExtras
import com.google.gson.Gson
import com.eldenex.feature.cart.navigation.navtype.CardDetails

internal class CardDetailsNavType(isNullableValue: Boolean) :
    NavType<CardDetails>(isNullableValue) {
    override fun get(bundle: Bundle, key: String): CardDetails? =
        if (Build.VERSION.SDK_INT >= 33) {
            ParcelableExtras.getCardDetails(bundle, key) as CardDetails?
        } else {
            bundle.getParcelable(key)
        }

    override fun parseValue(value: String): CardDetails =
        Gson().fromJson(value, CardDetails::class.java)


    override fun put(bundle: Bundle, key: String, value: CardDetails) {
        bundle.putParcelable(key, value)
    }
}
