/*
 * Reads and writes the fields of a ProductReviewsQuery.Products object. The object has a single
 * key, items, holding a list whose entries are parsed by ProductReviewsSummaryAdapter. The adapter
 * is meant to run inside an ObjectAdapter, which opens and closes the surrounding JSON object.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object CartItemsAdapter : Adapter<ProductReviewsQuery.Products> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Products {
    var items: List<ProductReviewsQuery.ReviewSummaryItem?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The inner nullable() lets each entry be null, and the outer one lets the whole list be
        // null. A missing key also leaves items null, so {} and {"items": null} give the same
        // result.
        0 -> items = ObjectAdapter(ProductReviewsSummaryAdapter,
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductReviewsQuery.Products(
      items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductReviewsQuery.Products) {
    writer.name("items")
    ObjectAdapter(ProductReviewsSummaryAdapter,
        false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
