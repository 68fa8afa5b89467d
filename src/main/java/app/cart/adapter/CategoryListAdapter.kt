package app.cart.adapter

import app.cart.mutation.SubCategoriesQuery
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * The category list and each of its entries may be null.
 */
internal object CategoryListAdapter : ResponseAdapter<SubCategoriesQuery.Data2> {
  val RESPONSE_NAMES = listOf("categoryList")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SubCategoriesQuery.Data2 {
    var categoryList: List<SubCategoriesQuery.CategoryList?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Entries use TypedCategoryNodeAdapter with the true flag, matching the rewind-based
        // fragment read there.
        0 -> categoryList = Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(TypedCategoryNodeAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "categoryList" gives a null list.
    return SubCategoriesQuery.Data2(
      categoryList = categoryList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubCategoriesQuery.Data2) {
    writer.name("categoryList")
    Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(TypedCategoryNodeAdapter,
        true)))).toJson(writer, customScalarAdapters, value.categoryList)
  }
}
