package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Same two-pass read as the other wrappers: __typename, rewind, then PriceRangeFragmentAdapter.
 */
object PriceRangeAdapter : b_2<ProductFragment.Price_range> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductFragment.Price_range {
		var typename: String? = null

		while(true) {
			when (reader.A1(TYPENAME_FIELDS)) {
				0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.q()
		// Depends on the rewind just above so the fragment sees every key from the start.
		val priceRangeFragment = PriceRangeFragmentAdapter.read(reader, customScalarAdapters)
		// Throws when __typename is missing, since typename stays null.
		return ProductFragment.Price_range(
			typename!!, priceRangeFragment
		)
	}

	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductFragment.Price_range) {
		writer.R1("__typename")
		d_2.a.k(writer, customScalarAdapters, value.__typename)
		// Writes fragment fields alongside __typename rather than in a nested object.
		PriceRangeFragmentAdapter.write(writer, customScalarAdapters, value.priceRangeFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
