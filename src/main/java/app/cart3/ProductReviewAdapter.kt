/*
 * Converts a product review object into ProductReviewFragment and back. fromJson collects the
 * seven fields in any order, passing the product to ProductAdapter and each ratings breakdown
 * entry to KeyValueAdapter, then requires all of them to be present. toJson writes the same seven
 * keys in RESPONSE_NAMES order.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/**
 * Adapter for mapping the response to the [ProductReviewFragment]
 */
object ProductReviewAdapter : Adapter<ProductReviewFragment> {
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
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductReviewFragment {
        // Each variable stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var nickname: String? = null
        var summary: String? = null
        var text: String? = null
        var averageRating: Double? = null
        var product: ProductReviewFragment.Product? = null
        var ratingsBreakdown: List<ProductReviewFragment.RatingsBreakdown?>? = null
        var createdAt: String? = null
        // An index such as 3 for "average_rating" picks the branch; keys outside the list are
        // skipped, and -1 at the end of the object breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nickname = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // product has no nullable() wrapper, so a JSON null is rejected; the reader is
                // buffered for ProductAdapter.
                4 -> product = ObjectAdapter(ProductAdapter, true).fromJson(reader, customScalarAdapters)
                // Entries of the list may be null, but the list itself may not; KeyValueAdapter
                // reads plain fields and so gets an unbuffered reader.
                5 -> ratingsBreakdown = ObjectAdapter(
                            KeyValueAdapter,
                            false
                        ).nullable().list().fromJson(reader, customScalarAdapters)
                6 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is asserted with !!, so a response lacking any of the seven keys fails with
        // a NullPointerException instead of building a partial review.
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
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        productReviewFragment: ProductReviewFragment
    ) {
        // Values go into an object opened by the caller; the adapter chains match the ones used in
        // fromJson.
        writer.name("nickname")
        StringAdapter.toJson(writer, customScalarAdapters, productReviewFragment.nickname)
        writer.name("summary")
        StringAdapter.toJson(writer, customScalarAdapters, productReviewFragment.summary)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, productReviewFragment.text)
        writer.name("average_rating")
        DoubleAdapter.toJson(
            writer,
            customScalarAdapters,
            productReviewFragment.averageRating
        )
        writer.name("product")
        ObjectAdapter(ProductAdapter, true).toJson(
            writer,
            customScalarAdapters,
            productReviewFragment.product
        )
        writer.name("ratings_breakdown")
        ObjectAdapter(KeyValueAdapter, false).nullable().list().toJson(
            writer,
            customScalarAdapters,
            productReviewFragment.ratingsBreakdown
        )
        writer.name("created_at")
        StringAdapter.toJson(writer, customScalarAdapters, productReviewFragment.createdAt)
    }
}
