/*
 * Catalog product whose properties are all open, so a subclass can override any of them.
 */
package model

import model.ProductImages.Image
import pricing.BonusCashReward
import pricing.PriceRange

open class Product(
    open val uId: String,
    open val sku: String,
    open val urlKey: String,
    open val name: String,
    open val enabled: Boolean,
    open val thumbnail: Image,
    open val smallImage: Image,
    open val priceRange: PriceRange,
    open val price: BonusCashReward?,
    open val stockStatus: StockStatus,
    open val soldOut: Boolean,
    open val whereSold: String,
    open val upc: String,
    open val rewardOffers: List<RewardOffer>,
) {
    /**
     * Computed through the getters on each read, so overriding soldOut or stockStatus changes it;
     * an UNKNOWN stock status counts as unavailable.
     */
    val isAvailable: Boolean get() =  !soldOut && stockStatus == StockStatus.IN_STOCK
}
