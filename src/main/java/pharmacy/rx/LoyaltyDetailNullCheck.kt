/*
 * Only casts the value to LoyaltyDetail; a value of any other type throws ClassCastException.
 */
package pharmacy.rx

import com.eldenex.core.profile.LoyaltyDetail
import io.reactivex.rxjava3.functions.Consumer

object LoyaltyDetailNullCheck : Consumer<Any> {
    override fun accept(t: Any) {
        t as LoyaltyDetail
    }
}
