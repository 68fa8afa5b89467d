/*
 * Converts one media gallery entry of product details, pairing __typename with a media gallery
 * fragment read from the same JSON object. Reading scans for __typename, rewinds, then lets
 * MediaGalleryFragmentAdapter parse the whole object; writing emits __typename and then that
 * adapter's fields into the same open object.
 */
package app.cart3

import app.cart3.ProductDetailsFragment.MediaGallery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object MediaGalleryItemAdapter : Adapter<MediaGallery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaGallery {
        var typename: String? = null
        while (true) {
            // Index 0 is the sole match; any other selectName result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads its fields from the same object again
        reader.rewind()
        val mediaGalleryFragment = app.productprice.MediaGalleryFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws via !! if __typename was missing.
        return MediaGallery(typename!!, mediaGalleryFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaGallery) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        app.productprice.MediaGalleryFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
    }
}
