/*
 * Reads and writes CategoryFragment as name/value pairs inside an object the caller opens.
 * fromJson takes keys in whatever order they arrive and stores each in a local chosen by its index
 * in RESPONSE_NAMES. It builds the fragment once selectName finds no further listed name. toJson
 * writes all eight keys in list order, including null values.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CategoryAdapter : Adapter<CategoryFragment> {
  /**
   * Indices 0 to 7 here are the branch numbers in fromJson, so reordering or inserting a name
   * shifts every branch after it.
   */
  val RESPONSE_NAMES: List<String> = listOf("uid", "name", "level",
   "url_key", "url_path", "mobile_app_image", "children_count", "product_count" )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryFragment {
    var uid: String? = null
    var name: String? = null
    var level: Int? = null
    var urlKey: String? = null
    var urlPath: String? = null
    var mobileAppImage: String? = null
    // children_count is handled as a nullable string in both directions, unlike product_count,
    // which is an int.
    var childrenCount: String? = null
    var productCount: Int? = null

    // For {"uid":"a","level":2}, selectName gives 0, then 2, then no match, leaving uid "a", level
    // 2 and the other six fields null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        3 -> urlKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        4 -> urlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> mobileAppImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> childrenCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> productCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)


        else -> break@loop
      }
    }
    return CategoryFragment(
      uid = uid!!,
      name = name,
      level = level,
      urlKey = urlKey,
      urlPath = urlPath,
      mobileAppImage = mobileAppImage,
      childrenCount = childrenCount,
      productCount = productCount

    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryFragment) {
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("level")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
    writer.name("url_key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlKey)
    writer.name("url_path")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
    writer.name("mobile_app_image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileAppImage)
    writer.name("children_count")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.childrenCount)
    writer.name("product_count")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.productCount)

  }
}
