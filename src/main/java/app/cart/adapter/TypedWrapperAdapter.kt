/*
 * Parses ProductReviewsQuery.Reviews by first taking __typename from the object and then
 * rewinding, so that ItemsPageAdapter can read all of its fields as productReviewsFragment. toJson
 * writes __typename and then lets ItemsPageAdapter write the fragment into the same writer.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import app.cart3.ItemsPageAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedWrapperAdapter : Adapter<ProductReviewsQuery.Reviews> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Reviews {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is taken in this loop, and the cast requires it to be a JSON string.
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val productReviewsFragment = ItemsPageAdapter.fromJson(reader,
        customScalarAdapters)
    // A missing __typename leaves typename null, and !! throws before the Reviews object is built.
    return ProductReviewsQuery.Reviews(__typename = typename!!,
        productReviewsFragment = productReviewsFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductReviewsQuery.Reviews) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ItemsPageAdapter.RESPONSE_NAMES
    ItemsPageAdapter.toJson(writer, customScalarAdapters, value.productReviewsFragment)
  }
}
