/*
 * Lets a hash string and a CustomerAddress pass through an Android Parcel as one value, with
 * equality over both fields. writeToParcel writes the hash and then hands the same parcel to the
 * address's own writer. CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

class Card(
    val hash: String,
    val address: CustomerAddress
) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        // The address writes its fields inline rather than as a nested Parcelable with a marker,
        // so CustomerAddress.CREATOR must be called at exactly this read position.
        address.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false
        if (hash != other.hash) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        // Uses the usual 31 multiplier over hash and address, so equal Cards give equal hash
        // codes.
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "Card(hash=$hash, address=$address)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // A null in the hash slot makes readString()!! throw a NullPointerException rather
                // than build a Card with a null hash.
                return Card(
                    hash = parcel.readString()!!,
                    address = CustomerAddress.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
