/*
 * Builds a CategoriesQuery item by reading __typename and then rewinding, so that CategoryAdapter
 * can parse the same JSON object into the category fragment. On write, __typename is emitted first
 * and CategoryAdapter then adds its fields to that object, keeping the item a single flat object.
 */
package app.cart.adapter

import app.cart.mutation.CategoriesQuery.Item
import app.cart3.CategoryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedRecordAdapter : Adapter<Item> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind() moves back to the start of the current object. It works only on a buffered reader,
    // so this adapter has to be reached through a buffered wrapper such as obj(true).
    reader.rewind()
    val categoryFragment = CategoryAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename key leaves typename null, and the !! then throws NullPointerException.
    return Item(
        __typename = typename!!,
        categoryFragment = categoryFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CategoryAdapter.RESPONSE_NAMES
    CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryFragment)
  }
}
