package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Mirrors SmallImageAdapter: __typename first, then rewind and parse as MediaGalleryFragment.
 */
object ThumbnailAdapter : b_2<ProductFragment.Thumbnail> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductFragment.Thumbnail {
		var typename: String? = null

		while(true) {
			when (reader.A1(TYPENAME_FIELDS)) {
				0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.q()
		// Relies on the rewind above to read the object from its first key.
		val mediaGalleryFragment = MediaGalleryFragmentAdapter.read(reader, customScalarAdapters)
		// A missing __typename makes typename!! throw here.
		return ProductFragment.Thumbnail(
			typename!!, mediaGalleryFragment
		)
	}

	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductFragment.Thumbnail) {
		writer.R1("__typename")
		d_2.a.k(writer, customScalarAdapters, value.__typename)
		// The fragment's fields are written flat next to __typename.
		MediaGalleryFragmentAdapter.write(writer, customScalarAdapters, value.mediaGalleryFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
