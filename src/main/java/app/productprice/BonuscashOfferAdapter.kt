/*
 * Converts a bonus cash offer entry to and from JSON, where __typename and the
 * BonusCashOfferFragment fields sit in one object. Reading scans that object for __typename,
 * rewinds, and lets the fragment adapter read the same object again. Writing emits __typename and
 * then the fragment's fields into the same open object.
 */
package app.productprice

import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BonuscashOfferAdapter : Adapter<ProductFragment.Bonuscash_offer> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment.Bonuscash_offer {
		var typename: String? = null

		while(true) {
			when (reader.selectName(TYPENAME_FIELDS)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
				else -> break
			}
		}

		// rewind so the fragment adapter reads the object from its start
		reader.rewind()
		val bonusCashOfferFragment = BonusCashOfferFragmentAdapter.fromJson(reader, customScalarAdapters)
		// The !! throws NullPointerException when the object carried no __typename key.
		return ProductFragment.Bonuscash_offer(
			typename!!, bonusCashOfferFragment
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment.Bonuscash_offer) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		BonusCashOfferFragmentAdapter.toJson(writer, customScalarAdapters, value.bonusCashOfferFragment)
	}

	val TYPENAME_FIELDS = listOf("__typename")
}
