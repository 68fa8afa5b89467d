/*
 * Extends the shared Product model with detail data: full URL, country of manufacture,
 * description, manufacturer, extra images, review count and rating. Fields marked override, plus
 * fsaEligible, specialPrice and inStoreOnly, are forwarded to the Product constructor, and the
 * rest live only here.
 */
package app.product

import model.Product
import model.ProductImages
import model.RewardOffer
import model.StockStatus
import pricing.PriceRange
import pricing.BonusCashReward
/**
 * The Product constructor takes its arguments in a different order (uId, sku, urlKey, name, ...),
 * so any change must keep each value in its matching Product position.
 */
data class ProductDetails(
    override val uId: String,
    override val name: String,
    override val sku: String,
    override val urlKey: String,
    val fsaEligible: Boolean,
    override val thumbnail: ProductImages.Image,
    override val smallImage: ProductImages.Image,
    override val priceRange: PriceRange,
    val specialPrice: BonusCashReward?,
    override val stockStatus: StockStatus,
    val inStoreOnly: Boolean,
    override val whereSold: String,
    override val upc: String,
    override val rewardOffers: List<RewardOffer>,
    val fullUrl: String,
    val countryOfManufacture: String?,
    val description: String?,
    val images: List<ProductImages.Image>?,
    val manufacturer: String?,
    val numberOfReviews: Int,
    val rating: Double,
) : Product(uId, sku, urlKey, name, fsaEligible, thumbnail, smallImage,
    priceRange, specialPrice, stockStatus, inStoreOnly, whereSold, upc, rewardOffers)
