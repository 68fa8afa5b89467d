/*
 * Reads and writes the categoryList field of SubCategoriesQuery.Data, a list whose entries are
 * handled by TypedCategoryNodeAdapter inside an ObjectAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SubCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object CategoryListAdapter : Adapter<SubCategoriesQuery.Data> {
  val RESPONSE_NAMES = listOf("categoryList")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SubCategoriesQuery.Data {
    var categoryList: List<SubCategoriesQuery.CategoryList?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag makes ObjectAdapter buffer each entry first, which
        // TypedCategoryNodeAdapter needs because it rewinds the reader. The list and its entries
        // may each be null, and a missing key also yields null.
        0 -> categoryList = ObjectAdapter(TypedCategoryNodeAdapter,
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubCategoriesQuery.Data(
      categoryList = categoryList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubCategoriesQuery.Data) {
    writer.name("categoryList")
    ObjectAdapter(TypedCategoryNodeAdapter,
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categoryList)
  }
}
