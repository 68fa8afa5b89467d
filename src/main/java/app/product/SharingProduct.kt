/*
 * Analytics event for sharing a product, built with the event name "Share Product", the product
 * SKU under the eVar208 key, and event242 passed through eventsOf.
 */
package app.product

import analytics2.AnalyticsEvent
import util.eventsOf
class SharingProduct(
    val productSku: String
) : AnalyticsEvent(
    eventName = "Share Product",
    evarsMap = hashMapOf("eVar208" to productSku),
    eventsMap = eventsOf("event242")
) {
    /**
     * Only the SKU decides equality and hash, so two share events for one product are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharingProduct) return false
        if (productSku != other.productSku) return false
        return true
    }

    override fun hashCode(): Int {
        return productSku.hashCode()
    }

    override fun toString(): String {
        return "SharingProduct(productSku=$productSku)"
    }
}
