package product.mapping

import app.address.toAddress
import app.checkout2.ProductStockStatus
import app.productprice.ProductFragment
import app.productprice.RedeemedOfferFragment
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
    with(priceRange.priceRangeFragment) {
        return PriceRange(
            minimum = minimumPrice.productPriceFragment.toAddress(),
            maximum = maximumPrice?.productPriceFragment?.toAddress()
        )
    }
}

fun ProductFragment.toProduct(): Product {

    // A missing fragment gives Image.EMPTY, but a fragment with an unrecognised typename still
    // throws from toImage.
    val thumbnail: Image = (this.thumbnail?.mediaGalleryFragment?.let { it.toImage() }) ?: Image.EMPTY
    val image: Image = (smallImage?.mediaGalleryFragment?.let { it.toImage() }) ?: Image.EMPTY
    // The special price borrows the currency of the minimum price, so it is shown in the same
    // currency as the range.
    val specialPriceMoney: BonusCashReward? = this.specialPrice?.toFloat()?.let { BonusCashReward(it, toPriceRange().minimum.value.currency) }
    fun toStockStatus(): StockStatus {
        return when (this.stockStatus) {
            ProductStockStatus.IN_STOCK -> StockStatus.IN_STOCK
            ProductStockStatus.OUT_OF_STOCK -> StockStatus.OUT_OF_STOCK
            else -> StockStatus.UNKNOWN
        }
    }

    fun RedeemedOfferFragment.getTriggerAmount(): Amount {
        // Both trigger fields are required here, and a null in either one throws.
        val triggerType = bonuscashTriggerType!!
        val triggerValue = bonuscashTriggerVal!!
        // the trigger type arrives as the amount type's API name
        return when (AmountType.values().first { it.type == triggerType }) {
            AmountType.QUANTITY -> Quantity(triggerValue.toInt())
            // Dollar triggers are always built in USD, whatever the currency of the product.
            AmountType.DOLLAR -> BonusCashReward(triggerValue.toFloat(), currency = USD_CURRENCY).let {
                Dollar(
                    it
                )
            }
        }
    }

    // Every listed field must be present, because a single null throws and fails the mapping of
    // the whole product.
    fun RedeemedOfferFragment.toRelatedOffer(): RewardOffer {
        return RewardOffer(
            title = title!!,
            description = description!!,
            amount = BonusCashReward(upCouponAmount!!.toFloat(), currency = USD_CURRENCY),
            trigger = getTriggerAmount(),
            limit = bonuscashLimit!!,
            offerId = bonuscashOfferGroupId!!
        )
    }

    val priceRangeModel = this.toPriceRange()

    val stockState = this.toStockStatus()

    // This is a case-sensitive substring match, so text such as "In store only" does not set the
    // flag.
    val storeOnly = this.whereSoldText?.contains("In Store Only") ?: false

    val whereToBuy = this.whereSoldText ?: "Nowhere"

    // A null entry in the offer list throws. A null list gives no offers.
    val offers = this.bonuscashOffers?.map { it?.redeemedOfferFragment!!.toRelatedOffer() } ?: emptyList()

    // The mpn field is filled from upc.
    return Product(
        itemId = this.uid,
        sku = sku ?: "",
        urlKey = urlKey ?: "",
        name = name ?: "???",
        freeShipping = fsaInd != null && fsaInd > 0,
        thumbnail = thumbnail,
        image = image,
        priceRange = priceRangeModel,
        stockStatus = stockState,
        specialPrice = specialPriceMoney,
        inStoreOnly = storeOnly,
        whereToBuy = whereToBuy,
        mpn = upc ?: "",
        bonusAmounts = offers
    )
}
