/*
 * Converts the price_range value of a product to and from JSON, where __typename and the
 * PriceRangeFragment fields share one object. fromJson reads __typename, rewinds to the object's
 * start and hands the same object to PriceRangeFragmentAdapter. toJson writes __typename followed
 * by the fragment's fields.
 */
package app.productprice

import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceRangeAdapter : Adapter<ProductFragment.Price_range> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment.Price_range {
		var typename: String? = null

		while(true) {
			when (reader.selectName(TYPENAME_FIELDS)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.rewind()
		val priceRangeFragment = PriceRangeFragmentAdapter.fromJson(reader, customScalarAdapters)
		return ProductFragment.Price_range(
			typename!!, priceRangeFragment
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment.Price_range) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// Neither this call nor the name above opens or closes an object, so the caller must
		// already have begun the object that receives these fields.
		PriceRangeFragmentAdapter.toJson(writer, customScalarAdapters, value.priceRangeFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
