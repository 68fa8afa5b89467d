/*
 * Converts a media gallery entry between JSON and MediaGalleryFragment. It matches each key to its
 * position in RESPONSE_NAMES and reads it with the adapter for its type. __typename is the only
 * required key; url, position, disabled and label fall back to null when absent or null.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaGalleryFragmentAdapter : Adapter<MediaGalleryFragment> {
  /**
   * Indices 0 to 4 here match the when branches in fromJson, so the two must change together. For
   * example, disabled is index 3 and is read as a nullable Boolean.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "url", "position", "disabled",
      "label")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MediaGalleryFragment {
    var typename: String? = null
    var url: String? = null
    var position: Int? = null
    var disabled: Boolean? = null
    var label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> disabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename!! throws NullPointerException if the object carried no __typename, even when every
    // other key was present.
    return MediaGalleryFragment(
      __typename = typename!!,
      url = url,
      position = position,
      disabled = disabled,
      label = label
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MediaGalleryFragment
  ) {
    // Writes every key in list order, including null ones as JSON null.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("position")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("disabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
