/*
 * Enumerates feature identifiers; the shown code attaches no values or behaviour to them.
 */
package app.core

enum class AppFeature {
    LINKED_ACCOUNTS,
    SEARCH,
    OFFER,
    STORE,
    PHARMACY,
    CLIP,
    RX_HISTORY,
    RX_PICKUP,
    RX_REFILL,
    RX_REVIEW,
    RX_RECEIPT,
    REMINDER,
    RX_CUSTOM,
    RX_NUMBER,
    VALREZO_COUPON_CARD,
    SHOP,
    REWARDS_MILESTONE
}
