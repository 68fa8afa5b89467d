package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the [ProductReviewFragment.RatingsBreakdown]
 */
object KeyValueAdapter : b_2<ProductReviewFragment.RatingsBreakdown> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("name", "value")

    /**
     * Map from json to [ProductReviewFragment.RatingsBreakdown] type
     */
    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): ProductReviewFragment.RatingsBreakdown {
        // Both name and value are required strings; a missing one makes the !! below throw.
        var name: String? = null
        var value: String? = null
        while (true) {
            // Index 0 is name and index 1 is value, following RESPONSE_NAMES; any other result
            // stops reading.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> name = d_2.a.e(reader, customScalarAdapters)
                1 -> value = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductReviewFragment.RatingsBreakdown(name!!, value!!)
    }

    /**
     * Output keys follow the same order as RESPONSE_NAMES.
     */
    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        ratingsBreakdown: ProductReviewFragment.RatingsBreakdown
    ) {
        writer.R1("name")
        d_2.a.k(writer, customScalarAdapters, ratingsBreakdown.name)
        writer.R1("value")
        d_2.a.k(writer, customScalarAdapters, ratingsBreakdown.value)
    }
}
