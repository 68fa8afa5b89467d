/*
 * Maps a pair of name and value strings, one entry of a review's ratings breakdown, to and from
 * JSON.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for mapping the response to the [ProductReviewFragment.RatingsBreakdown]
 */
object KeyValueAdapter : Adapter<ProductReviewFragment.RatingsBreakdown> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("name", "value")

    /**
     * Map from json to [ProductReviewFragment.RatingsBreakdown] type
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductReviewFragment.RatingsBreakdown {
        var name: String? = null
        var value: String? = null
        while (true) {
            // Keys may come in either order; unknown keys are skipped, and -1 at the end of the
            // object ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is non-null, so a JSON null for name or value fails here.
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either key is missing, !! throws a NullPointerException.
        return ProductReviewFragment.RatingsBreakdown(name!!, value!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        ratingsBreakdown: ProductReviewFragment.RatingsBreakdown
    ) {
        // Writes only the two keys, into an object opened by the caller.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, ratingsBreakdown.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, ratingsBreakdown.value)
    }
}
