/*
 * Converts a whole product record to and from JSON. fromJson walks the object's keys once, storing
 * each value in a local chosen by the key's position in FIELD_NAMES, then builds a ProductFragment
 * in which only uid and price_range are required. Price range, images and bonus cash offers go
 * through ObjectAdapter-wrapped adapters that each pair __typename with a fragment. toJson writes
 * every field, nulls included, into an object the caller has already opened.
 */
package app.productprice

import app.adapter.EnumRawAdapter
import app.checkout2.ProductStockStatus
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object ProductFragmentAdapter : Adapter<ProductFragment> {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment {
		// Every slot starts null, so a key missing from the JSON simply stays null; only _uid and
		// _priceRange must be filled before the object ends.
		var _uid: String? = null
		var _sku: String? = null
		var _name: String? = null
		var _urlKey: String? = null
		var _fsaInd: Int? = null
		var _specialPrice: Double? = null
		var _priceRange: ProductFragment.Price_range? = null
		var _thumbnail: ProductFragment.Thumbnail? = null
		var _smallImage: ProductFragment.Small_image? = null
		var _stockStatus: ProductStockStatus? = null
		var _whereSoldText: String? = null
		var _availabilityShipping: Int? = null
		var _onlyXLeftInStock: Double? = null
		var _upc: String? = null
		var _bonuscashOffers: List<ProductFragment.Bonuscash_offer?>? = null

		while (true) {
			// The branch number is the key's index in FIELD_NAMES, so the two must stay in the
			// same order. For example, "stock_status" is index 9 and reaches the EnumRawAdapter
			// branch. A key that appears twice keeps its last value.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> _uid = StringAdapter.fromJson(reader, customScalarAdapters) as String
				1 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> _urlKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> _fsaInd = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				5 -> _specialPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				// The true flag has ObjectAdapter buffer the nested object, which
				// PriceRangeAdapter needs because it rewinds and reads that object twice.
				// price_range gets no nullable wrapper, matching its non-null property.
				6 -> _priceRange = ObjectAdapter(PriceRangeAdapter, true).fromJson(reader, customScalarAdapters)
				7 -> _thumbnail = ObjectAdapter(ThumbnailAdapter, true).nullable().fromJson(
					reader, customScalarAdapters
				)
				8 -> _smallImage = ObjectAdapter(SmallImageAdapter, true).nullable().fromJson(
					reader, customScalarAdapters
				)
				// nullable() turns a JSON null into null here instead of handing it to
				// EnumRawAdapter.
				9 -> _stockStatus = EnumRawAdapter.nullable().fromJson(reader, customScalarAdapters)
				10 -> _whereSoldText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				11 -> _availabilityShipping = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				12 -> _onlyXLeftInStock = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				13 -> _upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// The adapters compose from the inside out: each element may be null or a buffered
				// offer object, and the whole array may be null.
				14 -> _bonuscashOffers = ObjectAdapter(
								BonuscashOfferAdapter, true
							).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The !! on _uid and _priceRange throws NullPointerException when either key was missing.
		return ProductFragment(
			uid = _uid!!,
			sku = _sku,
			name = _name,
			url_key = _urlKey,
			fsa_ind = _fsaInd,
			special_price = _specialPrice,
			price_range = _priceRange!!,
			thumbnail = _thumbnail,
			small_image = _smallImage,
			stock_status = _stockStatus,
			where_sold_text = _whereSoldText,
			availablity_shipipping = _availabilityShipping,
			only_x_left_in_stock = _onlyXLeftInStock,
			upc = _upc,
			bonuscash_offers = _bonuscashOffers
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment) {
		// Key strings here must match FIELD_NAMES and the property names exactly as spelled, or a
		// written product will not read back into the same fields.
		writer.name("uid")
		StringAdapter.toJson(writer, customScalarAdapters, value.uid)
		writer.name("sku")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
		writer.name("name")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("url_key")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.url_key)
		writer.name("fsa_ind")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.fsa_ind)
		writer.name("special_price")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.special_price)
		writer.name("price_range")
		ObjectAdapter(PriceRangeAdapter, true).toJson(writer, customScalarAdapters, value.price_range)
		writer.name("thumbnail")
		ObjectAdapter(ThumbnailAdapter, true).nullable().toJson(
			writer, customScalarAdapters, value.thumbnail
		)
		writer.name("small_image")
		ObjectAdapter(SmallImageAdapter, true).nullable().toJson(
			writer, customScalarAdapters, value.small_image
		)
		writer.name("stock_status")
		EnumRawAdapter.nullable().toJson(writer, customScalarAdapters, value.stock_status)
		writer.name("where_sold_text")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.where_sold_text)
		writer.name("availablity_shipipping")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.availablity_shipipping)
		writer.name("only_x_left_in_stock")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.only_x_left_in_stock)
		writer.name("upc")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
		writer.name("bonuscash_offers")
		ObjectAdapter(
						BonuscashOfferAdapter, true
					).nullable().list().nullable().toJson(
			writer, customScalarAdapters, value.bonuscash_offers
		)
	}

	/**
	 * This order defines the indices that selectName returns and that the when branches in
	 * fromJson depend on. Adding a field means appending it here and adding its branch.
	 */
	val FIELD_NAMES = listOf(
		"uid",
		"sku",
		"name",
		"url_key",
		"fsa_ind",
		"special_price",
		"price_range",
		"thumbnail",
		"small_image",
		"stock_status",
		"where_sold_text",
		"availablity_shipipping",
		"only_x_left_in_stock",
		"upc",
		"bonuscash_offers"
	)
}
