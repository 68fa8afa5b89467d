package app.productprice

import app.adapter.EnumRawAdapter
import app.checkout2.ProductStockStatus
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2
import java.io.IOException

/**
 * Field indices returned by A1 map onto FIELD_NAMES positions, so both lists must stay aligned.
 */
object ProductFragmentAdapter : b_2<ProductFragment> {
	@Throws(IOException::class)
	override fun e(reader: f_2, customScalarAdapters: r_2): ProductFragment {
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
			when (reader.A1(FIELD_NAMES)) {
				// The cast assumes uid is present and non-null; a null value here fails
				// immediately.
				0 -> _uid = d_2.a.e(reader, customScalarAdapters) as String
				1 -> _sku = d_2.f.e(reader, customScalarAdapters)
				2 -> _name = d_2.f.e(reader, customScalarAdapters)
				3 -> _urlKey = d_2.f.e(reader, customScalarAdapters)
				4 -> _fsaInd = d_2.h.e(reader, customScalarAdapters)
				5 -> _specialPrice = d_2.g.e(reader, customScalarAdapters)
				// price_range is not wrapped with d_2.b, so it is required, unlike thumbnail and
				// small_image.
				6 -> _priceRange = e0_2(PriceRangeAdapter, true).e(reader, customScalarAdapters)
				7 -> _thumbnail = d_2.b(e0_2(ThumbnailAdapter, true)).e(
					reader, customScalarAdapters
				)
				8 -> _smallImage = d_2.b(e0_2(SmallImageAdapter, true)).e(
					reader, customScalarAdapters
				)
				// Wrapped with d_2.b so a null or absent stock_status is accepted.
				9 -> _stockStatus = d_2.b(EnumRawAdapter).e(reader, customScalarAdapters)
				10 -> _whereSoldText = d_2.f.e(reader, customScalarAdapters)
				11 -> _availabilityShipping = d_2.h.e(reader, customScalarAdapters)
				12 -> _onlyXLeftInStock = d_2.g.e(reader, customScalarAdapters)
				13 -> _upc = d_2.f.e(reader, customScalarAdapters)
				// Nullable list of nullable offers: outer d_2.b for the list, d_2.a for the list,
				// inner d_2.b for each element.
				14 -> _bonuscashOffers = d_2.b(
					d_2.a(
						d_2.b(
							e0_2(
								BonuscashOfferAdapter, true
							)
						)
					)
				).e(reader, customScalarAdapters)
				else -> break
			}
		}
		// uid and price_range use !!, so a response missing either throws here; all other fields
		// default to null.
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

	/**
	 * Writes keys in FIELD_NAMES order, using the same adapter chain as reading for each field.
	 */
	@Throws(IOException::class)
	override fun k(writer: g_2, customScalarAdapters: r_2, value: ProductFragment) {
		writer.R1("uid")
		d_2.a.k(writer, customScalarAdapters, value.uid)
		writer.R1("sku")
		d_2.f.k(writer, customScalarAdapters, value.sku)
		writer.R1("name")
		d_2.f.k(writer, customScalarAdapters, value.name)
		writer.R1("url_key")
		d_2.f.k(writer, customScalarAdapters, value.url_key)
		writer.R1("fsa_ind")
		d_2.h.k(writer, customScalarAdapters, value.fsa_ind)
		writer.R1("special_price")
		d_2.g.k(writer, customScalarAdapters, value.special_price)
		writer.R1("price_range")
		e0_2(PriceRangeAdapter, true).k(writer, customScalarAdapters, value.price_range)
		writer.R1("thumbnail")
		d_2.b(e0_2(ThumbnailAdapter, true)).k(
			writer, customScalarAdapters, value.thumbnail
		)
		writer.R1("small_image")
		d_2.b(e0_2(SmallImageAdapter, true)).k(
			writer, customScalarAdapters, value.small_image
		)
		writer.R1("stock_status")
		d_2.b(EnumRawAdapter).k(writer, customScalarAdapters, value.stock_status)
		writer.R1("where_sold_text")
		d_2.f.k(writer, customScalarAdapters, value.where_sold_text)
		// Key spelling must match the server field exactly, including its misspelling; correcting
		// it breaks both reading and writing.
		writer.R1("availablity_shipipping")
		d_2.h.k(writer, customScalarAdapters, value.availablity_shipipping)
		writer.R1("only_x_left_in_stock")
		d_2.g.k(writer, customScalarAdapters, value.only_x_left_in_stock)
		writer.R1("upc")
		d_2.f.k(writer, customScalarAdapters, value.upc)
		writer.R1("bonuscash_offers")
		d_2.b(
			d_2.a(
				d_2.b(
					e0_2(
						BonuscashOfferAdapter, true
					)
				)
			)
		).k(
			writer, customScalarAdapters, value.bonuscash_offers
		)
	}

	/**
	 * Order fixes the when indices in e; inserting a name shifts every later branch.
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
