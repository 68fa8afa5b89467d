package formatting

import android.telephony.PhoneNumberUtils
import java.math.BigDecimal
import java.math.RoundingMode
import com.eldenex.core.localriteaid.Store

/**
 * Readies a store from the store service for its list card: the phone number in the national
 * format and the distance rounded to two decimals.
 */
object StoreFormatter {
    fun format(store: Store) {
        store.fullPhone?.let { phone ->
            store.fullPhone = PhoneNumberUtils.formatNumber(phone, "US") ?: phone
        }
        store.milesFromCenter?.let { miles ->
            store.milesFromCenter = BigDecimal(miles).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }
}
