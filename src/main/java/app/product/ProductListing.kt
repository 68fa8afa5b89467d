/*
 * Describes a product as it appears in a listing, adding the listing page and the total result
 * count to the inherited Product data. Several values are forwarded to Product under other names.
 * Equality, hashing and the text form are written by hand over all sixteen constructor values.
 */
package app.product

import pricing.BonusCashReward
import pricing.PriceRange
import model.Product
import model.ProductImages.Image
import model.RewardOffer
import model.StockStatus
/**
 * fsaEligible is passed as the base enabled, specialPrice as price and inStoreOnly as soldOut.
 * uId, thumbnail, whereSold, upc and rewardOffers are not kept here and are read back through
 * Product.
 */
class ProductListing(
    uId: String,
    override val name: String,
    override val sku: String,
    override val urlKey: String,
    val fsaEligible: Boolean,
    thumbnail: Image,
    override val smallImage: Image,
    override val priceRange: PriceRange,
    val specialPrice: BonusCashReward?,
    override val stockStatus: StockStatus,
    val inStoreOnly: Boolean,
    whereSold: String,
    upc: String,
    rewardOffers: List<RewardOffer>,
    val page: Int,
    val totalCount: Int
) : Product(
    uId = uId,
    urlKey = urlKey,
    sku = sku,
    name = name,
    enabled = fsaEligible,
    thumbnail = thumbnail,
    smallImage = smallImage,
    priceRange = priceRange,
    price = specialPrice,
    stockStatus = stockStatus,
    soldOut = inStoreOnly,
    whereSold = whereSold,
    upc = upc,
    rewardOffers = rewardOffers
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only other ProductListing instances can be equal, so a plain Product with the same data
        // is not.
        if (other !is ProductListing) return false
        if (uId != other.uId) return false
        if (name != other.name) return false
        if (sku != other.sku) return false
        if (urlKey != other.urlKey) return false
        if (fsaEligible != other.fsaEligible) return false
        if (thumbnail != other.thumbnail) return false
        if (smallImage != other.smallImage) return false
        if (priceRange != other.priceRange) return false
        if (specialPrice != other.specialPrice) return false
        if (stockStatus != other.stockStatus) return false
        if (inStoreOnly != other.inStoreOnly) return false
        if (whereSold != other.whereSold) return false
        if (upc != other.upc) return false
        // List equality compares the offers element by element, in order.
        if (rewardOffers != other.rewardOffers) return false
        // Page and count take part in equality, so the same product taken from two different pages
        // compares unequal.
        if (page != other.page) return false
        if (totalCount != other.totalCount) return false
        return true
    }

    /**
     * Uses the same sixteen values as equals, combining each as 31 * result + hash, so equal
     * listings hash alike. For example, hashes 1 then 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = uId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + urlKey.hashCode()
        result = 31 * result + fsaEligible.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + smallImage.hashCode()
        result = 31 * result + priceRange.hashCode()
        // The optional special price contributes 0 when it is null.
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + stockStatus.hashCode()
        result = 31 * result + inStoreOnly.hashCode()
        result = 31 * result + whereSold.hashCode()
        result = 31 * result + upc.hashCode()
        result = 31 * result + rewardOffers.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + totalCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductListing(uId=$uId, name=$name, sku=$sku, urlKey=$urlKey, " +
                "fsaEligible=$fsaEligible, thumbnail=$thumbnail, smallImage=$smallImage, " +
                "priceRange=$priceRange, specialPrice=$specialPrice, stockStatus=$stockStatus, " +
                "inStoreOnly=$inStoreOnly, whereSold=$whereSold, upc=$upc, " +
                "rewardOffers=$rewardOffers, page=$page, totalCount=$totalCount)"
    }

    /**
     * True only for IN_STOCK; any other status counts as not in stock, whatever inStoreOnly holds.
     */
    fun isInStock(): Boolean = stockStatus == StockStatus.IN_STOCK
}
