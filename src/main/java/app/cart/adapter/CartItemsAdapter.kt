package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Holds a product list whose "items" and each element may be null.
 */
internal object CartItemsAdapter : ResponseAdapter<ProductReviewsQuery.Products> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Products {
    var items: List<ProductReviewsQuery.Item_?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null list and null entries are both kept as null rather than dropped.
        0 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(ProductReviewsSummaryAdapter,
            false)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty object yields a null items list.
    return ProductReviewsQuery.Products(
      items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductReviewsQuery.Products) {
    // The same nullable wrapping is used on write so null round-trips.
    writer.name("items")
    Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(ProductReviewsSummaryAdapter,
        false)))).toJson(writer, customScalarAdapters, value.items)
  }
}
