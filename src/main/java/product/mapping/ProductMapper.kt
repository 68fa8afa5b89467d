/*
 * Converts a ProductFragment into the Product model: images go through toImage, prices through
 * toPriceRange, and stock status and bonus cash offers through local helpers, while absent text
 * fields fall back to defaults. Several offer fields are unwrapped with !!, so a fragment missing
 * them makes the whole conversion throw instead of yielding a partial Product. ProductMapper
 * exposes the same conversion under two names.
 */
package product.mapping

import app.address.toAddress
import app.checkout2.ProductStockStatus
import app.productprice.ProductFragment
import app.productprice.BonusCashOfferFragment
import model.Amount
import model.AmountType
import model.Dollar
import model.Product
import model.ProductImages.Image
import model.Quantity
import model.RewardOffer
import model.StockStatus
import pricing.BonusCashReward
import pricing.PriceRange
import pricing.USD_CURRENCY
fun ProductFragment.toPriceRange(): PriceRange {
    with(price_range.priceRangeFragment) {
        return PriceRange(
            minimum = minimum_price.productPriceFragment.toAddress(),
            maximum = maximum_price?.productPriceFragment?.toAddress()
        )
    }
}

fun ProductFragment.toProduct(): Product {

    // toImage throws for an unrecognized media type, so EMPTY covers only a missing thumbnail, not
    // a bad one.
    val thumbnail: Image = (this.thumbnail?.mediaGalleryFragment?.let { it.toImage() }) ?: Image.EMPTY
    val image: Image = (small_image?.mediaGalleryFragment?.let { it.toImage() }) ?: Image.EMPTY
    // The special price borrows the currency of the minimum regular price, so 4.99 with a USD
    // minimum becomes 4.99 USD.
    val specialPriceMoney: BonusCashReward? = this.special_price?.toFloat()?.let { BonusCashReward(it, toPriceRange().minimum.regular.currency) }
    fun toStockStatus(): StockStatus {
        return when (this.stock_status) {
            ProductStockStatus.IN_STOCK -> StockStatus.IN_STOCK
            ProductStockStatus.OUT_OF_STOCK -> StockStatus.OUT_OF_STOCK
            else -> StockStatus.UNKNOWN
        }
    }

    fun BonusCashOfferFragment.getTriggerAmount(): Amount {
        val triggerType = bonuscash_trigger_type!!
        val triggerValue = bonuscash_trigger_val!!
        // the trigger type arrives as the amount type's API name
        return when (AmountType.values().first { it.type == triggerType }) {
            AmountType.QUANTITY -> Quantity(triggerValue.toInt())
            AmountType.DOLLAR -> BonusCashReward(triggerValue.toFloat(), currency = USD_CURRENCY).let {
                Dollar(
                    it
                )
            }
        }
    }

    fun BonusCashOfferFragment.toRelatedOffer(): RewardOffer {
        return RewardOffer(
            title = title!!,
            description = description!!,
            couponAmount = BonusCashReward(up_coupon_amount!!.toFloat(), currency = USD_CURRENCY),
            trigger = getTriggerAmount(),
            limit = bonuscash_limit!!,
            offerGroupId = bonuscash_offer_group_id!!
        )
    }

    val priceRangeModel = this.toPriceRange()

    val stockState = toStockStatus()

    // True only when the text contains this exact, case-sensitive phrase; null text gives false.
    val storeOnly = this.where_sold_text?.contains("In Store Only") ?: false

    val whereToBuy = this.where_sold_text ?: "Nowhere"

    // A null entry inside the list throws through the !!; only a null list becomes empty.
    val offers = this.bonuscash_offers?.map { it?.bonusCashOfferFragment!!.toRelatedOffer() } ?: emptyList()

    // enabled is true only for a present, positive fsa_ind, so null or 0 gives false and 2 gives
    // true.
    return Product(
        uId = this.uid,
        sku = sku ?: "",
        urlKey = url_key ?: "",
        name = name ?: "???",
        enabled = fsa_ind != null && fsa_ind > 0,
        thumbnail = thumbnail,
        smallImage = image,
        priceRange = priceRangeModel,
        stockStatus = stockState,
        price = specialPriceMoney,
        soldOut = storeOnly,
        whereSold = whereToBuy,
        upc = upc ?: "",
        rewardOffers = offers
    )
}

object ProductMapper {
    fun toProduct(fragment: ProductFragment): Product = fragment.toProduct()

    fun map(fragment: ProductFragment): Product = fragment.toProduct()
}
