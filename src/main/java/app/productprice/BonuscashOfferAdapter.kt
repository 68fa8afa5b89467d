package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Reads __typename first, then hands the whole object to BonusCashOfferFragmentAdapter.
 */
object BonuscashOfferAdapter : b_2<ProductFragment.Bonuscash_offer> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductFragment.Bonuscash_offer {
		var typename: String? = null

		while(true) {
			// Only __typename is matched here; every other key ends this first pass.
			when (reader.A1(TYPENAME_FIELDS)) {
				0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.q()
		// Must follow q(), otherwise the fragment adapter starts mid-object and misses fields.
		val bonusCashOfferFragment = BonusCashOfferFragmentAdapter.read(reader, customScalarAdapters)
		// Fails with a null-pointer exception if __typename was absent.
		return ProductFragment.Bonuscash_offer(
			typename!!, bonusCashOfferFragment
		)
	}

	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductFragment.Bonuscash_offer) {
		writer.R1("__typename")
		d_2.a.k(writer, customScalarAdapters, value.__typename)
		// The fragment's own fields are written into the same object as __typename.
		BonusCashOfferFragmentAdapter.write(writer, customScalarAdapters, value.bonusCashOfferFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
