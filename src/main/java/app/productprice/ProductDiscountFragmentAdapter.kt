/*
 * Reads and writes a ProductDiscountFragment as the amount_off and percent_off fields of a JSON
 * object that the caller opens. fromJson fills whichever keys appear, and toJson always writes
 * both, nulls included.
 */
package app.productprice

import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductDiscountFragmentAdapter : Adapter<ProductDiscountFragment> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDiscountFragment {
		var _amountOff: Double? = null
		var _percentOff: Double? = null

		while (true) {
			// selectName gives the key's position in FIELD_NAMES, so 0 means amount_off and 1
			// means percent_off. A key absent from the JSON leaves its value null, and a repeated
			// key keeps the last value read.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> _amountOff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				1 -> _percentOff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return ProductDiscountFragment(
			amount_off = _amountOff,
			percent_off = _percentOff
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDiscountFragment) {
		writer.name("amount_off")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount_off)
		writer.name("percent_off")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percent_off)
	}

	val FIELD_NAMES = listOf(
		"amount_off",
		"percent_off"
	)
}
