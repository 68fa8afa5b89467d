package app.productprice

import app.checkout2.ProductStockStatus
import com.apollographql.apollo3.api.Fragment

/**
 * Only uid and price_range are non-null; every other field may be null in a valid response.
 */
data class ProductFragment(
	/**
	 * Unique identifier of the product
	 */
	val uid: String,
	/**
	 * Stock keeping unit of the product
	 */
	val sku: String?,
	/**
	 * Name of the product
	 */
	val name: String?,
	/**
	 * URL key of the product
	 */
	val url_key: String?,
	/**
	 * FSA Indicator
	 */
	val fsa_ind: Int?,
	/**
	 * Special price of the product
	 */
	val special_price: Double?,
	val price_range: Price_range,
	/**
	 * Product thumbnail
	 */
	val thumbnail: Thumbnail?,
	/**
	 * Product small image
	 */
	val small_image: Small_image?,
	/**
	 * Stock status of the product
	 */
	val stock_status: ProductStockStatus?,
	/**
	 * Message about where the product is sold
	 */
	val where_sold_text: String?,
	val availablity_shipipping: Int?,
	/**
	 * Value of the only X left in stock
	 */
	val only_x_left_in_stock: Double?,
	/**
	 * UPC of the product
	 */
	val upc: String?,
	val bonuscash_offers: List<Bonuscash_offer?>?
) : Fragment.Data {
	/**
	 * Wrappers pair the response __typename with the fragment read from the same object.
	 */
	data class Price_range(
		val __typename: String,
		val priceRangeFragment: PriceRangeFragment
	)

	data class Thumbnail(
		val __typename: String,
		val mediaGalleryFragment: MediaGalleryFragment
	)

	data class Small_image(
		val __typename: String,
		val mediaGalleryFragment: MediaGalleryFragment
	)

	/**
	 * The list holding these offers may itself contain null entries.
	 */
	data class Bonuscash_offer(
		val __typename: String,
		val bonusCashOfferFragment: BonusCashOfferFragment
	)
}
