/*
 * Converts one ReviewSummaryItem of ProductReviewsQuery, made of a double rating summary, an
 * integer review count and a nested reviews object read by TypedWrapperAdapter. fromJson fills
 * three locals by index from RESPONSE_NAMES and then requires all three, while toJson writes them
 * back in list order.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductReviewsSummaryAdapter : Adapter<ProductReviewsQuery.ReviewSummaryItem> {
    /**
     * selectName maps "rating_summary" to 0, "review_count" to 1 and "reviews" to 2, matching the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("rating_summary", "review_count", "reviews")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.ReviewSummaryItem {

        var ratingSummary: Double? = null
        var reviewCount: Int? = null
        var reviews: ProductReviewsQuery.Reviews? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ratingSummary = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> reviewCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // The buffered ObjectAdapter holds the reviews object in memory, so
                // TypedWrapperAdapter can read it more than once.
                2 -> reviews = ObjectAdapter(TypedWrapperAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each !! throws NullPointerException if its key was absent, so a summary without
        // "reviews" fails even when both numbers were read.
        return ProductReviewsQuery.ReviewSummaryItem(
            ratingSummary = ratingSummary!!,
            reviewCount = reviewCount!!,
            reviews = reviews!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.ReviewSummaryItem) {
        writer.name("rating_summary")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.ratingSummary)

        writer.name("review_count")
        IntAdapter.toJson(writer, customScalarAdapters, value.reviewCount)

        writer.name("reviews")
        ObjectAdapter(TypedWrapperAdapter, true).toJson(writer, customScalarAdapters, value.reviews)
    }
}
