/*
 * Converts the top-level data of ProductDetailsQuery, which has two optional sections, "products"
 * and "customAttributeMetadata". ItemsListAdapter2 reads and writes the first section and
 * ItemsListAdapter the second. Each is wrapped in nullable(), so a null section becomes a null
 * property rather than a failure.
 */
package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery.CustomAttributeMetadata
import app.cart.mutation.ProductDetailsQuery.Data
import app.cart.mutation.ProductDetailsQuery.Products
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ProductsRootAdapter : Adapter<Data> {

  val RESPONSE_NAMES = listOf("products", "customAttributeMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var products: Products? = null
    var customAttributeMetadata: CustomAttributeMetadata? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // selectName returns indices in RESPONSE_NAMES order: 0 routes to the products adapter, 1
        // to the metadata adapter, and any other result ends the loop.
        0 -> products = ItemsListAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> customAttributeMetadata = ItemsListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        products = products,
        customAttributeMetadata = customAttributeMetadata
    )
  }

  /**
   * Writes products first and then customAttributeMetadata. Null properties become JSON null, so
   * both keys always appear in the output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("products")
    ItemsListAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    writer.name("customAttributeMetadata")
    ItemsListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.customAttributeMetadata)
  }
}
