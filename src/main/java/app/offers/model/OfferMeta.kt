package app.offers.model

/**
 * Every field is nullable, so absent values arrive as null.
 */
class OfferMeta(
    val isActive: Boolean?,
    val timestamp: Long?,
    val position: Int?
)
