package app.billing

import app.cart2.CardInfo2
import kotlin.jvm.internal.Lambda

/**
 * Content type of each payment row; no row has a distinct type.
 */
class PaymentContentType(@JvmField val payments: List<CardInfo2>) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index even though every row returns null.
     */
    override fun invoke(index: Int): Any? {
        payments[index]
        return null
    }
}
