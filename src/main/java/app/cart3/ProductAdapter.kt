/*
 * Converts a review's product between JSON and ProductReviewFragment.Product: fromJson reads
 * __typename, rewinds, and hands the whole object to ProductFragmentAdapter, while toJson writes
 * __typename and then the fragment's own fields with no key of their own.
 */
package app.cart3

import app.productprice.ProductFragment
import app.productprice.ProductFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter : Adapter<ProductReviewFragment.Product> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewFragment.Product {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind lets ProductFragmentAdapter see fields the loop above moved past, so the reader
    // must support replay.
    reader.rewind()
    val productFragment: ProductFragment = ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes the !! throw a NullPointerException rather than build a Product.
    return ProductReviewFragment.Product(
      __typename = __typename!!,
      productFragment = productFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewFragment.Product) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.productFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
