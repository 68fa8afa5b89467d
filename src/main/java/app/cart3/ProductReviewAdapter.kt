package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the [ProductReviewFragment]
 */
object ProductReviewAdapter : b_2<ProductReviewFragment> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf(
        "nickname",
        "summary",
        "text",
        "average_rating",
        "product",
        "ratings_breakdown",
        "created_at"
    )

    /**
     * Map from json to ProductReviewFragment type
     */
    fun read(
        reader: f_2,
        customScalarAdapters: r_2
    ): ProductReviewFragment {
        // All seven fields start unset; each stays null unless its key appears in the object,
        // which is checked when the fragment is built.
        var nickname: String? = null
        var summary: String? = null
        var text: String? = null
        var averageRating: Double? = null
        var product: ProductReviewFragment.Product? = null
        var ratingsBreakdown: List<ProductReviewFragment.RatingsBreakdown?>? = null
        var createdAt: String? = null
        while (true) {
            // The index returned is the position of the next key in RESPONSE_NAMES, so reordering
            // that list changes which branch reads which field; any other result ends the loop.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> nickname = d_2.a.e(reader, customScalarAdapters)
                1 -> summary = d_2.a.e(reader, customScalarAdapters)
                2 -> text = d_2.a.e(reader, customScalarAdapters)
                3 -> averageRating = d_2.c.e(reader, customScalarAdapters)
                // Product is read through the wrapper created with true, while each breakdown
                // entry below uses false, matching how each adapter is built.
                4 -> product = e0_2(ProductAdapter, true).e(reader, customScalarAdapters)
                // A list of nullable breakdown entries: the list itself is required, but any
                // element may be null.
                5 -> ratingsBreakdown = d_2.a(
                    d_2.b(
                        e0_2(
                            KeyValueAdapter,
                            false
                        )
                    )
                ).e(reader, customScalarAdapters)
                6 -> createdAt = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A key absent from the response leaves its variable null, so the !! here throws instead
        // of building a partial fragment.
        return ProductReviewFragment(
            nickname!!,
            summary!!,
            text!!,
            averageRating!!,
            product!!,
            ratingsBreakdown!!,
            createdAt!!
        )
    }

    /**
     * Maps  productReviewFragment to json
     */
    fun write(
        writer: g_2,
        customScalarAdapters: r_2,
        productReviewFragment: ProductReviewFragment
    ) {
        // Each key is written before its value, in the same order as RESPONSE_NAMES.
        writer.R1("nickname")
        d_2.a.k(writer, customScalarAdapters, productReviewFragment.nickname)
        writer.R1("summary")
        d_2.a.k(writer, customScalarAdapters, productReviewFragment.summary)
        writer.R1("text")
        d_2.a.k(writer, customScalarAdapters, productReviewFragment.text)
        writer.R1("average_rating")
        d_2.c.k(
            writer,
            customScalarAdapters,
            productReviewFragment.averageRating
        )
        writer.R1("product")
        e0_2(ProductAdapter, true).k(
            writer,
            customScalarAdapters,
            productReviewFragment.product
        )
        writer.R1("ratings_breakdown")
        d_2.a(d_2.b(e0_2(KeyValueAdapter, false))).k(
            writer,
            customScalarAdapters,
            productReviewFragment.ratingsBreakdown
        )
        writer.R1("created_at")
        d_2.a.k(writer, customScalarAdapters, productReviewFragment.createdAt)
    }
}
