/*
 * Holds a filter's label, enabled flag and sort order, with the filter kinds listed in the nested
 * enum.
 */
package app.offers.model

public class OfferFilter {

    public enum class OfferFilterType {
        PERSONALIZED, TYPE, OFFER_TYPE, OFFER_VALUE, BRAND_NAME, OFFER_ACTIVE_DATE, OFFER_EXPIRY_DATE
    }

    public var label: String? = null
    public var isEnabled: Boolean = false
    public var sortOrder: Int = 0
}
