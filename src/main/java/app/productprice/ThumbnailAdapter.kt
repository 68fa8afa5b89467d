/*
 * Converts a product thumbnail to and from JSON, where __typename and the MediaGalleryFragment
 * fields share one object. fromJson reads __typename, rewinds and lets MediaGalleryFragmentAdapter
 * parse the same object. toJson writes __typename and then the fragment's fields.
 */
package app.productprice

import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter : Adapter<ProductFragment.Thumbnail> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment.Thumbnail {
		var typename: String? = null

		// Only __typename is taken here; the remaining keys are left for
		// MediaGalleryFragmentAdapter after the rewind.
		while(true) {
			when (reader.selectName(TYPENAME_FIELDS)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.rewind()
		val mediaGalleryFragment = MediaGalleryFragmentAdapter.fromJson(reader, customScalarAdapters)
		// typename!! throws NullPointerException when __typename was absent.
		return ProductFragment.Thumbnail(
			typename!!, mediaGalleryFragment
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment.Thumbnail) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		MediaGalleryFragmentAdapter.toJson(writer, customScalarAdapters, value.mediaGalleryFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
