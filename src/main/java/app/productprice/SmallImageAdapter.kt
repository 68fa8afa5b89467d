package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Reads __typename, rewinds, then parses the same object with MediaGalleryFragmentAdapter.
 */
object SmallImageAdapter : b_2<ProductFragment.Small_image> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductFragment.Small_image {
		var typename: String? = null

		while(true) {
			when (reader.A1(TYPENAME_FIELDS)) {
				0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.q()
		// Without the preceding q() the fragment would only see keys after __typename.
		val mediaGalleryFragment = MediaGalleryFragmentAdapter.read(reader, customScalarAdapters)
		// Throws if __typename was absent, because typename is still null.
		return ProductFragment.Small_image(
			typename!!, mediaGalleryFragment
		)
	}

	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductFragment.Small_image) {
		writer.R1("__typename")
		d_2.a.k(writer, customScalarAdapters, value.__typename)
		// Fragment fields share the object that already holds __typename.
		MediaGalleryFragmentAdapter.write(writer, customScalarAdapters, value.mediaGalleryFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
