/*
 * Converts a product's small image to and from JSON, where __typename and the MediaGalleryFragment
 * fields share one object. Reading collects __typename, then rewinds and parses the same object as
 * a media gallery fragment. Writing outputs __typename followed by the fragment's fields.
 */
package app.productprice

import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SmallImageAdapter : Adapter<ProductFragment.Small_image> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment.Small_image {
		var typename: String? = null

		while(true) {
			when (reader.selectName(TYPENAME_FIELDS)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.rewind()
		// Relies on a reader that can rewind. ProductFragmentAdapter supplies one by wrapping this
		// adapter in ObjectAdapter with buffering on.
		val mediaGalleryFragment = MediaGalleryFragmentAdapter.fromJson(reader, customScalarAdapters)
		return ProductFragment.Small_image(
			typename!!, mediaGalleryFragment
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment.Small_image) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		MediaGalleryFragmentAdapter.toJson(writer, customScalarAdapters, value.mediaGalleryFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
