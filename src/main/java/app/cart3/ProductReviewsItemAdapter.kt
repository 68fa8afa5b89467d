/*
 * Reads and writes one entry of the review list. The __typename is taken from a first scan of the
 * object, then rewind() returns to its start so ProductReviewAdapter can read the review fields
 * from the same object. toJson writes __typename and then the review's keys into that one object.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductReviewsItemAdapter : Adapter<ProductReviewsFragment.Item> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsFragment.Item {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val productReviewFragment = ProductReviewAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw a NullPointerException.
        return ProductReviewsFragment.Item(typename!!, productReviewFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        item: ProductReviewsFragment.Item
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, item.__typename)
        ProductReviewAdapter.toJson(
            writer,
            customScalarAdapters,
            item.productReviewFragment
        )
    }
}
