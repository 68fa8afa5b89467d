/*
 * Holds one shop offer or coupon, from its texts and links to its price, limits, flags and dates,
 * and parcels it field by field. writeToParcel encodes type as its ordinal, booleans as single
 * bytes and dates as epoch milliseconds with -1 for null. The ClassLoaderCreator decodes in
 * exactly the written order, which differs from the declaration order near the end. A null parcel
 * is accepted and gives a null type, zero numbers, null strings and dates, and true for every
 * boolean.
 */
package com.eldenex.core.shop

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Offer : Parcelable {
    var id: Long = 0

    /**
     * Entries are parceled by ordinal, so reordering or inserting constants changes how previously
     * written parcels decode.
     */
    enum class OfferType {
        BONUS_ACCOUNT,
        VALREZO_COUPON_CARD,
        ACCOUNT_RX_TILE_CARD,
        EXPRESS_REORDER
    }

    var type: OfferType? = null
    var title: String? = null
    var description: String? = null
    var termsUrl: String? = null
    var landingUrl: String? = null
    var footer: String? = null
    var code: String? = null
    var name: String? = null
    var category: String? = null
    var brand: String? = null
    var sku: String? = null
    var isActive = false
    var price = 0.0
    var maxRedemptions = 0
    var minPurchase = 0
    var barcode: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var promoCode: String? = null
    var isEnabled = false
    var startDate: Date? = null
    var quantity = 0
    var isFeatured = false
    var priority = 0
    var endDate: Date? = null
    var expirationDate: Date? = null
    var sortOrder = 0
    var isTaxable = false // Whether the item is taxable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type is written as 0, so it reads back as BONUS_ACCOUNT rather than null.
        if (type != null) dest.writeInt(type!!.ordinal) else dest.writeInt(0)
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(termsUrl)
        dest.writeString(landingUrl)
        dest.writeString(footer)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeString(brand)
        dest.writeString(sku)
        dest.writeByte((if (isActive) 1 else 0).toByte())
        dest.writeDouble(price)
        dest.writeInt(maxRedemptions)
        dest.writeInt(minPurchase)
        dest.writeString(barcode)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(promoCode)
        dest.writeByte((if (isEnabled) 1 else 0).toByte())
        // -1 marks a missing date, so a Date whose time is exactly -1 ms would also read back as
        // null.
        dest.writeLong(if (startDate != null) startDate!!.time else -1)
        dest.writeInt(quantity)
        dest.writeByte((if (isFeatured) 1 else 0).toByte())
        dest.writeInt(priority)
        // sortOrder is written before isTaxable and the two dates, unlike the declaration order,
        // and createFromParcel follows this sequence.
        dest.writeInt(sortOrder)
        dest.writeByte((if (isTaxable) 1 else 0).toByte())
        dest.writeLong(if (endDate != null) endDate!!.time else -1)
        dest.writeLong(if (expirationDate != null) expirationDate!!.time else -1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<Offer> = object : Parcelable.ClassLoaderCreator<Offer> {
            // A null parcel yields an instance with default values
            override fun createFromParcel(parcel: Parcel?, loader: ClassLoader?): Offer {
                val offer = Offer()
                // An ordinal outside entries, such as 4 with four constants, throws
                // IndexOutOfBoundsException.
                offer.type = if (parcel != null) OfferType.entries[parcel.readInt()] else null
                offer.id = if (parcel != null) parcel.readLong() else 0
                offer.title = parcel?.readString()
                offer.description = parcel?.readString()
                offer.termsUrl = parcel?.readString()
                offer.landingUrl = parcel?.readString()
                offer.footer = parcel?.readString()
                offer.code = parcel?.readString()
                offer.name = parcel?.readString()
                offer.category = parcel?.readString()
                offer.brand = parcel?.readString()
                offer.sku = parcel?.readString()
                // Only a zero byte gives false; any other byte, or a null parcel, gives true.
                offer.isActive = !(parcel != null && parcel.readByte().toInt() == 0)
                offer.price = if (parcel != null) parcel.readDouble() else 0.0
                offer.maxRedemptions = if (parcel != null) parcel.readInt() else 0
                offer.minPurchase = if (parcel != null) parcel.readInt() else 0
                offer.barcode = parcel?.readString()
                offer.subtitle = parcel?.readString()
                offer.imageUrl = parcel?.readString()
                offer.promoCode = parcel?.readString()
                offer.isEnabled = !(parcel != null && parcel.readByte().toInt() == 0)
                // startTime is read here, between isEnabled and quantity, because that is where
                // writeToParcel placed it; for example, -1 gives a null startDate and 0 gives the
                // epoch.
                val startTime = if (parcel != null) parcel.readLong() else -1L
                offer.startDate = if (startTime == -1L) null else Date(startTime)
                offer.quantity = if (parcel != null) parcel.readInt() else 0
                offer.isFeatured = !(parcel != null && parcel.readByte().toInt() == 0)
                offer.priority = if (parcel != null) parcel.readInt() else 0
                offer.sortOrder = if (parcel != null) parcel.readInt() else 0
                offer.isTaxable = !(parcel != null && parcel.readByte().toInt() == 0)
                // Both longs are read before either Date is built, keeping the written order of
                // endDate first and then expirationDate.
                val endTime = if (parcel != null) parcel.readLong() else -1L
                val expirationTime = if (parcel != null) parcel.readLong() else -1L
                offer.endDate = if (endTime == -1L) null else Date(endTime)
                offer.expirationDate = if (expirationTime == -1L) null else Date(expirationTime)
                return offer
            }

            // Delegates with this class's loader; the nullable parameter lets a null parcel reach
            // the default-value path.
            override fun createFromParcel(parcel: Parcel?): Offer {
                return createFromParcel(parcel, Offer::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
