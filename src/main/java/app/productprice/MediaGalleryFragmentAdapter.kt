package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the media entry's fields by their index in RESPONSE_NAMES and writes them back in that
 * order.
 */
object MediaGalleryFragmentAdapter : b_2<MediaGalleryFragment> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "url", "position", "disabled",
      "label")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): MediaGalleryFragment {
    var typename: String? = null
    var url: String? = null
    var position: Int? = null
    var disabled: Boolean? = null
    var label: String? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // The cast and the later typename!! make a missing or null type name throw.
        0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
        1 -> url = d_2.f.e(reader, customScalarAdapters)
        2 -> position = d_2.h.e(reader, customScalarAdapters)
        // The disabled flag is read with the d_2.i adapter and written with the same one in k.
        3 -> disabled = d_2.i.e(reader, customScalarAdapters)
        4 -> label = d_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field other than the type name that never appeared is passed on as null.
    return MediaGalleryFragment(
      __typename = typename!!,
      url = url,
      position = position,
      disabled = disabled,
      label = label
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: MediaGalleryFragment
  ) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.__typename)
    writer.R1("url")
    d_2.f.k(writer, customScalarAdapters, value.url)
    writer.R1("position")
    d_2.h.k(writer, customScalarAdapters, value.position)
    writer.R1("disabled")
    d_2.i.k(writer, customScalarAdapters, value.disabled)
    writer.R1("label")
    d_2.f.k(writer, customScalarAdapters, value.label)
  }
}
