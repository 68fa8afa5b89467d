package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Reads and writes ProductDiscountFragment by matching keys against FIELD_NAMES.
 */
object ProductDiscountFragmentAdapter : b_2<ProductDiscountFragment> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductDiscountFragment {
		var _amountOff: Double? = null
		var _percentOff: Double? = null

		while (true) {
			// Index into FIELD_NAMES; any other result ends the loop, so key order in the input
			// does not matter.
			when (reader.A1(FIELD_NAMES)) {
				0 -> _amountOff = d_2.g.e(reader, customScalarAdapters)
				1 -> _percentOff = d_2.g.e(reader, customScalarAdapters)
				else -> break
			}
		}
		// Keys never seen stay null, so an empty object yields both fields null.
		return ProductDiscountFragment(
			amount_off = _amountOff,
			percent_off = _percentOff
		)
	}

	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductDiscountFragment) {
		writer.R1("amount_off")
		d_2.g.k(writer, customScalarAdapters, value.amount_off)
		writer.R1("percent_off")
		d_2.g.k(writer, customScalarAdapters, value.percent_off)
	}

	/**
	 * Positions must match the when branches in e; reordering silently swaps the two values.
	 */
	val FIELD_NAMES = listOf(
		"amount_off",
		"percent_off"
	)
}
